/*
 * Pairs a presenter that loads a designer's details by id with a view that receives the parsed
 * details, a failure, or an empty result.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.DesignerInfoBean;

public interface DesignerHomePageContract {

    interface Presenter extends BasePresenter {
        void getDet(String designerId);
    }

    interface View extends BaseView {
        void getDetSuccess(DesignerInfoBean designerInfoBean);

        void getDetFail();

        void getEmptyData();
    }

}
