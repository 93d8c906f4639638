/*
 * Loads keyword search results page by page and opens a chosen article as a web page. getItems
 * keeps the page number in mPage, sends one request per call, and maps each outcome to view
 * callbacks for data, empty, end of list or failure. toGankDetail first fetches the server time,
 * then builds the article address from the stored basic info and starts BaseWebActivity. The
 * presenter is tied to one activity, which serves both as the view and as the Context.
 */
package com.fenronia.csjt.module.search.searchGank;

import android.content.Context;
import android.content.Intent;

import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

public class SearchGankPresenter implements SearchGankContract.Presenter{

    private SearchGankContract.View mContractView;
    Context mContext;
    /**
     * 分页
     */
    private int mPage = 1;
    /**
     * Page size sent with each request. It is also the end test: a page shorter than this is
     * treated as the last one.
     */
    private int PAGESIZE = 15;

    public SearchGankPresenter(SearchGankActivity view){
        mContractView = view;
        // The activity is the Context for the requests and for starting the detail screen.
        mContext = (Context) view;
    }
    @Override
    public void getItems(final boolean isRefresh, String type, final int category, final String keyword) {
        // A refresh restarts at page one. Load-more increments first, so its request asks for the
        // next page: after pages 1 and 2, load-more requests page 3.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        UserRequest.GetArticleList(mContext, type, category, keyword, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                GankBean gankBean = new Gson().fromJson(response,GankBean.class);

                // 结束加载动画
                mContractView.hideSwipeLoading();

                // A null body, a missing rs or zero rows all count as no data.
                if (null != gankBean && null != gankBean.getRs() && gankBean.getRs().size() != 0) {
                    if (isRefresh) {
                        mContractView.setItems(gankBean);
                        // After fresh data the footer is set back to loading, so load-more works
                        // again even if an earlier search ended the list.
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(gankBean);
                    }

                    // A page of 15 rows fills a page and keeps load-more on, while 9 rows marks
                    // the end. A full last page leads to one more request, which returns no rows
                    // and ends the list there.
                    if (gankBean.getRs().size() < PAGESIZE) {
                        mContractView.setLoadMoreIsLastPage();
                    }

                } else {
                    // An empty refresh shows the empty view. An empty load-more only marks the
                    // end.
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String response) {
                // 加载更多失败时回退页码
                if (!isRefresh) {
                    // The increment made before the request is undone, so the next load-more asks
                    // for the same page again. mPage never drops below 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                }
                // The failure callback gets an empty message, which the activity's handler does
                // not use.
                mContractView.getItemsFail("");
                return;
            }

            @Override
            public void dataSucceedFlag0(String response) {
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage--;
                    }
                }
                // 结束加载动画
                mContractView.hideSwipeLoading();
                // A flag-0 response shows the empty view on refresh and marks the list end during
                // load-more.
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
                return;
            }
        });
    }

    @Override
    public void toGankDetail(final String id) {
        // 先获取服务器时间，再打开详情页
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetServiceTime_Bean servicetime = new Gson().fromJson(json, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String serviceTimeStamp = (servicetime != null && servicetime.getRs() != null)
                        ? servicetime.getRs().getUnixServiceTimeStamp() : null;

                // 根据basic链接获取webview页面的BaseUrl
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String urlPath ="http://m.site.example/";
                // Falls back to the default site address when the basic info, its rs or its
                // bdConfig is missing. url and suffix get the same address: for id "123" it is the
                // site root plus "Article/123.html?type=app".
                if (basicInfo_bean != null && basicInfo_bean.getRs()!= null && basicInfo_bean.getRs().getBdConfig() != null) {
                    urlPath = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }
                // 跳入webview逻辑
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", urlPath + "Article/" + id + ".html?type=app")
                        .putExtra("suffix", urlPath + "Article/" + id + ".html?type=app")
                        .putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            // If the time request fails, no page opens and the view is not told.
            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * No subscriptions are kept, so subscribe and unsubscribe do nothing.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
