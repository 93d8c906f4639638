/*
 * Defines the two sides of the works search screen: the presenter loads pages of results from
 * filter strings and a keyword, and the view receives first pages, appended pages, and empty,
 * failure and last-page signals.
 */
package com.fenronia.csjt.module.search.searchCase;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.WorksList_Bean;

public interface SearchCaseContract {
    interface Presenter extends BasePresenter {
        void getItems(boolean isRefresh, String area, String order, String page,
                      String pageSize, String workType, String houseType,
                      String style, String content, String roomType, String type, String keywords);
    }

    interface View extends BaseView {
        /**
         * page and pagesize report the page number just loaded and the fixed page length.
         */
        void setItems(WorksList_Bean worksList_bean, int page, int pagesize);

        void addItems(WorksList_Bean worksList_bean, int page, int pagesize);

        void setLoading();

        void hideSwipeLoading();

        void getItemsFail(String des);

        void setEmpty();

        void setLoadMoreIsLastPage();

        void showSwipeLoading();
    }
}
