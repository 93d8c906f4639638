/*
 * Shows the phone's address-book contacts and marks which of them are app users. initData reads
 * the local contacts, collects their numbers into a JSON array and posts it to the server with the
 * RSA-encrypted user id. On a usable response, each local entry whose phone matches a server entry
 * takes that entry's profile fields, and setContactList then turns the entries into sorted
 * ContactUser rows. A row's button either sends a friend request through ImHelp or calls
 * inviteContact. mLoadHelpView wraps the list and shows the loading, empty and error states, and
 * the retry on each state resends the same number array.
 */
package com.fenronia.csjt.activity.contact;

import com.fenronia.csjt.config.UrlConfig;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PhoneContact_Bean;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.GetPhoneNumberFromMobile;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import ershu.contactlistviewlibrary.adapter.ContactList_Adapter;
import ershu.contactlistviewlibrary.dimian.ContactUser;
import ershu.contactlistviewlibrary.widget.ContactListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用途: 页面描述：手机联系人
 */
public class PhoneContact_Activity extends BaseActivity {


    /**
     * Filled by the generated ViewBinder from the layout that getView returns.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.contact_list)
    ContactListView contactList;

    /**
     * The server's rs list from the last successful response, read only while merging in
     * onSuccess.
     */
    List<PhoneContact_Bean.RsBean> phoneContact_beanRs;
    /**
     * Local contacts. initData replaces this list, and the response handler changes its beans in
     * place before it is displayed.
     */
    List<PhoneContact_Bean.RsBean> phoneNumberFromMobile;
    ContactList_Adapter contactList_adapter;


