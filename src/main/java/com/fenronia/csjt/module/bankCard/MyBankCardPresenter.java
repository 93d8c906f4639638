/*
 * Connects three bank-card screens to UserRequest network calls, parses each JSON reply with Gson
 * and reports the outcome through one of three listener interfaces. Each constructor stores only
 * its own screen's context and leaves the other two context fields null, so a request method works
 * with the context of the constructor that was used. Listeners are attached through setters after
 * construction. Every callback reads its listener at the moment the reply arrives and drops the
 * result when that listener is null. Replies come through dataSucceed, dataError and
 * dataSucceedFlag0, and only dataSucceed can report success.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Context;

import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class MyBankCardPresenter implements MyBankCardContract.Presenter {

    /**
     * Set only by the add-card constructor. getUserCertify and getBankInfo read it.
     */
    private Context addCardContext;

    /**
     * Set only by the reset-address constructor. resetBankAddress reads it.
     */
    private Context resetAddressContext;

    /**
     * Set only by the card-list constructor. getUserBankInfo reads it.
     */
    private Context bankListContext;

    /**
     * Each listener may stay null. Every callback checks its own listener first and returns
     * silently when it is missing.
     */
    private OnAddBankCardListener onAddBankCardListener;
    private ResetBankAddressListener resetBankAddressListener;
    private OnBankCardListListener onBankCardListListener;

    public MyBankCardPresenter(AddMyBankCardActivity addMyBankCardActivity) {
        this.addCardContext = addMyBankCardActivity;
    }

    public MyBankCardPresenter(ResetBankAddressActivity resetBankAddressActivity) {
        this.resetAddressContext = resetBankAddressActivity;
    }

    public MyBankCardPresenter(MyBankCardListActivity myBankCardListActivity) {
        this.bankListContext = myBankCardListActivity;
    }

    @Override
    public void getUserCertify(String bankCard) {
        // The user id is looked up from UserInfoManager with the add-card context, not passed in
        // by the caller.
        UserRequest.GetUserCertify(addCardContext, UserInfoManager.getInstance(addCardContext).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Parsing happens before the listener check. A null bean, which Gson gives for an
                // empty body, is reported below as a failure.
                AuthBaseInfoBean authBaseBean = new Gson().fromJson(data, AuthBaseInfoBean.class);
                if (onAddBankCardListener == null) {
                    return;
                }
                if (authBaseBean != null) {
                    onAddBankCardListener.getUserCertitySuccess(authBaseBean);
                } else {
                    onAddBankCardListener.getUserCertityFail();
                }
            }

            @Override
            public void dataError(String data) {
                if (onAddBankCardListener == null) {
                    return;
                }
                // A transport or server error carries no payload here, so the view only learns
                // that certification failed.
                onAddBankCardListener.getUserCertityFail();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                if (onAddBankCardListener == null) {
                    return;
                }
                // A flag-0 reply is treated the same as an error.
                onAddBankCardListener.getUserCertityFail();
            }
        });
    }

    @Override
    public void getBankInfo(String bankCard) {
        UserRequest.GetBankInfo(addCardContext, bankCard, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                BankInfoBean bankInfoBean = new Gson().fromJson(data, BankInfoBean.class);
                if (onAddBankCardListener == null) {
                    return;
                }
                // A null bean ends the call with no callback at all, so the view gets neither
                // success nor failure.
                if (bankInfoBean == null) {
                    return;
                }
                // The bank details sit in the nested rs part. When rs is absent, the server's msg
                // is passed on as the failure text.
                if (bankInfoBean.getRs() != null) {
                    onAddBankCardListener.getBankInfoSuccess(bankInfoBean.getRs().getBankInfo());
                } else {
                    onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());
                }
            }

            @Override
            public void dataError(String data) {
                // The error body is parsed too, so the server's message can be shown. A null parse
                // again produces no callback.
                BankInfoBean bankInfoBean = new Gson().fromJson(data, BankInfoBean.class);
                if (onAddBankCardListener == null) {
                    return;
                }
                if (bankInfoBean == null) {
                    return;
                }
                onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());

            }

            @Override
            public void dataSucceedFlag0(String data) {
                BankInfoBean bankInfoBean = new Gson().fromJson(data, BankInfoBean.class);
                if (onAddBankCardListener == null) {
                    return;
                }
                if (bankInfoBean == null) {
                    return;
                }
                // A flag-0 reply is reported as failure with the server message, not as success.
                onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());
            }
        });
    }

    @Override
    public void resetBankAddress(String userId, String ucId, String address) {
        // userId, ucId and the new address are passed straight through. Trimming is left to the
        // caller.
        UserRequest.ResetBankAddress(resetAddressContext, userId, ucId, address, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (resetBankAddressListener == null) {
                    return;
                }
                if (commonBean == null) {
                    return;
                }
                // Success carries only the server message, for the view to display.
                resetBankAddressListener.resetAddressSuccess(commonBean.getMsg());
            }

            @Override
            public void dataError(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (resetBankAddressListener == null) {
                    return;
                }
                if (commonBean == null) {
                    return;
                }
                // Error and flag-0 replies both call resetAddressFail with the parsed msg, and
                // produce no callback when the body parses to null.
                resetBankAddressListener.resetAddressFail(commonBean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (resetBankAddressListener == null) {
                    return;
                }
                if (commonBean == null) {
                    return;
                }
                resetBankAddressListener.resetAddressFail(commonBean.getMsg());
            }
        });
    }

    @Override
    public void getUserBankInfo(String userId) {
        UserRequest.GetUserBankInfo(bankListContext, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Here the null-bean check runs before the listener check, which has the same
                // effect: nothing is reported.
                UserBankInfoBean commonBean = new Gson().fromJson(data, UserBankInfoBean.class);
                if (commonBean == null) {
                    return;
                }
                if (onBankCardListListener == null) {
                    return;
                }
                // The whole parsed bean goes to the list screen, not just its inner data.
                onBankCardListListener.getUserBankInfoSuccess(commonBean);
            }

            @Override
            public void dataError(String data) {
                UserBankInfoBean commonBean = new Gson().fromJson(data, UserBankInfoBean.class);
                if (commonBean == null) {
                    return;
                }
                if (onBankCardListListener == null) {
                    return;
                }
                // Failures pass only the msg field on.
                onBankCardListListener.getUserBankInfoFail(commonBean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String data) {
                UserBankInfoBean commonBean = new Gson().fromJson(data, UserBankInfoBean.class);
                if (commonBean == null) {
                    return;
                }
                if (onBankCardListListener == null) {
                    return;
                }
                onBankCardListListener.getUserBankInfoFail(commonBean.getMsg());
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * A listener can be replaced at any time. Replies still in flight go to whichever listener is
     * set when they arrive.
     */
    public void setOnAddBankCardListener(OnAddBankCardListener onAddBankCardListener) {
        this.onAddBankCardListener = onAddBankCardListener;
    }

    public void setResetBankAddressListener(ResetBankAddressListener resetBankAddressListener) {
        this.resetBankAddressListener = resetBankAddressListener;
    }

    public void setOnBankCardListListener(OnBankCardListListener onBankCardListListener) {
        this.onBankCardListListener = onBankCardListListener;
    }

    /**
     * Results for the add-card screen: the card lookup from getBankInfo and the certification data
     * from getUserCertify.
     */
    public interface OnAddBankCardListener {
        void getBankInfoSuccess(BankInfoBean.RsBean.BankInfo bankInfo);

        void getBankInfoFail(String msg);

        void getUserCertitySuccess(AuthBaseInfoBean authBaseBean);

        void getUserCertityFail();
    }

    /**
     * Results of resetBankAddress. Both methods carry the server message.
     */
    public interface ResetBankAddressListener {
        void resetAddressSuccess(String msg);

        void resetAddressFail(String msg);
    }

    /**
     * Results of getUserBankInfo for the card list screen.
     */
    public interface OnBankCardListListener {
        void getUserBankInfoSuccess(UserBankInfoBean userBankInfoBean);

        void getUserBankInfoFail(String msg);
    }
}
