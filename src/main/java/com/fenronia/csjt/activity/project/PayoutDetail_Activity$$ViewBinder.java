/*
 * Finds the four views that PayoutDetail_Activity uses inside the given source by resource id,
 * casts each one to its field's type and stores it on the target. Unbind sets those fields back to
 * null.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PayoutDetail_Activity$$ViewBinder<T extends PayoutDetail_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the layout has no view
        // with this id, so the layout must define all four ids.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, the activity's stopLoadData skips the refresh and load-more
        // calls for any late reply.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.lv = null;
        target.ptrLayout = null;
    }
}
