/*
 * Shows the user's friends in a ListView. initData first shows the JSON cached in UserInfoManager,
 * then getFriends asks the server. On success it caches the reply, shows it and writes each
 * friend's hx id, nickname and avatar through UserDao. showFriends parses JSON into mData, which
 * the adapter, item clicks and that write loop all read, and it switches mLoadHelpView between the
 * list and the empty view. A receiver registered in initView and unregistered in onDestroyView
 * triggers a reload with no spinner.
 */
package com.fenronia.csjt.im.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's friends: the cached list shows at once, the server's list replaces it. A tap opens
 * the chat with that friend. The list reloads when another screen changes the friends
 * (ReceiverActionConfig.RefreshContactList).
 */
public class ContactListFragment extends BaseFragment {

    RelativeLayout rlBack;
    TextView tvTiitleText;
    ListView listView;

    /**
     * Replaced only when a parsed reply carries an rs list, or cleared by a reply with no friends;
     * the adapter rows follow it one to one.
     */
    private final List<ContactList_Bean.RsBean> mData = new ArrayList<>();
    private ContactAdapter adapter;
    private RefreshContactListReceiver refreshReceiver;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void initView() {
        rlBack = v.findViewById(R.id.rl_back);
        tvTiitleText = v.findViewById(R.id.tv_tiitle_text);
        listView = v.findViewById(R.id.list);
        tvTiitleText.setText("我的好友");
        // This view has to exist before initData runs, because showFriends returns early while it
        // is null.
        mLoadHelpView = new LoadHelpView(listView);
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);
        refreshReceiver = new RefreshContactListReceiver();
        // The receiver is registered on the activity, so onDestroyView has to unregister it from
        // that same activity.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(ReceiverActionConfig.RefreshContactList));
    }

    @Override
    protected void initListerne() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mData directly because the adapter builds its rows from
                // mData in order.
                ContactList_Bean.RsBean friend = mData.get(position);
                startNewActicty(new Intent(context, ChatActivity.class)
                        .putExtra("userId", friend.getHxId())
                        .putExtra("nickName", friend.getNickName())
                        .putExtra("headimg", friend.getHeaderImg()));
            }
        });
    }

    @Override
    protected void initData() {
        showFriends(UserInfoManager.getInstance(context).getFriendList());
        // The spinner shows only when the cache gave no friends; with cached friends the list
        // stays visible while the server is asked.
        getFriends(mData.isEmpty());
    }

    private void getFriends(boolean showLoading) {
        if (showLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getHXUser(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The raw reply is cached so the next open can show it at once.
                UserInfoManager.getInstance(context).setFriendList(result);
                showFriends(result);
                // The friends' profiles are what the chat screens show for them.
                UserDao dao = new UserDao(context);
                // showFriends has just refilled mData from this reply, so the loop saves exactly
                // the friends now shown.
                for (ContactList_Bean.RsBean friend : mData) {
                    EaseUser user = new EaseUser(friend.getHxId());
                    user.setNickname(friend.getNickName());
                    user.setAvatar(friend.getHeaderImg());
                    dao.saveContact(user);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // showFriends(null) leaves mData as it is, so clearing it first is what lets a
                // reply with no friends empty the list and show the empty view.
                mData.clear();
                showFriends(null);
            }

            @Override
            public void dataError(String result) {
                // While friends are on screen a failed refresh stays silent; only an empty list
                // swaps to the error view, whose retry shows the spinner.
                if (mData.isEmpty()) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFriends(true);
                        }
                    });
                }
            }
        });
    }

    private void showFriends(String json) {
        if (mLoadHelpView == null) {
            return;
        }
        // Null or empty JSON gives no bean, which leaves mData unchanged.
        ContactList_Bean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ContactList_Bean.class);
        // A reply without an rs list keeps the friends already shown rather than wiping them.
        if (bean != null && bean.getRs() != null) {
            mData.clear();
            mData.addAll(bean.getRs());
        }
        adapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            // The empty view also offers a retry, which reloads with the spinner.
            mLoadHelpView.showEmpty("您当前还没有好友", "", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFriends(true);
                }
            });
        } else {
            mLoadHelpView.dismiss();
        }
    }

    class RefreshContactListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ReceiverActionConfig.RefreshContactList.equals(intent.getAction())) {
                getFriends(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            // Clearing the field stops a second onDestroyView from unregistering again.
            refreshReceiver = null;
        }
    }

    class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled: a new row is inflated only when there is no convertView, and its
            // holder is kept as the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_contact_list, null);
                holder = new Holder();
                holder.ivAvatar = convertView.findViewById(R.id.iv_avatar);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            ContactList_Bean.RsBean friend = mData.get(position);
            // When the nickname is empty, the friend's hx id is shown instead.
            holder.tvName.setText(TextUtils.isEmpty(friend.getNickName()) ? friend.getHxId() : friend.getNickName());
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(friend.getHeaderImg(), holder.ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            return convertView;
        }
    }

    static class Holder {
        ImageView ivAvatar;
        TextView tvName;
    }
}
