/*
 * Declares the view and presenter roles for the resume confirmation screen. The presenter loads a
 * resume preview and submits a claim with a status, and reports each outcome back through the
 * view's success and failure callbacks.
 */
package com.fenronia.csjt.module.resume.confirm;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;

public interface ResumeConfirmContract {

    interface View extends BaseView {

        void getDetSuccess(ResumePreviewBean bean);

        void getDetFail(String errorMessage);

        void claimResumeSuccess(CommonBean bean);

        void claimResumeFail(String errorMessage);
    }

    interface Presenter extends BasePresenter {

        void getDet(String resumeId, String deliverId, int type);

        void claimResume(int status, String resumeId,String updateAt);
    }
}
