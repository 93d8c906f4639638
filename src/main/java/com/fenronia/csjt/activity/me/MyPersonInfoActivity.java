/*
 * Shows and edits the signed-in user's designer profile. initView sets the title, avatar and a
 * loading overlay, then initData sends two independent requests: one refreshes the cached account
 * data and the user-name row, the other fills the profile rows and records each loaded value as a
 * baseline. Most rows open an editor screen or picker whose result is written back into a
 * TextView, and Save reads those TextViews and sends them to the server. Back handling compares
 * the TextViews with the baselines and asks before discarding edits. The avatar is instead cropped
 * and uploaded as soon as it is picked.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The binder injects views into the package-private fields below for the IDs in their annotations.
 * The fields are null before binding and after unbinding.
 */
public class MyPersonInfoActivity extends BaseActivity {
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.scroll_present)
    ScrollView scrollPresent;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.imv_tip1)
    ImageView imvTip1;
    @Bind(R.id.ll_user_name)
    LinearLayout llUserName;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_person_area)
    TextView tvPersonArea;
    @Bind(R.id.ll_person_area)
    LinearLayout llPersonArea;
    @Bind(R.id.tv_user_certify)
    TextView tvUserCertify;
    @Bind(R.id.ll_user_certify)
    LinearLayout llUserCertify;
    @Bind(R.id.ll_account_bound)
    LinearLayout llAccountBound;
    @Bind(R.id.tv_design_scope)
    TextView tvDesignScope;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_design_Year)
    TextView tvDesignYear;
    @Bind(R.id.ll_design_Year)
    LinearLayout llDesignYear;
    @Bind(R.id.tv_working_status)
    TextView tvWorkingStatus;
    @Bind(R.id.ll_working_status)
    LinearLayout llWorkingStatus;
    @Bind(R.id.tv_person_introduce)
    TextView tvPersonIntroduce;
    @Bind(R.id.ll_person_introduce)
    LinearLayout llPersonIntroduce;
    @Bind(R.id.tv_service_brand)
    TextView tvServiceBrand;
    @Bind(R.id.ll_service_brand)
    LinearLayout llServiceBrand;
    @Bind(R.id.tv_over_worked_company)
    TextView tvOverWorkedCompany;
    @Bind(R.id.ll_over_worked_company)
    LinearLayout llOverWorkedCompany;
    @Bind(R.id.tv_name_msg)
    TextView tvNameMsg;
    @Bind(R.id.ll_save)
    LinearLayout llSave;


    //当前显示出来的所有选中的标签
    ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean> designerScopeList = new ArrayList<>();
    //底层网络传输的当前被选中的标签的ID
    String designTypeIds = "";
    //当前选中的所有标签在basecInfo里面的转换后的id
    ArrayList<String> designTypeIdList = new ArrayList<>();
    /**
     * Snapshots of the values last loaded from the server, which isInputChanged compares with the
     * current TextViews. Each stays null until its request succeeds. userNameStr is filled by
     * getUserInfo; the others come from getDesignDetials.
     */
    private String userNameStr;
    private String personAreaStr;
    private String designScopeStr;
    private String goodDesignStr;
    private String designYearStr;
    private String workStatusStr;
    private String personIntroduceStr;
    private String serviceBrandStr;
    private String overWorkedCompanyStr;
    private String serviceModeStr;
    /**
     * Only the certification row sets this to true, and every other editor row sets it to false.
     * onResume therefore refetches user info only on return from that screen.
     */
    private boolean isRefreshInfo = false;

    @Override
    protected int getView() {
        return R.layout.activity_my_person_info;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的资料");
        // The cached header URL decides the avatar source. A non-empty URL is loaded; null or ""
        // falls back to a bundled drawable URI. Both use rounded corners of radius 17.
        String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
        if (headerImg != null && !headerImg.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));

        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623943", ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));
        }
        // Overlay on the scroll view, hidden by whichever of the two profile requests succeeds
        // first.
        mLoadHelpView = new LoadHelpView(scrollPresent);
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initData() {
        // Hides the title bar's right-hand action. Both requests use the cached user ID and may
        // return in either order, because each writes its own set of rows.
        rlRight.setVisibility(View.GONE);
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
        getDesignDetials(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onResume() {
        // The certification label is re-read from the cached flag on every resume, and only "1"
        // counts as certified; the cached flag must be non-null here. If isRefreshInfo is set, the
        // refetch updates the label again when it returns.
        super.onResume();
        if (isRefreshInfo) {
            getUserInfo(UserInfoManager.getInstance(context).getUserId());
        }
        if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
            tvUserCertify.setText("已认证");
        } else {
            tvUserCertify.setText("未认证");
        }
    }

    @OnClick({R.id.ll_save, R.id.ll_user_name, R.id.ll_avatar, R.id.ll_person_area, R.id.ll_user_certify, R.id.ll_account_bound,
            R.id.ll_design_scope, R.id.ll_good_design, R.id.ll_design_Year, R.id.ll_working_status, R.id.ll_person_introduce, R.id.ll_service_brand,
            R.id.ll_service_mode, R.id.ll_over_worked_company})
    public void onViewClicked(View view) {
        // All rows share this handler and are told apart by view ID. Editor rows clear
        // isRefreshInfo first so that coming back from them does not trigger a refetch in
        // onResume.
        switch (view.getId()) {
            case R.id.ll_save:
                // The name length is counted in characters of the displayed text and must be 3 to
                // 16 inclusive. A 2-character name is rejected with a toast and nothing is sent.
                if (tvUserName.getText().length() < 3 || tvUserName.getText().length() > 16) {
                    ToastUtils.showBottomToast("请输入3-16位的用户名");
                    return;
                }
                // The displayed status label is turned back into the numeric code, the reverse of
                // the mapping in getDesignDetials. For example "设计公司" becomes 6, and an empty or
                // unknown label becomes 0. A loaded code of 3 shares the label of 2, so it is sent
                // as 2.
                int statusNum = 0;
                String workStatus = tvWorkingStatus.getText().toString();
                if (workStatus.equals("在校生")) {
                    statusNum = 1;
                } else if (workStatus.equals("在职")) {
                    statusNum = 2;
                } else if (workStatus.equals("自由设计师")) {
                    statusNum = 4;
                } else if (workStatus.equals("设计师工作室")) {
                    statusNum = 5;
                } else if (workStatus.equals("设计公司")) {
                    statusNum = 6;
                }
                // Sends the displayed texts, except for the design scope: the comma-joined
                // designTypeIds is sent in place of the titles shown. The service-type argument is
                // passed empty.
                restDesignInfo(UserInfoManager.getInstance(context).getUserId(), tvUserName.getText().toString()
                        , designTypeIds, tvGoodDesign.getText().toString(), tvDesignYear.getText().toString()
                        , "" + statusNum, "", tvPersonArea.getText().toString(), tvPersonIntroduce.getText().toString(),
                        tvOverWorkedCompany.getText().toString(), tvServiceBrand.getText().toString());
                break;
            case R.id.ll_user_name:
                isRefreshInfo = false;
                // Text editors use request code 200 and carry the ID of the TextView to fill back
                // as viewId. onActivityResult finds that TextView from the returned viewId, so any
                // row can reuse the same editor.
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "修改用户名").putExtra("text"
                        , tvUserName.getText().toString()).putExtra("isShowRemand", true)
                        .putExtra("remand", "用户名每年最多修改2次，请认真填写\n用户名是您在示例平台上的唯一公开标识").putExtra("viewId", R.id.tv_user_name), 200);
                break;
            case R.id.ll_avatar:
                isRefreshInfo = false;
                // Starts the pick, crop and upload chain. The picked image comes back as
                // Crop.REQUEST_PICK and is then cropped in beginCrop.
                Crop.pickImage(this);
                break;
            case R.id.ll_person_area:
                isRefreshInfo = false;
                InputMethodUtil.hideInput(this);
                // Only the city part of the choice is shown, and later sent as the area. Province,
                // district and all IDs are ignored.
                CityChooseDialog cityDialog = new CityChooseDialog(this, false, false);
                cityDialog.show();
                cityDialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String district, String provinceId, String cityId, String districtId) {
                        tvPersonArea.setText(city);
                    }
                });
                break;
            case R.id.ll_design_scope:
                isRefreshInfo = false;
                // The scope picker gets the current ID list and answers with request code 201 and
                // the custom result code 202. That result is handled in the non-OK branch of
                // onActivityResult.
                startActivityForResult(new Intent(context, DesignerScopeSelect_Activity.class).putExtra("designTypeIdlist", designTypeIdList), 201);
                break;
            case R.id.ll_good_design:
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "最擅长的设计").putExtra("text"
                        , tvGoodDesign.getText().toString()).putExtra("viewId", R.id.tv_good_design), 200);
                break;
            case R.id.ll_design_Year:
                isRefreshInfo = false;
                // Year picker limited to 1900 through the current time, opening at now.
                new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The chosen time is round-tripped through a yyyy-MM-dd date
                                // before the year is taken, so a pick in 2015 shows "2015". An
                                // empty formatted year falls back to 1900.
                                long startTime = DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd");
                                String time1 = TimeUtil.getTime(startTime, "yyyy");
                                int year = Integer.parseInt(TextUtils.isEmpty(time1) ? "1900" : time1);
                                tvDesignYear.setText("" + year);
                            }
                        })
                        .setTitleStringId("请选择年份")
                        .build()
                        .show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.ll_working_status:
                isRefreshInfo = false;
                // The status screen receives the current label and returns its choice through the
                // same request code 200 path as the text editors.
                startActivityForResult(new Intent(context, WorkingStatus_Activity.class).putExtra("title"
                        , "职业状态").putExtra("viewId", R.id.tv_working_status)
                        .putExtra("workingStatus", tvWorkingStatus.getText().toString()), 200);
                break;
            case R.id.ll_person_introduce:
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "个人简介").putExtra("text"
                        , tvPersonIntroduce.getText().toString()).putExtra("viewId", R.id.tv_person_introduce), 200);
                break;
            case R.id.ll_service_brand:
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "服务过的终端客户").putExtra("text"
                        , tvServiceBrand.getText().toString()).putExtra("viewId", R.id.tv_service_brand), 200);
                break;
            case R.id.ll_over_worked_company:
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "曾就职企业").putExtra("text"
                        , tvOverWorkedCompany.getText().toString()).putExtra("viewId", R.id.tv_over_worked_company), 200);
                break;
            case R.id.ll_user_certify:
                // Setting isRefreshInfo here means that returning from certification refetches
                // user info, which updates the cached verify flag and its label.
                isRefreshInfo = true;
                startNewActicty(new Intent(context, AuthPicActivity.class));
                break;
            case R.id.ll_account_bound:
                isRefreshInfo = false;
                startNewActicty(new Intent(context, AccountBinding_Activity.class));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is dropped before data is touched, since data may be null in that
        // case.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // value and viewId come from the editor. A missing viewId reads as -1 and is
                    // ignored, as is a null value or an ID not found in this layout.
                    String value1 = data.getStringExtra("value");
                    int viewId = data.getIntExtra("viewId", -1);
                    if (viewId != -1) {
                        TextView mTextView = findViewById(viewId);
                        if (mTextView != null && value1 != null) {
                            mTextView.setText(value1);

                        }
                    }
                    break;
                case Crop.REQUEST_PICK:
                    beginCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;
            }
        } else {
            // Non-OK results land here: Crop's error code for a failed crop, and the scope
            // picker's 202. A 202 with a non-empty list replaces the IDs; an empty or missing list
            // clears the scope.
            if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            } else if (requestCode == 201 && resultCode == 202) {
                ArrayList<String> designTypeIdList = data.getStringArrayListExtra("designTypeIdlist");
                if (designTypeIdList != null && designTypeIdList.size() != 0) {
                    // The returned list replaces the field and is then joined with commas, so
                    // ["3","7"] gives "3,7". This matches the join in getDesignDetials.
                    this.designTypeIdList = designTypeIdList;
                    designTypeIds = "";
                    for (int i = 0; i < this.designTypeIdList.size(); i++) {
                        String s = this.designTypeIdList.get(i);
                        if (i == this.designTypeIdList.size() - 1) {
                            designTypeIds = designTypeIds + s;
                        } else {
                            designTypeIds = designTypeIds + s + ",";
                        }

                    }
                    // Titles come from the cached basic-info JSON. Each selected ID is matched
                    // against the design types, the first matching title is appended with a
                    // trailing comma, and an ID with no match adds nothing.
                    String basicJson = AppUtils.getBasicInfo(context);
                    BasicInfo_Bean basicInfo = new Gson().fromJson(basicJson, BasicInfo_Bean.class);
                    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = basicInfo.getRs().getDesignType();
                    String designTypeStrAll = "";
                    for (String typeId : this.designTypeIdList) {
                        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                            if (("" + designTypeBean.getID()).equals(typeId)) {
                                designTypeStrAll = designTypeStrAll + designTypeBean.getTitle() + ",";
                                break;
                            }
                        }
                    }
                    // Drops the final comma, so titles A and B show as "A,B".
                    tvDesignScope.setText(designTypeStrAll.substring(0, designTypeStrAll.length() - 1));
                } else {
                    if (this.designTypeIdList != null) {
                        this.designTypeIdList.clear();
                    }
                    this.designTypeIds = "";
                    tvDesignScope.setText("");
                }
            }
        }
    }

    private void beginCrop(Uri source) {
        // The crop goes to a new file in the app cache named with the current millis, so separate
        // picks get separate files. asSquare fixes a 1:1 aspect.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, outputUri).asSquare().start(this);
    }


    private void handleCrop(int resultCode, Intent result) {
        // Shows the cropped file at once, before the upload finishes, and uploads its local path.
        // The file is deleted only once the upload reports success.
        if (resultCode == RESULT_OK) {
            ivAvatar.setImageURI(Crop.getOutput(result));
            final ArrayList<String> path = new ArrayList<>();

            path.add(Crop.getOutput(result).getPath());
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), path, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Crop reports failures through its own result code, and the toast shows the message
            // of the error it carries.
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    /**
     * 上传头像
     */
    public void uploadHeadImg(String userId, final ArrayList<String> path, boolean isVerify) {
        // On success, a broadcast asks listeners to refresh user info. The cached header URL is
        // not changed in this method.
        UserRequest.uploadHeadImg(context, userId, path, isVerify, new UpLoadListener() {
            @Override
            public void dataSucceed(String data) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                ToastUtils.showBottomToast("上传成功");
                MyBitmapUtils.delFile(path.get(0));

            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("上传失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId) {
        // Whichever of the two requests succeeds first hides the loading view. A response without
        // rs changes nothing else.
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                Gson mGson = new Gson();
                GetUserInfo_Bean getUserInfo_bean = mGson.fromJson(data, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = getUserInfo_bean.getRs();
                    // Copies the account fields into the UserInfoManager cache, which onResume and
                    // the label below read. Numeric flags are stored as strings, so isVerify 1
                    // becomes "1".
                    UserInfoManager instance = UserInfoManager.getInstance(context);
                    instance.setHeaderImg(rs.getHeaderImg());
                    instance.setUserName(rs.getUserName());
                    instance.setNickname(rs.getNickName());
                    instance.setMobile(rs.getMobile());
                    instance.setIsVerify(rs.getIsVerify() + "");
                    instance.setMemberType(rs.getMemberType() + "");
                    instance.setIsMaster(rs.getIsMaster());
                    instance.setHasPassword(rs.isHasPassword());
                    instance.setIsComplete(rs.isComplete());
                    instance.setShopId(rs.getShopId());
                    instance.setHasWeChatBinding(rs.isHasWechatBindding());
                    instance.setIsOrder(rs.isOrder());
                    instance.setIsEnsure(rs.isEnsure());
                    instance.setIsPartner(rs.getIsPartner());
                    instance.setRemindStatus(rs.getRemindStatus());
                    instance.setIsIndustryService(rs.isIndustryService());
                    instance.setIsCompleteOffer(rs.isCompleteOffer());
                    // The server decides whether the name can be edited. When it cannot, the row
                    // is disabled and its tip icon and message are hidden.
                    if (rs.isCanEditName()) {
                        llUserName.setEnabled(true);
                        imvTip1.setVisibility(View.VISIBLE);
                        tvNameMsg.setVisibility(View.VISIBLE);
                    } else {
                        llUserName.setEnabled(false);
                        imvTip1.setVisibility(View.GONE);
                        tvNameMsg.setVisibility(View.GONE);
                    }
                    // userNameStr is the baseline that isInputChanged compares the name row
                    // against.
                    userNameStr = rs.getUserName();
                    tvUserName.setText(rs.getUserName());
                    // Updates the chat SDK's record for the current user with the cached avatar
                    // and nickname, then saves it through UserDao. If the SDK has no such user,
                    // this step is skipped.
                    EaseUser easeUser = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    if (easeUser != null) {
                        easeUser.setAvatar(instance.getHeaderImg());
                        easeUser.setNickname(instance.getNickname());
                        new UserDao(context).saveContact(easeUser);
                    }
                    if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
                        tvUserCertify.setText("已认证");
                    } else {
                        tvUserCertify.setText("未认证");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }

    /**
     * 获取设计师选择
     *
     * @param userId
     */
    private void getDesignDetials(String userId) {

        UserRequest.getDesignDetials(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                // A null bean or missing rs leaves every row and baseline untouched.
                DesignerInfo_Bean bean = new Gson().fromJson(data, DesignerInfo_Bean.class);
                if (bean == null || bean.getRs() == null) {
                    return;
                }
                DesignerInfo_Bean.RsBean rs = bean.getRs();
                List<DesignerInfo_Bean.RsBean.DesignRangeBean> designRange = rs.getDesignRange();
                if (designRange != null && rs.getDesignRange().size() != 0) {
                    // The cast relies on Gson building List fields as ArrayList, its default. Each
                    // entry's KWID is appended as a string to the existing designTypeIdList.
                    designerScopeList = (ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean>) rs.getDesignRange();
                    for (DesignerInfo_Bean.RsBean.DesignRangeBean d : designerScopeList) {
                        designTypeIdList.add("" + d.getKWID());
                    }
                    // Saved back as they are unless the scope is picked again.
                    designTypeIds = TextUtils.join(",", designTypeIdList);
                    String basicJson = AppUtils.getBasicInfo(context);
                    BasicInfo_Bean basicInfo = new Gson().fromJson(basicJson, BasicInfo_Bean.class);
                    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = basicInfo.getRs().getDesignType();
                    String designTypeStrAll = "";
                    for (String typeId : designTypeIdList) {
                        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                            if (("" + designTypeBean.getID()).equals(typeId)) {
                                designTypeStrAll = designTypeStrAll + designTypeBean.getTitle() + ",";
                                break;
                            }
                        }
                    }
                    // The trailing comma is trimmed only when at least one title matched;
                    // otherwise the scope shows empty.
                    if (designTypeStrAll.length() > 0) {
                        designTypeStrAll = designTypeStrAll.substring(0, designTypeStrAll.length() - 1);
                    }
                    // Each baseline is taken from the same value written to its row.
                    designScopeStr = designTypeStrAll;
                    tvDesignScope.setText(designTypeStrAll);

                }
                goodDesignStr = rs.getDesignOfGood();
                tvGoodDesign.setText(rs.getDesignOfGood());
                // A missing, empty or "0" work year shows as an empty row, with an empty baseline.
                if (rs.getWorkYear() == null || rs.getWorkYear().equals("") || rs.getWorkYear().equals("0")) {
                    tvDesignYear.setText("");
                    designYearStr = "";
                } else {
                    tvDesignYear.setText(rs.getWorkYear());
                    designYearStr = rs.getWorkYear();
                }

                tvPersonArea.setText(rs.getArea());
                tvPersonIntroduce.setText(rs.getInfoProfile());
                tvServiceBrand.setText(rs.getServiceClick());

                personAreaStr = rs.getArea();
                personIntroduceStr = rs.getInfoProfile();
                serviceBrandStr = rs.getServiceClick();
                String professionalStatus = "";
                // Maps the numeric status to its label. 2 and 3 share the "在职" label, and a code
                // outside 1 to 6 shows empty.
                switch (rs.getProfessionalStatus()) {
                    case 1:
                        professionalStatus = "在校生";
                        break;
                    case 2:
                        professionalStatus = "在职";
                        break;
                    case 3:
                        professionalStatus = "在职";
                        break;
                    case 4:
                        professionalStatus = "自由设计师";
                        break;
                    case 5:
                        professionalStatus = "设计师工作室";
                        break;
                    case 6:
                        professionalStatus = "设计公司";
                        break;
                    default:

                        break;
                }
                tvWorkingStatus.setText(professionalStatus);
                workStatusStr = professionalStatus;
                tvOverWorkedCompany.setText(rs.getServiceAngancy());
                overWorkedCompanyStr = rs.getServiceAngancy();

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String msg) {

            }
        });

    }

    /**
     * 设计师资料修改
     */
    private void restDesignInfo(String userId, final String userName1, String typeCode, String goodJobClass, String workYear, String professionalStatus, String serviceType, String area
            , String infoProfile, String serviceAngancy, String serviceClick) {

        UserRequest.restDesignInfo(context, userId, userName1, typeCode, goodJobClass, workYear, professionalStatus, serviceType, area, infoProfile, serviceAngancy, serviceClick, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // On success, the new name goes into the cache and the screen closes. Both failure
                // callbacks only show a toast, leaving the screen and its edits in place.
                UserInfoManager.getInstance(context).setUserName(userName1);
                ToastUtils.showBottomToast("修改资料成功");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("修改资料失败");

            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("修改资料失败");
            }
        });
    }

    /**
     * Stops at the first empty required row, checked in this order: area, scope, good design,
     * year, status. It shows a toast naming that row; true means all five have text.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(tvPersonArea.getText())) {
            ToastUtils.showBottomToast("所在地区不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvDesignScope.getText())) {
            ToastUtils.showBottomToast("设计范围不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvGoodDesign.getText())) {
            ToastUtils.showBottomToast("擅长设计不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvDesignYear.getText())) {
            ToastUtils.showBottomToast("开始从事设计（年份）不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvWorkingStatus.getText())) {
            ToastUtils.showBottomToast("职业状态不能为空");
            return false;
        }
        return true;
    }

    /**
     * With unsaved edits, shows the exit dialog and consumes the key press by returning true.
     * Otherwise the base onMyBackClick handles it.
     */
    @Override
    public boolean onKeyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    /**
     * Same check as the key path, so the title-bar back and the hardware back behave alike.
     */
    @Override
    public boolean onMyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    private void showIsExitDialog() {
        // The continue-editing callback is empty, so the user stays on the screen. Only the exit
        // choice finishes it and drops the edits.
        BaseDialog.showDialg(context,
                "直接退出，您修改的资料将不会保存，是否继续编辑",
                "继续编辑",
                "直接退出",
                new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {

                    }
                },
                new BaseDialog.CancelClickListener() {
                    @Override
                    public void cancelClick() {
                        finish();
                    }
                }
        );
    }

    /**
     * Compares each editable row with its loaded baseline and returns at the first difference. The
     * avatar is not compared, since it is uploaded as soon as it is cropped.
     */
    private boolean isInputChanged() {
        if (!CommonUtil.equals(tvUserName.getText().toString(), userNameStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvPersonArea.getText().toString(), personAreaStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvDesignScope.getText().toString(), designScopeStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvGoodDesign.getText().toString(), goodDesignStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvDesignYear.getText().toString(), designYearStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvWorkingStatus.getText().toString(), workStatusStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvPersonIntroduce.getText().toString(), personIntroduceStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvServiceBrand.getText().toString(), serviceBrandStr)) {
            return true;
        }
        if (!CommonUtil.equals(tvOverWorkedCompany.getText().toString(), overWorkedCompanyStr)) {
            return true;
        }
        return false;
    }

}
