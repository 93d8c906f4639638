/*
 * Screen with two modes, picked by the IS_ADD extra set by one of the two newInstance overloads.
 * Add mode finishes adding a card by sending a certification request with the user's entered
 * branch address. Edit mode changes the branch address of an existing card through the presenter.
 * initView reads the extras for the chosen mode, fills the card summary and creates the presenter.
 * initListerner registers the presenter callback only if that presenter already exists, so it
 * relies on initView having run first. The save button is enabled only while the address field
 * holds text.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ResetBankAddressActivity extends BaseActivity {
    /**
     * These keys are shared by newInstance and initView. Renaming one without the other makes the
     * extra read back as null.
     */
    public static String IS_ADD = "is_add_card";
    public static String CARD_HOLDER = "cardHolder";
    public static String ID_NUMBER = "idNumber";
    public static String CARD_NUMBER = "cardNumber";
    public static String PHONE_NUMBER = "phoneNumber";
    public static String BANK_BEAN = "bank_bean";
    public static String UCID = "ucid";
    public static String BANK_LOGO = "bankLogo";
    public static String BANK_NAME = "bankName";
    public static String TAIL_NUMBER = "tailNumber";
    public static String BANK_TYPE = "bankType";
    public static String BANK_ADDRESS = "bankAddress";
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
    @Bind(R.id.et_bank_address)
    EditText etBankAddress;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * Placeholder value that initView replaces with the id from UserInfoManager.
     */
    private String userId = "0";

    /**
     * true for add mode and false for edit mode. It selects which extras are read, the title, and
     * which request save sends.
     */
    private boolean isAddCard;

    /**
     * cardHolder, idNumber, cardNumber and phoneNumber are used only in add mode. ucid is used
     * only in edit mode.
     */
    private String cardHolder, idNumber, cardNumber, phoneNumber, ucid;
    /**
     * In add mode this is the card lookup result, read back with getSerializableExtra. It is both
     * shown and sent in the certification request.
     */
    private BankInfoBean.RsBean.BankInfo bankBean;
    private MyBankCardPresenter bankPresenter;

    /**
     * Starts add mode. It passes the holder's details and the bank lookup result, and leaves the
     * edit-mode keys unset.
     */
    public static void newInstance(Context context, boolean isAdd, String cardHolder, String idNumber
            , String cardNumber, String phoneNumber, BankInfoBean.RsBean.BankInfo bankBean) {
        Intent intent = new Intent(context, ResetBankAddressActivity.class);
        intent.putExtra(IS_ADD, true);
        intent.putExtra(CARD_HOLDER, cardHolder);
        intent.putExtra(ID_NUMBER, idNumber);
        intent.putExtra(CARD_NUMBER, cardNumber);
        intent.putExtra(PHONE_NUMBER, phoneNumber);
        intent.putExtra(BANK_BEAN, bankBean);
        context.startActivity(intent);
    }

    /**
     * Starts edit mode with a display summary of an existing card and its current address. UCID
     * identifies the card for the reset request.
     */
    public static void newInstance(Context context, boolean isAdd,
                                   String ucid, String bankLogo,
                                   String bankName, String tailCard,
                                   String bankType, String qstatus,
                                   String bankAddress) {
        Intent intent = new Intent(context, ResetBankAddressActivity.class);
        intent.putExtra(IS_ADD, false);
        intent.putExtra(UCID, ucid);
        intent.putExtra(BANK_LOGO, bankLogo);
        intent.putExtra(BANK_NAME, bankName);
        intent.putExtra(TAIL_NUMBER, tailCard);
        intent.putExtra(BANK_TYPE, bankType);
        intent.putExtra(BANK_ADDRESS, bankAddress);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_reset_bank_address;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // With no intent, isAddCard stays false and the views keep their layout defaults.
        if (intent != null) {
            isAddCard = intent.getBooleanExtra(IS_ADD, false);
            if (isAddCard) {
                cardHolder = intent.getStringExtra(CARD_HOLDER);
                idNumber = intent.getStringExtra(ID_NUMBER);
                cardNumber = intent.getStringExtra(CARD_NUMBER);
                phoneNumber = intent.getStringExtra(PHONE_NUMBER);
                bankBean = (BankInfoBean.RsBean.BankInfo) intent.getSerializableExtra(BANK_BEAN);
                // A missing bank bean leaves the summary views unfilled. The bean is still needed
                // later by subBankInfoCertify when save is pressed.
                if (bankBean != null) {
                    initBankInfo(bankBean);
                }
            } else {
                ucid = intent.getStringExtra(UCID);
                String bankLogo = intent.getStringExtra(BANK_LOGO);
                String bankName = intent.getStringExtra(BANK_NAME);
                String tailCard = intent.getStringExtra(TAIL_NUMBER);
                String bankType = intent.getStringExtra(BANK_TYPE);
                String bankAddress = intent.getStringExtra(BANK_ADDRESS);
                // An empty logo URL shows a fixed drawable instead, so the image view never stays
                // blank.
                if (!TextUtils.isEmpty(bankLogo)) {
                    SampleApplicationLike.getApplicationLike().getImagerLoader()
                            .displayImage(bankLogo, imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                } else {
                    SampleApplicationLike.getApplicationLike().getImagerLoader()
                            .displayImage("drawable://2131624033", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                }
                tvBankName.setText(bankName);
                // In edit mode the card text is shown exactly as passed. Only add mode masks the
                // number, in initBankInfo.
                tvCardNumber.setText(tailCard);
                tvCardType.setText(bankType);
                etBankAddress.setText(bankAddress);
            }
        }

        if (isAddCard) {
            tvTiitleText.setText("我的银行卡");
        } else {
            tvTiitleText.setText("修改开户网点");
        }
        userId = UserInfoManager.getInstance(ResetBankAddressActivity.this).getUserId();
        // This uses the reset-address constructor, so resetBankAddress runs with this activity as
        // its context.
        bankPresenter = new MyBankCardPresenter(this);
        // The initial button state follows the pre-filled address. Edit mode with a stored address
        // starts enabled, while add mode starts disabled because nothing fills the field.
        if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            tvSave.setTextColor(Color.parseColor("#ffffff"));
            tvSave.setBackgroundResource(R.drawable.shape_corners_gray1);
            tvSave.setEnabled(false);
        } else {
            tvSave.setTextColor(Color.parseColor("#ffffff"));
            tvSave.setBackgroundResource(R.drawable.shape_corners_green2);
            tvSave.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    /**
     * Fills the summary views from the lookup result. The logo falls back to the fixed drawable
     * when its URL is empty.
     */
    private void initBankInfo(BankInfoBean.RsBean.BankInfo bankBean) {
        if (!TextUtils.isEmpty(bankBean.getLogo())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(bankBean.getLogo(), imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage("drawable://2131624033", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
        }
        tvBankName.setText(bankBean.getBank());
        String cardNumber = bankBean.getBankcard();
        // Numbers of 8 or more characters show their first and last four, so "1234567890123456"
        // becomes "1234 **** **** 3456". The minimum of 8 keeps the two slices from overlapping.
        // Shorter or empty numbers are shown unmasked.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 8) {
            tvCardNumber.setText(cardNumber.substring(0, 4) + " **** **** " + cardNumber.substring(cardNumber.length() - 4));
        } else {
            tvCardNumber.setText(cardNumber);
        }
        tvCardType.setText(bankBean.getType());
    }

    @Override
    protected void initListerner() {
        // The listener is attached only when initView has already created the presenter.
        if (bankPresenter != null) {
            bankPresenter.setResetBankAddressListener(new MyBankCardPresenter.ResetBankAddressListener() {
                @Override
                public void resetAddressSuccess(String msg) {
                    // The refresh event is posted before finish so the card list can reload with
                    // the new address. On failure the screen stays open.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MYBANK, null));
                    ToastUtils.showBottomToast(msg);
                    finish();
                }

                @Override
                public void resetAddressFail(String msg) {
                    ToastUtils.showBottomToast(msg);
                }
            });
        }

        etBankAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables save, and whitespace-only text counts as non-empty
                // here.
                if (s.length() != 0 && !TextUtils.isEmpty(etBankAddress.getText().toString())) {
                    tvSave.setTextColor(Color.parseColor("#ffffff"));
                    tvSave.setBackgroundResource(R.drawable.shape_corners_green2);
                    tvSave.setEnabled(true);
                } else {
                    tvSave.setTextColor(Color.parseColor("#ffffff"));
                    tvSave.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvSave.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_bank_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_area:
                break;
            case R.id.tv_save:
                // checkInput repeats the emptiness check as a guard when save is clicked.
                if (checkInput()) {
                    if (isAddCard) {
                        // Add mode submits the lookup bean along with the holder details kept from
                        // the intent.
                        subBankInfoCertify(bankBean);
                    } else {
                        // Edit mode sends the trimmed address for the card identified by ucid.
                        bankPresenter.resetBankAddress(userId, ucid, etBankAddress.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * Sends the card certification request. The JSON body holds the lookup fields, and the address
     * field text is sent as typed, without trimming.
     */
    private void subBankInfoCertify(BankInfoBean.RsBean.BankInfo bankBean) {
        JSONObject jsonObject = new JSONObject();
        // Any exception while building the JSON is printed, and the request is still sent with
        // whatever fields were added. A null field value removes its key instead of writing it.
        try {
            jsonObject.put("bankcard", bankBean.getBankcard());
            jsonObject.put("name", bankBean.getName());
            jsonObject.put("province", bankBean.getProvince());
            jsonObject.put("city", bankBean.getCity());
            jsonObject.put("len", bankBean.getLen());
            jsonObject.put("bank", bankBean.getBank());
            jsonObject.put("logo", bankBean.getLogo());
            jsonObject.put("tel", bankBean.getTel());
            jsonObject.put("type", bankBean.getType());
            jsonObject.put("website", bankBean.getWebsite());
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserRequest.SubBankCertify(context, userId, cardHolder, idNumber,
                cardNumber, phoneNumber, etBankAddress.getText().toString(), jsonObject, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        // A flag of 1 means certification passed. The screen then asks other
                        // screens to finish and refresh, opens the card list, and closes itself.
                        // Any other flag shows the server message and stays open.
                        CommonRsBean commonRsBean = new Gson().fromJson(data, CommonRsBean.class);
                        if (commonRsBean == null) {
                            // An unparsable or empty reply shows a fixed retry message.
                            ToastUtils.showBottomToast("认证失败，请重试");
                            return;
                        }
                        if (commonRsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_ACTIVITY, null));
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_ACTIVITY, null));
                            startNewActicty(new Intent(context, MyBankCardListActivity.class));
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String data) {
                        // Network or server errors show the same fixed retry message, without the
                        // server text.
                        ToastUtils.showBottomToast("认证失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        // A flag-0 reply goes through exactly the same flag check as dataSucceed,
                        // so the parsed flag decides the outcome.
                        CommonRsBean commonRsBean = new Gson().fromJson(data, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("认证失败，请重试");
                            return;
                        }
                        if (commonRsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_ACTIVITY, null));
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_ACTIVITY, null));
                            startNewActicty(new Intent(context, MyBankCardListActivity.class));
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Returns false and shows a toast when the address is empty. Whitespace-only text passes this
     * check.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            ToastUtils.showBottomToast("开户网点不能为空");
            return false;
        }
        return true;
    }
}
