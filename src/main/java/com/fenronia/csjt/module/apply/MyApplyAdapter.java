/*
 * Binds one job application per row of a list. It fills the post and company text fields and loads
 * the company logo, using a default image when the logo URL is empty. It also toggles the
 * imv_stop_rec and imv_license icons and rebuilds up to three keyword tags inside a FluidLayout.
 * The stored context is used only to create the tag TextViews.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面作用：显示求职列表、应聘列表
 */
public class MyApplyAdapter extends BaseQuickAdapter<MyApplyList_Bean.RsBean, CustomerViewHold> {
    /**
     * Needed in showKeyWords to build new TextViews for each bind.
     */
    private Context mContext;

    public MyApplyAdapter(List<MyApplyList_Bean.RsBean> data, Context context) {
        super(R.layout.item_my_apply, data);
        mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, MyApplyList_Bean.RsBean item) {
        helper.setText(R.id.tv_is_apply, item.getDeliveryStatus());
        helper.setText(R.id.tv_job_name, item.getPostName());
        helper.setText(R.id.tv_salary, item.getSalaryRange());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkExperience());
        helper.setText(R.id.tv_work_edu, item.getEducation());
        // Both branches set visibility because row views are recycled. An icon left VISIBLE by an
        // earlier row would otherwise stay shown. Only a postStatus of 3 shows it.
        if (item.getPostStatus() == 3){
            helper.getView(R.id.imv_stop_rec).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.imv_stop_rec).setVisibility(View.GONE);
        }
        ImageView ivImage = helper.getView(R.id.iv_avatar);
        // The null check runs before equals, so a missing logo falls back to the default image
        // without an exception.
        if (item.getLogo() == null || item.getLogo().equals(""))
            ivImage.setImageResource(R.mipmap.ic_qy_default);
        else {
            // RoundedBitmapDisplayer(10) rounds the bitmap corners with a radius of 10 px.
            SampleApplicationLike.getApplicationLike().getImagerLoader().
                    displayImage(item.getLogo(), ivImage, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        }
        helper.setText(R.id.tv_comp_name, item.getCompany());
        helper.setText(R.id.tv_property, item.getCompanyType());
        helper.setText(R.id.tv_scale, item.getCompanyScale());
        // Set in both directions for the same recycling reason as imv_stop_rec.
        if (item.isCertified()) {
            helper.getView(R.id.imv_license).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imv_license).setVisibility(View.GONE);
        }
        FluidLayout flow = helper.getView(R.id.flow);
        List<String> keywords = item.getKeywords();
        // At most three keywords are shown, e.g. five keywords show only the first three. A null
        // keyword list shows no tags.
        if (keywords == null) {
            keywords = new ArrayList<>();
        } else if (keywords.size() > 3) {
            // subList gives a view of the item's own list. showKeyWords only reads it.
            keywords = keywords.subList(0, 3);
        }
        showKeyWords(flow, keywords);
    }

    //流式布局显示关键字
    private void showKeyWords(FluidLayout flow, List<String> keyWordList) {
        // A recycled FluidLayout still holds the previous row's tags. Without this clear, tags
        // would pile up with each bind.
        flow.removeAllViews();
        for (int i = 0; i < keyWordList.size(); i++) {
            TextView tv = new TextView(mContext);
            // A null or empty keyword still adds a styled tag with no text, so the tag count
            // always equals the list size.
            if (keyWordList.get(i) == null || keyWordList.get(i).equals("")) {
            } else {
                tv.setText(keyWordList.get(i));
            }
            // The one-argument setTextSize uses sp, while the padding here and the margins below
            // are raw pixels.
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);
            flow.addView(tv, params);
        }
    }
}
