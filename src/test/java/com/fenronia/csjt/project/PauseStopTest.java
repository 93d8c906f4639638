/*
 * Drives a designer's pause and stop requests from a project's menu, and a designer's reply to a
 * company's stop request, then checks the screens and the server rows. Each test signs in, opens
 * the project notices, taps a notice, and follows the screens it starts: openNotice waits for the
 * opened screen, and next builds the screen that the one on top just asked to start. Both helpers
 * register a controller, so resume can bring the detail back afterwards. The field helper reads
 * the stored reason, state and amounts from the server's database under its lock. Signing in again
 * switches the user.
 */
package com.fenronia.csjt.project;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.messge.ChangePrice_Activity;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.activity.messge.StopProjectHandle_Activity;
import com.fenronia.csjt.activity.project.ChangeProject_Activity;
import com.fenronia.csjt.activity.project.PauseApply_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.StopApply_Activity;

import org.junit.Test;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking to pause or stop a project from its menu (the company answers in its own app), and a designer's
 * answer to the company's stop request from its notice; while a request waits, the menu offers every row,
 * the change among them.
 */
public class PauseStopTest extends ProjectScreens {

    @Test
    public void aPauseRequestWaitsAndTheMenuThenOffersTheChange() throws Exception {
        // Waits until the user manager reports this phone as logged in, so the notices that load
        // next are this designer's.
        signIn(DESIGNER2, DESIGNER2_PASSWORD);
        // Waits for the notice row that shows the title, clicks it, and scans the screens the list
        // started for the ProjectDetail_Activity one before building it.
        ProjectDetail_Activity detail = openNotice(notices("项目状态变更"), "木棉茶礼手提袋", ProjectDetail_Activity.class);
        waitShown(detail, "进行中");
        // The right icon opens the menu dialog, and menu() takes the latest dialog that
        // ShadowDialog recorded, failing if there is none.
        detail.findViewById(R.id.iv_right).performClick();
        Dialog menu = menu();
        // rows reads the dialog's text one row per line; for a project in progress the menu offers
        // pause, stop, submit and cancel.
        assertEquals("暂停项目\n终止项目\n提交成果\n取消\n", rows(menu));
        // The tv_stop row starts PauseApply_Activity, which next builds from the detail's next
        // started intent.
        menu.findViewById(R.id.tv_stop).performClick();
        PauseApply_Activity pause = next(detail, PauseApply_Activity.class);
        pause.findViewById(R.id.rl_right).performClick();
        // With the reason still empty, the send tap is expected to toast a prompt for it rather
        // than send anything.
        assertEquals("请填写原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the tap's listener takes the next tap only then
        ((EditText) pause.findViewById(R.id.et_content)).setText("等印刷厂排期，暂停两周");
        pause.findViewById(R.id.rl_right).performClick();
        // waitToast polls the latest toast, and on timeout puts that toast's text into the failure
        // message.
        waitToast("等待对方确认");
        assertTrue(pause.isFinishing());

        // Back on the detail: the request waits (state 8), a state the menu shows in full.
        resume(detail);
        // Both conditions are needed: the projects row 3007 has reached state 8, and the reloaded
        // detail shows its title again.
        waitFor("the reload", () -> Integer.parseInt(field("projects", "pID", "3007", "state")) == 8
                && shown(detail).contains("木棉茶礼手提袋"));
        detail.findViewById(R.id.iv_right).performClick();
        menu = menu();
        // In state 8 the menu shows all nine rows, including the change row, which the in-progress
        // menu did not have.
        assertEquals("变更项目\n暂停项目\n终止项目\n开通会员\n确认项目\n去评价\n提交成果\n重启项目\n取消\n", rows(menu));
        menu.findViewById(R.id.tv_change).performClick();
        ChangeProject_Activity change = next(detail, ChangeProject_Activity.class);
        assertEquals("变更项目", text(change, R.id.tv_tiitle_text));
        assertEquals("发布", text(change, R.id.tv_right));
        change.findViewById(R.id.tv_right).performClick();
        // Publishing the change form as it opened starts no screen and leaves the form open.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertFalse(change.isFinishing());

        // The reason typed before the failed tap's retry is the one stored on the apply row for
        // project 3007.
        assertEquals("等印刷厂排期，暂停两周", field("projectApplies", "projectId", "3007", "reason"));
    }

    @Test
    public void aStopRequestWithAnAmountIsAnsweredWithAnotherAmount() throws Exception {
        signIn(DESIGNER, DESIGNER_PASSWORD);
        ProjectDetail_Activity detail = openNotice(notices("项目状态变更"), "青禾中秋礼盒", ProjectDetail_Activity.class);
        waitShown(detail, "进行中");
        detail.findViewById(R.id.iv_right).performClick();
        // The tv_termination row starts the stop form, which takes both a reason and an amount.
        menu().findViewById(R.id.tv_termination).performClick();
        StopApply_Activity stop = next(detail, StopApply_Activity.class);
        assertEquals("终止项目", text(stop, R.id.tv_tiitle_text));
        ((EditText) stop.findViewById(R.id.et_content)).setText("客户调整了产品线");
        ((EditText) stop.findViewById(R.id.et_price)).setText("2000");
        stop.findViewById(R.id.tv_right).performClick();
        waitToast("等待对方确认");
        assertTrue(stop.isFinishing());

        // After a stop request with an amount, project 3001 is stored in state 11 and its apply
        // row holds the amount as the string "2000".
        assertEquals(11, Integer.parseInt(field("projects", "pID", "3001", "state")));
        assertEquals("2000", field("projectApplies", "projectId", "3001", "amount"));

        // A stop the company asked for, answered by the designer with another amount.
        signIn(DESIGNER2, DESIGNER2_PASSWORD);
        // A different notice, the company's stop request, opens StopProjectHandle_Activity instead
        // of the project detail.
        StopProjectHandle_Activity handle = openNotice(notices("终止项目申请"), "青禾茶饮杯套", StopProjectHandle_Activity.class);
        waitShown(handle, "待处理");
        assertEquals("终止项目", text(handle, R.id.tv_tiitle_text));
        assertEquals("青禾文创", text(handle, R.id.tv_applicant));
        assertEquals("门店方案取消，项目提前结束", text(handle, R.id.tv_reason));
        // The requested amount is shown with the 元 suffix, so 3000 appears as "3000元".
        assertEquals("3000元", text(handle, R.id.tv_amount));
        assertTrue(handle.findViewById(R.id.tv_change_price).isShown());
        handle.findViewById(R.id.tv_change_price).performClick();
        // peek leaves the intent in the queue, so next can still build the price screen from it;
        // the intent is kept so the reply can be delivered later.
        Intent asked = shadowOf(handle).peekNextStartedActivityForResult().intent;
        ChangePrice_Activity price = next(handle, ChangePrice_Activity.class);
        ((EditText) price.findViewById(R.id.et_price)).setText("2500");
        price.findViewById(R.id.tv_right).performClick();
        waitFor("the amount sent", price::isFinishing);
        // The price screen finishes with result code 201 once the new amount has been sent.
        assertEquals(201, shadowOf(price).getResultCode());
        // The new amount lands in replyAmount of apply 801; the requested amount stays where it
        // was.
        assertEquals("2500", field("projectApplies", "applyId", "801", "replyAmount"));

        // Delivering the price screen's 201 result to the handle screen makes it toast the waiting
        // message and close.
        shadowOf(handle).receiveResult(asked, 201, null);
        assertEquals("已提交新的金额，等待对方确认", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(handle.isFinishing());
    }
}
