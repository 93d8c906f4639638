/*
 * Runs the identity-verification requests for the current user and reports each outcome to the
 * screen. Each method sends one call through UserRequest, using the user id read from
 * UserInfoManager at call time. The JSON reply is parsed with Gson, and the method either calls a
 * success method on the view or shows a toast. The view and the context are the same activity,
 * passed in the constructor. subscribe and unsubscribe do nothing, so there is no setup or
 * teardown to call in order.
 */
package com.fenronia.csjt.module.account.auth;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UploadImagAuthBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */

public class AuthPresenter implements AuthContract.Presenter {

    /**
     * Gets every result callback. It is the same object as mContext.
     */
    private AuthContract.View mContractView;
    Context mContext;

    /**
     * Assigning the activity to both fields compiles only because AuthPicActivity implements
     * AuthContract.View.
     */
    public AuthPresenter(AuthPicActivity context) {
        mContractView = context;
        mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * 上传图片
     */
    @Override
    public void uploadPic(ArrayList<String> arrayList, int userCertify) {
        // The image list and userCertify go to the request unchanged, and progress reports to
        // onLoading are ignored. A result reaches uploadPicSuccess only when the reply parses, its
        // flag is 1 and rs has at least one element. Every other case shows a toast and calls
        // uploadPicFail.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), userCertify, arrayList, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                // Gson returns null for an empty or null body, which is handled in the first
                // branch.
                UploadImagAuthBean uploadImagAuthBean = new Gson().fromJson(result, UploadImagAuthBean.class);
                if (uploadImagAuthBean == null) {
                    ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                    mContractView.uploadPicFail();
                } else if (uploadImagAuthBean.getFlag() == 1) {
                    List<UploadImagAuthBean.RsBean> rsBeanList = uploadImagAuthBean.getRs();
                    if (rsBeanList != null && rsBeanList.size() > 0) {
                        // The raw JSON string is passed on, not the parsed bean, so the view must
                        // parse it again.
                        mContractView.uploadPicSuccess(result);
                    } else {
                        // A flag of 1 with an empty rs still counts as a failure. The server
                        // message is preferred over the fixed text.
                        String msg = uploadImagAuthBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showBottomToast(msg);
                        } else {
                            ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                        }
                        mContractView.uploadPicFail();
                    }
                } else {
                    String msg = uploadImagAuthBean.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showBottomToast(msg);
                    } else {
                        ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                    }
                    mContractView.uploadPicFail();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void dataError(String result) {
                // The error body is not read here; the fixed message is always shown.
                ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                mContractView.uploadPicFail();
            }
        });
    }

    /**
     * 提交实名认证的实名信息
     *
     * @param realPath  文件路径
     * @param idCard    身份证
     * @param fileNames 图片文件名
     */
    @Override
    public void submitInfo(String realPath, String idCard, String fileNames) {
        // Only a parsed flag of 1 reaches the view. Every failure path, whether from dataSucceed,
        // dataError or dataSucceedFlag0, only shows the server msg or the fixed fallback, and
        // calls no view method.
        UserRequest.subUserCertify(mContext, UserInfoManager.getInstance(mContext).getUserId(), realPath, idCard, fileNames, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    mContractView.subUserCertifySuccess();
                } else {
                    if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                        ToastUtils.showBottomToast(commonBean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // The error body is parsed with the same CommonBean shape as a normal reply, so a
                // server msg can be shown.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                } else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                } else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }
        });
    }

    /**
     * 获取用户实名状态
     */
    @Override
    public void GetUserCertify() {
        // Any reply other than a parsed flag of 1, including an error or a flag-0 reply, calls
        // getUserCertityFail and shows no toast.
        UserRequest.GetUserCertify(mContext, UserInfoManager.getInstance(mContext).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                AuthBaseInfoBean authBaseInfoBean = new Gson().fromJson(result, AuthBaseInfoBean.class);
                if (authBaseInfoBean != null && authBaseInfoBean.getFlag() == 1) {
                    mContractView.getUserCertitySuccess(authBaseInfoBean);
                } else {
                    mContractView.getUserCertityFail();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getUserCertityFail();

            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getUserCertityFail();

            }
        });
    }
}
