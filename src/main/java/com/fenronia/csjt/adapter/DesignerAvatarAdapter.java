/*
 * Binds each participating designer as a rounded avatar and a name.
 */
package com.fenronia.csjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.widget.RatioImageView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 参与设计师的头像和名称
 */
public class DesignerAvatarAdapter extends BaseQuickAdapter<DemandDetail_Bean.RsBean.PartUserListBean, CustomerViewHold> {

    public DesignerAvatarAdapter(List<DemandDetail_Bean.RsBean.PartUserListBean> data) {
        super(R.layout.item_designer_pic, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DemandDetail_Bean.RsBean.PartUserListBean item) {
        RatioImageView imImage = helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getHeadImg(), imImage,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        helper.setText(R.id.tv_designer_name, item.getDesignName());
    }
}
