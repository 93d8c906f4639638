/*
 * Contract between the designer works page and its presenter: the presenter fetches pages by
 * designer id and reports back full lists, appended lists, failure, empty and last-page states.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

public interface DesignerProductContract {
    interface View extends BaseView{
        void setItems(List<WorksList_Bean.RsBean> list);
        void addItems(List<WorksList_Bean.RsBean> list);
        void getItemsFail();
        void setLoading();
        void setEmpty();
        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter{

        void getItems(boolean refresh,String desuserId);
    }
}
