/*
 * Binds each reference-image bean into the single-image item layout by loading its thumbnail into
 * the image view with the application's shared image loader and display options. BaseQuickAdapter
 * inflates the layout and calls convert once per bound item.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseYunYongBean;

import java.util.List;

public class CaseCanKaoShapeImageAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean, CustomerViewHold> {
    boolean isSingle=false;
    public CaseCanKaoShapeImageAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data) {
        super(R.layout.item_single_shape_image, data);
    }
    public CaseCanKaoShapeImageAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data, boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle=isSingle;
    }

    @Override
    protected void convert(CustomerViewHold customerViewHold, CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean referImgsBean) {
        ImageView imageView = customerViewHold.getView(R.id.image);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(referImgsBean.getThumbnailImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());

    }
}
