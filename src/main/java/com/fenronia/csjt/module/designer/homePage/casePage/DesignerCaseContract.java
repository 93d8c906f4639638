/*
 * Pairs the case list screen with its loader. The presenter fetches pages for one designer and
 * reports back through the view callbacks, which replace, append, mark empty, mark failure or mark
 * the last page.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

public interface DesignerCaseContract {
    interface View extends BaseView {
        void setItems(List<WorksList_Bean.RsBean> data);

        /**
         * Appends a further page after the items already shown.
         */
        void addItems(List<WorksList_Bean.RsBean> listNearData);

        void getItemsFail();

        void setLoading();

        void setEmpty();

        /**
         * Called when no further page is expected: the page came back empty, or it was shorter
         * than the page size.
         */
        void setLoadMoreIsLastPage();
    }

    /**
     * With refresh true, loading restarts from page 1 and the result replaces the list; with
     * false, it asks for the next page and appends.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取数据
         *
         * @param refresh
         * @param designerId
         */
        void getItems(boolean refresh, String designerId);
    }
}
