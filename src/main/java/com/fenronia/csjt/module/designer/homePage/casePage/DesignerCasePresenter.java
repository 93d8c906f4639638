/*
 * Loads one designer's case works page by page and drives the case view. getItems moves the page
 * counter first, then sends the request with the current user id, page and size. It parses the
 * JSON reply with Gson and picks the view callback: empty, replace, append, last page or failure.
 * The counter is shared across calls and is rolled back when a next-page request ends in dataError
 * or dataSucceedFlag0.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerCasePresenter implements DesignerCaseContract.Presenter {

    private DesignerCaseContract.View mContractView;
    /**
     * The 1-based page of the latest request. A refresh resets it to 1, and each next-page call
     * adds 1 before sending.
     */
    private int mPage = 1;
    /**
     * Also the last-page threshold: a reply with fewer than 15 items ends paging.
     */
    private int PAGESIZE = 15;
    Context mContext;

    public DesignerCasePresenter(DesignerCaseFragment contractView) {
        mContractView = contractView;
        // Read once here and then passed to every request, so the fragment must already be
        // attached.
        mContext = contractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String designerId) {
        // Example: after a refresh mPage is 1, and two next-page calls send pages 2 and 3. If page
        // 3 fails, mPage goes back to 2, so a retry asks for page 3 again.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.getDesignerCreationList(mContext,
                designerId,
                UserInfoManager.getInstance(mContext).getUserId(),
                "case",
                mPage,
                PAGESIZE,
                false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Only the rs list is taken from the parsed body.
                        List<WorksList_Bean.RsBean> data = new Gson().fromJson(result, WorksList_Bean.class).getRs();
                        // A null or empty list means an empty screen on refresh and the end of
                        // paging on a next page. In the second case mPage keeps the number of the
                        // empty page.
                        if (data == null || data.size() == 0) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (isRefresh) {
                                mContractView.setItems(data);
                                // After new data the footer goes back to loading, ready for the
                                // next page, and the last-page check below can then switch it to
                                // the end text.
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(data);
                            }
                            // Example: a full page of 15 leaves paging open even if it was the
                            // final one, so the next request comes back empty and ends paging
                            // then. A page of 9 ends it at once.
                            boolean isLastPage = data.size() < PAGESIZE;
                            if (isLastPage) {
                                // 到底了,停止加载
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Undoes the increment only for a next-page load, and never below 1, so a
                        // retry fetches the same page.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        mContractView.getItemsFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Uses the same roll-back as dataError, then gives the same empty or
                        // last-page outcome as a reply with no items.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        if (isRefresh) {
                            mContractView.setEmpty();
                        } else {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    }
                });
    }
}
