/*
 * Defines both sides of the expected-job screen: the presenter's saveExpectedWork sends the
 * entered values, and the view learns the result through its two callbacks.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

public interface ExpectedPositionContract {
    interface View extends BaseView {
        void saveExpectedWorkSuccess();
        void saveExpectedWorkFail();
    }

    interface Presenter extends BasePresenter {
        void saveExpectedWork(String resumeId, String wantPosition, String
                wantLocationCode, int wantMinSalary, int wantMaxSalary);

    }
}
