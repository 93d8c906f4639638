/*
 * Shows the user's saved bank card and offers either changing the card or editing its branch
 * address. initView requests the card for the stored user id behind a loading overlay. The success
 * callback fills in the logo, bank name, masked number, type and branch, and keeps ucid, the logo
 * URL and the branch for the edit screen. Changing the card asks for confirmation and then opens
 * AddMyBankCardActivity. Editing the address passes the displayed values to
 * ResetBankAddressActivity. EventBus events either close the screen or reload the card.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

public class MyBankCardListActivity extends BaseActivity{

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.imv_bank_logo)
    ImageView imvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.tv_bank_address)
    TextView tvBankAddress;
    @Bind(R.id.tv_change_bank)
    TextView tvChangeBank;
    @Bind(R.id.tv_edit_address)
    TextView tvEditAddress;

    private MyBankCardPresenter mPresenter;
    private String userId = "0";
    /**
     * Set from the last successful load and passed to the edit screen as it is, so it is null if
     * the user taps edit before any card has loaded.
     */
    private String ucid;
    /**
     * Starts empty so the edit screen receives "" rather than null before loading; each successful
     * load replaces it with the card's branch.
     */
    private String bankAddress="";
    private String bankLogo;

    @Override
    protected int getView() {
        return R.layout.activity_my_bank_card_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的银行卡");
        EventBus.getDefault().register(this);
        userId = UserInfoManager.getInstance(this).getUserId();
        mPresenter = new MyBankCardPresenter(this);
        mPresenter.getUserBankInfo(userId);
        mLoadHelpView = new LoadHelpView(llParent);
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        if (mPresenter != null) {
            mPresenter.setOnBankCardListListener(new MyBankCardPresenter.OnBankCardListListener() {
                @Override
                public void getUserBankInfoSuccess(UserBankInfoBean bankInfo) {
                    mLoadHelpView.dismiss();
                    // When rs is null the overlay is still dismissed, but the views keep their
                    // layout defaults and ucid stays unset.
                    UserBankInfoBean.RsBean rs = bankInfo.getRs();
                    if (rs!=null){
                        ucid = rs.getUcid();
                        bankLogo = rs.getBankLogo();
                        // A null or empty logo URL falls back to a bundled drawable URI, so the
                        // image view never keeps an earlier image.
                        if (!TextUtils.isEmpty(rs.getBankLogo())){
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getBankLogo(),imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                        }else {
                            //默认银行图标
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624033",imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                        }
                        UserBankInfoBean.RsBean.BankInfo bankInfo1 = rs.getBankInfo();
                        tvBankName.setText(bankInfo1.getBank());
                        String number = bankInfo1.getNumber();
                        // Masks the middle of the number: "1234567890123456" becomes "1234 ****
                        // **** 3456". Numbers shorter than 8 characters, and empty ones, are shown
                        // unmasked, which keeps the substring calls in range.
                        if (!TextUtils.isEmpty(number)&&number.length()>=8){
                            tvCardNumber.setText(number.substring(0,4)+" **** **** "+number.substring(number.length()-4));
                        }else {
                            tvCardNumber.setText(number);
                        }
                        tvCardType.setText(bankInfo1.getType());
                        bankAddress = bankInfo1.getBranch();
                        tvBankAddress.setText(bankAddress);
                    }
                }

                @Override
                public void getUserBankInfoFail(String msg) {
                    ToastUtils.showBottomToast(msg);
                    mLoadHelpView.dismiss();
                    // The retry shows the overlay again and repeats the same request, and the
                    // result comes back through this listener.
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadHelpView.showLoading("");
                            mPresenter.getUserBankInfo(userId);
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.tv_change_bank, R.id.tv_edit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_bank:
                // Only the confirming button opens the add screen. This screen is not finished
                // here, so it stays in the back stack behind the add screen.
                BaseDialog.showDialg(context, "更换银行卡期间暂不能提现，确定更换银行卡吗？", "更换", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context,AddMyBankCardActivity.class));
                    }
                });
                break;
            case R.id.tv_edit_address:
                // Card number, bank name and type are read from the views, so the edit screen
                // receives the masked number, not the raw one.
                ResetBankAddressActivity.newInstance(this,false,ucid,bankLogo,tvBankName.getText().toString(),tvCardNumber.getText().toString(),tvCardType.getText().toString(),"",bankAddress);
                break;
        }
    }

    /**
     * FINISH_ACTIVITY closes the screen. REFRESH_MYBANK reloads the card without showing the
     * loading overlay, and the result goes through the same listener that fills the views.
     */
    public void onEventMainThread(EventObject eventObject){
        switch (eventObject.what){
            case TagConfig.EventWhat.FINISH_ACTIVITY:
                finish();
                break;
            case TagConfig.EventWhat.REFRESH_MYBANK:
                mPresenter.getUserBankInfo(userId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
