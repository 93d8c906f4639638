/*
 * Shows a screen where the user types a verification message and sends a contact request to a
 * designer, optionally consuming a coupon first. newInstance packs the designer id, coupon flag
 * and coupon id as extras, and initView reads them back. A send tap either goes straight to
 * imHelpAddContact or first asks UseCouponPresenter to use the coupon, whose success callback then
 * sends the request. The screen finishes only when the send response carries flag 1.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;

public class AddFriendsVerifyActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.et_send_content)
    EditText etSendContent;
    private UseCouponPresenter useCouponPresenter;
    private String designerId;
    /**
     * True while a coupon still has to be consumed before sending; useCouponsSuccess clears it, so
     * a retry after a failed send skips the coupon step.
     */
    private boolean isUserCoupon = false;
    private int userCouponId;

    private String userId = "0";

    /**
     * The extra keys written here must match the ones read in initView.
     */
    public static void newInstance(Context context, String designerId, boolean isUserCoupon, int userCouponId) {
        Intent intent = new Intent(context, AddFriendsVerifyActivity.class);
        intent.putExtra("designerId", designerId);
        intent.putExtra("isUserCoupon", isUserCoupon);
        intent.putExtra("userCouponId", userCouponId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("好友验证");
        userId = UserInfoManager.getInstance(AddFriendsVerifyActivity.this).getUserId();
        designerId = getIntent().getStringExtra("designerId");
        isUserCoupon = getIntent().getBooleanExtra("isUserCoupon", false);
        // A missing coupon id reads as 0.
        userCouponId = getIntent().getIntExtra("userCouponId", 0);
        // initListerner dereferences this presenter, so it has to exist before listeners are set.
        useCouponPresenter = new UseCouponPresenter(this);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        llSend.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_friends_verify;
    }

    @Override
    protected void initListerner() {
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {

            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // Cleared before sending so the same coupon is not requested again if this send
                // fails and the user taps again.
                isUserCoupon = false;
                imHelpAddContact(designerId);
            }

            @Override
            public void useCouponsFail(String msg) {
                // The contact request is not sent and the flag stays true, so the next tap retries
                // the coupon call.
                ToastUtils.showBottomToast(msg);
            }
        });
    }

    @OnClick(R.id.ll_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                KeyBoardUtils.closeKeybord(AddFriendsVerifyActivity.this, etSendContent);
                if (isUserCoupon) {
                    // The contact request is sent from useCouponsSuccess, not here.
                    useCouponPresenter.UseCouponse(userId, designerId, 1, userCouponId, "");
                } else {
                    imHelpAddContact(designerId);
                }
                break;
            default:
                break;
        }

    }

    private void imHelpAddContact(String designerId) {
        // An empty message is still sent, as an empty string.
        String content = etSendContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        UserRequest.SetInteractiveRecord(context, designerId, 1, content, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean mCommonBean = new Gson().fromJson(data, CommonBean.class);
                // Only flag 1 counts as sent; any other flag, dataError or dataSucceedFlag0 shows
                // the same retry toast and keeps the screen open.
                if (mCommonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("好友请求发送成功,请等待对方确认");
                    finish();
                } else {
                    ToastUtils.showBottomToast("发送失败,请重试");
                }
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("发送失败,请重试");
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                ToastUtils.showBottomToast("发送失败,请重试");
            }
        });
    }

}
