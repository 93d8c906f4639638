/*
 * Shows the stored friend invitation messages, with repeats removed, and resets their unread
 * state. getView supplies the layout. initView sets up the title bar, writes false under the
 * newContactTip preference key and loads all messages from InviteMessgeDao. It then keeps one
 * message per sender and status pair, hands the result to NewFriendsMsgAdapter and saves an unread
 * count of zero.
 */
package com.fenronia.csjt.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.im.adapter.NewFriendsMsgAdapter;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.magic.cube.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请与通知
 *
 */
public class NewFriendsMsgActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.em_activity_new_friends_msg;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("申请与通知");
        rlRight.setVisibility(View.GONE);

        SpUtil.setBoolean(context, "newContactTip", false);

        InviteMessgeDao dao = new InviteMessgeDao(this);
        List<InviteMessage> msgs = dao.getMessagesList();
        List<InviteMessage> list = new ArrayList<>();
        // 去掉来源和状态都相同的重复消息
        for (InviteMessage im : msgs) {
            // The first message is always kept. Each later one is kept only if no message kept so
            // far has the same sender and status, so order from the DAO decides which copy wins.
            // For example, two pending requests from one user keep only the first, while a pending
            // and an accepted one from that user both stay.
            if (list.size() == 0) {
                list.add(im);
            } else {
                boolean flag = false;
                for (InviteMessage msg : list) {
                    if (msg.getFrom().equals(im.getFrom()) && msg.getStatus() == im.getStatus()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) list.add(im);
            }
        }

        NewFriendsMsgAdapter adapter = new NewFriendsMsgAdapter(this, 1, list);
        listView.setAdapter(adapter);

        // The count is zeroed only after the list has been built and shown, so a failure while
        // loading leaves the stored unread count unchanged.
        dao.saveUnreadMessageCount(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

}
