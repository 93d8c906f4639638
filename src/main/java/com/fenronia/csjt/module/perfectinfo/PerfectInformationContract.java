/*
 * Pairs the profile setup screen with its presenter. The presenter submits the name and avatar,
 * and reports the result through submitSuccess or submitFail.
 */
package com.fenronia.csjt.module.perfectinfo;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

public interface PerfectInformationContract {

    interface Presenter extends BasePresenter{

        void submit(String userId, String userName,  String headImg, String introdase,boolean isToast);
    }

    interface View extends BaseView{

        void submitSuccess(boolean toast);

        void submitFail();
    }
}
