/*
 * Fetches job-list pages for the search screen and sends each outcome to the view. getItems sets
 * the page number, then calls UserRequest.GetJobList with a fixed page size of 15 and parses the
 * JSON reply with Gson. mPage is the only state kept between calls, and a failed load-more steps
 * it back so that the same page is asked for again.
 */
package com.fenronia.csjt.module.search.searchJop;

import android.content.Context;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchJopPresenter implements SearchJopContract.Presenter {
    Context mContext;

    private SearchJopContract.View mContractView;

    private int mPage = 1;
    private int PAGESIZE = 15;

    /**
     * The activity serves both as the view that receives the callbacks and as the context passed
     * to the request.
     */
    public SearchJopPresenter(SearchJopActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String Uid,String work_local,String work_city,int salary_min, int salary_max, int edu, int expect, String kwids,String seackKey) {
        // Worked example: a refresh sets mPage to 1, and two load-mores then request pages 2 and
        // 3; if page 3 fails, mPage returns to 2, so the next load-more asks for page 3 again.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetJobList(mContext,Uid, work_local,work_city,salary_min, salary_max, edu, expect, kwids,seackKey,mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                JobRecruitList_Bean list = new Gson().fromJson(data, JobRecruitList_Bean.class);
                // The pull-to-refresh header is ended on every outcome.
                mContractView.hideSwipeLoading();
                // A null reply, a null rs list or an empty rs list all count as no data.
                if (list != null && (list.getRs() != null && list.getRs().size() != 0)) {
                    if (isRefresh) {
                        mContractView.setItems(list);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(list);
                    }
                    // A page shorter than PAGESIZE, for example 7 rows, ends pagination at once. A
                    // full page of 15 leaves load-more enabled, so if it was the last one, the
                    // next empty reply ends the list through the else branch.
                    if (list.getRs().size() < PAGESIZE) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String msg) {
                // The rollback applies only to load-more, and the mPage > 1 guard keeps the page
                // from going below 1.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");

            }

            @Override
            public void dataSucceedFlag0(String msg) {
                mContractView.hideSwipeLoading();
                // Rolls the page back just as dataError does, so a later load-more asks for the
                // same page.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                // The flag-0 response is shown as empty results on refresh, and ends pagination
                // during load-more.
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }
        });
    }
}
