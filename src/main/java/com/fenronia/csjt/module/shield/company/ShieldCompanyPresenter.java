package com.fenronia.csjt.module.shield.company;

import android.content.Context;

import com.fenronia.csjt.bean.MsgListBean;

import java.util.ArrayList;
import java.util.List;

public class ShieldCompanyPresenter implements ShieldCompanyContract.Presenter {
    private ShieldCompanyContract.View mContractView;
    private Context context;
    /**
     * The page counters are never advanced here, since every request returns the same single
     * entry.
     */
    private int mPage = 1;
    private int pageSize = 15;

    public ShieldCompanyPresenter(ShieldCompanyFragment shieldCompanyFragment) {
        this.mContractView = shieldCompanyFragment;
        // The fragment's context may still be null if the presenter is built before it is
        // attached.
        this.context = shieldCompanyFragment.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(boolean refresh, String userId, int type) {

        // Fills the list with a fixed sample entry instead of requesting data
        List<MsgListBean.RsBean> list = new ArrayList<>();
        MsgListBean.RsBean rsBean = new MsgListBean.RsBean();

        rsBean.setTitle("米奇股份有限公司");
        rsBean.setMsg("单向屏蔽");
        list.add(rsBean);
        // Replaces the list, ends any pull-to-refresh animation, and marks the list as finished,
        // in that order, on every call.
        mContractView.setItems(list);
        mContractView.hideSwipeLoading();
        mContractView.setLoadMoreIsLastPage();
    }

}
