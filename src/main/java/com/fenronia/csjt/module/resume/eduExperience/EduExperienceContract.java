/*
 * Declares the roles for the education entry screen. The presenter loads, saves and deletes one
 * entry, and the view gets one callback for each outcome, with no error message attached.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.EduExperienceBean;

public interface EduExperienceContract {

    interface View extends BaseView{

        void getDetSuccess(EduExperienceBean bean);

        void getDetFailure();

        void SaveResumeEduSuccess();

        void SaveResumeEduFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter{

        void getDet(String resumeId, String experienceId);

        /**
         * The start and end times arrive as the yyyy-MM texts shown on screen, and xl is the
         * displayed education name.
         */
        void SaveResumeEdu(String resumeId, String experienceId,
                           String startTimer, String endTime,
                           String school, String zy, String xl);

        void deleteExperience(String id);
    }
}
