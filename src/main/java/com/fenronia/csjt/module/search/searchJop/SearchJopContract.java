/*
 * Ties the two sides together: the activity calls Presenter.getItems with the refresh flag, user
 * id, filters and keyword, and the presenter reports back through the View callbacks that replace,
 * append, empty, fail or end the list.
 */
package com.fenronia.csjt.module.search.searchJop;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.JobRecruitList_Bean;

public interface SearchJopContract {
    interface Presenter extends BasePresenter {
        void getItems(boolean isRefresh,String Uid,String work_local,String work_city,int salary_min,int salary_max,int edu,int expect,String kwids,String seackKey);
    }

    interface View extends BaseView {
        void showSwipeLoading();

        void setItems(JobRecruitList_Bean list);

        void addItems(JobRecruitList_Bean list);

        void setLoading();

        void hideSwipeLoading();

        void setEmpty();

        void getItemsFail(String msg);
        //加载到没更多的时候调用
        void setLoadMoreIsLastPage();
    }
}
