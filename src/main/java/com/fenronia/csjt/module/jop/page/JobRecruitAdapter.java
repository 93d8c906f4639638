/*
 * Binds each job posting to an item_job_recruit row: its text fields, the applied and certified
 * badges, the company logo, up to three keyword tags and a highlight of the current search word in
 * the job title. The search word is one adapter-wide field set through notify, which then rebinds
 * every row, so all rows share the same highlight. Rows are recycled, so every branch here sets
 * both the shown and the hidden state and rebuilds the tag views from scratch.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class JobRecruitAdapter extends BaseQuickAdapter<JobRecruitList_Bean.RsBean, CustomerViewHold> {
    /**
     * Used to create the tag TextViews in showKeyWords.
     */
    private Context mContext;

    public JobRecruitAdapter(List<JobRecruitList_Bean.RsBean> data, Context context) {
        super(R.layout.item_job_recruit, data);
        mContext = context;

    }

    @Override
    protected void convert(CustomerViewHold helper, JobRecruitList_Bean.RsBean item) {

        // Kept so the title can be highlighted at the end of convert, after its text has been set.
        EmphasisTextView jobName = helper.getView(R.id.tv_job_name);
        helper.setText(R.id.tv_job_name, item.getPostName());
        helper.setText(R.id.tv_salary, item.getSalaryRange());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkExperience());
        helper.setText(R.id.tv_work_edu, item.getEducation());
        helper.setText(R.id.tv_upd_time, item.getUpdTime());

        if (item.isApply()) {
            helper.getView(R.id.tv_is_apply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_is_apply).setVisibility(View.GONE);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // A null or empty logo URL falls back to the default company image.
        if (item.getLogo() != null && !item.getLogo().equals("")) {
            // RoundedBitmapDisplayer rounds the loaded logo with a 10 pixel corner radius.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), ivAvatar, SampleApplicationLike.getApplicationLike().
                    getOptions(new RoundedBitmapDisplayer(10)));
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_qy_default);
        }

        helper.setText(R.id.tv_comp_name, item.getCompany());
        helper.setText(R.id.tv_property, item.getCompanyType());
        helper.setText(R.id.tv_scale, item.getCompanyScale());

        if (item.isCertified()) {
            helper.getView(R.id.imv_license).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imv_license).setVisibility(View.GONE);
        }

        //-----标签
        FluidLayout flowLayout = helper.getView(R.id.flow);
        List<String> keywords = item.getKeywords();
        // Only the first three keywords are shown; a null list shows no tags. subList is a
        // view of the item's list, not a copy.
        if (keywords == null) {
            keywords = new ArrayList<>();
        } else if (keywords.size() > 3) {
            keywords = keywords.subList(0, 3);
        }
        showKeyWords(flowLayout, keywords);

        // Passes the adapter-wide keyWord field, not anything from the item, and runs after
        // setText so it acts on this row's title.
        setUpSixthEmphasisTextView(jobName,keyWord);

    }


    private void showKeyWords(FluidLayout flowLayout, List<String> keyWords) {


        // Clears the tags of the item this recycled row showed before; without it, tags would pile
        // up on each bind.
        flowLayout.removeAllViews();
        for (int i = 0; i < keyWords.size(); i++) {
            TextView view = new TextView(mContext);
            // A null or empty keyword still adds a chip, only without text.
            if (keyWords.get(i) != null && !keyWords.get(i).equals("")) {
                view.setText(keyWords.get(i));
            }
            // setTextSize with a plain number is in sp, while the padding and margins below are
            // raw pixels.
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#999999"));
            view.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            view.setPadding(14, 8, 14, 8);

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);
            flowLayout.addView(view, params);
        }
    }

    /**
     * Stores the search word and rebinds every row so all titles pick it up.
     */
    public void notify(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    /**
     * Starts empty, so no title is highlighted until notify is called.
     */
    private String keyWord = "";
    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyWord) {
        // Returns when the word is null or empty, leaving the title exactly as setText left it.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        //Customize highlight color by setting textHighlightColor
        sixthEmphasisTextView.setTextToHighlight(keyWord);
        sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        //Highlight matching is case sensitive
        sixthEmphasisTextView.setCaseInsensitive(false);
        sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
        sixthEmphasisTextView.highlight();
    }
}
