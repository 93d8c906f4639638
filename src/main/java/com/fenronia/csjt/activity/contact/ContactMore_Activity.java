/*
 * Options screen for one existing contact, opened with the contact's userId, nickName, userType
 * and userAvatar as intent extras. Its rows open the contact's profile page or code screen with
 * those values. The switch calls setFreeContact for this contact. The delete action removes the
 * friend on the server, then clears the local invite messages, chat conversation and contact
 * record. Both server actions broadcast a contact-list refresh and close the screen on success,
 * and the extras and h5SiteUrl survive recreation through the instance state.
 */
package com.fenronia.csjt.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.CompanyMainPage;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.magic.cube.widget.SwitchButton;

public class ContactMore_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_fromMainPage)
    RelativeLayout rlFromMainPage;
    @Bind(R.id.rl_fromQrCode)
    RelativeLayout rlFromQrCode;
    @Bind(R.id.sw)
    SwitchButton sw;
    @Bind(R.id.tv_deleteContact)
    TextView tvDeleteContact;
    @Bind(R.id.tv_nickName)
    TextView tvNickName;
   /**
    * Contact details from the launching intent plus the site address from cached basic info; all
    * five are saved and restored under their own names.
    */
   String h5SiteUrl,userId,nickName,userType,userAvatar;
    @Override
    protected int getView() {
        return R.layout.activity_contact_more_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("更多");
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userType = getIntent().getStringExtra("userType");
        userAvatar = getIntent().getStringExtra("userAvatar");

        // An absent or empty nickname leaves the layout's default text in place.
        if (nickName!=null&&!nickName.equals("")){
            tvNickName.setText(nickName);
        }

        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context),BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null){
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on sends a request; switching off does nothing.
                if (isChecked){
                    setFreeContact(UserInfoManager.getInstance(context).getUserId(),userId);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Because this restore runs after super.onCreate, the saved values replace whatever was
        // assigned earlier in this call.
        if (savedInstanceState != null){
            userId = savedInstanceState.getString("userId");
            nickName = savedInstanceState.getString("nickName");
            userType = savedInstanceState.getString("userType");
            userAvatar = savedInstanceState.getString("userAvatar") ;
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId",userId);
        outState.putString("nickName",nickName);
        outState.putString("userType",userType);
        outState.putString("userAvatar",userAvatar);
        outState.putString("h5SiteUrl",h5SiteUrl);
    }


    @OnClick({R.id.rl_fromMainPage, R.id.rl_fromQrCode, R.id.tv_deleteContact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fromMainPage:
                // userType "1" opens the designer home page and "2" opens the company page; any
                // other type does nothing.
                if (userType.equals("1")){
                    DesignerHomePageActivity.newInstance(view.getContext(), "" + userId);
                }else if(userType.equals("2")){
                    startNewActicty(new Intent(context, CompanyMainPage.class)
                            .putExtra("userId",userId)
                            .putExtra("userType",userType));
                }
                break;
            case R.id.rl_fromQrCode:
                // Forwards all four contact values, so the code screen receives this contact's
                // details.
                startNewActicty(new Intent(context, MyQrcode_Activity.class)
                        .putExtra("userId",userId)
                        .putExtra("nickName",nickName)
                        .putExtra("userType",userType)
                        .putExtra("userAvatar",userAvatar));
                break;
            case R.id.tv_deleteContact:
                delFriend(UserInfoManager.getInstance(context).getUserId(),userId);
                break;
        }
    }

    /**
     * Runs only after the server confirms removal. The refresh broadcast goes out first, then the
     * invite messages stored for ruserId, the chat conversation and the local contact row are
     * deleted, then the avatar refresh broadcast is sent and the screen finishes. The error and
     * flag-0 callbacks do nothing, so the screen stays open when removal is not confirmed.
     */
    public void delFriend(String userId, final String ruserId) {
        UserRequest.delFriend(context, userId, ruserId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("删除成功");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshContactList));

                InviteMessgeDao dao = new InviteMessgeDao(context);
                dao.deleteMessage(ruserId);

                // The true argument makes the chat SDK delete the conversation's stored messages
                // as well.
                EMClient.getInstance().chatManager().deleteConversation(ruserId, true);
                UserDao userDao = new UserDao(SampleApplicationLike.getInstance());
                userDao.deleteContact(ruserId);

                sendBroadcast(new Intent(ReceiverActionConfig.RefreshConversationAvatar));

                finish();

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    /**
     * On success it shows a toast, broadcasts the contact-list refresh and closes the screen; the
     * other callbacks are silent.
     */
    public void setFreeContact(String userId, String setUserId) {
        UserRequest.setFreeContact(context, userId, setUserId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("设置成功");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshContactList));
                finish();
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
