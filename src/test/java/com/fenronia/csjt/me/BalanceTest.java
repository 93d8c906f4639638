package com.fenronia.csjt.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.activity.me.BillDetail_Activity;
import com.fenronia.csjt.activity.me.PayOutDetailActivity;
import com.fenronia.csjt.activity.me.Withdrawal_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance (on a tall screen, so the lists show all their rows): withdrawal in multiples of 100 to the bound card, the withdrawal records, the records filtered by type. */
@Config(qualifiers = "h3000dp")
public class BalanceTest extends AppTest {

    @Test
    public void withdrawalIsRecordedAndRecordsFilterByType() throws Exception {
        Me.signIn();
        Balance_Activity balance = start(Balance_Activity.class);
        waitFor("the balance", () -> "1280.50".equals(Me.text(balance, R.id.tv_userBalacne)));
        assertEquals("已绑定", Me.text(balance, R.id.tv_is_bank_certify));

        Withdrawal_Activity withdrawal = Me.follow(balance, R.id.ll_withdrawal);
        waitFor("the card", () -> "(5678)".equals(Me.text(withdrawal, R.id.tv_card_number)));
        EditText price = (EditText) withdrawal.findViewById(R.id.et_price);
        // A lone dot is no amount; the apply button must stay off instead of the input failing to
        // parse.
        price.setText(".");
        assertFalse(withdrawal.findViewById(R.id.tv_apply_withdraw).isEnabled());
        // 250 is within the balance but not a multiple of 100.
        price.setText("250");
        assertEquals("提现金额只能为100的倍数哦～～", Me.text(withdrawal, R.id.tv_balance));
        assertFalse(withdrawal.findViewById(R.id.tv_apply_withdraw).isEnabled());
        // 1300 is a multiple of 100 but above the 1280.50 balance.
        price.setText("1300");
        assertEquals("提现金额已超过账户余额，还需再努力赚钱", Me.text(withdrawal, R.id.tv_balance));
        // 300 is a multiple of 100 within the balance, so applying is allowed.
        price.setText("300");
        Me.tap(withdrawal.findViewById(R.id.tv_apply_withdraw));
        waitFor("the withdrawal", withdrawal::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());

        BillDetail_Activity bills = Me.follow(balance, R.id.tv_billDetail);
        waitFor("the withdrawal records", () -> Me.shown(bills).contains("-300.00"));
        assertTrue(Me.shown(bills).contains("提现记录"));
        assertTrue(Me.shown(bills).contains("-2000.00"));
        // The withdrawal records list only outgoing sums; the +3000.00 income seen below must not
        // appear.
        assertFalse(Me.shown(bills).contains("3000.00"));

        PayOutDetailActivity records = Me.follow(balance, R.id.ll_Detailed);
        waitFor("all records", () -> Me.shown(records).contains("+3000.00") && Me.shown(records).contains("2026年11月"));
        assertTrue(Me.shown(records).contains("3150.00元"));
        Me.tap(records.findViewById(R.id.tv_right));
        // The filter opens as a popup, reached through the application's shadow, not the
        // activity's views.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View commission = find(filter.getContentView(), "合伙人佣金");
        Me.tap(commission);
        waitFor("the commission records", () -> !Me.shown(records).contains("+3000.00"));
        assertTrue(Me.shown(records).contains("+150.00"));
    }

    /** The clickable view holding the text, laying out the popup's list first. */
    private static View find(View root, String text) {
        // The popup's content is not laid out by the test run, so it is measured at 1080 wide and
        // up to 1920 high before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return findIn(root, text);
    }

    private static View findIn(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // Climbs to the nearest clickable ancestor, since the row takes the tap; stops at the
            // root if none is clickable.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no text matches exactly.
        return null;
    }
}
