/*
 * Fills one item_collection_list row for each CollectionDemandListBean.RsBean. Title, design type,
 * budget and description are set as plain text. The end date, image and status views change
 * according to whether their values are empty. The list given to the constructor becomes the
 * adapter's data, so its owner can change that list and then call notifyDataSetChanged.
 */
package com.fenronia.csjt.module.demand.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CollectionDemandListBean;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionDemandListBean.RsBean, CustomerViewHold> {
    public CollectionListAdapter(List<CollectionDemandListBean.RsBean> data) {
        super(R.layout.item_collection_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CollectionDemandListBean.RsBean item) {
        helper.setText(R.id.tv_demand_title, item.getTitle());
        helper.setText(R.id.tv_design_type, item.getDesignType());
        helper.setText(R.id.tv_budget_money, item.getBudget());
        helper.setText(R.id.tv_content, item.getDesc());
        // A null or empty end time reads as 长期有效; otherwise an end time X shows as X followed by
        // 截止报名.
        if (TextUtils.isEmpty(item.getEndTime())){
            helper.setText(R.id.tv_sign_up_date1, "长期有效");
        }else{
            helper.setText(R.id.tv_sign_up_date1, item.getEndTime() + "截止报名");
        }

        ImageView image = helper.getView(R.id.image);
        String img1 = item.getImg1();
        // Rows are recycled, so visibility is set in both branches; otherwise a row hidden for one
        // item would stay hidden when reused for an item that has an image.
        if (TextUtils.isEmpty(img1)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // dontAnimate skips Glide's transition when loading into the reused ImageView.
            Glide.with(mContext)
                    .load(img1)
                    .dontAnimate()
                    .into(image);
        }

        TextView view = helper.getView(R.id.tv_status);

        // Same recycling rule as the image: the status view is hidden for an empty status and
        // shown again when a status exists.
        if (TextUtils.isEmpty(item.getApplyOrDemandStatus())) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(item.getApplyOrDemandStatus());
            view.setVisibility(View.VISIBLE);
        }

    }


}
