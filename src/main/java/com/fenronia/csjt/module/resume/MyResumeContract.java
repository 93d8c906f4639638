/*
 * Contract between the resume screen and its presenter: the presenter loads resume and privacy
 * details by id and saves privacy settings, and reports each outcome through the matching View
 * callback.
 */
package com.fenronia.csjt.module.resume;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;

public interface MyResumeContract {
    interface View extends BaseView {

        void getDetSuccess(ResumeBaseBean data);

        void getDetFailure();

        void getPrivacyDetSuccess(PrivacyDetBean data);

        void getPrivacyDetFail();


        /**
         * Receives the same four values that were passed to setPrivacyDet, so the view can apply
         * them without fetching again.
         */
        void setPrivacyDetSuccess(int setType,boolean isOrder,int jobState,int telSetting);



    }

    interface Presenter extends BasePresenter {
        void getDet(String id);

        void getPrivacyDet(String id);

        void setPrivacyDet(int setType,boolean isOrder,int jobState,int telSetting);

    }

}
