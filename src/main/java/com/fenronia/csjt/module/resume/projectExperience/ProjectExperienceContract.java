/*
 * Pairs the project-experience screen with its presenter. The Presenter issues the fetch, save and
 * delete requests, and the View receives a success or failure callback for each one.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.ResumeProjectBean;

public interface ProjectExperienceContract {

    interface  View extends BaseView{

        void getDetSuccess(ResumeProjectBean resumeProjectBean);

        void getDetFailure();

        void SaveResumeProjectSuccess();

        void SaveResumeProjectFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter{

        void getDet(String resumeId,String experience);

        /**
         * position and duty carry the role and the description entered on the form.
         */
        void SaveResumeProject(String resumeId,String experience,String beginTime,String endTime, String project,String company,String position,String duty);

        void deleteExperience(String experience);

    }

}
