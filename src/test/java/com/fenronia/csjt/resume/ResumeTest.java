/*
 * Drives the resume screens end to end: each test signs in, starts a screen, waits for data loaded
 * from the server to appear, then edits through views and checks both the screen and the server's
 * tables. signIn must come first, because the screens load for whichever user is stored. When a
 * screen starts another, the test follows it with next, which takes the intent that was started
 * and builds that activity, or with nextIntent when the controller is needed later. rows and
 * tapDialogRow read and tap lists by adapter position. The server's records are read through
 * server.find and server.table after each save.
 */
package com.fenronia.csjt.resume;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My resume with its editors, its preview, and claiming an imported resume, against the API stand-in. */
public class ResumeTest extends AppTest {

    static void signIn(String phone, String password) throws Exception {
        SignInTest.signIn(phone, password);
        // The user of an earlier test stays signed in until this sign-in's reply is stored.
        String id = server.find("users", "phone", phone).get("id").getAsString();
        // Polls until the stored user id equals the id the server's users table holds for this
        // phone; id.equals rather than the reverse, so a still-null stored id just fails the check
        // instead of throwing.
        waitFor("the sign-in", () -> id.equals(UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserId()));
    }

    /** The screen the app started last, built from its intent. */
    static Activity next(Class<? extends Activity> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue, so intents of other
        // screens started earlier are dropped; running out of intents fails the test.
        do {
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("no " + type.getSimpleName() + " started");
            }
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // setup runs create, start and resume, so the returned screen has its views and has begun
        // its own loading.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int rows(Activity screen, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        // Counts adapter items, not laid-out children, so rows scrolled off screen still count.
        return list.getAdapter().getItemCount();
    }

