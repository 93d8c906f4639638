/*
 * Wires EditInfo_Activity's six views to its fields by resource ID and sends clicks on tv_right to
 * its no-argument onClick. bind finds each required view in the source, casts it and stores it on
 * the target. unbind sets all six fields back to null.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EditInfo_Activity$$ViewBinder<T extends EditInfo_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Looked up once and kept in view, so the same instance gets both the field and the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap on save finishes the
        // activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Only tv_right gets a listener; the other views are bound to fields only.
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.etText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_text, "field 'etText'"), R.id.et_text, "field 'etText'");
        target.ivRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.rlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        target.tvRemand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remand, "field 'tvRemand'"), R.id.tv_remand, "field 'tvRemand'");
    }

    @Override
    public void unbind(T target) {
        target.tvRight = null;
        target.tvTiitleText = null;
        target.etText = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRemand = null;
    }
}
