/*
 * Pairs the sign-up screen with its presenter: the View submits the sign-up and uploads pictures
 * through the Presenter, which reports every outcome back through the four View callbacks.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

import java.util.List;

import org.json.JSONArray;

public interface SignUpDemandContract {
    interface Presenter extends BasePresenter {
        void signUpDemand(String id, int quoteManner, String price, String desc, JSONArray imgArr);

        void uploadPic(List<String> list);
    }

    interface View extends BaseView {
        void SignUpSuccess(int code);

        void SignUpFail();

        void uploadPicSuccess(JSONArray imgArr);

        void uploadPicFialure();
    }
}
