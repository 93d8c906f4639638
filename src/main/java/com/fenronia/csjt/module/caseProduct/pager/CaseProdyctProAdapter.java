/*
 * Binds product entries into item_case_pro rows, each with an optional intro caption and an image
 * loaded through the shared image loader. Tapping an image opens PictureReference_Activity over
 * every entry's image, starting at the tapped one, using the same extras as the award adapter.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctProAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.ProListBean, CustomerViewHold> {

    /** The rows' image URLs, in list order, collected when an image is tapped. */
    private ArrayList<String> urls = new ArrayList<>();

    public CaseProdyctProAdapter(List<CaseProductDetBean.RsBean.ProListBean> data) {
        super(R.layout.item_case_pro, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, CaseProductDetBean.RsBean.ProListBean item) {
        TextView title = helper.getView(R.id.tv_title);
        // The caption is hidden for an empty intro and shown again otherwise, so recycled rows
        // never keep the previous entry's visibility.
        if (TextUtils.isEmpty(item.getIntro())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getIntro());
        }
        ImageView img = helper.getView(R.id.img);
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getImg(), img, SampleApplicationLike.getApplicationLike().getOptions());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's layout position counts header views, so the header count is
                // subtracted to get a data index. With one header, the row at layout position 3 is
                // data index 2, which matches the order of urls.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                // The list is rebuilt from getData() on each tap, so it follows the adapter's
                // current data rather than the data at bind time.
                urls.clear();
                for (CaseProductDetBean.RsBean.ProListBean pro : getData()) {
                    urls.add(pro.getImg());
                }
                mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                        .putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", urls));
            }
        });
    }
}
