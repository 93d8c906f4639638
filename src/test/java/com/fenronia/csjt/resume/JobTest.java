/*
 * Covers the recruitment side of the demand hall, with helpers that wait on asynchronous
 * RecyclerView loading. A row must be scrolled into view and bound before it can be tapped or
 * read, and every list has one footer row that is left out of the count. The tests filter the job
 * list by education, apply to job 402 from its detail screen, and open the interview invitation
 * among my applications. Screens the app starts are picked up with ResumeTest.next.
 */
package com.fenronia.csjt.resume;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.apply.MyApplyListActivity;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitListFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenronia.csjt.resume.ResumeTest.next;
import static com.fenronia.csjt.resume.ResumeTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job list with its filters, a job's detail and applying to it, and my applications. */
public class JobTest extends AppTest {

    /** Taps row i of the list. */
    static void tapRow(RecyclerView list, int i) throws Exception {
        // Scrolling first makes the list bind row i; until a holder exists for that position there
        // is nothing to click.
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The job list of the demand hall's recruitment tab. */
    static RecyclerView jobList(DemandHallActivity hall) throws Exception {
        // The array carries the list out of the lambda, which can only assign to an effectively
        // final variable.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor("the job list", () -> {
            for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
                // The fragment's view can still be null before it is created, so such fragments
                // are skipped until a later poll.
                if (f instanceof JobRecruitListFragment && f.getView() != null) {
                    list[0] = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
                }
            }
            // The wait ends only when the list has loaded at least one row besides the footer.
            return list[0] != null && rows(list[0]) > 0;
        });
        return list[0];
    }

    /** The rows of the list, without its footer. */
    static int rows(RecyclerView list) {
        // The last adapter item is the footer, so a list holding only the footer counts as 0.
        return list.getAdapter().getItemCount() - 1;
    }

    /** The texts row i shows. */
    static String row(RecyclerView list, int i) throws Exception {
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        StringBuilder out = new StringBuilder();
        texts(list.findViewHolderForAdapterPosition(i).itemView, out);
        return out.toString();
    }

    static DemandHallActivity hall() {
        // The isZp extra asks for the hall with its recruitment list, which jobList then waits
        // for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandHallActivity.class).putExtra("isZp", true);
        return Robolectric.buildActivity(DemandHallActivity.class, intent).setup().get();
    }

    @Test
    public void jobListShowsOpenJobsAndFiltersByEducation() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        DemandHallActivity hall = hall();
        RecyclerView list = jobList(hall);
        // Two open jobs are expected before any filter is applied.
        assertEquals(2, rows(list));
        assertTrue(row(list, 0).contains("资深包装设计师"));
        assertTrue(row(list, 0).contains("2026-12-11"));

        hall.findViewById(R.id.layout_second).performClick();
        // The filter opens as a popup window, so it is found as the latest popup instead of in the
        // hall's layout.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow((RecyclerView) pop.getContentView().findViewById(R.id.rv_edu), 2); // 大专
        pop.getContentView().findViewById(R.id.tv_enter).performClick();
        // The filtered list reloads asynchronously, so the test waits until one row is left.
        waitFor("the filtered list", () -> rows(list) == 1);
        assertTrue(row(list, 0).contains("结构设计师"));
    }

    @Test
    public void jobDetailShowsTheJobAndTheResumeIsSent() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        // The main screen loads the user's info, the verification among it.
        start(com.fenronia.csjt.activity.MainActivity.class);
        // The test waits for the verification flag to read "1" before opening any job, so the
        // apply step below works with a verified user.
        waitFor("the user's info", () -> "1".equals(com.fenronia.csjt.utils.UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getIsVerify()));
        RecyclerView list = jobList(hall());
        tapRow(list, 1);
        Activity detail = next(JobDetailsActivity.class);
        waitFor("the job", () -> "结构设计师".equals(text(detail, R.id.tv_job_name)));
        assertEquals("深圳木棉包装科技有限公司", text(detail, R.id.tv_comp_name));
        assertEquals("深圳市宝安区福永街道 18 号", text(detail, R.id.tv_work_address));

        detail.findViewById(R.id.tv_end_recruit).performClick();
        // Sending the resume goes through a confirmation dialog, and the delivery starts only
        // after its confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitFor("the delivery", detail::isFinishing);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        boolean sent = false;
        for (JsonElement a : server.table("jobApplies")) {
            // Any matching record is enough; several applies by user 10001 to job 402 still pass.
            sent |= a.getAsJsonObject().get("pid").getAsInt() == 402 && a.getAsJsonObject().get("userId").getAsInt() == 10001;
        }
        assertTrue(sent);
    }

    @Test
    public void myApplicationsListAndShowTheInterviewInvitation() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MyApplyListActivity applies = start(MyApplyListActivity.class);
        final RecyclerView[] list = new RecyclerView[1];
        waitFor("the applications", () -> {
            list[0] = (RecyclerView) applies.findViewById(R.id.recycler_view);
            return list[0] != null && rows(list[0]) > 0;
        });
        // Newest first: the interview invitation for the packaging job, whatever was sent since.
        int invited = -1;
        // The loop stops at the first row that shows the packaging job; rows without it leave
        // invited at -1, so the search goes on.
        for (int i = 0; i < rows(list[0]) && invited < 0; i++) {
            invited = row(list[0], i).contains("资深包装设计师") ? i : -1;
        }
        assertTrue(invited >= 0);
        tapRow(list[0], invited);
        Activity detail = next(MyApplyDetailsActivity.class);
        waitFor("the application", () -> "邀约面试".equals(text(detail, R.id.tv_curstate_name)));
        assertEquals("联系人： 王经理", text(detail, R.id.tv_msg1));
        assertEquals("0571-88880000", text(detail, R.id.tv_contract_mobile));
        // The job name is checked by waiting on it as well, since it can appear after the
        // application's state has shown.
        waitFor("the job", () -> "资深包装设计师".equals(text(detail, R.id.tv_job_name)));
    }
}
