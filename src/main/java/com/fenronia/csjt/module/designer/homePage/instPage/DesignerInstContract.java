/*
 * Pairs a presenter that fetches a designer's intro data by id with a view that hands over its
 * context and receives either the parsed intro bean or a failure call.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.DesignerInstBean;

public interface DesignerInstContract {

    interface Presenter extends BasePresenter {
        void getItems(String designerId);
    }

    interface View extends BaseView{
        /** The screen\'s context; the presenter takes its own from it. */
        android.content.Context getContext();

        void getInstSuccess(DesignerInstBean designerInstBeanbean);
        void geInstfFail();
    }
}
