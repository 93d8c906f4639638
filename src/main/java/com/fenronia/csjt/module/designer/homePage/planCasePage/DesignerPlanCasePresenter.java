/*
 * Fetches a designer's cases in pages of 15 through UserRequest.GetDesignerThemeList and parses
 * each reply into a CaseListBean. It then tells the view to replace or extend its list, show an
 * empty state or stop paging. mPage is the only paging state: it is reset or advanced before each
 * request and stepped back when a load-more request fails, so the next attempt repeats the same
 * page.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.content.Context;

import com.fenronia.csjt.bean.CaseListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class DesignerPlanCasePresenter implements DesignerPlanCaseContract.Presenter {

    private DesignerPlanCaseContract.View mContractView;
    Context mContext;
    private int mPage = 1;
    /**
     * Page size sent with each request and also used to detect the last page.
     */
    private int PAGESIZE = 15;

    public DesignerPlanCasePresenter(DesignerPlanCaseFragment contractView) {
        mContractView = contractView;
        mContext = mContractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isFresh, String id) {
        // A refresh restarts at page 1. Load-more increments before sending, so after pages 1 and
        // 2 the next call requests page 3.
        if (isFresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetDesignerThemeList(mContext, id, "0", "0", "0", mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                CaseListBean casesBean = gson.fromJson(result, CaseListBean.class);
                // A non-empty rs is a page of data; a null or empty rs means nothing came back.
                if (casesBean.getRs() != null && casesBean.getRs().size() != 0) {


                    if (isFresh) {
                        mContractView.setItems(casesBean.getRs());
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(casesBean.getRs());
                    }

                    // Fewer than PAGESIZE rows marks the end: 15 rows keep paging on, while 9 rows
                    // mark the last page. A final page of exactly 15 is only recognised by the
                    // next, empty reply.
                    boolean lastPage = casesBean.getRs().size() < PAGESIZE;
                    if (lastPage)
                        mContractView.setLoadMoreIsLastPage();
                } else {
                    // For an empty reply, a refresh means the whole list is empty, and a load-more
                    // means there are no further pages.
                    if (isFresh)
                        mContractView.setEmpty();
                    else
                        mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String text) {
                // Undoes the increment so the failed page is requested again; the guard keeps
                // mPage at 1 or above.
                if (!isFresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Same rollback as in dataError, and the reply then ends the list the same way an
                // empty page does.
                if (!isFresh && mPage > 1) {
                    mPage--;
                }
                if (isFresh)
                    mContractView.setEmpty();
                else
                    mContractView.setLoadMoreIsLastPage();
            }
        });
    }
}
