/*
 * Defines the two sides of the whitelist screen: the view callbacks the presenter drives for
 * loading, paging, empty state and removal results, and the two requests the view starts on the
 * presenter. The adapter contract declares no methods.
 */
package com.fenronia.csjt.module.whiteList.manage;

import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;

import java.util.List;

/**
 * 私馆白名单
 */
public interface PavilionWhiteListContract {
    interface View extends BaseView {
        // 获取列表
        void setItems(List<PavilionWhiteListBean.RsBean> list);

        void addItems(List<PavilionWhiteListBean.RsBean> list);

        void showSwipeLoading();

        void hideSwipeLoading();

        void getItemsFail(String msg);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

        //移除白名单
        void removeSuccess(CommonRsBean bean);

        void removeFail();

    }

    interface Presenter {

        // 获取列表
        void getPrivateShopWhitelist(boolean isRefresh, String shopId);

        // 移除白名单
        void removeWhitelist(String shopId, String id);

    }

    interface AdapterPresenter {
    }
}
