/*
 * Binds demand search results to list rows: a title with the keyword highlighted, detail text,
 * design type, budget, a sign-up deadline, an optional image loaded with Glide, and a status
 * label. The label depends on the task status code and the sign-up flag. The keyword is held in
 * the adapter and changes only through notify, which also redraws every row. Rows are recycled, so
 * each optional view is set to visible or gone explicitly in every branch.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class SearchDemandAdapter extends BaseQuickAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean, CustomerViewHold> {

    private String keyWord = "";

    public SearchDemandAdapter(List<FindDemandList_Bean.RsBean.DemandInfoListBean> list) {
        super(R.layout.item_demand_hall, list);
    }

    @Override
    protected void convert(CustomerViewHold helper, FindDemandList_Bean.RsBean.DemandInfoListBean item) {
        //设置关键字
        setUpSixthEmphasisTextView((EmphasisTextView) helper.getView(R.id.tv_demand_title), keyWord);
        helper.setText(R.id.tv_demand_title, item.getTaskTitle());
        helper.setText(R.id.tv_content, item.getTaskDetail());
        helper.setText(R.id.tv_design_type, item.getTaskDesignType());
        helper.setText(R.id.tv_budget_money, item.getTaskBudget());
        // An end time of 0 means no deadline and shows a long-term-valid label. Any other value is
        // multiplied by 1000 before DateUtil formats it, so 86400 becomes 86400000, which reads
        // the stored time as seconds and passes milliseconds.
        if (item.getTaskEndTime() == 0)
            helper.setText(R.id.tv_end_date, "长期有效");
        else
            helper.setText(R.id.tv_end_date, DateUtil.getDateTo3String(item.getTaskEndTime() * 1000) + "截止报名");
        ImageView mImage = helper.getView(R.id.image);
        String imgUrl = item.getOneImgUrl();
        // A null or empty URL hides the image; otherwise it is shown and loaded.
        if (TextUtils.isEmpty(imgUrl)) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            // dontAnimate makes Glide place the image without its default transition.
            Glide.with(mContext).load(imgUrl).dontAnimate().into(mImage);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        int status = item.getTaskStatus();
        // Codes 2, 4 and 5 show an ended label and code 6 a closed label. For any other code the
        // label reads signed up when isIsAppeal is true and is hidden otherwise.
        switch (status) {
            case 2:
                tvStatus.setText("已结束");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvStatus.setText("已结束");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvStatus.setText("已结束");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvStatus.setText("已截止");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            default:
                if (item.isIsAppeal()) {
                    tvStatus.setText("已报名");
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 设置关键字
     *
     * @param keyWord
     */
    public void notify(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView noCaseSensitiveHighlightTextView, String keyWord) {
        if (TextUtils.isEmpty(keyWord)) return;
        noCaseSensitiveHighlightTextView.setTextToHighlight(keyWord);
        noCaseSensitiveHighlightTextView.setTextHighlightColor(android.R.color.holo_red_light);
        noCaseSensitiveHighlightTextView.setCaseInsensitive(false);
        noCaseSensitiveHighlightTextView.setHighlightMode(HighlightMode.TEXT);
        noCaseSensitiveHighlightTextView.highlight();
    }

}
