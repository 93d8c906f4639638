/*
 * Defines the demand search screen: the presenter fetches pages for a user and keyword, and the
 * view replaces or appends rows, shows empty, failure or last-page states, and controls the
 * refresh spinner.
 */
package com.fenronia.csjt.module.search.searchDemand;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.FindDemandList_Bean;

public interface SearchDemandContract {
    interface Presenter extends BasePresenter {
        void getItems(boolean isRefresh, String userId, String page, String pageSize, String keyWords);
    }

    interface View extends BaseView {
        void setItems(FindDemandList_Bean.RsBean rsBean);

        void addItems(FindDemandList_Bean.RsBean rsBean);

        void setLoading();

        void hideSwipeLoading();

        void getItemsFail(String des);

        void setEmpty();

        void setLoadMoreIsLastPage();

        void showSwipeLoading();
    }
}
