/*
 * Runs the four job-details requests through UserRequest, parses each JSON reply with Gson and
 * hands the result to one PresenterListener. Each request passes its own HttpTaskListener, whose
 * dataSucceed, dataSucceedFlag0 and dataError callbacks are routed separately per method, so the
 * same kind of outcome is not reported the same way everywhere. The listener field is read only
 * when a reply arrives, and every callback checks it for null, so a reply that comes back with no
 * listener set is dropped. subscribe and unsubscribe do nothing, so no request is ever cancelled
 * here.
 */
package com.fenronia.csjt.module.jop.details;

import android.content.Context;

import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class JobDetailsPresenter implements JobDetailsContract.Presenter {
    /**
     * Passed to every UserRequest call made by this presenter.
     */
    private Context mContext;
    /**
     * Single optional receiver for all results; because it is read at reply time, a listener set
     * after a request starts still gets that reply.
     */
    private PresenterListener presenterListener;

    public JobDetailsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getPositionInfo(String pid, String userid) {
        UserRequest.GetPositionInfo(mContext, pid, userid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                JobDetails_Bean details_bean = new Gson().fromJson(result, JobDetails_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onSucceeded(details_bean);
                }
            }

            // For position info this callback leaves the listener uncalled, so the screen hears
            // neither success nor failure.
            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {
                // The error body is parsed as the same JobDetails_Bean so its msg can be handed to
                // onFail.
                JobDetails_Bean jobDetails_bean = new Gson().fromJson(result, JobDetails_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(jobDetails_bean.getMsg());
                }
            }
        });
    }

    public void setPresenterListener(PresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }

    /**
     * Callbacks for all four requests; onFail is shared by position-info and similar-jobs errors,
     * so only the message tells them apart.
     */
    public interface PresenterListener {

        void onSucceeded(JobDetails_Bean jobDetails_bean);

        void setItems(List<JobRecruitList_Bean.RsBean> rsBeans);

        void onFail(String msg);

        void deliverySucceedResult(CommonResultMsg_Bean result);

        void deliveryFailResult(CommonResultMsg_Bean s);

        void getApplyInfoSuccess(ApplyInfo_Bean result);

        void getApplyInfoFail(String s);
    }

    @Override
    public void getSimilarJobs(String pid) {
        UserRequest.GetSimilarJobs(mContext, pid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                JobRecruitList_Bean similarjobs_b = new Gson().fromJson(result, JobRecruitList_Bean.class);
                // Only the rs list reaches the listener; the rest of the parsed bean is dropped.
                List<JobRecruitList_Bean.RsBean> rsBeen = similarjobs_b.getRs();
                if (presenterListener != null) {
                    presenterListener.setItems(rsBeen);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {
                if (presenterListener != null) {
                    // The reply body is not parsed on this path; a fixed message, "no similar
                    // positions for now", is sent instead.
                    presenterListener.onFail("暂无相似职位");
                }
            }
        });
    }

    @Override
    public void deliveryResume(String pid, String uid) {
        UserRequest.DeliveryResume(mContext, pid, uid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonResultMsg_Bean deliveryResume_b = new Gson().fromJson(result, CommonResultMsg_Bean.class);
                if (presenterListener != null) {
                    presenterListener.deliverySucceedResult(deliveryResume_b);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Parsed and reported exactly as in dataSucceed, so deliverySucceedResult fires
                // for both and the listener has to read the bean to tell them apart.
                CommonResultMsg_Bean deliveryResume_b = new Gson().fromJson(result, CommonResultMsg_Bean.class);
                if (presenterListener != null) {
                    presenterListener.deliverySucceedResult(deliveryResume_b);
                }
            }

            @Override
            public void dataError(String result) {
                // The error body is parsed as CommonResultMsg_Bean and passed whole to
                // deliveryFailResult.
                CommonResultMsg_Bean deliveryFailModel = new Gson().fromJson(result, CommonResultMsg_Bean.class);
                if (presenterListener != null) {
                    presenterListener.deliveryFailResult(deliveryFailModel);
                }
            }
        });
    }

    @Override
    public void getApplyInfo(String pid, String uid) {
        UserRequest.GetApplyInfo(mContext, pid, uid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ApplyInfo_Bean applyInfo_b = new Gson().fromJson(result, ApplyInfo_Bean.class);
                if (presenterListener != null) {
                    presenterListener.getApplyInfoSuccess(applyInfo_b);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Both this callback and dataError end in getApplyInfoFail with an empty message,
                // so the listener cannot tell which one happened.
                if (presenterListener != null) {
                    presenterListener.getApplyInfoFail("");
                }
            }

            @Override
            public void dataError(String result) {
                if (presenterListener != null) {
                    presenterListener.getApplyInfoFail("");
                }
            }
        });
    }

}
