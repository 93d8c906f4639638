/*
 * Defines both sides of the designer case list. The presenter fetches a page for a designer id,
 * and the view receives a full list, an appended page, an empty state, a failure or the last-page
 * signal.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.CaseListBean;

import java.util.List;

public interface DesignerPlanCaseContract {

    interface View extends BaseView {
        /** The screen\'s context; the presenter takes its own from it. */
        android.content.Context getContext();


        void setItems(List<CaseListBean.RsBean> list);

        void addItems(List<CaseListBean.RsBean> list);

        void getItemsFail(String info);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

    }

    interface Presenter extends BasePresenter {

        /**
         * An isFresh of true restarts at the first page and replaces the list; false asks for the
         * next page, which is appended.
         */
        void getItems(boolean isFresh, String id);

    }
}
