/*
 * Account screen for the signed-in user. It first fills the title, avatar and verification label
 * from values cached in UserInfoManager. On resume and on data init it fetches the profile from
 * the server, writes every field back into that cache, mirrors avatar and nickname into the chat
 * contact store, and refreshes the label. Tapping the avatar row runs a chain: pick an image, crop
 * it square, show it, upload it, then broadcast a refresh. The other rows open detail screens.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.magic.cube.utils.MyBitmapUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述： 我的账号界面
 */

public class MyAcount_Activity extends BaseActivity {
    /**
     * Each id here must match the id the generated binder looks up, or binding fails for that
     * field.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.rl_basicInfo)
    RelativeLayout rlBasicInfo;
    @Bind(R.id.rl_accountBound)
    RelativeLayout rlAccountBound;
    @Bind(R.id.rl_Authentication)
    RelativeLayout rlAuthentication;
    @Bind(R.id.rl_enterHomePage)
    RelativeLayout rlEnterHomePage;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.rl_designerInfo)
    RelativeLayout rlDesignerInfo;

    /**
     * Layout resource whose views carry the ids bound below.
     */
    @Override
    protected int getView() {
        return R.layout.activity_acount;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的账号");
        String image = UserInfoManager.getInstance(context).getHeaderImg();
        // A null or empty cached URL falls back to a bundled drawable URI. Both branches use the
        // same rounded display options with a 17-pixel corner radius.
        if (image != null && !image.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));
        }else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", ivAvatar
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));
        }

        // This is only the cached state. A successful getUserInfo later overwrites the label from
        // fresh server data.
        boolean isVerify = CommonUtil.isVerify(context);
        if (isVerify) {
            tvStatus.setText("已实名");
        } else {
            tvStatus.setText("未实名");
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the view fields and attaches the debounced
        // listeners that call onClick.
        ButterKnife.bind(this);
    }

    /**
     * Each bound row id maps to exactly one action, and any other id falls through and does
     * nothing. The avatar row starts the image picker, whose result comes back through
     * onActivityResult under Crop.REQUEST_PICK.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_basicInfo, R.id.rl_designerInfo, R.id.rl_accountBound, R.id.rl_Authentication, R.id.rl_enterHomePage})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_avatar: //头像
                Crop.pickImage(this);
                break;
            case R.id.rl_basicInfo: //基本信息
                startNewActicty(new Intent(context, UserInfoDetail_Activity.class));
                break;
            case R.id.rl_designerInfo: //设计师信息
                startNewActicty(new Intent(context, DesignerInfo_Activity.class));
                break;
            case R.id.rl_accountBound: //账号绑定
                startNewActicty(new Intent(context, AccountBinding_Activity.class));
                break;
            case R.id.rl_Authentication: //实名认证
                startNewActicty(new Intent(context, AuthPicActivity.class));
                break;
            case R.id.rl_enterHomePage: //进入主页
                // The home page receives the current user's id and type under the extras "userId"
                // and "userType".
                startNewActicty(new Intent(context, CompanyMainPage.class)
                        .putExtra("userId", UserInfoManager.getInstance(context).getUserId())
                        .putExtra("userType", UserInfoManager.getInstance(context).getUserType()));
                break;
        }
    }


    private static int output_X = 1280;
    private static int output_Y = 1280;
    private static final int CROP = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick or crop returns before the switch, so nothing is cropped or uploaded.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // A pick continues to cropping only on RESULT_OK. The crop case passes every other
            // non-cancel code on, so handleCrop can see Crop.RESULT_ERROR.
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    beginCrop(result.getData());
                }
                break;
            case Crop.REQUEST_CROP:  //裁剪回调
                handleCrop(resultCode, result);
                break;
        }
    }

    String savaPath;

    private static final int IMAGE = 1;     //本地图库

    /**
     * 上传头像裁切成正方型
     */

    private void beginCrop(Uri source) {
        // The millisecond timestamp gives each crop a new file in the cache directory, for example
        // cropped1234567890.jpg, so a previous output is never reused.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        // asSquare forces a 1:1 crop. The cropped image returns through onActivityResult with
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On success the local cropped file is shown at once, before the upload finishes, and sent as
     * a one-element path list. On a crop error the library's message is toasted.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            ivAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(Crop.getOutput(result).getPath());
            // Passing true asks the request to show its loading indicator during the upload.
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), paths, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    /**
     * On success it broadcasts RefreshUserInfo so listening screens reload the profile, then
     * deletes the first path, which is the temporary cropped file. On failure only a toast appears
     * and the file stays. Progress callbacks are ignored.
     */
    public void uploadHeadImg(String userId, final ArrayList<String> path, boolean showLoading) {
        UserRequest.uploadHeadImg(context, userId, path, showLoading, new UpLoadListener() {
            @Override
            public void dataSucceed(String bean) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                ToastUtils.showBottomToast("上传成功");
                MyBitmapUtils.delFile(path.get(0));

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("上传失败");
            }

            @Override
            public void onLoading(long tatal, long current, boolean isUploading) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Refetching on every resume lets the label reflect changes made on screens opened from
        // here, such as the authentication flow.
        super.onResume();
        //刷新个人资料
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
    }

    /**
     * Parses the JSON with Gson. When rs is present, it copies each field into UserInfoManager.
     * isVerify and memberType are stored as strings through concatenation, so a numeric 1 becomes
     * "1", which the label check below compares against. dataError and dataSucceedFlag0 do
     * nothing, so the screen keeps its previous values.
     */
    public void getUserInfo(String userId) {
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    UserInfoManager.getInstance(context).setHeaderImg(rsBean.getHeaderImg());
                    UserInfoManager.getInstance(context).setUserName(rsBean.getUserName());
                    UserInfoManager.getInstance(context).setNickname(rsBean.getNickName());
                    UserInfoManager.getInstance(context).setMobile(rsBean.getMobile());
                    UserInfoManager.getInstance(context).setIsVerify(rsBean.getIsVerify() + "");
                    UserInfoManager.getInstance(context).setMemberType(rsBean.getMemberType() + "");
                    UserInfoManager.getInstance(context).setIsMaster(rsBean.getIsMaster());
                    UserInfoManager.getInstance(context).setHasPassword(rsBean.isHasPassword());
                    UserInfoManager.getInstance(context).setIsComplete(rsBean.isComplete());
                    UserInfoManager.getInstance(context).setShopId(rsBean.getShopId());
                    UserInfoManager.getInstance(context).setHasWeChatBinding(rsBean.isHasWechatBindding());
                    UserInfoManager.getInstance(context).setIsOrder(rsBean.isOrder());
                    UserInfoManager.getInstance(context).setIsEnsure(rsBean.isEnsure());
                    UserInfoManager.getInstance(context).setIsPartner(rsBean.getIsPartner());

                    // Avatar and nickname are read back from UserInfoManager, just updated above,
                    // and saved on the chat user for the current chat account through UserDao.
                    EaseUser user = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    user.setAvatar(UserInfoManager.getInstance(context).getHeaderImg());
                    user.setNickname(UserInfoManager.getInstance(context).getNickname());
                    UserDao userDao = new UserDao(context);
                    userDao.saveContact(user);
                    // Any value other than "1", including "0", shows the unverified text.
                    if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
                        tvStatus.setText("已实名");
                    } else {
                        tvStatus.setText("未实名");
                    }
                }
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
