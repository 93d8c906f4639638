/*
 * Binds one creation entry per cell of item_tabhome_recycler: large image, title, author name and
 * avatar, view count and price. BaseQuickAdapter calls convert for each position it shows, and
 * both images go through the application's shared image loader.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CaseProductAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.CreaitonListBean, CustomerViewHold> {
    public CaseProductAdapter(List<CaseProductBean.RsBean.CreaitonListBean> rsBeans) {
        super(R.layout.item_tabhome_recycler, rsBeans);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.CreaitonListBean item) {
        ImageView poImage = helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), poImage, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivItemAvatar = helper.getView(R.id.iv_itemAvatar);
        helper.setText(R.id.tv_userName, item.getUserName());
        // Appending an empty string turns the count into text, so 42 becomes "42".
        helper.setText(R.id.tv_browserCount, item.getViewTimes() + "");
        helper.setText(R.id.tv_price, "¥ " + item.getBuyPrice());
        // The avatar uses a RoundedBitmapDisplayer with radius 90, unlike the plain options used
        // for the large image.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), ivItemAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }
}
