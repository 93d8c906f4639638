/*
 * Pairs the privacy screen with its presenter. The View gets load results and update
 * confirmations, and the Presenter takes a user id to load and typed updates to save.
 */
package com.fenronia.csjt.module.privacySet;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.PrivacyDetBean;

public interface PrivacySettingContract {


    interface Presenter extends BasePresenter {


        void getPrivacyDet(String userId);

        void setPricayDet(int type, boolean orderStae, int jobState, int telSetting);
    }

    interface View extends BaseView {


        void getPrivacyDetSuccess(PrivacyDetBean data);

        void getPrivacyDetFail();

        void setPricayDetSuccess(int type, boolean orderStae, int jobState, int telSetting);

    }
}
