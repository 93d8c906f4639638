/* Stand-in for the Hyphenate easeui library's EaseChatFragment (not served on Maven Central), with this app's UploadMsgToServiceListener; views are built in code. */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one peer: its messages in a list, and a text box with a send button. Arguments:
 * "userId" (the peer) and "chatType" (1 single chat, the default; 2 group; 3 chat room).
 */
public class EaseChatFragment extends Fragment {

    /** Told about each message the user sent; type is the text of a text message. */
    public interface UploadMsgToServiceListener {
        void onMsg(String type);
    }

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_CHAT_TYPE = "chatType";
    protected static final int CHATTYPE_SINGLE = 1;
    protected static final int CHATTYPE_GROUP = 2;
    protected static final int CHATTYPE_CHATROOM = 3;

    protected String toChatUsername;
    protected int chatType = CHATTYPE_SINGLE;
    protected EMConversation conversation;
    protected ListView messageListView;
    protected EditText inputView;
    protected Button sendButton;
    protected BaseAdapter messageAdapter;

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UploadMsgToServiceListener uploadMsgListener;

    public void setOnUploadMsgListener(UploadMsgToServiceListener listener) {
        this.uploadMsgListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));

        messageListView = new ListView(getActivity());
        messageListView.setDivider(null);
        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getActivity());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputView = new EditText(getActivity());
        inputView.setHint("输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(getActivity());
        sendButton.setText("发送");
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(EXTRA_USER_ID);
            chatType = args.getInt(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
        }
        messageAdapter = new MessageAdapter();
        messageListView.setAdapter(messageAdapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    inputView.setText("");
                    sendTextMessage(text);
                }
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        if (uploadMsgListener != null) {
            uploadMsgListener.onMsg(content);
        }
    }

    protected void sendMessage(EMMessage message) {
        if (message == null || TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Lets a subclass add attributes (nickname, avatar...) to a message before it is sent. */
    protected void onSetMessageAttributes(EMMessage message) {
    }

    /** The presenter for a message's row, or null for the default text row. */
    protected EaseChatRowPresenter onCreateChatRowPresenter(EMMessage message) {
        return null;
    }

    /** Reloads the conversation's messages and marks them read. */
    public void refresh() {
        if (messageAdapter == null || TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        messages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        messageAdapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messageListView.setSelection(messages.size() - 1);
        }
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                String peer = chatType == CHATTYPE_SINGLE ? message.getFrom() : message.getTo();
                if (peer != null && peer.equals(toChatUsername)) {
                    refreshOnMainThread();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private void refreshOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = onCreateChatRowPresenter(message);
            if (presenter == null) {
                presenter = new EaseChatRowPresenter() {
                    @Override
                    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage msg, int pos, BaseAdapter adapter) {
                        return new EaseChatRow(cxt, msg, pos, adapter);
                    }
                };
            }
            EaseChatRow row = presenter.createChatRow(parent.getContext(), message, position, this);
            presenter.setup(message, position);
            return row;
        }
    }
}
