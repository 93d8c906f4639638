/*
 * Declares the presenter calls the bank-card screens use: loading certification, looking up a card
 * number, loading the saved card, and resetting a card's branch address.
 */
package com.fenronia.csjt.module.bankCard;

import com.fenronia.csjt.base.BasePresenter;

public interface MyBankCardContract {

    interface Presenter extends BasePresenter {

        void getUserCertify(String userId);

        void getBankInfo(String bankNumber);

        void getUserBankInfo(String userId);

        void resetBankAddress(String referType,String ucid,String bankAddress);
    }
}