    /** Taps row i of the list in the dialog shown last. */
    static void tapDialogRow(int i) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rv);
        // Rows get view holders only after layout, so the holder at i can be null at first; the
        // wait avoids clicking a null.
        waitFor("the dialog's rows", () -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void myResumeShowsTheSavedResumeAndItsEditorsSave() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MyResumeActivity resume = start(MyResumeActivity.class);
        // The resume loads asynchronously; the name is the signal, and the fields below are
        // asserted directly after it.
        waitFor("the resume", () -> "林晓雨".equals(text(resume, R.id.tv_userName)));
        assertEquals("本科", text(resume, R.id.tv_edu));
        assertEquals("12-18K", text(resume, R.id.tv_want_pay));
        assertEquals("在职，考虑机会", text(resume, R.id.tv_qz));
        // The stored resume starts with two work entries, so adding one must make three.
        assertEquals(2, rows(resume, R.id.rv_works));

        // A new work experience: its dates are what the month pickers write.
        resume.findViewById(R.id.layout_add_work).performClick();
        Activity work = next(com.fenronia.csjt.module.resume.workExperience.WorkExperienceActivity.class);
        ((EditText) work.findViewById(R.id.et_name)).setText("上海禾光品牌顾问");
        ((EditText) work.findViewById(R.id.et_position)).setText("实习设计师");
        ((TextView) work.findViewById(R.id.tv_join)).setText("2018-07");
        ((TextView) work.findViewById(R.id.tv_out)).setText("2018-12");
        ((EditText) work.findViewById(R.id.et_content)).setText("品牌物料设计。");
        // rl_right saves the editor; the resume list must then show the server's new entry.
        work.findViewById(R.id.rl_right).performClick();
        waitFor("the saved work listed", () -> rows(resume, R.id.rv_works) == 3);
        // The editor closes itself after a successful save.
        assertTrue(work.isFinishing());

        // The job-seeking state, picked from the bottom list.
        resume.findViewById(R.id.layout_qz).performClick();
        // Row 0 of the bottom list is the first state; it must show as 离职，随时到岗 and be stored as
        // jobState 0.
        tapDialogRow(0);
        waitFor("the new state", () -> "离职，随时到岗".equals(text(resume, R.id.tv_qz)));
        assertEquals(0, server.find("users", "id", "10001").get("jobState").getAsInt());

        // Base info: a new email, saved, is shown on reload.
        resume.findViewById(R.id.layout_info).performClick();
        Activity base = next(com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity.class);
        ((EditText) base.findViewById(R.id.et_email)).setText("rain@example.com");
        base.findViewById(R.id.rl_right).performClick();
        // The saved email only reaches tv_email after the resume is read again from the server.
        waitFor("the saved email", () -> "rain@example.com".equals(text(resume, R.id.tv_email)));
    }

    @Test
    public void aDatePickerClosesWhenItsScreenIsRecreated() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MyResumeActivity resume = start(MyResumeActivity.class);
        waitFor("the resume", () -> "林晓雨".equals(text(resume, R.id.tv_userName)));
        resume.findViewById(R.id.layout_info).performClick();
        // Built by hand from nextIntent rather than next, because recreate needs the controller,
        // not only the activity.
        ActivityController<ResumeBaseInfoActivity> base = Robolectric.buildActivity(ResumeBaseInfoActivity.class,
                nextIntent(resume, ResumeBaseInfoActivity.class)).setup();
        base.get().findViewById(R.id.tv_birthday).performClick();
        // The month picker is the fragment tagged year_month; its presence means the birthday tap
        // opened it.
        waitFor("the picker", () -> base.get().getSupportFragmentManager().findFragmentByTag("year_month") != null);
        // Rotated: the recreated picker has lost its dates and callback, so it is gone.
        base.recreate();
        // Passes only if the picker fragment is gone after recreation rather than restored by the
        // fragment manager.
        waitFor("the picker closed", () -> base.get().getSupportFragmentManager().findFragmentByTag("year_month") == null);
    }

    @Test
    public void previewShowsTheResumeAsOthersSeeIt() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MyResumeActivity resume = start(MyResumeActivity.class);
        waitFor("the resume", () -> "林晓雨".equals(text(resume, R.id.tv_userName)));
        resume.findViewById(R.id.rl_right).performClick();
        Activity preview = next(com.fenronia.csjt.module.resume.preview.ResumePreviewActivity.class);
        waitFor("the preview", () -> "林晓雨".equals(text(preview, R.id.tv_name)));
        // The age is computed at run time from the birth date in the code, so the check holds in
        // any year: Period.between counts whole years, so the day before the birthday gives one
        // year fewer than the birthday itself.
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1996, 5, 12), java.time.LocalDate.now()).getYears() + "岁",
                text(preview, R.id.tv_age));
        assertEquals("杭州", text(preview, R.id.tv_city));
        assertEquals("12-18K", text(preview, R.id.tv_pay));
        // The expected count comes from the server's data: rows of resumeExps with urid 3001 and
        // kind work, not a fixed number.
        int works = 0;
        for (com.google.gson.JsonElement e : server.table("resumeExps")) {
            works += e.getAsJsonObject().get("urid").getAsInt() == 3001 && "work".equals(e.getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
        }
        assertEquals(works, rows(preview, R.id.rv_works));
    }

    @Test
    public void anImportedResumeIsClaimedFromThePrivacySettings() throws Exception {
        signIn("13900139002", "Zhou123456");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), com.fenronia.csjt.module.privacySet.PrivacySettingActivity.class)
                .putExtra("lanch", true);
        Activity privacy = Robolectric.buildActivity(com.fenronia.csjt.module.privacySet.PrivacySettingActivity.class, launch).setup().get();
        waitFor("the privacy settings", () -> "不限制".equals(text(privacy, R.id.tv_mdr)));
        privacy.findViewById(R.id.btn_next).performClick();
        // The privacy screen finishes as it starts the confirm screen, so waiting for that orders
        // the next() call after the start.
        waitFor("the confirm screen", () -> privacy.isFinishing());
        Activity confirm = next(com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity.class);
        waitFor("the imported resume", () -> "周子航".equals(text(confirm, R.id.tv_name)));
        confirm.findViewById(R.id.imv_is_me).performClick();
        // The claim only goes through after the confirm dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitFor("the claim", confirm::isFinishing);
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());
        // The claim is stored on the imported resume's row, claimState 1 for urid 3002.
        assertEquals(1, server.find("resumes", "urid", "3002").get("claimState").getAsInt());
    }
}
