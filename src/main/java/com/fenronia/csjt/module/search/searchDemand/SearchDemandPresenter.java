/*
 * Pages through demand search results on behalf of a view. Each getItems call either resets or
 * advances a shared page counter, then requests that page from UserRequest.findDemandList with a
 * fixed size of 15. It parses the JSON reply with Gson and tells the view whether to replace the
 * rows, append them, show the empty state or mark the last page. On load-more, failure and flag-0
 * replies step the counter back, so the next load-more asks for the same page again. subscribe and
 * unsubscribe do nothing.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.content.Context;

import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchDemandPresenter implements SearchDemandContract.Presenter{

    private SearchDemandContract.View mContractView;
    Context mContext;
    /**
     * One-based page counter shared by every getItems call; it always holds the page most recently
     * requested.
     */
    private int mPage = 1;
    private int PAGESIZE = 15;

    public SearchDemandPresenter(SearchDemandActivity activity) {
        mContractView = activity;
        mContext = activity;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final  boolean isRefresh, String DemandTitle, String isDirectAppoint, String bakId, String designerId) {

        // The counter moves before the request is sent, so mPage already equals the page being
        // asked for when the callbacks run.
        if(isRefresh) {
            mPage = 1;
        }else {
            mPage++;
        }

        UserRequest.findDemandList(mContext, DemandTitle, isDirectAppoint, bakId, designerId,
                mPage+"", PAGESIZE+"", false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String msg) {

                        FindDemandList_Bean  bean = new Gson().fromJson(msg, FindDemandList_Bean.class);
                        mContractView.hideSwipeLoading();

                        // A null bean, a null result or an empty list all take the else branch,
                        // the same as an explicit no-data reply.
                        if(bean!=null&&bean.getRs()!=null&&bean.getRs().getDemandInfoList()!=null&&bean.getRs().getDemandInfoList().size()!=0){

                            if(isRefresh) {
                                mContractView.setItems(bean.getRs());
                                mContractView.setLoading();
                            }else {
                                mContractView.setLoading();
                                mContractView.addItems(bean.getRs());
                            }

                            // A short page ends paging: with PAGESIZE 15, a page of 7 rows sets
                            // last page, while 15 rows leaves load-more open. If the total is an
                            // exact multiple of 15, the next empty page marks the end through the
                            // else branch.
                            boolean isLastPage = bean.getRs().getDemandInfoList().size() < PAGESIZE;
                            if(isLastPage) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }else {
                            if(isRefresh) {
                                mContractView.setEmpty();
                            }else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }

                    }

                    @Override
                    public void dataError(String msg) {

                        // Undoes the load-more increment: if page 3 fails, mPage drops back to 2
                        // and the next load-more requests page 3 again. A refresh stays at page 1.
                        if(!isRefresh&&mPage>1) {
                            mPage --;
                        }
                        mContractView.getItemsFail("");

                    }

                    @Override
                    public void dataSucceedFlag0(String msg) {
                        mContractView.hideSwipeLoading();

                        // A flag-0 reply is treated as no data; it is rolled back the same way as
                        // an error so that paging stays consistent.
                        if(!isRefresh) {
                            if(mPage>1) {
                                mPage --;
                            }
                        }
                        if(isRefresh) {
                            mContractView.setEmpty();
                        }else {
                            mContractView.setLoadMoreIsLastPage();
                        }

                    }
                });

    }
}
