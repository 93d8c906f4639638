package com.fenronia.csjt.im.ui;

import android.text.TextUtils;

import com.fenronia.csjt.im.widget.EaseChatRecallPresenter;
import com.fenronia.csjt.im.widget.EaseChatVoiceCallPresenter;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The app's chat: each sent message carries the sender's nickname and avatar (read by the
 * receiver's MainActivity), and voice-call and recall messages get their own rows.
 */
public class ChatFragment extends EaseChatFragment {

    /** Message attribute marking a voice-call record. */
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    /** Message attribute marking a recalled message. */
    public static final String MESSAGE_TYPE_RECALL = "message_recall";

    @Override
    protected void onSetMessageAttributes(EMMessage message) {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(getActivity());
        String nickname = userInfoManager.getNickname();
        // Falls back to the IM id, so a signed-in sender is never sent without a name.
        if (TextUtils.isEmpty(nickname)) {
            nickname = EMClient.getInstance().getCurrentUser();
        }
        // Both attributes are always set, using "" in place of null, so the receiver never finds
        // them absent.
        message.setAttribute("nickname", nickname == null ? "" : nickname);
        String avatar = userInfoManager.getHeaderImg();
        message.setAttribute("avatar", avatar == null ? "" : avatar);
    }

    @Override
    protected EaseChatRowPresenter onCreateChatRowPresenter(EMMessage message) {
        // Recall is checked first, so a recalled voice-call message shows as a recall.
        if (message.getBooleanAttribute(MESSAGE_TYPE_RECALL, false)) {
            return new EaseChatRecallPresenter();
        }
        if (message.getBooleanAttribute(MESSAGE_ATTR_IS_VOICE_CALL, false)) {
            return new EaseChatVoiceCallPresenter();
        }
        // Null means no custom row for this message.
        return null;
    }
}
