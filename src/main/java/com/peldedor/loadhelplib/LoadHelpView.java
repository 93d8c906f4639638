/*
 * Shows placeholder screens for error, several kinds of empty data, and loading, through an
 * IReplaceViewHelper. Each show method inflates its own layout with helper.inflate and fills in
 * the image (mIvShowPic), tip text (mTvTip) and button (mTvBtn) it needs. It then attaches the
 * click listener and passes the finished view to helper.showLayout. dismiss hands back to
 * helper.dismissView, and no other state is kept between calls.
 */
package com.peldedor.loadhelplib;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldedor.loadhelplib.ReplaceInterface.IReplaceViewHelper;
import com.peldedor.loadhelplib.ReplaceInterface.ReplaceViewHelper;

public class LoadHelpView {
    /**
     * Assigned once in a constructor; every inflate, show and dismiss call goes through it.
     */
    private IReplaceViewHelper helper;

    private AnimationDrawable animationDrawable;

    /**
     * Wraps a plain View in the default ReplaceViewHelper.
     */
    public LoadHelpView(View view) {
        this(new ReplaceViewHelper(view));
    }

    /**
     * Takes any IReplaceViewHelper, so the way layouts are shown can be swapped without changing
     * the show methods.
     */
    public LoadHelpView(IReplaceViewHelper helpViewHelper) {
        helper = helpViewHelper;
    }

    /**
     * @param errorTip 错误提示
     */
    public void showError(String errorTip, String btnContent, int res, View.OnClickListener onTryClick) {
        // res is used as-is with no zero check; setBackgroundResource(0) clears the background
        // rather than keeping the layout's image.
        View errorView = helper.inflate(R.layout.load_error);
        ((ImageView) errorView.findViewById(R.id.mIvShowPic)).setBackgroundResource(res);
        ((TextView) errorView.findViewById(R.id.mTvTip)).setText(errorTip);
        ((TextView) errorView.findViewById(R.id.mTvBtn)).setText(btnContent);
        // The listener goes on the root view, so a tap anywhere on the error screen triggers it,
        // not only a tap on the button.
        errorView.setOnClickListener(onTryClick);
        helper.showLayout(errorView);
    }

    /**
     * Keeps the layout's own image and texts and only sets the click listener.
     */
    public void showError(View.OnClickListener onTryClick) {
        View errorView = helper.inflate(R.layout.load_error);
        TextView retry = errorView.findViewById(R.id.mTvBtn);
        errorView.setOnClickListener(onTryClick);
        helper.showLayout(errorView);
    }


    public void showTopEmpty(String emptyTip, int res, View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_top_empty);
        ImageView imageView = emptyView.findViewById(R.id.mIvShowPic);
        // Here the image is set as the image source, not the background, and a res of 0 falls back
        // to load_no_data.
        if (res != 0) {
            imageView.setImageResource(res);
        } else {
            imageView.setImageResource(R.drawable.load_no_data);
        }
        TextView tipView = emptyView.findViewById(R.id.mTvTip);
        // TextUtils.isEmpty is true for null and "", so either one keeps the tip text from the
        // layout.
        if (!TextUtils.isEmpty(emptyTip)) {
            tipView.setText(emptyTip);
        }
        emptyView.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }

    /**
     * 空数据
     */
    public void showEmpty(String emptyTip, String btnText, int res, View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_empty);
        // Each of image, tip and button text is optional: 0 or an empty string leaves the layout's
        // own value.
        if (res != 0) {
            ((ImageView) emptyView.findViewById(R.id.mIvShowPic)).setBackgroundResource(res);
        }
        if (!TextUtils.isEmpty(emptyTip)) {
            ((TextView) emptyView.findViewById(R.id.mTvTip)).setText(emptyTip);
        }
        if (!TextUtils.isEmpty(btnText)) {
            ((TextView) emptyView.findViewById(R.id.mTvBtn)).setText(btnText);
        }
        emptyView.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }

    /**
     * 空数据
     */
    public void showEmpty(String emptyTip, View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_empty);
        TextView tipView = emptyView.findViewById(R.id.mTvTip);
        // A null or empty tip is replaced by a fixed default text instead of the layout's.
        if (TextUtils.isEmpty(emptyTip)) {
            tipView.setText("暂无数据");
        } else {
            tipView.setText(emptyTip);
        }
        emptyView.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }

    /**
     * Only the listener is set; the image and texts come from load_empty unchanged.
     */
    public void showEmpty(View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_empty);
        TextView retry = emptyView.findViewById(R.id.mTvBtn);
        emptyView.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }

    /**
     * 大图logo空数据
     */
    public void showBigLogoEmpty(String emptyTip, int picResource, View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_big_logo_empty);
        ImageView mIvShowPic = emptyView.findViewById(R.id.mIvShowPic);
        if (picResource != 0) {
            mIvShowPic.setBackgroundResource(picResource);
        }
        if (!TextUtils.isEmpty(emptyTip)) {
            ((TextView) emptyView.findViewById(R.id.mTvTip)).setText(emptyTip);
        }
        // Only the image takes clicks here, so taps elsewhere on the screen do nothing.
        mIvShowPic.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }


    public void showSpecificEmpty(int picResource, String emptyTip, String btnContent, View.OnClickListener onTryClick) {
        View emptyView = helper.inflate(R.layout.load_specific_empty);
        ImageView mIvShowPic = emptyView.findViewById(R.id.mIvShowPic);
        // For example, picResource 0 shows load_no_data as the background.
        if (picResource != 0) {
            mIvShowPic.setBackgroundResource(picResource);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }


        ((TextView) emptyView.findViewById(R.id.mTvTip)).setText(emptyTip);
        TextView button = emptyView.findViewById(R.id.mTvBtn);
        // The tip and button text are set without a check, so a null or empty value blanks the
        // layout's default. The listener goes on the button only.
        button.setText(btnContent);
        button.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }


    public void showCouponEmpty(int picResource, String emptyTip, String btnContent, View.OnClickListener onTryClick) {
        // Same steps as showSpecificEmpty, but with the load_specific_empty2 layout.
        View emptyView = helper.inflate(R.layout.load_specific_empty2);
        ImageView mIvShowPic = emptyView.findViewById(R.id.mIvShowPic);
        if (picResource != 0) {
            mIvShowPic.setBackgroundResource(picResource);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }


        ((TextView) emptyView.findViewById(R.id.mTvTip)).setText(emptyTip);
        TextView button = emptyView.findViewById(R.id.mTvBtn);
        button.setText(btnContent);
        button.setOnClickListener(onTryClick);
        helper.showLayout(emptyView);
    }


    public void showLoading(String loadTip) {
        //---生成loading页
        View loadingView = helper.inflate(R.layout.load_ing);

        TextView tip = loadingView.findViewById(R.id.mTvTip);
        // Both null and "" get the default loading text.
        if (loadTip == null || loadTip.equals("")) tip.setText("正在为您拼命加载");
        else tip.setText(loadTip);
        helper.showLayout(loadingView);
    }

    public void dismiss() {
        // Left to the helper, which owns the shown layout.
        helper.dismissView();
    }
}
