/*
 * Looks up the four title-bar views of a ChatActivity inside the given source and stores them in
 * the activity's package-visible fields, and unbind clears those same fields again.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is found by id as a required view and then cast to its field type; the field
        // name string appears in the failure message when the id is missing or the view has
        // another type.
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        target.mRlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'"), R.id.rl_right, "field 'mRlRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields means the activity keeps no references to its views once
        // ChatActivity.onDestroy has called unbind.
        target.rlBack = null;
        target.tvTiitleText = null;
        target.mIvRight = null;
        target.mRlRight = null;
    }
}
