/*
 * Loads the user's application list page by page for one view and routes each outcome to that
 * view's contract callbacks. mPage is the only state kept between calls: a refresh resets it to 1,
 * a load-more advances it, and a failed load-more moves it back so the same page is requested next
 * time.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;

import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class MyApplyPresenter implements MyApplyContract.Presenter {

    private MyApplyContract.View  mContractView;
    private Context mContext;
    private int mPage = 1;
    /**
     * Compared with the number of rows returned to detect the last page; a full page of 20 keeps
     * load-more open.
     */
    private int pageSize = 20;

    public MyApplyPresenter(MyApplyListFragment myApplyListFragment) {
        mContractView = myApplyListFragment;
        mContext = myApplyListFragment.getContext();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getMyJobList(final boolean isRefresh, String userId, int acceptStatus) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        final int finpage = mPage;
        UserRequest.GetMyJobList(mContext, userId, acceptStatus, finpage, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String value) {
                Gson gson = new Gson();
                MyApplyList_Bean bean = gson.fromJson(value, MyApplyList_Bean.class);
                List<MyApplyList_Bean.RsBean> rs_Bean = bean.getRs();
                mContractView.hideSwipeLoading();
                if (rs_Bean != null && rs_Bean.size() != 0) {
                    if (isRefresh) {
                        mContractView.setItems(rs_Bean);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(rs_Bean);
                    }

                    // For example, a page of 20 rows leaves the footer loading so the next scroll
                    // asks for page mPage+1, while a page of 7 marks the list as finished.
                    if (rs_Bean.size() < pageSize) {
                        //表示当前为最后一页
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty result means there is no data at all on a refresh, but only the end
                    // of the list on a load-more.
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String value) {
                // Undoes this load-more's increment so a retry asks for the same page again; page
                // 1 is never decremented.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String value) {
                if (!isRefresh && mPage> 1) {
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
