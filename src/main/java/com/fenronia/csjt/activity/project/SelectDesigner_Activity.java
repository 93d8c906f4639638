/*
 * Lists the user's friends so that one can be picked as the project's designer. initData first
 * fills the list from the friend JSON cached in UserInfoManager, then asks the server for a fresh
 * copy. A successful answer both overwrites the cache and redraws the list. The friends list is
 * shared by the adapter and the click handler, so a row's position is an index into it.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the designer of a new project from the user's friends. The pick goes back with result
 * code 201 and the extras "id", "tv_name" and "iv_avatar".
 */
public class SelectDesigner_Activity extends BaseActivity {

    private ListView lv;
    /**
     * Filled only through showFriends and emptied on a flag-0 answer; the adapter reads it
     * directly.
     */
    private final List<ContactList_Bean.RsBean> friends = new ArrayList<>();
    private FriendAdapter adapter;

    @Override
    protected int getView() {
        return R.layout.activity_select_designer;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("选择设计师");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        lv = findViewById(R.id.lv);
        mLoadHelpView = new LoadHelpView(lv);
        adapter = new FriendAdapter();
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListerner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's positions match the indexes in friends, so position picks the
                // tapped friend.
                ContactList_Bean.RsBean friend = friends.get(position);
                // The id is sent as a string, and nameOf picks the same name the row shows.
                setResult(201, new Intent()
                        .putExtra("id", friend.getUserId() + "")
                        .putExtra("tv_name", nameOf(friend))
                        .putExtra("iv_avatar", friend.getHeaderImg()));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The cached JSON shows at once, so the list is not blank while getFriends runs. An empty
        // cache leaves friends empty, and the empty view shows until the reply arrives.
        showFriends(UserInfoManager.getInstance(context).getFriendList());
        getFriends();
    }

    private void getFriends() {
        // The loading view only covers an empty list; with cached friends on screen the refresh
        // runs without it.
        if (friends.isEmpty()) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getHXUser(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The raw reply is cached as it is, so the next visit parses the same JSON in
                // showFriends.
                UserInfoManager.getInstance(context).setFriendList(result);
                showFriends(result);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // The list is emptied first, because showFriends given null keeps what it has;
                // this way the empty view appears.
                friends.clear();
                showFriends(null);
            }

            @Override
            public void dataError(String result) {
                // A failed refresh keeps cached friends on screen and shows the error view only
                // when there is nothing else to show.
                if (friends.isEmpty()) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFriends();
                        }
                    });
                }
            }
        });
    }

    private void showFriends(String json) {
        // Blank input, or JSON without rs, keeps the current friends; only a bean with rs replaces
        // them.
        ContactList_Bean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ContactList_Bean.class);
        if (bean != null && bean.getRs() != null) {
            friends.clear();
            friends.addAll(bean.getRs());
        }
        adapter.notifyDataSetChanged();
        if (friends.isEmpty()) {
            mLoadHelpView.showEmpty("您还没有可以选择的设计师好友", "", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFriends();
                }
            });
        } else {
            mLoadHelpView.dismiss();
        }
    }

    private static String nameOf(ContactList_Bean.RsBean friend) {
        // Falls back to the nickname when the user name is empty, so userName "" with nickName "x"
        // gives "x".
        return TextUtils.isEmpty(friend.getUserName()) ? friend.getNickName() : friend.getUserName();
    }

    class FriendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: only a null convertView is inflated, and every field is set again
            // for each position.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_contact_list, null);
            }
            ContactList_Bean.RsBean friend = friends.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(nameOf(friend));
            // RoundedBitmapDisplayer(90) draws the avatar with rounded corners of radius 90.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(friend.getHeaderImg(),
                    (ImageView) convertView.findViewById(R.id.iv_avatar),
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            return convertView;
        }
    }
}
