/*
 * Binds a case-application block whose only view is a RecyclerView. The block's theme-development
 * list is shown in a vertical list through CaseYunYongChildAdapter, which renders each entry.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseYunYongBean;

import me.drakeet.multitype.ItemViewBinder;

public class CaseYunYongtemViewBinder extends ItemViewBinder<CaseYunYongBean.RsBean, CaseYunYongtemViewBinder.CaseHolder> {
    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_case_yunyong, parent, false);
        return new CaseHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseYunYongBean.RsBean item) {
        // With a null entry or list the nested RecyclerView's adapter is cleared.
        if (item != null && item.getThemeDevelopmentList() != null) {
            // A fresh layout manager and adapter are set on every bind, so a recycled holder never
            // shows another block's list.
            LinearLayoutManager manager = new LinearLayoutManager(holder.mRv.getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            holder.mRv.setLayoutManager(manager);
            CaseYunYongChildAdapter adapter = new CaseYunYongChildAdapter(item.getThemeDevelopmentList());
            holder.mRv.setAdapter(adapter);

        } else {
            holder.mRv.setAdapter(null);
        }
    }


    /**
     * Holds the nested RecyclerView from item_case_yunyong, looked up once when the holder is
     * created.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = itemView.findViewById(R.id.rv);
        }
    }
}
