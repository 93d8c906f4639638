/*
 * Defines the calls between the shield list screen and its presenter. The fragment asks for one
 * user's entries of one type (1 company, 2 area) through getItems and addItem. The presenter
 * answers through the View callbacks: setItems or setEmpty, then hideSwipeLoading and
 * setLoadMoreIsLastPage on every load.
 */
package com.fenronia.csjt.module.shield.company;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.MsgListBean;

import java.util.List;

public interface ShieldCompanyContract {

    interface View extends BaseView {
        void setItems(List<MsgListBean.RsBean> items);

        void addItems(List<MsgListBean.RsBean> items);

        void getItemsFail(String errorMsg);

        void showSwipeLoading();

        void setLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {
        void getItems(boolean refresh, String userId, int type);

        /** Adds a picked company (type 1) or area (type 2) to the user's list. */
        void addItem(String userId, int type, String name);

    }
}
