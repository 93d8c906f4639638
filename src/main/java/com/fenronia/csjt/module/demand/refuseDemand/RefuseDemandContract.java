/*
 * Pairs the refuse presenter, which sends the demand id, option number and reason text, with a
 * view that is told of success.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

public interface RefuseDemandContract {
    interface Presenter extends BasePresenter {
        void onRefuse(String id, int option, String content);

    }

    interface View extends BaseView {
        void onRefuseSuccess();
    }
}
