/*
 * Binds each case section to a title, a description and a vertical nested list of its images shown
 * by SingleShapeImageAdapter. Tapping an image opens PictureReference_Activity with the tapped
 * position and the reference-image strings of every image in that section. Those strings are
 * gathered in the same order as the nested list.
 */
package com.fenronia.csjt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.bean.ImgsBean;

import java.util.ArrayList;
import java.util.List;

public class CaseDescChildAdapter extends BaseQuickAdapter<CaseDescBean.RsBean, CustomerViewHold> {
    public CaseDescChildAdapter(List<CaseDescBean.RsBean> data) {
        super(R.layout.item_cases_desc_child, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseDescBean.RsBean item) {
        RecyclerView rv = helper.getView(R.id.rv);

        if (item != null) {
            // With no images, any adapter a recycled holder had set before is cleared.
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(mLinearLayoutManager);
                final SingleShapeImageAdapter mAdapter = new SingleShapeImageAdapter(item.getImgs(), true);
                rv.setAdapter(mAdapter);

                // Built in list order, so index i matches tapped position i. For example, tapping
                // the third image sends position 2, and its entry is pictureReference.get(2). The
                // cast assumes each image entry is an ImgsBean.
                final List<String> pictureReference=new ArrayList<>();
                for (int i = 0; i <item.getImgs().size(); i++) {
                    pictureReference.add(((ImgsBean) item.getImgs().get(i)).getReferImgs());
                }

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast to ArrayList holds because the list was created as an ArrayList
                        // above.
                        mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position)
                                .putStringArrayListExtra("pictureReference",(ArrayList<String>)pictureReference));
                    }
                });

            } else {
                rv.setAdapter(null);
            }

            // Title and description are set whether or not the section has images.
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_desc, item.getDesc());

        }
    }
}
