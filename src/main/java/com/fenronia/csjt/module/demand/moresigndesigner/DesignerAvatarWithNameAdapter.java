/*
 * Binds each sign-up entry to an item_sign_designer row. The avatar URL is loaded into the iv_pic
 * image with rounded corners, and the design name goes into tv_name. MoreSignDesignerActivity in
 * this package passes its whole list straight to the constructor.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.widget.RatioImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class DesignerAvatarWithNameAdapter extends BaseQuickAdapter<DemandDetail_Bean.RsBean.PartUserListBean, CustomerViewHold> {
    public DesignerAvatarWithNameAdapter(List<DemandDetail_Bean.RsBean.PartUserListBean> data) {
        super(R.layout.item_sign_designer, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DemandDetail_Bean.RsBean.PartUserListBean item) {
        RatioImageView imageView = helper.getView(R.id.iv_pic);
        // Corner radius of 90 pixels for the rounded avatar.
        RoundedBitmapDisplayer mDisplayer = new RoundedBitmapDisplayer(90);
        DisplayImageOptions sImageOps = SampleApplicationLike.getApplicationLike().getOptions(mDisplayer);
        // A new displayer and new options are built on every bind. The image loader held by the
        // application object does the fetching and the display.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), imageView, sImageOps);
        helper.setText(R.id.tv_name, item.getDesignName());
    }
}
