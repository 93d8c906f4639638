/*
 * Loads a designer's articles page by page and opens a chosen one in the in-app web screen.
 * getItems resets or advances the page counter and requests the list. It maps the Gson-parsed
 * reply to the view's replace, append, empty or last-page callbacks and rolls the counter back on
 * failure. toGankDetail first fetches the server time, then builds the article address from the
 * basic-info JSON and starts BaseWebActivity.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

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

import java.util.List;

public class DesignerGankPresenter implements DesignerGankContract.Presenter {

    private DesignerGankContract.View mContractView;
    /**
     * The page of the latest request: 1 after a refresh, raised before sending on each next-page
     * call.
     */
    private int mPage = 1;
    /**
     * Sent with each request and also the last-page cut-off: fewer than 15 items ends paging.
     */
    private int PAGESIZE = 15;

    Context mContext;

    public DesignerGankPresenter(DesignerGankFragment contractView) {
        mContractView = contractView;
        mContext = contractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String designerId, int pageNo) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        // pageNo is sent as given, while the tracked mPage and PAGESIZE pick which slice comes
        // back.
        UserRequest.GetArticleList(mContext, designerId, pageNo, "", mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Only the rs list is used, and a null or empty one counts as no data.
                List<GankBean.RsBean> data = new Gson().fromJson(result, GankBean.class).getRs();
                if (data == null || data.size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    if (isRefresh) {
                        mContractView.setItems(data);
                        // The footer returns to loading after every non-empty page, before the
                        // last-page check may switch it to the end text.
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(data);
                    }
                    // Example: 15 items keeps paging open, while 4 items ends it now.
                    boolean isLastPage = data.size() < PAGESIZE;
                    if (isLastPage) {
                        // 到底了,停止加载
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // A failed next page steps mPage back, never below 1, so the next attempt asks for
                // the same page.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Uses the same roll-back, then is treated like an empty reply.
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



    @Override
    public void toGankDetail(final String id) {
        // The article opens only from dataSucceed; if the time request ends in dataError or
        // dataSucceedFlag0, the tap does nothing.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean timeBean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String serviceTime = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                // The base address that every article link is built on.
                String h5Site;
                BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                // Each level is checked for null, so missing config at any depth falls back to the
                // fixed default address.
                if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null) {
                    h5Site = bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5Site = "http://m.site.example/";
                }
                // url and suffix get the same value: the base address, then Article/, the id and
                // .html?type=app. For id 42 that gives <base>Article/42.html?type=app, so the base
                // must end with a slash. serviceTimeStamp may be null.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", h5Site + "Article/" + id + ".html?type=app")
                        .putExtra("suffix", h5Site + "Article/" + id + ".html?type=app")
                        .putExtra("serviceTimeStamp", serviceTime));
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }
}
