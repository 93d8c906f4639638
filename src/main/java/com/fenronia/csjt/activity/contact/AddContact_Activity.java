/*
 * Finds a user by search text or a scanned code and sends that user a friend request. A keyboard
 * search calls the server, stores the returned user in rsBean and replaces the code section with a
 * result card. Tapping add checks that user against the current user and the IM contact list
 * before inviting, and a successful invite triggers an IM contact request that marks the card as
 * sent. The other rows open the own-code, phone-contact, scanner and designer-search screens.
 * onActivityResult routes a scan result to a profile page or a generic result page.
 */
package com.fenronia.csjt.activity.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenronia.csjt.bean.SearchContact_Bean;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zxing.activity.CaptureActivity;

/**
 * 添加联系人
 */

public class AddContact_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_newcontact)
    ImageView ivNewcontact;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.rl_newContact)
    RelativeLayout rlNewContact;
    @Bind(R.id.rl_myQrcode)
    RelativeLayout rlMyQrcode;
    @Bind(R.id.rl_phoneContact)
    RelativeLayout rlPhoneContact;
    @Bind(R.id.rl_scanner)
    RelativeLayout rlScanner;
    @Bind(R.id.rl_fenronia)
    RelativeLayout rlFenronia;
    @Bind(R.id.ll_qecode)
    LinearLayout llQecode;
    @Bind(R.id.activity_add_contact)
    RelativeLayout activityAddContact;
    /**
     * Last user found by searchContact. It stays null until a search returns a user and keeps its
     * old value when a later search returns none; the add button and inviteContact read it.
     */
    SearchContact_Bean.RsBean rsBean;
    @Bind(R.id.tv_stutas)
    TextView tvStutas;
    /**
     * Site address taken from the cached basic-info JSON, saved and restored under the key
     * h5SiteUrl.
     */
    String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("添加联系人");
        // Each level of the parsed basic info is null-checked, so missing config just leaves
        // h5SiteUrl unset.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String search = etSearch.getText().toString();
                // Empty input is ignored, and only the IME search action sends a request.
                if (search != null && !search.equals("")) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchContact(UserInfoManager.getInstance(context).getUserId(), search);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click bindings through AddContact_Activity$$ViewBinder; every
        // bound id must be present in the current layout.
        ButterKnife.bind(this);

        // Because this restore runs after super.onCreate, the saved h5SiteUrl replaces any value
        // assigned earlier in this call.
        if (savedInstanceState != null) {
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("h5SiteUrl", h5SiteUrl);

    }

    @OnClick({R.id.tv_add, R.id.rl_myQrcode, R.id.rl_phoneContact, R.id.rl_scanner, R.id.rl_fenronia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The ids are compared as text, with getUserID turned into a string by appending
                // "", so an id of 42 becomes "42". Adding oneself is refused. A user already
                // present in the IM contact map gets an already-friends toast. Only otherwise is
                // an invite sent, with an empty phone.
                if (UserInfoManager.getInstance(context).getUserId().equals(rsBean.getUserID() + "")) {
                    ToastUtils.showBottomToast("不能添加自己为好友");
                } else {
                    if (DemoHelper.getInstance().getContactList().containsKey(rsBean.getUserID() + "")) {
                        ToastUtils.showBottomToast("已经是好友啦！");
                    } else {
                        inviteContact("",rsBean.getUserID()+"");
                    }
                }
                break;
            case R.id.rl_myQrcode:
                startNewActicty(new Intent(context, MyQrcode_Activity.class));
                break;
            case R.id.rl_phoneContact:
                startNewActicty(new Intent(context, PhoneContact_Activity.class));
                break;
            case R.id.rl_scanner:
                // Request code 200 starts the scanner, and its reply arrives in onActivityResult.
                startActivityForResult(new Intent(context, CaptureActivity.class), 200);
                break;
            case R.id.rl_fenronia:
                startNewActicty(new Intent(context,DesignerSearch_Activity.class));

                break;
        }
    }



    /**
     * Sends the invite through UserRequest. On the normal success callback it then asks ImHelp to
     * send an IM contact request with a fixed greeting, but only when inviteUserId is not "0". On
     * the flag-0 callback it always sends that request. The IM target is always rsBean's id rather
     * than inviteUserId, so rsBean must already hold the searched user. When the IM request
     * succeeds, the status label shows sent and the add button is hidden.
     */
    public void inviteContact(String phone, String inviteUserId) {
        UserRequest.inviteContact(context, phone, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result1) {
                ToastUtils.showBottomToast("发送成功");

                // An invite user id of "0" skips the IM request on this path only.
                if (!inviteUserId.equals("0")) {

                    ImHelp.addContact(context, rsBean.getUserID() + "", "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {
                            tvStutas.setVisibility(View.VISIBLE);
                            tvStutas.setText("已发送");
                            tvAdd.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                // A failed invite only shows a send-failed toast; the card and add button are left
                // as they were.
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ImHelp.addContact(context, rsBean.getUserID() + "", "加个好友好不好", new ImHelp.AddContactListener() {
                    @Override
                    public void onSuccess() {
                        tvStutas.setVisibility(View.VISIBLE);
                        tvStutas.setText("已发送");
                        tvAdd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        });
    }

    /**
     * Parses a successful reply into SearchContact_Bean. A non-null rs replaces rsBean, loads its
     * avatar, shows its name and swaps the code section for the result card. A null rs changes
     * nothing, dataError is silent, and the flag-0 callback shows a user-not-found toast.
     */
    private void searchContact(String userID, String searchName) {
        UserRequest.searchContact(context, userID, searchName, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                SearchContact_Bean searchContact_bean = gson.fromJson(result, SearchContact_Bean.class);
                SearchContact_Bean.RsBean tempRsBean = searchContact_bean.getRs();
                if (tempRsBean != null) {
                    rsBean = tempRsBean;
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getImg_url(), ivNewcontact, SampleApplicationLike.getApplicationLike().getOptions(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // On failure the same view gets a fixed drawable URI with the same
                            // options and no listener, so a failing fallback does not call back
                            // here.
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", ivNewcontact, SampleApplicationLike.getApplicationLike().getOptions());
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                    tvUserName.setText(rsBean.getUserName());
                    // Showing the result card and hiding llQecode is one-way, since nothing in
                    // this class shows the code section again.
                    rlNewContact.setVisibility(View.VISIBLE);
                    llQecode.setVisibility(View.GONE);
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("用户不存在");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");

            // The scanned text is read as userId-userType. For "123-1" the split gives ["123","1"]
            // and the designer home page opens for 123. "123-2" opens the company page with both
            // values as extras. Anything else goes to ScannerResult_Activity with the raw text:
            // "abc" has one part, "a-b-1" has three, and "123-3" has an unknown type. String.split
            // drops trailing empty parts, so "123-" also has only one part.
            String[] split = result.split("-");
            if (split.length==2&&split[1]!=null&&(split[1].equals("1")||split[1].equals("2"))) {

                String userId = split[0];
                String userType = split[1];
                if (userType.equals("1")) {
                    DesignerHomePageActivity.newInstance(view.getContext(),""+userId);
                }else if(userType.equals("2")){
                    startNewActicty(new Intent(context, CompanyMainPage.class)
                            .putExtra("userId",userId)
                            .putExtra("userType",userType));
                }

            }else{
                startNewActicty(new Intent(context, ScannerResult_Activity.class)

                        .putExtra("result", result));
            }
        }
    }
}
