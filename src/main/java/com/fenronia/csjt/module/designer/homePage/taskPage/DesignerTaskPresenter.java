/*
 * Loads a designer's orders page by page and pushes the results into the contract view. The page
 * counter is the only state kept between calls: a refresh resets it to 1, a load-more increments
 * it before the request, and a failed load-more steps it back so the same page is requested again.
 * Each response is parsed into DesignerOrderBean and sorted into an empty, replaced, appended or
 * last-page outcome.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerOrderBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class DesignerTaskPresenter implements DesignerTaskContract.Presenter {

    private int mPage = 1;
    /**
     * A page shorter than this is taken as the last one: 15 rows keep loading enabled, 9 rows end
     * the list.
     */
    private int PAGESIZE = 15;

    Context mContext;

    private DesignerTaskContract.View mContractView;

    public DesignerTaskPresenter(DesignerTaskFragment taskFragment) {
        this.mContractView = taskFragment;
        // The context is read once here, at construction.
        this.mContext = taskFragment.getContext();
    }

    @Override
    public void getItems(final boolean isRefresh, String designerId) {

        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.DesignerOrder(mContext, designerId, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                DesignerOrderBean orderBean = gson.fromJson(data, DesignerOrderBean.class);
                if (orderBean == null) {
                    // A null parse result empties the list on refresh but only ends it on
                    // load-more, keeping the rows already shown.
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<DesignerOrderBean.RsBean> rs = orderBean.getRs();
                if (rs == null || rs.size() == 0) {

                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }

                // The loading state is restored in both branches so an earlier end or empty footer
                // does not stay; a short page then sets the end state again below.
                if (isRefresh) {
                    mContractView.setItems(orderBean.getRs());
                    mContractView.setLoading();
                } else {
                    mContractView.setLoading();
                    mContractView.addItems(orderBean.getRs());
                }

                boolean isLastPage = orderBean.getRs().size() < PAGESIZE;
                if (isLastPage) {
                    mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String data) {
                // Rolls back the increment of a failed load-more: if page 3 fails, mPage returns
                // to 2 and the next onLoadMore asks for 3 again; a failed refresh leaves mPage at
                // 1.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                // A zero-flag response is handled like a failed request, with the same page
                // rollback.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
