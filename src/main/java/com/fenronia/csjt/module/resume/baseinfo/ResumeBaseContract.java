/*
 * Contract for the resume base-info screen: the presenter uploads pictures and saves the base
 * resume fields, and each outcome arrives through one success or failure callback on the View.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

import java.util.ArrayList;

public interface ResumeBaseContract {
    interface View extends BaseView {
        void uplaodPicFailure();

        void uplaodPicSuccess(String url);

        void SaveResumeBaseSuccess();
        void SaveResumeBaseFail();

    }

    interface Presenter extends BasePresenter {

        /**
         * Takes a list of strings, while success hands back one url string.
         */
        void uplaodPic(ArrayList<String> strings);

        void SaveResumeBase(String userName, String userSex, String userBirth, int workYear, int edu, int
                state, String pic, int tagert, String skill, String email, String selfIntro);
    }

}
