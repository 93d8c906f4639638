/*
 * Binds each honor entry into an item_case_award row: its title, time, an optional match line, the
 * jigou text and a nested two-column grid of honor thumbnails. The inner PicAdapter loads each
 * thumbnail's small image through the application's shared image loader and display options.
 * Tapping a thumbnail opens PictureReference_Activity with that entry's large image URLs and the
 * tapped index, so the viewer starts on the picture that was touched.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctAwardAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean, CustomerViewHold> {

    public CaseProdyctAwardAdapter(List<CaseProductDetBean.RsBean.HonorListBean> data) {
        super(R.layout.item_case_award, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getTime());
        LinearLayout llMatch = helper.getView(R.id.ll_match);
        // The match row is hidden when empty and shown again otherwise, because a recycled row may
        // arrive in either state.
        if (TextUtils.isEmpty(item.getMatch())){
            llMatch.setVisibility(View.GONE);
        } else{
            llMatch.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_match, item.getMatch());
        }
        helper.setText(R.id.tv_jigou, item.getJigou());
        // Without honor images the grid is cleared, so a recycled row does not keep the previous
        // item's grid and adapter.
        if (item.getHonor() != null && item.getHonor().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            // A new GridLayoutManager and PicAdapter are built on every bind, replacing whatever
            // the recycled row's grid held before.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            PicAdapter picAdapter = new PicAdapter(item.getHonor());
            recyclerView.setAdapter(picAdapter);

            // The large URLs are collected in the same order as the grid, so a grid position is
            // also an index into this list. For example, tapping the second thumbnail sends
            // position 1 and the second large URL.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < item.getHonor().size(); i++) {
                urls.add(item.getHonor().get(i).getBig());
            }
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The "position" and "pictureReference" extras use the same keys as the
                    // product adapter's image viewer launch.
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("pictureReference", urls));
                }
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Only the small variant is shown in the grid; the large variant is used only for the
     * full-screen viewer.
     */
    public class PicAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean.HonorBean, CustomerViewHold> {

        public PicAdapter(List<CaseProductDetBean.RsBean.HonorListBean.HonorBean> data) {
            super(R.layout.item_shape_image, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean.HonorBean item) {
            ImageView img = helper.getView(R.id.image);
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(item.getSmall(), img, SampleApplicationLike.getApplicationLike().getOptions());
        }
    }
}
