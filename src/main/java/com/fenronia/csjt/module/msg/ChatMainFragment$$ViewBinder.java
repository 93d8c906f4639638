package com.fenronia.csjt.module.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.hyphenate.easeui.widget.EaseConversationList;

public class ChatMainFragment$$ViewBinder<T extends com.fenronia.csjt.module.msg.ChatMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvUnreadNum'");
    target.tvUnreadNum = finder.castView(view, R.id.tv_num, "field 'tvUnreadNum'");
    view = finder.findRequiredView(source, R.id.layout_new_friend, "field 'layoutNewFriend' and method 'onClickView'");
    target.layoutNewFriend = finder.castView(view, R.id.layout_new_friend, "field 'layoutNewFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_num, "field 'tvUnreadApplyNum'");
    target.tvUnreadApplyNum = finder.castView(view, R.id.tv_apply_num, "field 'tvUnreadApplyNum'");
    view = finder.findRequiredView(source, R.id.ll_white_list_apply, "field 'llWhiteListApply' and method 'onClickView'");
    target.llWhiteListApply = finder.castView(view, R.id.ll_white_list_apply, "field 'llWhiteListApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_designer, "field 'llAddDesigner' and method 'onClickView'");
    target.llAddDesigner = finder.castView(view, R.id.ll_add_designer, "field 'llAddDesigner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'conversationListView'");
    target.conversationListView = finder.castView(view, R.id.list, "field 'conversationListView'");
    view = finder.findRequiredView(source, R.id.ll_noMsg, "field 'llNoMsg'");
    target.llNoMsg = finder.castView(view, R.id.ll_noMsg, "field 'llNoMsg'");
    view = finder.findRequiredView(source, R.id.layout_hasloin, "field 'rLayoutHasLogin'");
    target.rLayoutHasLogin = finder.castView(view, R.id.layout_hasloin, "field 'rLayoutHasLogin'");
    view = finder.findRequiredView(source, R.id.layout_login, "field 'lLayoutLogin'");
    target.lLayoutLogin = finder.castView(view, R.id.layout_login, "field 'lLayoutLogin'");
  }

  @Override public void unbind(T target) {
    target.tvUnreadNum = null;
    target.layoutNewFriend = null;
    target.tvUnreadApplyNum = null;
    target.llWhiteListApply = null;
    target.llAddDesigner = null;
    target.conversationListView = null;
    target.llNoMsg = null;
    target.rLayoutHasLogin = null;
    target.lLayoutLogin = null;
  }
}
