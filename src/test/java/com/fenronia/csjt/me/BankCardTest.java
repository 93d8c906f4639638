package com.fenronia.csjt.me;

import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.module.bankCard.MyBankCardListActivity;
import com.fenronia.csjt.module.bankCard.ResetBankAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Bank cards from the balance: the bound card, a credit card refused, a debit card bound in its place, its branch changed. */
public class BankCardTest extends AppTest {

    @Test
    public void debitCardReplacesTheBoundOne() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额1280.50元"));
        Balance_Activity balance = Me.follow(main, R.id.rl_banlance);
        waitFor("the balance", () -> "已绑定".equals(Me.text(balance, R.id.tv_is_bank_certify)));
        MyBankCardListActivity cards = Me.follow(balance, R.id.ll_bankCard);
        waitFor("the card", () -> "6214 **** **** 5678".equals(Me.text(cards, R.id.tv_card_number)));
        assertEquals("杭州分行西湖支行", Me.text(cards, R.id.tv_bank_address));

        Me.tap(cards.findViewById(R.id.tv_change_bank));
        AddMyBankCardActivity add = Me.follow(cards, ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the card holder", () -> "林晓雨".equals(Me.text(add, R.id.tv_card_holder)));
        ((EditText) add.findViewById(R.id.et_card_number)).setText("6225751234567890");
        ((EditText) add.findViewById(R.id.et_phoneNumber)).setText("13800138001");
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("招商银行杭州文三支行");
        Me.tap(add.findViewById(R.id.tv_add_card));
        waitFor("the refusal", () -> "不支持信用卡，请更换银行卡".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.et_card_number)).setText("6225880187654321");
        Me.tap(add.findViewById(R.id.tv_add_card));
        waitFor("the binding", add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        MyBankCardListActivity bound = Me.next(add);
        waitFor("the new card", () -> "6225 **** **** 4321".equals(Me.text(bound, R.id.tv_card_number)));

        ResetBankAddressActivity address = Me.follow(bound, R.id.tv_edit_address);
        EditText branch = (EditText) address.findViewById(R.id.et_bank_address);
        assertEquals("招商银行杭州文三支行", branch.getText().toString());
        branch.setText("招商银行杭州黄龙支行");
        Me.tap(address.findViewById(R.id.tv_save));
        waitFor("the new branch", () -> "招商银行杭州黄龙支行".equals(Me.text(bound, R.id.tv_bank_address)));
    }
}
