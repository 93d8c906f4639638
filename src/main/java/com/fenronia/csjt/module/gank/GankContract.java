/*
 * Declares the two sides of the article list: the presenter fetches pages by refresh flag,
 * territory and type and opens details by id, and the view receives results, failures, the end of
 * paging and loading states.
 */
package com.fenronia.csjt.module.gank;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.GankBean;

import java.util.List;

public interface GankContract {
     interface View extends BaseView {
         void setItems(List<GankBean.RsBean> list);

         void addItems(List<GankBean.RsBean> list);

         void getItemsFail(String message);

         void setLoading();

         void setLoadMoreIsLastPage();

         void showSwipeLoading();

         void hideSwipeLoading();

         void setEmpty();

    }
    interface Presenter extends BasePresenter{
         void getItems(boolean isRefresh, String territory, int type);

         void toGankDetail(String id);
    }
}
