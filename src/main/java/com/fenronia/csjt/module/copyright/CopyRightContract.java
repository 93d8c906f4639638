package com.fenronia.csjt.module.copyright;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

import java.util.List;

public interface CopyRightContract {
    /**
     * Sending the complaint takes server image URLs; local files go through uploadFile first.
     */
    interface Presenter extends BasePresenter {
        /**
         * flag is true when there are no images and false when imgs holds uploaded URLs.
         */
        void addComplain(int artId, String mEtContent, String mEtName,
                         String mEtMobile, String mEtEmail, List<String> imgs,boolean flag);

        void uploadFile(List<String> picture);
    }

    /**
     * Callbacks the presenter sends back to the screen after each network request finishes.
     */
    interface View extends BaseView {
        void addComplainSuccess();

        void addComplainFail();

        void uploadFile(List<String> imgs);

        void uploadFileFail();
    }
}
