/*
 * Builds a pop-up that can't be cancelled, with its texts chosen by the shop flag given to the
 * constructor. Flag 0 fills the no-shop texts and shows the message button. Flags 1 to 3 each set
 * their own title and share one body filled by showAdvertContent. Any other value leaves the
 * layout's texts as inflated. onCreateView binds the text views that setUiBeforShow writes, and
 * delayShow posts show() on the main looper one second later.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.flyco.animation.BounceEnter.BounceTopEnter;

//单独店铺信息填写，内容不同的弹窗广告
public class PopupAdvertDialog extends com.flyco.dialog.widget.base.BaseDialog<PopupAdvertDialog> implements View.OnClickListener {
    private TextView tvAdvertTitle;
    private TextView tvAdvertSmallTitle;
    private TextView tvAdvertContent1;
    private TextView tvAdvertContent2;
    private TextView tvAdvertContent3;
    private TextView tvAdvertContent4;
    private TextView tvBtnMsg;

    /**
     * Bound to the main looper, so the delayed show in delayShow runs on the UI thread whichever
     * thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //0-3
    private int privateShopFlag;

    /**
     * The flag picks the content in setUiBeforShow; nothing in this class changes it after
     * construction.
     */
    public PopupAdvertDialog(Context context, int privateShopFlag) {
        super(context);
        this.privateShopFlag = privateShopFlag;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_popup_advert, null);
        tvAdvertTitle = inflate.findViewById(R.id.tv_advert_title);
        tvAdvertSmallTitle = inflate.findViewById(R.id.tv_advert_small_title);
        tvAdvertContent1 = inflate.findViewById(R.id.tv_advert_content1);
        tvAdvertContent2 = inflate.findViewById(R.id.tv_advert_content2);
        tvAdvertContent3 = inflate.findViewById(R.id.tv_advert_content3);
        tvAdvertContent4 = inflate.findViewById(R.id.tv_advert_content4);
        tvBtnMsg = inflate.findViewById(R.id.tv_btn_msg);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        tvBtnMsg.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Neither back nor a touch outside closes it; in this class only the close icon and the
        // message button call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        switch (privateShopFlag) {
            case 1:
                tvAdvertTitle.setText(R.string.popup_advert_shop_no_works_title);
                showAdvertContent();
                break;
            case 2:
                tvAdvertTitle.setText(R.string.popup_advert_shop_no_update_title);
                showAdvertContent();
                break;
            case 3:
                tvAdvertTitle.setText(R.string.popup_advert_shop_often_update_title);
                showAdvertContent();
                break;
            // Only this branch shows tvBtnMsg; for flags 1 to 3, showAdvertContent hides it.
            case 0:
                tvAdvertTitle.setText(R.string.popup_advert_no_shop_title);
                tvAdvertSmallTitle.setText(R.string.popup_advert_no_shop_small_title);
                tvAdvertContent1.setText(R.string.popup_advert_no_shop_content1);
                tvAdvertContent2.setText(R.string.popup_advert_no_shop_content2);
                tvAdvertContent3.setText(R.string.popup_advert_no_shop_content3);
                tvAdvertContent4.setText(R.string.popup_advert_no_shop_content4);
                tvBtnMsg.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shared body for flags 1 to 3: one small title and four lines, with part of the last line
     * recolored.
     */
    private void showAdvertContent() {
        tvBtnMsg.setVisibility(View.GONE);
        tvAdvertSmallTitle.setText(R.string.popup_advert_has_shop_small_title);
        tvAdvertContent1.setText(R.string.popup_advert_has_shop_content1);
        tvAdvertContent2.setText(R.string.popup_advert_has_shop_content2);
        tvAdvertContent3.setText(R.string.popup_advert_has_shop_content3);
        String str = mContext.getResources().getString(R.string.popup_advert_has_shop_content4);
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // Colors characters 9 through 23, since the end index 24 is exclusive; the content4 string
        // must have at least 24 characters or setSpan throws IndexOutOfBoundsException.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#00b062")), 9, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAdvertContent4.setText(style);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_btn_msg:
                dismiss();
                // Dismisses first, then creates a PrivateShopStatePresenter with flag 0 and calls
                // getIsPrivateShop on it.
                new PrivateShopStatePresenter(mContext, 0).getIsPrivateShop();
                break;
            default:
                break;
        }
    }

    /**
     * Waits 1000 ms before showing; mContext must be an Activity, or the cast throws
     * ClassCastException when the runnable runs.
     */
    public void delayShow() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //只在activity未关闭时显示
                if (!((Activity) mContext).isFinishing()) {
                    show();
                }
            }
        }, 1000);
    }
}
