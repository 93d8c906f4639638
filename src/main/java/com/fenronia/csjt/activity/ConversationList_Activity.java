/*
 * Hosts a ConversationListFragment in the fl container. When its data is set up, it broadcasts to
 * the new-message-tip receiver action with both the "NewMsgTip" and "newPush" extras false.
 * initView keeps any fragment already in fl and adds a fresh one only when the container is empty.
 */
package com.fenronia.csjt.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ConversationListFragment;

public class ConversationList_Activity extends BaseActivity {
    FragmentManager fragmentManager;
    ConversationListFragment conversationListFragment;
    @Bind(R.id.fl)
    FrameLayout fl;

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        conversationListFragment = (ConversationListFragment) fragmentManager.findFragmentById(R.id.fl);
        // Null means nothing sits in fl yet, as on first creation. Otherwise the fragment the
        // manager restored is kept.
        if (conversationListFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            conversationListFragment = new ConversationListFragment();
            transaction.add(R.id.fl, conversationListFragment);
            transaction.commit();
        }
    }

    @Override
    protected void initData() {
        // Each time this list is set up, the receiver is told that both tip flags are off.
        Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        intent.putExtra("NewMsgTip", false);
        intent.putExtra("newPush", false);
        context.sendBroadcast(intent);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_conversation_list_;
    }
}
