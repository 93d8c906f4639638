/*
 * Bottom sheet for contacting a designer, either with a held contact card or, when none is held,
 * through a free-get path. onCreateView fixes the visible branch and the initial choice from the
 * constructor flag, and labels the card from couponType. ChooseCouponsTypeDialog can replace that
 * label and stores the picked card id through its callback. Confirming passes the choice and the
 * id to ContactDesignerListener.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Description:需求匹配，找一两类型，联系设计师对话框
 * <p>
 * 1：使用普通脉搏卡
 * 2：使用总监脉搏卡
 */
public class ContactDesignerDialog extends BottomBaseDialog<ContactDesignerDialog> implements View.OnClickListener {
    private ImageView imv1, imv2;
    private TextView tvCouponType;
    /**
     * Set to 0 when a card is held and to -1 otherwise; nothing in this class changes it after
     * onCreateView.
     */
    private int chooseItem = 0;
    private int couponType = 1;//当前传进来的脉搏卡的类型
    /**
     * Stays 0 until ChooseCouponsTypeDialog reports a pick.
     */
    private int userCouponsID = 0;
    private boolean isHaveCoupon;
    private ChooseCouponsTypeDialog typeDialog;
    private ContactDesignerListener contactDesignerListener;

    public ContactDesignerDialog(Context context, boolean isHaveCoupon, int couponType) {
        super(context);
        this.isHaveCoupon = isHaveCoupon;
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_contact_designer, null);
        imv1 = view.findViewById(R.id.imv_radio1);
        imv2 = view.findViewById(R.id.imv_radio2);
        tvCouponType = view.findViewById(R.id.tv_coupon_type);

        if (isHaveCoupon) {
            //有脉搏卡，默认选中使用脉搏卡联系
            chooseItem = 0;
            view.findViewById(R.id.ll_user_coupon_have).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.GONE);
        } else {
            //无脉搏卡，默认选中免费获取并联系
            chooseItem = -1;
            view.findViewById(R.id.ll_user_coupon_have).setVisibility(View.GONE);
            view.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.VISIBLE);
        }

        // Any other type leaves the layout's own text in place.
        if (couponType == 1) {
            tvCouponType.setText("已选择普通人脉卡");
        } else if (couponType == 2) {
            tvCouponType.setText("已选择总监人脉卡");
        }
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        view.findViewById(R.id.ll_user_coupon).setOnClickListener(this);
        view.findViewById(R.id.tv_enter).setOnClickListener(this);
        view.findViewById(R.id.tv_modify).setOnClickListener(this);
        view.findViewById(R.id.tv_free_get).setOnClickListener(this);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Created only here, so tv_modify does nothing before this runs, thanks to its null check.
        typeDialog = new ChooseCouponsTypeDialog(mContext, couponType);//选择脉搏卡的对话框
        typeDialog.setOnChooseCouponDialog(new ChooseCouponsTypeDialog.OnChooseCouponDialog() {
            @Override
            public void resultCouponData(int couponId, String couponName) {
                userCouponsID = couponId;
                tvCouponType.setText("已选择" + couponName);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_enter:
                // With no card held (-1), confirming just closes without calling the listener.
                if (chooseItem < 0) {
                    dismiss();
                    return;
                }

                if (contactDesignerListener != null) {
                    // couponId is 0 unless a card was picked in the type dialog.
                    contactDesignerListener.onContactListener(chooseItem, userCouponsID);
                }
                dismiss();
                break;
            case R.id.tv_modify:
                if (typeDialog != null) {
                    typeDialog.showDialog();
                }
                break;
            case R.id.tv_free_get://查询免费获取工作日
                // Runs the service-time lookup and then closes this sheet.
                CommonUtil.getServiceTime(mContext);
                dismiss();
                break;

        }
    }


    public void setContactDesignerListener(ContactDesignerListener contactDesignerListener) {
        this.contactDesignerListener = contactDesignerListener;
    }

    public interface ContactDesignerListener {
        /**
         * choose is the chooseItem value (0 on this path), and couponId is the picked card id or
         * 0.
         */
        void onContactListener(int choose, int couponId);
    }
}
