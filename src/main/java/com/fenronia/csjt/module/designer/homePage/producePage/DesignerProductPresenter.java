/*
 * Loads a designer's works page by page and forwards the parsed results to the contract view.
 * mPage is the only paging state: a refresh resets it to 1 and each load-more increments it before
 * the request. A failed load-more steps it back. A page shorter than PAGESIZE, or an empty page,
 * ends loading more.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerProductPresenter implements DesignerProductContract.Presenter {
    Context mContext;
    private DesignerProductContract.View mContractView;
    private int mPage=1,PAGESIZE=15;
    public DesignerProductPresenter(DesignerProductFragment view){
        this.mContractView = view;
        mContext=view.getContext();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, final String desuserId) {
        // The page changes before the request is sent, so the callbacks see the page that was
        // asked for.
        if (isRefresh)mPage = 1;
        else mPage++;
        UserRequest.getDesignerCreationList(mContext, desuserId, UserInfoManager.getInstance(mContext).getUserId(), "creation", mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                WorksList_Bean caseBean = new Gson().fromJson(json, WorksList_Bean.class);//按主类格式解析json
                List<WorksList_Bean.RsBean> rs = caseBean.getRs();//获得子类的结果
                if (rs == null || rs.size() == 0) {
                    //现实无数据占位图
                    if (isRefresh)
                        mContractView.setEmpty();
                    else
                        mContractView.setLoadMoreIsLastPage();
                } else {
                    if (isRefresh) {
                        mContractView.setItems(rs);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(rs);
                    }
                    // For example, 9 items against a page size of 15 means no further page, while
                    // exactly 15 leaves load-more open.
                    boolean shouldStop= rs.size() < PAGESIZE ? true : false;//是不是少于默认数量，少于则表示最后一页
                    if (shouldStop)
                        mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String json) {
                //如果加载更多获取失败，页数减1
                if (!isRefresh&&mPage>1)mPage--;
                mContractView.getItemsFail();
            }

            @Override
            public void dataSucceedFlag0(String json) {
                //如果加载更多获取失败，页数减1
                if (!isRefresh&&mPage>1)mPage--;
                if (isRefresh)
                    mContractView.setEmpty();
                else
                    mContractView.setLoadMoreIsLastPage();
            }
        });
    }
}
