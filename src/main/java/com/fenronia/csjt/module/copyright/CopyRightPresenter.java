package com.fenronia.csjt.module.copyright;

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

import java.util.ArrayList;
import java.util.List;

public class CopyRightPresenter implements CopyRightContract.Presenter {
    private CopyRightContract.View mContractView;
    Context mContext;

    /**
     * The activity serves both as the view and as the Context passed to requests and to
     * UserInfoManager.
     */
    public CopyRightPresenter(CopyRightActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void addComplain(int artId, String mEtContent, String mEtName, String mEtMobile, String mEtEmail,
                            List<String> imgs,boolean flag) {
        // The user id comes from UserInfoManager at call time. flag is passed through unchanged:
        // the activity sends true when there are no images and false after an upload.
        UserRequest.AddComplain(mContext, UserInfoManager.getInstance(mContext).getUserId(), artId, mEtContent, mEtName,
                mEtMobile, mEtEmail,imgs,flag,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String object) {
                        CommonBean bean = new Gson().fromJson(object,CommonBean.class);
                        // A null parse result or any flag other than 1 is a failure, and the
                        // server's msg is toasted only when it is non-empty.
                        if (bean!=null&&bean.getFlag()==1){
                            mContractView.addComplainSuccess();
                        }else {
                            mContractView.addComplainFail();
                            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtils.showBottomToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void dataError(String object) {
                        // Error and flag-0 callbacks report failure without a toast of their own.
                        mContractView.addComplainFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String object) {
                        mContractView.addComplainFail();
                    }
                });
    }

    @Override
    public void uploadFile(List<String> picture) {

        // The list is cast to ArrayList, so it must be one at runtime, as the activity's
        // getParcelData result is.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), (ArrayList<String>) picture,false, new UpLoadListener() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataSucceed(String json) {
                UpLoadImag_Bean bean = new Gson().fromJson(json, UpLoadImag_Bean.class);
                if (bean != null&&bean.getFlag()==1) {
                    List<String> imgs = bean.getRs();
                    // A success flag with a null or empty path list is still treated as a failed
                    // upload.
                    if (imgs != null && imgs.size() > 0) {
                        mContractView.uploadFile(imgs);
                    } else {
                        mContractView.uploadFileFail();
                        ToastUtils.showBottomToast("提交失败");
                    }
                } else {
                    ToastUtils.showBottomToast("提交失败");
                    mContractView.uploadFileFail();
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("提交失败");
                mContractView.uploadFileFail();
            }
        });
    }
}