    @Override
    protected int getView() {
        return R.layout.activity_phone_contact_;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(contactList);
        tvTiitleText.setText("手机联系人");
        // Starts empty so the field is not null before initData replaces it.
        phoneNumberFromMobile = new ArrayList<>();

    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
        //得到手机联系人信息
        phoneNumberFromMobile = GetPhoneNumberFromMobile.getPhoneNumberFromMobile(context);

        //把电话号码拼装成JsonArray
        JSONArray jsonArray = new JSONArray();
        // Numbers go into the array in local-contact order, with any duplicates kept.
        for (PhoneContact_Bean.RsBean rsBean : phoneNumberFromMobile) {
            jsonArray.put(rsBean.getPhone());
        }
        //上传数据到后台，获取信息
        phoneContact(UserInfoManager.getInstance(context).getUserId(), jsonArray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 设置联系人 列表
     */
    private void setContactList(List<PhoneContact_Bean.RsBean> list) {
        List<ContactUser> easeUsers = new ArrayList<>();
        for (PhoneContact_Bean.RsBean rsBean : list) {
            ContactUser easeUser = new ContactUser();
            easeUser.setAvatar(rsBean.getImg_url());
            // Falls back to the address-book name when there is no user name, so contacts without
            // an app account still show a name and sort by it.
            if(rsBean.getUserName()==null||rsBean.getUserName().equals("")){
                easeUser.setUserName(rsBean.getContactName());
            }
            else {
                easeUser.setUserName(rsBean.getUserName());
            }

            easeUser.setContactName(rsBean.getContactName());
            easeUser.setGender(rsBean.getGender());
            // Concatenating with "" turns these values into the strings that ContactUser stores.
            easeUser.setIsAppUser(""+rsBean.getIsAppUser());
            easeUser.setPhoneNumber(rsBean.getPhone());
            easeUser.setStatus(""+rsBean.getStatus());
            easeUser.setUserID(""+rsBean.getUserID());
            easeUsers.add(easeUser);
        }

        // Rows with the same initial letter are ordered by user name. A "#" group always sorts
        // after letters, and other letters sort alphabetically. For example, "#" against "B"
        // returns 1, so "B" comes first, and "A" against "C" is negative.
        Collections.sort(easeUsers, new Comparator<ContactUser>() {
            @Override
            public int compare(ContactUser lhs, ContactUser rhs) {
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getUserName().compareTo(rhs.getUserName());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
        // The adapter gets its own copy of the sorted rows, while setAdapter below also receives
        // the sorted original list.
        List<ContactUser> data = new ArrayList<>(easeUsers);
        contactList_adapter = new ContactList_Adapter(context, 0, data, new ContactList_Adapter.SetImagListner() {
            @Override
            public void setImag(String url, ImageView imageView) {
                // Avatars load through the application's shared image loader and its display
                // options.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, imageView, SampleApplicationLike.getApplicationLike().getOptions());
            }
        });
        contactList_adapter.setAddContactClickListner(new ContactList_Adapter.AddContactClickListner() {
            @Override
            public void addClick(String btnText, String phoneNumber, String userId) {
                // The button label picks the action. "添加" rejects the user's own id and existing
                // friends before sending a friend request, "邀请" sends an invitation, and any other
                // label does nothing.
                if (btnText.equals("添加")) {
                    if (UserInfoManager.getInstance(context).getUserId().equals(userId)) {
                        ToastUtils.showBottomToast("不能添加自己为好友");
                    } else if (DemoHelper.getInstance().getContactList().containsKey(userId)) {
                        ToastUtils.showBottomToast("已经是好友啦！");
                    } else {
                        ImHelp.addContact(context, "" + userId, "加个好友好不好", new ImHelp.AddContactListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                } else if (btnText.equals("邀请")) {
                    inviteContact(phoneNumber, userId);
                }
            }
        });
        contactList.setAdapter(contactList_adapter, easeUsers);
    }

    /**
     * 网络访问,上传手机联系人，获取判断手机 联系人中 谁是注册用户
     */
    private void phoneContact(String userId, final JSONArray key_list) {

        // Loading covers the list until the response arrives. A usable response dismisses it, and
        // anything else swaps it for an empty or error view with a retry.
        mLoadHelpView.showLoading("");
        String urlPhoneContact = "https://api.sample-host.example/Contact/GetContactsInfo";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();

        try {

            // Only the user id is encrypted. The body looks like {"userId": <cipher>, "type": "2",
            // "key_list": [phone numbers]}.
            jsonObject.put("userId", MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("type", "2");
            jsonObject.put("key_list", key_list);
            entity = new StringEntity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // The address goes through UrlConfig.toServer before the JSON body is posted.
        client.post(context, UrlConfig.toServer(urlPhoneContact), entity, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                Log.i("PhoneContact", "response:" + response.toString());
                // Gson maps the raw response onto PhoneContact_Bean. A missing bean or a missing
                // rs list leads to the empty state.
                PhoneContact_Bean phoneContactBean = new Gson().fromJson(response.toString(), PhoneContact_Bean.class);
                if (phoneContactBean != null&&phoneContactBean.getRs()!=null) {
                    phoneContact_beanRs = phoneContactBean.getRs();
                    // Compares every local entry with every server entry by phone number, so n
                    // local and m server entries cost n×m comparisons. On a match, the server's
                    // gender, image, status, id and app-user flag overwrite the local values, and
                    // the last matching server entry wins. The local contact name is kept.
                    for (PhoneContact_Bean.RsBean bean1 : phoneNumberFromMobile) {
                        for (PhoneContact_Bean.RsBean bean2 : phoneContact_beanRs) {
                            if (bean1.getPhone().equals(bean2.getPhone())) {
                                bean1.setGender( bean2.getGender());
                                bean1.setImg_url(bean2.getImg_url());
                                bean1.setStatus(bean2.getStatus());
                                bean1.setUserID( bean2.getUserID());
                                bean1.setIsAppUser(bean2.getIsAppUser());
                            }
                        }
                    }
                    // The whole local list is shown, including numbers the server did not return.
                    setContactList(phoneNumberFromMobile);
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reads the current user id again and resends the same number
                            // array.
                            phoneContact(UserInfoManager.getInstance(context).getUserId(), key_list);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                Log.i("PhoneContact", "errorResponse:" + errorResponse);
                // Network or HTTP failure shows the error view, whose retry repeats the same
                // request.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneContact(UserInfoManager.getInstance(context).getUserId(), key_list);
                    }
                });

            }
        });
    }

    /**
     * 邀请联系人
     */
    public void inviteContact(String phone, final String inviteUserId) {
        // UserRequest sends the invitation for this phone number and user id.
        UserRequest.inviteContact(context, phone, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ToastUtils.showBottomToast("发送成功");
                // After a successful invite to any id other than "0", a friend request is also
                // sent to that id.
                if (!inviteUserId.equals("0")) {
                    ImHelp.addContact(context, "" + inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            }

            @Override
            public void dataError(String info) {
                // dataError and dataSucceedFlag0 both end in the same failure toast.
                ToastUtils.showBottomToast("发送失败");

            }

            @Override
            public void dataSucceedFlag0(String info) {
                ToastUtils.showBottomToast("发送失败");

            }
        });
    }

}
