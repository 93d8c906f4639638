/*
 * Draws a recalled message as a centred grey notice instead of a bubble. onInflateView builds the
 * TextView in code, and onSetUpView fills it. The notice reads "你撤回了一条消息" for a message this user
 * sent; otherwise it names the sender by the nickname from EaseUserUtils, or by the sender id.
 */
package com.fenronia.csjt.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Row of a recalled message: a centred grey note saying who recalled it.
 */
public class EaseChatRowRecall extends EaseChatRow {

    private TextView noticeView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // No layout file is used; the view spans the row's width so that the centre gravity places
        // the text in the middle of the row.
        noticeView = new TextView(context);
        noticeView.setTextSize(12);
        noticeView.setTextColor(Color.GRAY);
        noticeView.setGravity(Gravity.CENTER);
        addView(noticeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSetUpView() {
        if (message == null) {
            return;
        }
        if (message.direct() == EMMessage.Direct.SEND) {
            noticeView.setText("你撤回了一条消息");
        } else {
            EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
            // Falls back to the raw sender id when there is no user info or the nickname is empty.
            String name = user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : message.getFrom();
            noticeView.setText(name + " 撤回了一条消息");
        }
    }
}
