/*
 * Connects three views of the new-friends layout to NewFriendsMsgActivity's fields during bind and
 * sets them back to null in unbind, so the activity must not use them after unbinding. Each lookup
 * goes through findRequiredView, so a layout that lacks any of the three ids fails at bind time
 * rather than later.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class NewFriendsMsgActivity$$ViewBinder<T extends NewFriendsMsgActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
		target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
		view = finder.findRequiredView(source, R.id.list, "field 'listView'");
		target.listView = finder.castView(view, R.id.list, "field 'listView'");
	}

	@Override public void unbind(T target) {
		target.tvTiitleText = null;
		target.rlRight = null;
		target.listView = null;
	}
}
