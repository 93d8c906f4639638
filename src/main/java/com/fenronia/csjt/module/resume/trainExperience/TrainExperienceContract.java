/*
 * Pairs each presenter request with a success and a failure callback on View, which the activity
 * implements. Each request's outcome reaches the screen through exactly one of these callbacks.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.ResumeTrainBean;

public interface TrainExperienceContract {
    interface View extends BaseView {
        void getDetSuccess(ResumeTrainBean data);

        void getDetFailure();

        void SaveResumeTrainSuccess();

        void SaveResumeTrainFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {

        /**
         * resumeIds carries the training entry's id; the activity passes its mTrainId here.
         */
        void getDet(String resumeId,String resumeIds);

        void SaveResumeTrain(String resumeId,String resumeIds,String startTime,String endTime,String institution,String subject,String certificate);

        /**
         * Receives the activity's entry id, the same value given to getDet.
         */
        void deleteExperience(String trainId);
    }
}
