/*
 * ButterKnife binder for WhiteListApplyListActivity. bind looks up each required view in the
 * source by id, casts it to the field's type and assigns it to the target. unbind clears the same
 * five fields so the activity drops its view references. The quoted field label passed with each
 * id is what findRequiredView reports if that id is absent from the layout.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 私馆白名单申请列表
 */
public class WhiteListApplyListActivity$$ViewBinder<T extends WhiteListApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; each pair of lines finds a view and then casts it,
        // using the same id and field label.
        View view;
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.imv_add, "field 'imvAdd'");
        target.imvAdd = (ImageView) finder.castView(view, R.id.imv_add, "field 'imvAdd'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rlRight = null;
        target.tvTiitleText = null;
        target.imvAdd = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
