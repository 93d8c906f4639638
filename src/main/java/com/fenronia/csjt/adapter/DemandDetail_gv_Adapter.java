/*
 * Fills a grid with reference-image thumbnails through the app-wide image loader, inflating a new
 * cell view on every call.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;

import java.util.List;

public class DemandDetail_gv_Adapter extends BaseAdapter {
    Context context;
    List<DemandDetail_Bean.RsBean.ReferImgBean> referImg;

    public DemandDetail_gv_Adapter(Context context, List<DemandDetail_Bean.RsBean.ReferImgBean> referImg) {
        this.context = context;
        this.referImg = referImg;
    }


    @Override
    public int getCount() {
        return referImg.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = View.inflate(context, R.layout.item_demanddetail_gv, null);
        ImageView imageView = view1.findViewById(R.id.image);
        /**
         * 图片没有返回完整的地址
         * 区分处理
         */
        if (i == referImg.size()) {
            imageView.setBackgroundResource(R.mipmap.ic_addimags);
        } else {
            DemandDetail_Bean.RsBean.ReferImgBean bean = referImg.get(i);
            String imgUrl = bean.getThumbnailImgUrl();
            if (imgUrl.length() > 4 && imgUrl.substring(0, 4).equals("http")) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgUrl, imageView, SampleApplicationLike.getApplicationLike().getOptions());
            } else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + imgUrl, imageView, SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return view1;
    }

    /**
     * Replaces the list reference without redrawing; the caller must notify the grid.
     */
    public void addImags(List<DemandDetail_Bean.RsBean.ReferImgBean> list) {
        this.referImg = list;
    }
}
