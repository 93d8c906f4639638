/*
 * Drives the article list screen. getItems pages through the article list request, keeps the
 * current page in mPage and tells the view whether the list is empty, on its last page, loaded or
 * failed. toGankDetail fetches the server time, reads the H5 site prefix from stored basic info
 * and opens the article in a web activity. Page state carries across calls: a refresh resets it, a
 * load-more advances it, and a load-more that yields nothing or fails rolls it back.
 */
package com.fenronia.csjt.module.gank;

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

/**
 * ================================================
 * Description:
 * <p/>
 *     文章列表
 * ================================================
 */
public class GankPresenter implements GankContract.Presenter {

    private GankContract.View mContractView;
    /**
     * Page most recently requested; a load-more increments it before sending, so the first
     * load-more asks for page 2.
     */
    private int mPage = 1;
    //分页
    private int PAGESIZE = 15;

    Context mContext;

    /**
     * The fragment's context is captured here, so the fragment must already be attached when the
     * presenter is built.
     */
    public GankPresenter(GankFragment mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {


    }

    @Override
    public void getItems(boolean isFirst, String key,int sort) {
        // isFirst means refresh from page 1; otherwise fetch the next page.
        if (isFirst) {
            mPage = 1;
        } else {
            ++mPage;
        }
        UserRequest.GetArticleList(mContext,key, sort, "", mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply on load-more undoes the increment without going below 1, e.g.
                // mPage 3 goes back to 2, so the next load-more asks for page 3 again.
                if (!isFirst) {
                    if (mPage > 1)
                        mPage--;
                }
                if (isFirst) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataSucceed(String result) {
                GankBean info = new Gson().fromJson(result, GankBean.class);
                List<GankBean.RsBean> list = info.getRs();
                mContractView.hideSwipeLoading();
                if (list == null || list.size() == 0) {
                    if (isFirst) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    if (isFirst) {
                        mContractView.setItems(list);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(list);
                    }
                    // A short page marks the end. With PAGESIZE 15, 9 items ends paging; a final
                    // page of exactly 15 keeps load-more on, and the next request comes back empty
                    // and ends it.
                    boolean isLast = list.size() < PAGESIZE;
                    if (isLast) {
                        //上拉分页，已经加载最后1页了
                        mContractView.setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String error) {
                // Same rollback as the flag-0 path, so a failed load-more can be retried for the
                // same page.
                if (!isFirst) {
                    if (mPage > 1)
                        mPage--;
                }
                mContractView.getItemsFail("");
            }
        });
    }

    @Override
    public void toGankDetail(String id) {
        //取服务时间戳
        UserRequest.getServiceTime(mContext,false, new HttpTaskListener() {
            // On a failed time request nothing happens and the detail page is not opened; the
            // flag-0 reply below behaves the same.
            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean time = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String timeStamp = (time != null && time.getRs() != null)
                        ? time.getRs().getUnixServiceTimeStamp() : null;
                //取H5域名前缀
                String basicinfo = AppUtils.getBasicInfo(mContext);
                BasicInfo_Bean bean = new Gson().fromJson(basicinfo, BasicInfo_Bean.class);
                // Fallback prefix, replaced by H5SiteUrl only when the stored info has rs and
                // bdConfig.
                String h5domin = "http://m.host.example/";
                if(bean!=null&&bean.getRs()!=null&&bean.getRs().getBdConfig()!=null){
                    h5domin = bean.getRs().getBdConfig().getH5SiteUrl();
                }
                // Both url and suffix get prefix + "Article/" + id + ".html?type=app", e.g. id 42
                // gives Article/42.html?type=app after the prefix.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title","设计干货")
                        .putExtra("url",h5domin+"Article/"+id+".html?type=app")
                        .putExtra("suffix",h5domin+"Article/"+id+".html?type=app")
                        .putExtra("serviceTimeStamp",timeStamp)
                );

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
