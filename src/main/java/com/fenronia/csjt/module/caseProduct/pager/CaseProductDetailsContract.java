package com.fenronia.csjt.module.caseProduct.pager;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.CaseProductDetBean;

/**
 * Contract between the case product details page and its presenter: the presenter loads details
 * and toggles care, the view receives the results.
 */
public interface CaseProductDetailsContract {

    interface Presenter extends BasePresenter {
        void getDet(String detailId);
        /**
         * The presenter decides the new care state from the server reply, not from cared.
         */
        void CareCreation(boolean cared, String caseId);
    }

    interface View extends BaseView {
        void getDetSuccess(CaseProductDetBean caseBean);
        void getDetFail();
        void CareCreationSuccess(boolean cared);
    }
}
