/*
 * Carries out the screen's two network calls through UserRequest, always with the current user id
 * from UserInfoManager, and turns each server reply into exactly one View callback. signUpDemand
 * parses a CommonCodeBean and reports success with its code or failure. uploadPic sends compressed
 * local files, deletes them once the request ends, and converts the returned URLs into the
 * {"ImgUrl": url} array that the activity then sends with the sign-up. subscribe and unsubscribe
 * do nothing here.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonCodeBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpDemandPresenter implements SignUpDemandContract.Presenter {
    private SignUpDemandContract.View mContractView;
    private Context mContext;

    /**
     * The activity serves both as the View for callbacks and as the Context for requests and user
     * lookup.
     */
    public SignUpDemandPresenter(SignUpDemandActivity context) {
        this.mContractView = context;
        this.mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void signUpDemand(String id, int quoteManner, String price, String desc, JSONArray imgArr) {
        // Both success callbacks handle the reply the same way. A null parse shows only a toast,
        // with no View callback. Flag 1 reports success with the server code. Any other flag
        // reports failure and shows the server message, or the generic failure text when the
        // message is empty.
        UserRequest.cando(mContext, UserInfoManager.getInstance(mContext).getUserId(), id, quoteManner, price, desc, imgArr, new HttpTaskListener() {

            @Override
            public void dataSucceed(String responseInfo) {
                CommonCodeBean commonCodeBean = new Gson().fromJson(responseInfo, CommonCodeBean.class);
                if (commonCodeBean == null) {
                    ToastUtils.showBottomToast("报名失败");
                    return;
                }
                if (commonCodeBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("报名成功");
                    mContractView.SignUpSuccess(commonCodeBean.getCode());
                } else {
                    mContractView.SignUpFail();
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("报名失败");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String responseInfo) {
                CommonCodeBean commonCodeBean = new Gson().fromJson(responseInfo, CommonCodeBean.class);
                if (commonCodeBean == null) {
                    ToastUtils.showBottomToast("报名失败");
                    return;
                }
                if (commonCodeBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("报名成功");
                    mContractView.SignUpSuccess(commonCodeBean.getCode());
                } else {
                    mContractView.SignUpFail();
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("报名失败");
                    }
                }
            }

            @Override
            public void dataError(String error) {
                // A transport error always ends in SignUpFail, so the activity closes its loading
                // dialog.
                mContractView.SignUpFail();
                ToastUtils.showBottomToast("报名失败");
            }
        });
    }

    @Override
    public void uploadPic(List<String> paths) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
        // ClassCastException.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), (ArrayList<String>) paths, new UpLoadListener() {
            @Override
            public void dataSucceed(String responseInfo) {
                // The compressed files are deleted before the reply is parsed, so they are gone on
                // every success outcome as well as in dataError.
                delPathAll(paths);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(responseInfo, UpLoadImag_Bean.class);
                // Failure is reported for a null parse, a flag other than 1, or an empty or
                // missing result list.
                if(upLoadImag_bean == null || upLoadImag_bean.getFlag() != 1){
                    mContractView.uploadPicFialure();
                    return;
                }
                List<String> list = upLoadImag_bean.getRs();
                if (list == null || list.size() <= 0) {
                    mContractView.uploadPicFialure();
                    return;
                }
                // Each returned URL becomes an object with key "ImgUrl", matching the array the
                // activity builds for URLs that are already remote.
                JSONArray jsonArray = new JSONArray();
                for (String string : list) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ImgUrl", string);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        mContractView.uploadPicFialure();
                    }
                    jsonArray.put(jsonObject);
                }
                mContractView.uploadPicSuccess(jsonArray);
            }

            @Override
            public void dataError(String error) {
                mContractView.uploadPicFialure();
                delPathAll(paths);
            }

            @Override
            public void onLoading(long curren, long total, boolean deCoder) {
            }
        });
    }
    /**
     * Deletes each given file through MyBitmapUtils.delFile; the activity's task created these
     * paths with saveBitmap.
     */
    public void delPathAll(List<String> paths){
        for (String url : paths){
            MyBitmapUtils.delFile(url);
        }
    }
}
