/*
 * Binds ChangePrice_Activity's title text, right icon, right text and price field to their layout
 * views by id. A tap on the right-hand text is routed to the activity's onClick. unbind clears the
 * same four fields.
 */
package com.fenronia.csjt.activity.messge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ChangePrice_Activity$$ViewBinder<T extends ChangePrice_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener ignores taps that follow one another too quickly, so a fast
        // double tap does not send the amount twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    }

    @Override
    public void unbind(T target) {
        // These are the same four fields that bind sets, so no view reference is left in the
        // activity after unbind.
        target.tvTiitleText = null;
        target.ivRight = null;
        target.tvRight = null;
        target.etPrice = null;
    }
}
