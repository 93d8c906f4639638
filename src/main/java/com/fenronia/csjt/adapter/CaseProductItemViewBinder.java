/*
 * Binds one case-products block that holds two nested lists. Creation entries go into a two-column
 * staggered grid through CaseProductAdapter, and themes go into a vertical list through
 * CasesProductListAdapter. Each list is hidden when it is null or empty. A tap on a theme opens
 * CasesDetActivity with that theme's id, public flag and owner id.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseProductBean;
import com.fenronia.csjt.module.cases.CasesDetActivity;

import me.drakeet.multitype.ItemViewBinder;

public class CaseProductItemViewBinder extends ItemViewBinder<CaseProductBean.RsBean, CaseProductItemViewBinder.CaseHolder> {

    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_case_products, parent, false);
        return new CaseHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseProductBean.RsBean item) {
        if (item != null) {
            if (item.getCreaitonList() != null && item.getCreaitonList().size() > 0) {
                holder.mRv.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built on every bind, so a recycled holder
                // shows the current item's creations rather than the previous item's.
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                holder.mRv.setLayoutManager(gridLayoutManager);
                CaseProductAdapter adapter = new CaseProductAdapter(item.getCreaitonList());
                holder.mRv.setAdapter(adapter);
            } else {
                holder.mRv.setVisibility(View.GONE);
            }

            if (item.getThemeList() != null && item.getThemeList().size() > 0) {
                holder.mRvRecomend.setVisibility(View.VISIBLE);
                // vertical, reversed order
                LinearLayoutManager manager = new LinearLayoutManager(holder.mRvRecomend.getContext(), LinearLayoutManager.VERTICAL, true);
                holder.mRvRecomend.setLayoutManager(manager);
                // The adapter is built from getThemeList(), so the click position below indexes
                // that same list.
                CasesProductListAdapter cpAdapter = new CasesProductListAdapter(item.getThemeList());
                holder.mRvRecomend.setAdapter(cpAdapter);
                cpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The ids are passed as strings by appending an empty string, so a theme
                        // with id 7 sends "7".
                        CasesDetActivity.newInstance(view.getContext(), item.getThemeList().get(position).getThemeId() + "", item.getThemeList().get(position).isIsPublic(), item.getThemeList().get(position).getUserId() + "");
                    }
                });
            } else {
                holder.mRvRecomend.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Holds the two nested RecyclerViews from item_case_products, looked up once per holder.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {

        RecyclerView mRv;
        RecyclerView mRvRecomend;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = itemView.findViewById(R.id.rv);
            mRvRecomend = itemView.findViewById(R.id.rv_recomend);
        }
    }
}
