package com.fenronia.csjt.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Row of a voice-call record: the default bubble with the record text after a call mark.
 */
public class ChatRowVoiceCall extends EaseChatRow {

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        // The default setup runs first, then its text is overwritten with the call mark in front.
        super.onSetUpView();
        // Skipped when the row has no text view or message.
        if (contentView != null && message != null) {
            contentView.setText("[语音通话] " + getText(message));
        }
    }
}
