/*
 * Defines how the job list screen and its presenter talk: the view asks for pages with the current
 * filters or opens a job's detail, and the presenter answers through the View callbacks to
 * replace, append, end or fail the list.
 */
package com.fenronia.csjt.module.jop.page;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.JobRecruitList_Bean;

import java.util.List;

public interface JobRecruitContract {
    interface Presenter extends BasePresenter{
        /**
         * The fragment passes isRefresh as true to reload with new filters and false for
         * load-more, along with every filter value it holds.
         */
        void getItems(boolean isRefresh, String userId, String workArea, String code, int salaryMin, int salaryMax, int education, int workAge, String kwids);

        void toGetDetail(String pid);
    }

    interface View extends BaseView{
        /** The screen\'s context; the presenter takes its own from it. */
        android.content.Context getContext();

        /**
         * Replaces the whole list, while addItems appends a further page to it.
         */
        void setItems(List<JobRecruitList_Bean.RsBean> rsBeen);

        void addItems(List<JobRecruitList_Bean.RsBean> rsBeen);

        void setLoadMoreIsLastPage();

        void setLoading();

        void hideSwipeLoading();

        void setEmpty();

        void getItemsFail(String message);

        void showSwipeLoading();
    }
}
