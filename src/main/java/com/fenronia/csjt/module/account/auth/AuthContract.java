/*
 * Defines both sides of real-name verification. The presenter uploads ID card images, submits the
 * recognized data and fetches an existing verification, and it reports each outcome back through
 * the view's success and failure callbacks.
 */
package com.fenronia.csjt.module.account.auth;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.AuthBaseInfoBean;

import java.util.ArrayList;

public interface AuthContract {

    interface View extends BaseView {

        /**
         * Receives the raw upload response JSON, which the view parses for image URLs and
         * recognized card fields.
         */
        void uploadPicSuccess(String jsonInfo);

        void uploadPicFail();

        void subUserCertifySuccess();

        void getUserCertityFail();

        void getUserCertitySuccess(AuthBaseInfoBean json);

    }

    interface Presenter extends BasePresenter {
        /**
         * 上传图片 识别
         *
         * @param paths   路径
         * @param picType 标识
         */
        void uploadPic(ArrayList<String> paths, int picType);

        /**
         * 提交认证
         */
        void submitInfo(String idCardOneImg, String idCardtwoImg, String jsonInfo);

        /**
         * 获取认证
         */
        void GetUserCertify();
    }

}
