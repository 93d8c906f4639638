/*
 * Declares the presenter calls for the job details screen: load a position, list similar jobs,
 * deliver a resume and check apply status.
 */
package com.fenronia.csjt.module.jop.details;

import com.fenronia.csjt.base.BasePresenter;

public interface JobDetailsContract {
    interface Presenter extends BasePresenter {

        void getPositionInfo(String pid, String userid);

        void getSimilarJobs(String pid);

        void deliveryResume(String pid, String uid);

        void getApplyInfo(String pid, String uid);
    }
}
