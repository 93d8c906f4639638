/* Stand-in for the Hyphenate (Easemob) IM SDK's EMChatManager (not served on Maven Central): an in-memory chat between the users of this process. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every user's conversations in memory, keyed by owner and then by peer id. The methods that
 * take no owner act on the current user's conversations. Listeners are called on the sending
 * thread.
 */
public class EMChatManager {

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByOwner =
            new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Stores the message in the sender's conversation with the receiver and, when the receiver is a
     * user of this process, a received unread copy in the receiver's conversation with the sender.
     * If that receiver is the current user, the listeners get the copy.
     */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return;
        }
        EMMessage received = null;
        synchronized (this) {
            message.setDirection(EMMessage.Direct.SEND);
            message.setUnread(false);
            conversationOf(from, to, EMConversation.EMConversationType.Chat, true).appendMessage(message);
            if (!to.equals(from) && client.isLocalUser(to)) {
                EMMessage copy = message.copyForReceiver();
                conversationOf(to, from, EMConversation.EMConversationType.Chat, true).appendMessage(copy);
                if (to.equals(client.getCurrentUser())) {
                    received = copy;
                }
            }
        }
        if (received != null) {
            List<EMMessage> messages = Collections.singletonList(received);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(new ArrayList<EMMessage>(messages));
            }
        }
    }

    /** The current user's conversations by peer id (a snapshot). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String owner = client.getCurrentUser();
        Map<String, EMConversation> conversations = owner == null ? null : conversationsByOwner.get(owner);
        return conversations == null
                ? new LinkedHashMap<String, EMConversation>()
                : new LinkedHashMap<String, EMConversation>(conversations);
    }

    /** The current user's conversation with id, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String owner = client.getCurrentUser();
        if (owner == null || id == null) {
            return null;
        }
        return conversationOf(owner, id, type, createIfNotExists);
    }

    /** Unread messages over all of the current user's conversations. */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Removes the current user's conversation with id; its messages exist nowhere else here, so
     * deleteMessages changes nothing.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String owner = client.getCurrentUser();
        Map<String, EMConversation> conversations = owner == null ? null : conversationsByOwner.get(owner);
        return conversations != null && conversations.remove(id) != null;
    }

    /** Everything already lives in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    private EMConversation conversationOf(String owner, String peer, EMConversation.EMConversationType type,
                                          boolean create) {
        Map<String, EMConversation> conversations = conversationsByOwner.get(owner);
        if (conversations == null) {
            if (!create) {
                return null;
            }
            conversations = new LinkedHashMap<String, EMConversation>();
            conversationsByOwner.put(owner, conversations);
        }
        EMConversation conversation = conversations.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer, type);
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
