/*
 * Defines the contract for the application list. The presenter loads a user's applications
 * filtered by status. It drives the view through its loading, swipe-refresh, empty,
 * replace-or-append and last-page states, and reports failures through getItemsFail.
 */
package com.fenronia.csjt.module.apply;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.MyApplyList_Bean;

import java.util.List;

public interface MyApplyContract {
    interface View extends BaseView{
        void getItemsFail(String result);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setItems(List<MyApplyList_Bean.RsBean> rs);

        void addItems(List<MyApplyList_Bean.RsBean> rs);

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {
        /**
         * isRefresh chooses setItems over addItems; acceptStatus is the state the applications
         * are filtered by.
         */
        void getMyJobList(boolean isRefresh, String userId, int acceptStatus);
    }
}
