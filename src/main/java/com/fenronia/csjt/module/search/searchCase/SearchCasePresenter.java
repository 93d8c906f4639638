/*
 * Loads works search results page by page and pushes them to the view. getItems resets a page
 * counter to 1 on refresh or advances it on load-more, then requests that page with a fixed size
 * of 15. On reply it replaces the list, appends to it, shows the empty state or marks the last
 * page. On a failed load-more the counter steps back so the same page is requested again.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchCasePresenter implements SearchCaseContract.Presenter {

    private SearchCaseContract.View mContractView;
    /**
     * mPage is the last page requested; PAGESIZE also serves as the threshold for detecting the
     * final page.
     */
    private int mPage = 1, PAGESIZE = 15;
    Context mContext;

    public SearchCasePresenter(SearchCaseActivity acticity) {
        this.mContractView = acticity;
        this.mContext = acticity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String area, String order, String page, String pageSize, String workType,
                         String houseType, String style, String content, String roomType, String demandId, String keywords) {
        if (isRefresh) mPage = 1;
        else mPage++;
        // The counter's page and size come first; the caller's page and pageSize strings are
        // forwarded separately, and demandId carries the value the contract calls type.
        UserRequest.getCreationList(mContext, area, order, mPage + "", PAGESIZE + "", page, pageSize, workType,
                houseType, style, content, roomType, demandId, keywords, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        WorksList_Bean rsBean = new Gson().fromJson(json, WorksList_Bean.class);
                        mContractView.hideSwipeLoading();
                        if (rsBean != null && rsBean.getRs() != null && rsBean.getRs().size() != 0) {
                            if (isRefresh) {
                                mContractView.setItems(rsBean, mPage, PAGESIZE);
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(rsBean, mPage, PAGESIZE);
                            }
                            // A page shorter than 15 ends paging: 9 items mark the last page,
                            // while exactly 15 lets one more load-more run, and its empty reply
                            // then marks the end. This check runs after setLoading, so the
                            // last-page state is the one that remains.
                            boolean isLastPage = rsBean.getRs().size() < PAGESIZE;
                            if (isLastPage) mContractView.setLoadMoreIsLastPage();
                        } else {
                            if (isRefresh) mContractView.setEmpty();
                            else mContractView.setLoadMoreIsLastPage();
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                        mContractView.hideSwipeLoading();
                        // Undoes the increment made for a load-more: if page 3 fails, mPage
                        // returns to 2 and the next load-more asks for 3 again; it is never
                        // dropped below 1.
                        if (!isRefresh && mPage > 1) mPage--;
                        if (isRefresh) mContractView.setEmpty();
                        else mContractView.setLoadMoreIsLastPage();
                    }

                    @Override
                    public void dataError(String error) {
                        if (!isRefresh && mPage > 1) mPage--;
                        // The error text is dropped; the view always receives an empty
                        // description.
                        mContractView.getItemsFail("");
                    }
                });
    }


}
