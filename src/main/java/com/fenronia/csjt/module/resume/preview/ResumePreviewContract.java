/*
 * Pairs the resume preview presenter, which fetches details for a resume and user, with the view
 * that receives either the parsed bean or an error message.
 */
package com.fenronia.csjt.module.resume.preview;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.ResumePreviewBean;

public interface ResumePreviewContract {
    interface Presenter extends BasePresenter{
        void getDet(String resumeId, String userId, int type);
    }

    interface View extends BaseView {
        /**
         * 获得数据接口
         */
        void getDetSuccess(ResumePreviewBean bean);

        void getDetFail(String msg);
    }
}
