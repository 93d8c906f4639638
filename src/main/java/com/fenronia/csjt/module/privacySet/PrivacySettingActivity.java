/*
 * Shows and edits the user's privacy settings: order taking, job state and a telephone setting.
 * initView chooses the layout mode from the launch extra and asks the presenter for the current
 * values. getPrivacyDetSuccess fills the labels and seeds jopState, telSetting, orderState and
 * resumeId. Each option dialog sends a typed update through setPricayDet: type 1 for order, 2 for
 * job state, 3 for telSetting, and 0 for all three at once. setPricayDetSuccess then refreshes the
 * matching label, or for type 0 leaves the screen, and every success posts a HAS_SHOW_JOB_STATE
 * event.
 */
package com.fenronia.csjt.module.privacySet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.dialog.DisturbOutDialog;
import com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity;
import com.fenronia.csjt.module.shield.ShieldCompanyAndAreaActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

public class PrivacySettingActivity extends BaseActivity implements PrivacySettingContract.View {


    /**
     * Created in initView, so it is null until the screen has initialised.
     */
    PrivacySettingContract.Presenter mPresenter;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_lable)
    TextView mTvLable;
    @Bind(R.id.btn_next)
    TextView mTvNext;
    @Bind(R.id.tv_jd)
    TextView mTvJd;
    @Bind(R.id.tv_qz)
    TextView mTvQz;
    @Bind(R.id.tv_mdr)
    TextView mTvMdr;
    @Bind(R.id.layout_white_list)
    LinearLayout llWhiteList;

    /**
     * True only when launched with the lanch extra set; selects the first-run layout.
     */
    private boolean mIsLan = false;

    /**
     * These four fields hold the last loaded or chosen values. If loading fails, their defaults
     * (0, 0, true, 0) are what next or skip sends.
     */
    private int jopState = 0;//求职状态
    private int telSetting = 0;//免打扰设置
    private boolean orderState = true;//接单状态
    private int resumeId= 0;

    /**
     * Intent extra key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static String ISLANCH = "lanch";
    /**
     * Created on the first layout_mdr click and reused after that.
     */
    DisturbOutDialog disturbOutDialog;
    /**
     * The last loaded rs, or null until a load succeeds. It is handed to the do-not-disturb dialog
     * and patched after a type 3 update succeeds.
     */
    PrivacyDetBean.RsBean mBean;

    /**
     * Starts this screen. Passing islanch true gives the first-run layout.
     */
    public static void newInstance(Context context, boolean islanch) {

        Intent intent = new Intent(context, PrivacySettingActivity.class);
        intent.putExtra(ISLANCH, islanch);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("隐私设置");
        // Read before the branch below, which depends on it.
        mIsLan = getIntent().getBooleanExtra(ISLANCH, false);
        mPresenter = new PrivacySettingPresenter(this);

        // First-run mode shows the label, the next button and the right-corner text, and hides
        // back and the white-list row. Normal mode reverses each of these.
        if (mIsLan) {
            mTvLable.setVisibility(View.VISIBLE);
            mTvNext.setVisibility(View.VISIBLE);
            mRlBack.setVisibility(View.INVISIBLE);
            mRlRight.setVisibility(View.VISIBLE);
            mTvRight.setText("跳过");
            llWhiteList.setVisibility(View.GONE);
        } else {
            mTvLable.setVisibility(View.GONE);
            mTvNext.setVisibility(View.GONE);
            mRlBack.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.INVISIBLE);
            llWhiteList.setVisibility(View.VISIBLE);
        }
        // The presenter exists by this point. Its result arrives later through
        // getPrivacyDetSuccess or getPrivacyDetFail.
        mPresenter.getPrivacyDet(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick({R.id.btn_next, R.id.rl_right, R.id.layout_mdr, R.id.layout_qz, R.id.layout_jd, R.id.layout_white_list, R.id.layout_shield_comp})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_white_list:
                String shopId = UserInfoManager.getInstance(this).getShopId();
                // The shop id must be numeric and above zero to open the white list. For example,
                // "12" opens PavilionWhiteListActivity, while "0" or a non-numeric id goes to
                // PrivateShopStatePresenter instead.
                if (CommonUtil.isNumeric(shopId)&&Integer.parseInt(shopId)>0){
                    startNewActicty(new Intent(this, PavilionWhiteListActivity.class));
                }else {
                    new PrivateShopStatePresenter(this,0).getIsPrivateShop();
                }
                break;
            case R.id.layout_shield_comp:
                startNewActicty(new Intent(this, ShieldCompanyAndAreaActivity.class));
                break;
            case R.id.layout_jd:
                BottomItemDialog jdDialog = new BottomItemDialog(this, CommonUtil.getJd());
                jdDialog.show();
                // Position 1 sets orderState true; any other position sets it false. The field
                // changes before the request is sent, so it keeps the choice even when saving
                // fails.
                jdDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int position, String item) {
                        if (position == 1) {
                            orderState = true;
                            mPresenter.setPricayDet(1, true, 0, 0);
                        } else {
                            orderState = false;
                            mPresenter.setPricayDet(1, false, 0, 0);
                        }
                    }
                });
                break;
            case R.id.layout_qz:
                BottomItemDialog qzDialog = new BottomItemDialog(this, CommonUtil.getQz());
                qzDialog.show();
                qzDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int position, String item) {
                        // The chosen position is sent unchanged as the job state code.
                        jopState = position;
                        mPresenter.setPricayDet(2, true, jopState, 0);
                    }
                });
                break;
            case R.id.layout_mdr:
                if (disturbOutDialog == null) {
                    disturbOutDialog = new DisturbOutDialog(this);
                }
                disturbOutDialog.show();
                // mBean is passed even when it is null, which happens when no load has succeeded.
                disturbOutDialog.setData(mBean);
                disturbOutDialog.setmOnCheckListener(new DisturbOutDialog.onCheckListener() {
                    @Override
                    public void onCheck(int option) {
                        // Option n maps to telSetting n−1, so options 1 to 4 give 0 to 3. Any
                        // other option changes nothing and sends no request.
                        switch (option) {
                            case 1:
                                telSetting = 0;
                                mPresenter.setPricayDet(3, true, 0, telSetting);
                                break;
                            case 2:
                                telSetting = 1;
                                mPresenter.setPricayDet(3, true, 0, telSetting);

                                break;
                            case 3:
                                telSetting = 2;
                                mPresenter.setPricayDet(3, true, 0, telSetting);
                                break;
                            case 4:
                                telSetting = 3;
                                mPresenter.setPricayDet(3, true, 0, telSetting);
                                break;
                        }
                    }
                });
                break;
            // Next and skip both send type 0 with the current three fields. For example, after
            // loading order true, job 2 and tel 1, the request is (0, true, 2, 1).
            case R.id.btn_next:
                mPresenter.setPricayDet(0, orderState, jopState, telSetting);
                break;
            case R.id.rl_right:
                mPresenter.setPricayDet(0, orderState, jopState, telSetting);
                break;
        }
    }

    @Override
    public void getPrivacyDetSuccess(PrivacyDetBean bean) {
        // A null bean or rs leaves the labels and fields untouched.
        if (bean != null && bean.getRs() != null) {
            mBean = bean.getRs();
            UserInfoManager.getInstance(context).setJobState(bean.getRs().getJobState());

            if (bean.getRs().isIsOrder()) {
                mTvJd.setText("可接单");
            } else {
                mTvJd.setText("暂不接单");
            }
            // Job codes outside 0–3 leave the label unchanged. The same holds for telSetting
            // below.
            switch (bean.getRs().getJobState()) {
                case 0:
                    mTvQz.setText("离职，随时到岗");
                    break;
                case 1:
                    mTvQz.setText("在职，暂不考虑");
                    break;
                case 2:
                    mTvQz.setText("在职，考虑机会");
                    break;
                case 3:
                    mTvQz.setText("在职，月内到岗");
                    break;

            }
            switch (bean.getRs().getTelSetting()) {
                case 0:
                    mTvMdr.setText("不限制");

                    break;
                case 1:
                    mTvMdr.setText("工作时间免打扰");

                    break;
                case 2:
                    mTvMdr.setText("夜间免打扰");

                    break;
                case 3:
                    mTvMdr.setText("工作时间和夜间免打扰");
                    break;

            }

            // The fields are seeded from the response so that a later next or skip resends the
            // loaded values for anything the user did not change.
            jopState = bean.getRs().getJobState();
            telSetting = bean.getRs().getTelSetting();
            orderState = bean.getRs().isIsOrder();
            resumeId = bean.getRs().getResumeId();
        }
    }

    @Override
    public void getPrivacyDetFail() {
    }

    @Override
    public void setPricayDetSuccess(int type, boolean isOrder, int jobState, int telSetting) {
        ToastUtils.showBottomToast("设置成功");
        // Stores the activity's jopState field in UserInfoManager, whatever the update type.
        UserInfoManager.getInstance(context).setJobState(jopState);

        // For type 0, a resumeId of 0 just closes the screen. A positive resumeId first opens
        // ResumeConfirmActivity with that id as a string. A negative resumeId matches neither
        // branch, so the screen stays open.
        switch (type) {
            case 0:


                //有简历时跳转到简历确认页
                if (resumeId==0){
                    finish();
                }else if (resumeId>0) {
                    ResumeConfirmActivity.newInstance(context,resumeId+"");
                    finish();
                }
                break;
            case 1:
                if (isOrder) {
                    mTvJd.setText("可接单");
                } else {
                    mTvJd.setText("暂不接单");
                }
                break;
            case 2:

                switch (jobState) {
                    case 0:
                        mTvQz.setText("离职，随时到岗");
                        break;
                    case 1:
                        mTvQz.setText("在职，暂不考虑");
                        break;
                    case 2:
                        mTvQz.setText("在职，考虑机会");
                        break;
                    case 3:
                        mTvQz.setText("在职，月内到岗");
                        break;
                }
                break;
            case 3:
                // mBean is patched so that reopening the dialog shows the new setting.
                if (mBean != null) {
                    mBean.setTelSetting(telSetting);
                }
                switch (telSetting) {
                    case 0:
                        mTvMdr.setText("不限制");
                        break;
                    case 1:
                        mTvMdr.setText("工作时间免打扰");
                        break;
                    case 2:
                        mTvMdr.setText("夜间免打扰");
                        break;
                    case 3:
                        mTvMdr.setText("工作时间和夜间免打扰");
                        break;
                }
                break;
        }

        // 设置成功后发送事件通知
        Bundle bundle = new Bundle();
        // Posted after every successful update type, always with isShowJobState false.
        bundle.putBoolean("isShowJobState", false);
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_SHOW_JOB_STATE, bundle));
    }

    @Override
    public boolean onKeyBackClick() {
        return super.onKeyBackClick();
    }
}
