/*
 * Presenter for the resume base-info screen: it sends the save and avatar-upload requests through
 * UserRequest and turns their JSON replies into calls back to the view. Replies are parsed with
 * Gson, and a flag of 1 means success. The avatar upload deletes its local files before handling
 * the reply. SaveResumeBase reports failure with toasts, and uplaodPic reports it with view
 * callbacks.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeBasePresenter implements ResumeBaseContract.Presenter {
    private ResumeBaseContract.View mContractView;
    /**
     * The same activity serves as both the view and the request context, so both references live
     * only as long as the screen does.
     */
    Context mContext;

    /**
     * Takes the concrete activity, not the contract view, because it also needs it as a Context.
     */
    public ResumeBasePresenter(ResumeBaseInfoActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Forwards every form value unchanged to UserRequest.SaveResumeBase.
     */
    @Override
    public void SaveResumeBase(String userIdd, String pic, String realName, int sex, int education, int workYear, String birthday, int marry, String phone, String email, String evaluation) {
        UserRequest.SaveResumeBase(mContext, userIdd, pic, realName, sex, education, workYear, birthday, marry, phone, email, evaluation, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Flag 1 calls back the view's success; any other flag shows the server message,
                // or a generic failure toast when the message is empty.
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean.getFlag() == 1) {
                    mContractView.SaveResumeBaseSuccess();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showBottomToast(bean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("保存失败,请重试");
                    }
                }
            }

            // Error replies are parsed and handled the same way as successes, so a body with flag
            // 1 still counts as a save.
            @Override
            public void dataError(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean.getFlag() == 1) {
                    mContractView.SaveResumeBaseSuccess();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showBottomToast(bean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("保存失败,请重试");
                    }
                }
            }

            // Replies with flag 0 go through the same parse-and-check as well.
            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean.getFlag() == 1) {
                    mContractView.SaveResumeBaseSuccess();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showBottomToast(bean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("保存失败,请重试");
                    }
                }
            }
        });
    }

    @Override
    public void uplaodPic(final ArrayList<String> path) {
        // Uploads under the current user's id with the fixed kind string ResumeRealImg.
        UserRequest.upLoadImagResume(mContext, UserInfoManager.getInstance(mContext).getUserId(), "ResumeRealImg", path, new UpLoadListener() {
            @Override
            public void onLoading(long total, long current, final boolean isUploading) {

            }

            @Override
            public void dataSucceed(final String result) {
                // Local files are deleted before the reply is parsed, so the cropped copy is
                // removed whether or not the upload worked.
                delPathAll(path);
                UpLoadImag_Bean imagBean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if (imagBean != null && imagBean.getFlag() == 1) {
                    List<String> rs = imagBean.getRs();
                    // Only the first returned key is used; a reply with flag 1 but no keys counts
                    // as a failure.
                    if (rs != null && rs.size() > 0) {
                        mContractView.uplaodPicSuccess(rs.get(0));
                    } else {
                        mContractView.uplaodPicFailure();
                    }
                } else {
                    mContractView.uplaodPicFailure();
                }
            }

            @Override
            public void dataError(String result) {
                // An error deletes the files too and reports failure without reading the body.
                delPathAll(path);
                mContractView.uplaodPicFailure();
            }
        });
    }

    /**
     * Deletes each path in turn through MyBitmapUtils.delFile.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String s : path) {
            MyBitmapUtils.delFile(s);
        }
    }
}
