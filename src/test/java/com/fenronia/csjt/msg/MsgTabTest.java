/*
 * Covers both sign-in states of the messages tab, each on its own MainActivity. Signed out, the
 * login layout routes to SmsLoginActivity. After signing in as the second seed account, the tab
 * shows a request count with its dot, and the WeChat-service prompt can be closed for good.
 * wxPrompt looks up that prompt and serves both as the wait condition and as the handle for the
 * click.
 */
package com.fenronia.csjt.msg;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.dialog.OpenWxServiceWarnDialog;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: the sign-in prompt when signed out; the friend-request count, its dot and the WeChat-service prompt when signed in. */
public class MsgTabTest extends AppTest {

    /**
     * Returns the first OpenWxServiceWarnDialog that is still showing, or null, so a dialog
     * already dismissed is skipped.
     */
    static Dialog wxPrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OpenWxServiceWarnDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void signInPromptThenRequestCountAndWxServicePrompt() throws Exception {
        // No sign-in has happened yet in this test, so this activity shows the signed-out layout.
        MainActivity out = start(MainActivity.class);
        out.findViewById(R.id.ll_msg).performClick();
        waitFor("the chat tab", () -> out.findViewById(R.id.layout_login) != null && out.findViewById(R.id.layout_login).isShown());
        out.findViewById(R.id.layout_login).performClick();
        Intent next = shadowOf(out).getNextStartedActivity();
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());

        // A second seed account, the designer 10002, who has one pending request.
        UserInfoManager user = MsgSignIn.signIn("13900139002", "Zhou123456");
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        // One friend request (from 10005) waits for the designer 10002.
        waitFor("the request count", () -> main.findViewById(R.id.tv_num) != null && main.findViewById(R.id.tv_num).isShown());
        TextView count = (TextView) main.findViewById(R.id.tv_num);
        assertEquals("1", count.getText().toString());
        assertTrue(main.findViewById(R.id.v_chat_point).isShown());
        // The login layout is still in the tree but hidden, so the test checks isShown rather than
        // whether the view exists.
        assertFalse(main.findViewById(R.id.layout_login).isShown());

        // Not bound to WeChat: the service prompt comes up; "no remind" keeps it away for this user.
        waitFor("the WeChat-service prompt", () -> wxPrompt() != null);
        show(main);
        Dialog prompt = wxPrompt();
        prompt.findViewById(R.id.tv_no_remind).performClick();
        assertFalse(prompt.isShowing());
        // The stored key starts with the user id 10002, so "no remind" silences the prompt only
        // for this account.
        assertTrue(SpUtil.getBoolean(main, "10002_close_wxServiceDialog", false));
    }
}
