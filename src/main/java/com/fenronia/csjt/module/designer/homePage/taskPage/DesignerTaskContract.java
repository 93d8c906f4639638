/*
 * Defines the two sides of the paged order list: the presenter fetches a page of a designer's
 * orders, either restarting or continuing, and the view receives replaced or appended rows and the
 * empty, failure, loading and last-page states.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.DesignerOrderBean;

import java.util.List;

public interface DesignerTaskContract {

    interface Presenter extends BasePresenter {

        /**
         * IsRefresh true restarts at the first page; false requests the page after the one last
         * requested.
         */
        void getItems(boolean IsRefresh, String designerId);

    }

    interface View extends BaseView {

        void setItems(List<DesignerOrderBean.RsBean> items);

        void addItems(List<DesignerOrderBean.RsBean> items);

        void getItemsFail(String msg);

        void setEmpty();

        void setLoading();

        void setLoadMoreIsLastPage();

    }

}
