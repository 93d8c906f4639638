/* Stand-in for the Hyphenate easeui library's EaseChatRow (not served on Maven Central): the row of one message in the chat list, built in code. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Shows one message. By default it is a text bubble, on the right for sent messages and on the
 * left for received ones. Subclasses build other rows by overriding onInflateView,
 * onFindViewById and onSetUpView; the constructor calls the first two, setUpView the last.
 */
public class EaseChatRow extends LinearLayout {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;

    /** The default text bubble; null when a subclass builds its own views. */
    protected TextView contentView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        onInflateView();
        onFindViewById();
    }

    /** Builds the row's views. */
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.BLACK);
        int pad = dp(10);
        contentView.setPadding(pad, pad, pad, pad);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Finds the views built by onInflateView. */
    protected void onFindViewById() {
    }

    /** Shows message in the views. */
    protected void onSetUpView() {
        if (contentView == null || message == null) {
            return;
        }
        contentView.setText(getText(message));
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        contentView.setBackgroundColor(sent ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        setGravity(sent ? Gravity.END : Gravity.START);
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    public EMMessage getMessage() {
        return message;
    }

    /** The text of a text message, or "" for other messages. */
    protected static String getText(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
