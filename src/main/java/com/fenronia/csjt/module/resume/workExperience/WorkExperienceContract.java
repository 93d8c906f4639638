/*
 * Defines both sides of this screen's presenter and view split: the presenter takes load, save and
 * delete requests, and each outcome comes back through a success or failure method on the view.
 */
package com.fenronia.csjt.module.resume.workExperience;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.WorkExperienceBean;

public interface WorkExperienceContract {

    interface View extends BaseView {
        void getDetSuccess(WorkExperienceBean workExperienceBean);

        void getDetFailure();

        void SaveResumeWorkSuccess();

        void SaveResumeWorkFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {
        void getDet(String resumeId, String workId);

        /**
         * The activity passes workId "0" here when creating an entry and the existing id when
         * editing.
         */
        void SaveResumeWork(String resumeId, String workId, String startTime, String endTime, String company, String position, String content);

        void deleteExperience(String workId);
    }
}
