/*
 * Loads the shop's whitelist page by page and removes entries, reporting each result to the view.
 * mPage is the one piece of state: a refresh resets it to 1, a load-more advances it before the
 * request, and an error or flag-0 reply on a load-more steps it back so the same page is asked for
 * again. Replies are parsed with Gson and routed to the view methods for replace, append, empty or
 * last page.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Context;

import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class PavilionWhiteListPresenter implements PavilionWhiteListContract.Presenter{
    private Context mContext;
    private PavilionWhiteListContract.View mContractView;
    /**
     * Page last requested, starting at 1.
     */
    private int mPage = 1;
    /**
     * A reply shorter than this is taken to be the last page.
     */
    private int pageSize = 20;

    /**
     * The activity serves both as Context for the requests and as the view receiving results.
     */
    public PavilionWhiteListPresenter(PavilionWhiteListActivity context) {
        mContext = context;
        this.mContractView = context;
    }

    @Override
    public void getPrivateShopWhitelist(final boolean isRefresh, String shopId) {
        if (isRefresh)
            mPage = 1;
        else
            mPage++;
        UserRequest.GetPrivateShopWhiteList(mContext, shopId, mPage, pageSize,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String source) {
                PavilionWhiteListBean data = new Gson().fromJson(source, PavilionWhiteListBean.class);
                List<PavilionWhiteListBean.RsBean> rs = data.getRs();
                // Loaders are hidden before the rows are handed over, on both empty and non-empty
                // replies.
                mContractView.hideSwipeLoading();
                if (rs!=null&&rs.size()!=0) {
                    if (isRefresh) {
                        mContractView.setItems(rs);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(rs);
                    }
                    // With pageSize 20, a reply of 20 rows leaves paging open and 7 rows marks the
                    // end; when the last page holds exactly 20 rows, the end is only marked by the
                    // next, empty reply.
                    boolean isLastPage = rs.size() < pageSize ? true : false;
                    if (isLastPage) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty refresh shows the empty view; an empty load-more marks the end and
                    // keeps mPage advanced.
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }

                }
            }

            @Override
            public void dataError(String msg) {
                // Example: a load-more from page 2 to 3 fails, mPage returns to 2, and the next
                // load-more asks for page 3 again; the mPage > 1 guard keeps it at 1 or above.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.hideSwipeLoading();
                if (!isRefresh) {
                    mContractView.setLoading();
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String source) {
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                // A flag-0 reply shows the empty state on a refresh and marks the end of paging
                // on a load-more.
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }
        });
    }

    @Override
    public void removeWhitelist(String accountID,String ID) {
        UserRequest.RemoveWhiteList(mContext, accountID, ID, true, new HttpTaskListener() {

            @Override
            public void dataSucceed(String msg) {
                CommonRsBean data = new Gson().fromJson(msg, CommonRsBean.class);
                // Only flag 1 counts as removed; a null parse or any other flag reports failure.
                if (data != null && data.getFlag() == 1) {
                    mContractView.removeSuccess(data);
                } else {
                    mContractView.removeFail();
                }
            }

            @Override
            public void dataError(String msg) {
                mContractView.removeFail();
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // Flag-0 replies are parsed and checked exactly as in dataSucceed.
                CommonRsBean data = new Gson().fromJson(msg, CommonRsBean.class);
                if (data != null && data.getFlag() == 1) {
                    mContractView.removeSuccess(data);
                } else {
                    mContractView.removeFail();
                }
            }
        });
    }
}
