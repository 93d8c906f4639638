/*
 * Binds the views of a CurriPlay_item1_Fragment. bind looks up each required view in the source by
 * resource id, casts it and stores it in the matching fragment field, and sends clicks on the
 * share layout to the fragment's onClick. unbind clears the same twelve fields again, so bind must
 * run before the fragment touches them.
 */
package com.fenronia.csjt.fragment.curri;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CurriPlay_item1_Fragment$$ViewBinder<T extends CurriPlay_item1_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    target.tvCurriTiele = finder.castView(view, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    target.tvTeacherInfo = finder.castView(view, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    view = finder.findRequiredView(source, R.id.tv_currInfo, "field 'tvCurrInfo'");
    target.tvCurrInfo = finder.castView(view, R.id.tv_currInfo, "field 'tvCurrInfo'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNums'");
    target.mTvNums = finder.castView(view, R.id.tv_num, "field 'mTvNums'");
    view = finder.findRequiredView(source, R.id.head_rl, "field 'headRl'");
    target.headRl = finder.castView(view, R.id.head_rl, "field 'headRl'");
    // rl_share both fills a field and carries a click handler, so its description names both. Only
    // this view's cast uses the field-only text.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // DebouncingOnClickListener drops further clicks that come in quick succession, so a double
    // tap opens the share sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.tvCurriTiele = null;
    target.tvZan = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTeacherInfo = null;
    target.tvCurrInfo = null;
    target.mTvNums = null;
    target.headRl = null;
    target.rlShare = null;
    target.scrollView = null;
    target.mRv = null;
  }
}
