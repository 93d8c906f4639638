/*
 * Binds the verification screen's views to AuthPicActivity fields and routes clicks to its
 * onClickView method. bind looks up thirteen fields and attaches click listeners to four views:
 * the two ID card image views and the next and submit buttons. unbind sets the thirteen fields
 * back to null and leaves the listeners attached to their views.
 */
package com.fenronia.csjt.module.account.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AuthPicActivity$$ViewBinder<T extends AuthPicActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so a layout without any of these ids throws during bind. The
	 * description strings are used only in that error message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		view = finder.findRequiredView(source, R.id.layout_pic, "field 'mLayoutPic'");
		target.mLayoutPic = finder.castView(view, R.id.layout_pic, "field 'mLayoutPic'");
		view = finder.findRequiredView(source, R.id.layout_submit, "field 'mLayoutSubmit'");
		target.mLayoutSubmit = finder.castView(view, R.id.layout_submit, "field 'mLayoutSubmit'");
		view = finder.findRequiredView(source, R.id.layout_has_auth, "field 'mLayoutHasAuth'");
		target.mLayoutHasAuth = finder.castView(view, R.id.layout_has_auth, "field 'mLayoutHasAuth'");
		view = finder.findRequiredView(source, R.id.iv_selectIdCard1, "field 'mIvPic1' and method 'onClickView'");
		target.mIvPic1 = finder.castView(view, R.id.iv_selectIdCard1, "field 'mIvPic1'");
		// DebouncingOnClickListener ignores a further click that arrives before the main thread
		// has handled the previous one, so a quick double tap opens the image picker only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_selectIdCard2, "field 'mIvPic2' and method 'onClickView'");
		target.mIvPic2 = finder.castView(view, R.id.iv_selectIdCard2, "field 'mIvPic2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
		target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
		view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
		target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
		view = finder.findRequiredView(source, R.id.et_jiguan, "field 'mEtJg'");
		target.mEtJg = finder.castView(view, R.id.et_jiguan, "field 'mEtJg'");
		view = finder.findRequiredView(source, R.id.et_date, "field 'mEtDate'");
		target.mEtDate = finder.castView(view, R.id.et_date, "field 'mEtDate'");
		view = finder.findRequiredView(source, R.id.tv_auth_date, "field 'mTvAuthDate'");
		target.mTvAuthDate = finder.castView(view, R.id.tv_auth_date, "field 'mTvAuthDate'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
		target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
		// The next and submit buttons get a listener but no field, because the activity only tells
		// them apart by view id inside onClickView.
		view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		// Submit gets the same debouncing, so a double tap does not send the verification request
		// twice.
		view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
	}

	/**
	 * Only fields are cleared here; the four click listeners still reference the target.
	 */
	@Override public void unbind(T target) {
		target.tvTiitleText = null;
		target.mLayoutPic = null;
		target.mLayoutSubmit = null;
		target.mLayoutHasAuth = null;
		target.mIvPic1 = null;
		target.mIvPic2 = null;
		target.mEtName = null;
		target.mEtCode = null;
		target.mEtJg = null;
		target.mEtDate = null;
		target.mTvAuthDate = null;
		target.mTvName = null;
		target.mTvCode = null;
	}
}
