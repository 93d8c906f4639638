/*
 * Fetches pages of work ids for the detail pager from one of three endpoints and reports them back
 * through the contract's View. Each method builds an anonymous HttpTaskListener. On success, Gson
 * parses the reply into WorksList_Bean, the art ids are collected in reply order, and the left
 * flag decides whether they go to setBeaforItems or setAfterItems. An empty page 1 and a flag-0
 * reply both go to setEmpty, an empty later page goes to setLoadMoreIsLastPage, and an error goes
 * to getItemsFail.
 */
package com.fenronia.csjt.module.caseProduct;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CaseProductDetPresenter implements CaseProductDetContract.Presenter {

    private CaseProductDetContract.View mContractView;
    private Context mContext;

    /**
     * Takes the activity itself, which serves both as the target for view callbacks and as the
     * Context for requests.
     */
    public CaseProductDetPresenter(CaseProductDetActivity context) {
        mContractView = context;
        mContext = context;
    }

    @Override
    public void getDet(final boolean left, String type, final String page, String pagesize, String cs, String si, String sysc, String jg, String zt, String yt, String lx, String jl, String sequence) {
        // The page is passed through as text, and the empty-page check below compares it with the
        // string "1" rather than a number.
        UserRequest.getCreationList(mContext, UserInfoManager.getInstance(mContext).getUserId(), type, page, pagesize, cs, si, sysc, jg, zt, yt, lx, jl, sequence, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                WorksList_Bean jsonBean = new Gson().fromJson(data, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = jsonBean.getRs();
                // An empty or missing rs list ends paging in either direction: on page 1 it means
                // nothing to show, and on any later page it means the end was reached.
                if (rs == null || rs.size() == 0) {  //没有更多了
                    //下拉刷新时没有数据
                    if (TextUtils.equals("1", page)) {
                        mContractView.setEmpty();
                    }
                    //上拉加载时，没有更多数据了
                    else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {  //有数据
                    // Ids keep the server's order, so a prepended page lands ahead of the current
                    // items in the order the server lists it.
                    List<Integer> mList = new ArrayList<>();
                    for (WorksList_Bean.RsBean item :
                            rs) {
                        mList.add(Integer.valueOf(item.getArtId()));
                    }
                    //下拉刷新时，获取到数据
                    if (left) {
                        mContractView.setBeaforItems(mList);
                    }
                    //上拉加载时,获取到更多数据
                    else
                        mContractView.setAfterItems(mList);
                }


            }

            @Override
            public void dataError(String data) {
                // The error body is dropped; the view only learns that the request failed, so it
                // can take back its page counter.
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.setEmpty();
            }
        });
    }

    @Override
    public void getListFromDesignerHome(final boolean left, String duserId, String type, final int pageIndex, int pageSize) {
        UserRequest.getDesignerCreationList(mContext, duserId, UserInfoManager.getInstance(mContext).getUserId(), type, pageIndex, pageSize, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                WorksList_Bean jsonBean = new Gson().fromJson(data, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = jsonBean.getRs();
                if (rs == null || rs.size() == 0) {  //没有更多了
                    //下拉刷新时没有数据
                    if (pageIndex == 1) {
                        mContractView.setEmpty();
                    }
                    //上拉加载时，没有更多数据了
                    else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {  //有数据
                    List<Integer> mList = new ArrayList<>();
                    for (WorksList_Bean.RsBean item :
                            rs) {
                        mList.add(Integer.valueOf(item.getArtId()));
                    }
                    //下拉刷新时，获取到数据
                    if (left) {
                        mContractView.setBeaforItems(mList);
                    }
                    //上拉加载时,获取到更多数据
                    else
                        mContractView.setAfterItems(mList);

                }


            }

            @Override
            public void dataError(String data) {
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.setEmpty();
            }
        });
    }

    @Override
    public void getListFromCollection(final boolean left, final int pageIndex, String coletmodle) {
        // The collection endpoint takes no page size; the activity passes "1" as coletmodle.
        UserRequest.MyCollectionList(mContext, UserInfoManager.getInstance(mContext).getUserId(), pageIndex, coletmodle, false, new HttpTaskListener() {


            @Override
            public void dataSucceed(String data) {
                WorksList_Bean bannerBen = new Gson().fromJson(data, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = bannerBen.getRs();
                if (rs == null || rs.size() == 0) {  //没有更多了
                    //下拉刷新时没有数据
                    if (pageIndex == 1) {
                        mContractView.setEmpty();
                    }
                    //上拉加载时，没有更多数据了
                    else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {  //有数据
                    List<Integer> mList = new ArrayList<>();
                    for (WorksList_Bean.RsBean item :
                            rs) {
                        mList.add(Integer.valueOf(item.getArtId()));
                    }
                    //下拉刷新时，获取到数据
                    if (left) {
                        mContractView.setBeaforItems(mList);
                    }
                    //上拉加载时,获取到更多数据
                    else
                        mContractView.setAfterItems(mList);
                }

            }

            @Override
            public void dataError(String data) {
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.setEmpty();
            }
        });
    }


    /**
     * subscribe and unsubscribe do nothing; requests start only when the activity calls the fetch
     * methods.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
