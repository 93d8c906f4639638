/*
 * Binds one theme-development entry: text fields, a list of product rows, a list of reference
 * images and, when present, a two-column grid of desk entries. The product rows are inflated by
 * hand into a LinearLayout. The images and desk entries each get a fresh nested RecyclerView
 * adapter on every convert. Tapping a reference image opens PictureReference_Activity with all of
 * the entry's image URLs and the tapped position.
 */
package com.fenronia.csjt.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CaseYunYongBean;

import java.util.ArrayList;
import java.util.List;

public class CaseYunYongChildAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean, CustomerViewHold> {
    public CaseYunYongChildAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean> rsBeans) {
        super(R.layout.item_case_yunyong_child, rsBeans);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseYunYongBean.RsBean.ThemeDevelopmentListBean item) {
        LinearLayout mLayouShougao = helper.getView(R.id.layout_case_shougao);
        helper.setText(R.id.tv_title, item.getDevelopmentTitle());
        helper.setText(R.id.tv_type, "设计分类: " + item.getTypeTitle());
        helper.setText(R.id.tv_desc, item.getIntroduction());
        // Numeric fields become text by appending an empty string, so a count of 3 shows as "3".
        helper.setText(R.id.tv_CreationNum, item.getCreationNum() + "");
        helper.setText(R.id.tv_price, item.getBuyerPrice() + "");

        // The else branches here and for the reference images clear the rows or adapter, so a
        // recycled holder does not keep the previous entry's content.
        if (item.getProPortfolioList() != null && item.getProPortfolioList().size() > 0) {
            LinearLayout mLayoutProList = helper.getView(R.id.layout_product_list);
            // Clearing first means a rebind replaces the rows instead of adding to the ones left
            // from the previous bind.
            mLayoutProList.removeAllViews();
            //循环添加
            for (int i = 0; i < item.getProPortfolioList().size(); i++) {
                // Each row is inflated fresh, so no text carries over from one product row to the
                // next.
                View itemChild = LayoutInflater.from(mContext).inflate(R.layout.item_case_product_list, null, false);

                TextView tvTitle = itemChild.findViewById(R.id.tv_title);
                TextView tvNum = itemChild.findViewById(R.id.tv_num);
                TextView tvDesc = itemChild.findViewById(R.id.tv_desc);

                // Title and note are set only when non-empty; otherwise the new row keeps the
                // layout's default text. The quantity line is always set.
                if (!TextUtils.isEmpty(item.getProPortfolioList().get(i).getDeveProductName())) {
                    tvTitle.setText(item.getProPortfolioList().get(i).getDeveProductName());
                }
                if (!TextUtils.isEmpty(item.getProPortfolioList().get(i).getDeveProductNote())) {
                    tvDesc.setText(item.getProPortfolioList().get(i).getDeveProductNote());
                }
                tvNum.setText("数量 : " + item.getProPortfolioList().get(i).getDeveProductNum());

                mLayoutProList.addView(itemChild);
            }

        } else {
            ((LinearLayout) helper.getView(R.id.layout_product_list)).removeAllViews();
        }

        // A new layout manager and CaseCanKaoShapeImageAdapter are set on each bind, both built
        // from getReferImgs().
        if (item.getReferImgs() != null && item.getReferImgs().size() > 0) {
            RecyclerView mRvReference = helper.getView(R.id.rv);
            LinearLayoutManager referManager = new LinearLayoutManager(mContext);
            referManager.setOrientation(RecyclerView.VERTICAL);
            mRvReference.setLayoutManager(referManager);
            CaseCanKaoShapeImageAdapter referAdapter = new CaseCanKaoShapeImageAdapter(item.getReferImgs());
            mRvReference.setAdapter(referAdapter);

            // urls follows the order of getReferImgs(), so the click position maps straight to it.
            // Tapping the first of two images sends position 0 and both URLs.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < item.getReferImgs().size(); i++) {
                urls.add(item.getReferImgs().get(i).getImg());
            }


            referAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("pictureReference", urls));
                }
            });

        } else {
            ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
        }

        // The whole desk section is hidden when the list is null or empty. Otherwise it shows a
        // two-column grid backed by CaseShouGaoAdapter, which handles its own taps.
        if (item.getThemeDeskList() != null && item.getThemeDeskList().size() > 0) {
            mLayouShougao.setVisibility(View.VISIBLE);
            RecyclerView mRvShogao = helper.getView(R.id.rv_shougao);
            GridLayoutManager gm = new GridLayoutManager(mContext, 2);
            mRvShogao.setLayoutManager(gm);

            CaseShouGaoAdapter shougao = new CaseShouGaoAdapter(item.getThemeDeskList());
            mRvShogao.setAdapter(shougao);
        }else{
            mLayouShougao.setVisibility(View.GONE);
        }


    }
}
