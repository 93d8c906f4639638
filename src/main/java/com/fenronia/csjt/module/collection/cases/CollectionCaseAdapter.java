/*
 * Shows one saved case per row of the collection list: for each RsBean it fills in the title, the
 * author name and the view count, then has the app-wide image loader load the large picture and
 * the round-cornered avatar into the row's two image views.
 */
package com.fenronia.csjt.module.collection.cases;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CollectionCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean,CustomerViewHold>{
    public CollectionCaseAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_collection_case, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_userName,item.getUserName());
        // Appending an empty string turns the view count into a string for the text view.
        helper.setText(R.id.tv_browserCount,item.getViewTimes()+"");
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), (ImageView) helper.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
        // RoundedBitmapDisplayer(90) rounds the avatar's corners with a 90 pixel radius, while the
        // large picture above uses the shared options unchanged.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }
}
