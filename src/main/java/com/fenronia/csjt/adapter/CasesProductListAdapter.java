/*
 * Binds one theme row of item_case_list: picture, title, type name and designer avatar. Both
 * images are loaded through the application's shared image loader.
 */
package com.fenronia.csjt.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CasesProductListAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.ThemeListBean, CustomerViewHold> {
    public CasesProductListAdapter(List<CaseProductBean.RsBean.ThemeListBean> rsBeans) {
        super(R.layout.item_case_list, rsBeans);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.ThemeListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivdesignerAvatar = helper.getView(R.id.iv_designerAvatar);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgUrl(), ivPic, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getTypeName());

        // The avatar is requested only for a non-empty URL and is drawn rounded with radius 90.
        if (!TextUtils.isEmpty(item.getUserImg())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getUserImg(), ivdesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }

    }
}
