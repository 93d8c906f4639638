/*
 * Binds a list of ImgsBean items to the single-shape image layout. Each row's image view gets the
 * item's thumbnail through the application-wide image loader and its shared display options.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ImgsBean;

import java.util.List;

public class SingleShapeImageAdapter extends BaseQuickAdapter<ImgsBean, CustomerViewHold> {


    boolean isSingle = false;

    public SingleShapeImageAdapter(List<ImgsBean> data) {
        super(R.layout.item_single_shape_image, data);
    }

    /**
     * Keeps the same layout and data as the one-argument constructor and also stores the isSingle
     * flag.
     */
    public SingleShapeImageAdapter(List<ImgsBean> data, boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle = isSingle;
    }

    @Override
    protected void convert(CustomerViewHold helper, ImgsBean item) {
        ImageView vImage = helper.getView(R.id.image);


        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getThumbnailImg(), vImage, SampleApplicationLike.getApplicationLike().getOptions());
    }
}
