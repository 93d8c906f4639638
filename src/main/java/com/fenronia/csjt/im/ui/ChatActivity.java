/*
 * Hosts a chat with one peer, identified by a user id, nickname and avatar. onCreate restores
 * these from saved state and then lets intent extras override them. It stores the peer in the
 * local contact table, fetches the profile over the network when no nickname is known, and
 * attaches a ChatFragment that reports each sent message type for recording. onNewIntent keeps a
 * single chat page by restarting it when a different peer is requested. The permission helpers ask
 * for microphone, camera and storage access and return boolean flags that only the grant callbacks
 * set.
 */
package com.fenronia.csjt.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ChatWarnDialog;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SpUtil;

import java.util.List;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {

    /**
     * Static handle to the live chat screen, set in onCreate and cleared in onDestroy; it is null
     * whenever no chat page exists, and getUserInfo passes it to the request.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    /**
     * Peer fields start as "" and Bundle.getString with a "" default never returns null, so the
     * equals call in onNewIntent is made on a non-null string.
     */
    String toChatUsername = "";
    String toChatUserNickName = "";
    String toChatUserHeadImg = "";
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        ButterKnife.bind(this);

        //恢复保存的聊天人信息
        if (null != savedInstanceState) {
            // Restored values matter only when the relaunch intent carries no extras, because the
            // extras block below runs afterwards and overwrites all three fields.
            toChatUsername = savedInstanceState.getString("toChatUsername", "");
            toChatUserNickName = savedInstanceState.getString("toChatUserNickName", "");
            toChatUserHeadImg = savedInstanceState.getString("toChatUserHeadImg", "");
        }
        activityInstance = ChatActivity.this;
        Bundle bundle = getIntent().getExtras();
        // Extras replace every field, so a missing "nickName" key resets the nickname to "" even
        // if saved state held one.
        if (bundle != null) {
            //传入的用户id、昵称与头像
            toChatUsername = bundle.getString("userId", "");
            toChatUserNickName = bundle.getString("nickName", "");
            toChatUserHeadImg = bundle.getString("headimg", "");
        }

        CommonUtil.ReadUserMsg(ChatActivity.this, toChatUsername);

        //重新进入聊天页，要确保昵称是用户的最新昵称
        EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);

        // When no cached user exists a fresh EaseUser is created, so saveContact always receives
        // an object. Only a non-empty nickname or avatar overwrites the cached values, so empty
        // extras keep what was stored before.
        UserDao dao = new UserDao(SampleApplicationLike.getInstance());
        if (null == easeUser) {
            easeUser = new EaseUser(toChatUsername);
        }
        if (this.toChatUserNickName != null && !this.toChatUserNickName.equals("")) {
            easeUser.setNickname(toChatUserNickName);
        }
        if (this.toChatUserHeadImg != null && !this.toChatUserHeadImg.equals("")) {
            easeUser.setAvatar(toChatUserHeadImg);
        }
        dao.saveContact(easeUser);

        // The title may be empty here; getUserInfo's callback fills it in later.
        tvTiitleText.setText(toChatUserNickName);

        // The network lookup runs only when the nickname is empty but the peer id is known. For
        // example, userId "abc" with no nickName triggers a request, while an empty userId does
        // not.
        if (TextUtils.isEmpty(toChatUserNickName) && !TextUtils.isEmpty(toChatUsername)) {
            //从网络获取用户信息
            getUserInfo(toChatUsername);
        }


        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_h_warn);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyboard(ChatActivity.this);
                finish();
            }
        });

        mRlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChatWarnDialog(ChatActivity.this, false).onShowDialog();
            }
        });

        // A fragment already in the container, such as one restored after recreation, is reused,
        // so a second ChatFragment is never added on top of it. The new fragment gets the same
        // extras as its arguments.
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            //new出EaseChatFragment或其子类实例
            chatFragment = new ChatFragment();
            //传入参数
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        // The listener is set on both new and reused fragments. Each callback records an
        // interaction for the current peer with the fixed value 2 and the message type.
        chatFragment.setOnUploadMsgListener(new EaseChatFragment.UploadMsgToServiceListener() {
            @Override
            public void onMsg(String type) {
                CommonUtil.SetInteractiveRecord(ChatActivity.this, toChatUsername, 2, type);
            }
        });

        // The warning dialog appears automatically while the "SHOW_CHAT_WARN" preference is true,
        // and it defaults to true when the key is absent. The title-bar button opens the same
        // dialog with false instead.
        if (SpUtil.getBoolean(this, "SHOW_CHAT_WARN", true)) {
            new ChatWarnDialog(ChatActivity.this, true).onShowDialog();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.hideKeyboard(this);
        // Clearing the static handle stops it from pointing at a destroyed activity. getUserInfo
        // passes this handle, so a request started after this point receives null.
        activityInstance = null;
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // The same peer gets the default handling. Any other value, including a missing "userId"
        // (null), finishes this page and starts the new intent. For example, an open chat with "a"
        // that receives userId "b" is closed and reopened for "b".
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putString("toChatUsername", toChatUsername);
        outState.putString("toChatUserNickName", toChatUserNickName);
        outState.putString("toChatUserHeadImg", toChatUserHeadImg);
    }

    public void getUserInfo(String userName) {
        // The request gets the static activityInstance rather than this.
        UserRequest.getUserInfoFalse(activityInstance, userName, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // When the parsed response has no rs object, the callback does nothing, and the
                // title stays as it is.
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(data, GetUserInfo_Bean.class);
                GetUserInfo_Bean.RsBean Info = null;
                if (getUserInfo_bean.getRs() != null) {
                    Info = getUserInfo_bean.getRs();
                    // The title prefers userName and falls back to nickName when userName is null
                    // or empty.
                    if (Info.getUserName() == null || Info.getUserName().equals("")) {
                        tvTiitleText.setText(Info.getNickName());
                    } else {
                        tvTiitleText.setText(Info.getUserName());
                    }

                    //更新用户昵称与头像
                    EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
                    UserDao dao = new UserDao(SampleApplicationLike.getInstance());

                    // Nickname and avatar are copied from the response only onto an already cached
                    // user. The result is then saved both to the local table and through
                    // DemoHelper.
                    if (null != easeUser) {
                        easeUser.setNickname(Info.getNickName());
                        easeUser.setAvatar(Info.getHeaderImg());
                    }
                    dao.saveContact(easeUser);
                    DemoHelper.getInstance().saveContact(easeUser);

                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String errorString) {

            }
        });
    }


    /**
     * These flags are set to true by the grant callbacks and are never reset anywhere in this
     * class.
     */
    boolean voicePermission;
    boolean cameraPermission;
    boolean SaveSDPermission;

    //请求并监听麦克风权限状态
    public boolean setNeedVoicePermission() {
        // The method returns whatever voicePermission holds when requestRuntimePermission returns.
        // It is therefore true only if onGranted has already run during this call or an earlier
        // one.
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                voicePermission = true;
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermissions) {
                // For each denied permission, a rationale case shows a dialog whose confirm button
                // asks again. Otherwise the dialog sends the user to the app's system details page
                // to enable the permission by hand.
                for (String permission : deniedPermissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        BaseDialog.showDialg(activity, "语音功能需要麦克风权限，否则无法使用", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                setNeedVoicePermission();
                            }
                        });
                    } else {
                        BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予麦克风权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CommonUtil.showInstalledAppDetails(activity);
                            }
                        });
                    }
                }
            }
        };
        requestRuntimePermission(new String[]{"android.permission.RECORD_AUDIO"}, listener);
        return voicePermission;
    }

    //请求并监听相机权限状态
    public boolean setNeedCameraPermission() {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                cameraPermission = true;
                // A camera grant immediately chains the storage request, so taking photos depends
                // on both grants.
                SaveSDPermission = setNeedSaveSDPermission();
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermissions) {
                for (String permission : deniedPermissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        BaseDialog.showDialg(activity, "拍照需要相机权限，否则无法使用拍照功能。", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                setNeedCameraPermission();
                            }
                        });
                    } else {
                        BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予相机权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CommonUtil.showInstalledAppDetails(activity);
                            }
                        });
                    }
                }
            }
        };
        requestRuntimePermission(new String[]{"android.permission.CAMERA"}, listener);
        // The method returns true only when both the camera and storage flags are already set at
        // this point.
        if (cameraPermission && SaveSDPermission) {
            return true;
        } else {
            return false;
        }
    }

    //请求并监听存储权限状态
    public boolean setNeedSaveSDPermission() {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                SaveSDPermission = true;
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermissions) {
                // Only the first denied permission decides which dialog appears, so one dialog
                // covers both storage permissions.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermissions.get(0))) {
                    BaseDialog.showDialg(activity, "访问图库需要存储权限，否则无法使用。", "确定", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            setNeedSaveSDPermission();
                        }
                    });
                } else {
                    BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予存储权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.showInstalledAppDetails(activity);
                        }
                    });
                }
            }
        };
        // Write and read storage permissions are requested together, and a single grant callback
        // sets SaveSDPermission.
        requestRuntimePermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, listener);
        return SaveSDPermission;
    }

}
