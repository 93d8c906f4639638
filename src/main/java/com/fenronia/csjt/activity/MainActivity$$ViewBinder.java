package com.fenronia.csjt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MainActivity$$ViewBinder<T extends com.fenronia.csjt.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_Content, "field 'flContent'");
    target.flContent = (FrameLayout) finder.castView(view, R.id.fl_Content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_tabHome, "field 'ivTabHome'");
    target.ivTabHome = (ImageView) finder.castView(view, R.id.iv_tabHome, "field 'ivTabHome'");
    view = finder.findRequiredView(source, R.id.tv_tabHome, "field 'tvTabHome'");
    target.tvTabHome = (TextView) finder.castView(view, R.id.tv_tabHome, "field 'tvTabHome'");
    view = finder.findRequiredView(source, R.id.ll_tabHome, "field 'llTabHome' and method 'onClick'");
    target.llTabHome = (LinearLayout) finder.castView(view, R.id.ll_tabHome, "field 'llTabHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_curri, "field 'ivCurri'");
    target.ivCurri = (ImageView) finder.castView(view, R.id.iv_curri, "field 'ivCurri'");
    view = finder.findRequiredView(source, R.id.tv_curri, "field 'tvCurri'");
    target.tvCurri = (TextView) finder.castView(view, R.id.tv_curri, "field 'tvCurri'");
    view = finder.findRequiredView(source, R.id.ll_curri, "field 'llCurri' and method 'onClick'");
    target.llCurri = (LinearLayout) finder.castView(view, R.id.ll_curri, "field 'llCurri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_Me, "field 'ivMe'");
    target.ivMe = (ImageView) finder.castView(view, R.id.iv_Me, "field 'ivMe'");
    view = finder.findRequiredView(source, R.id.imv_me_point, "field 'imvMePoint'");
    target.imvMePoint = (ImageView) finder.castView(view, R.id.imv_me_point, "field 'imvMePoint'");
    view = finder.findRequiredView(source, R.id.tv_Me, "field 'tvMe'");
    target.tvMe = (TextView) finder.castView(view, R.id.tv_Me, "field 'tvMe'");
    view = finder.findRequiredView(source, R.id.ll_Me, "field 'llMe' and method 'onClick'");
    target.llMe = (LinearLayout) finder.castView(view, R.id.ll_Me, "field 'llMe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg'");
    target.mIvMsg = (ImageView) finder.castView(view, R.id.iv_msg, "field 'mIvMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.new_msg_point, "field 'newMsgPoint'");
    target.newMsgPoint = view;
    view = finder.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.flContent = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.llTabHome = null;
    target.ivCurri = null;
    target.tvCurri = null;
    target.llCurri = null;
    target.ivMe = null;
    target.imvMePoint = null;
    target.tvMe = null;
    target.llMe = null;
    target.rlLayout = null;
    target.mIvMsg = null;
    target.mTvMsg = null;
    target.newMsgPoint = null;
  }
}
