/*
 * Pairs the search screen's callbacks with the presenter's requests. The view calls getItems and
 * toGankDetail, and the presenter answers through setItems, addItems, setEmpty, getItemsFail and
 * the loading-state methods.
 */
package com.fenronia.csjt.module.search.searchGank;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.GankBean;

public interface SearchGankContract {
    interface View extends BaseView {

        void setItems(GankBean gankBean);

        void getItemsFail(String msg);

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

        void addItems(GankBean gankBean);

        void setLoading();
    }

    interface Presenter extends BasePresenter {
        void getItems(boolean clean, String discussId, int forumId, String keyword);

        void toGankDetail(String id);
    }
}
