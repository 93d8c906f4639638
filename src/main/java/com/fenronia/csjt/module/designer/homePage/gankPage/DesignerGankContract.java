/*
 * Defines the calls between the design-article list and its presenter. The presenter loads pages
 * for a designer and a category value and opens an article. The view receives replaced or appended
 * items and the failure, empty and last-page signals.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.GankBean;

import java.util.List;

public interface DesignerGankContract {
    interface View extends BaseView{
        void setItems(List<GankBean.RsBean> data);

        void addItems(List<GankBean.RsBean> listNearData);

        /**
         * Carries a message with the failure; the presenter shown here sends an empty string.
         */
        void getItemsFail(String msg);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }
    /**
     * getItems' third argument is passed to the request unchanged; it is not the page counter the
     * presenter keeps itself.
     */
    interface Presenter extends BasePresenter{
        /***获取数据***/
        void getItems(boolean refresh, String designerId, int type);
        /***跳转详情***/
        void toGankDetail(String id);
    }
}
