/*
 * Wires DesignerScopeSelect_Activity's views to its fields by resource ID, and sends clicks on
 * tv_right and tv_addalble to its onClick(View). bind finds each required view in the source,
 * casts it to the field's type and stores it on the target. unbind sets the same four fields back
 * to null, so the target no longer holds the views.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.FlowLayout;

public class DesignerScopeSelect_Activity$$ViewBinder<T extends DesignerScopeSelect_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the click method, so a missing view is
        // reported together with what needed it.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on save does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.fl = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl, "field 'fl'"), R.id.fl, "field 'fl'");
        view = (View) finder.findRequiredView(source, R.id.tv_addalble, "field 'tvAddalble' and method 'onClick'");
        target.tvAddalble = (TextView) finder.castView(view, R.id.tv_addalble, "field 'tvAddalble'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.tvRight = null;
        target.tvTiitleText = null;
        target.fl = null;
        target.tvAddalble = null;
    }
}
