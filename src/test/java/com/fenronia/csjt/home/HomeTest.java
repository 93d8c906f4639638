package com.fenronia.csjt.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.dialog.UserAgreementUpdateDialog;
import com.fenronia.csjt.fragment.TabHome_Fragment;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (banners, popup ad, job-state bar, ranking entry) and the demand hall it opens. */
public class HomeTest extends AppTest {

    /** Signs in and opens MainActivity on its home tab. */
    static MainActivity signedInMain(String phone, String password) throws Exception {
        SignInTest.signIn(phone, password);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        // Both checks are needed: a session left by an earlier user is logged in but has another
        // number. String.valueOf turns a null mobile into "null", so the wait keeps polling
        // instead of throwing.
        waitFor("the sign-in", () -> user.isLogin() && String.valueOf(user.getMobile()).contains(phone));
        return start(MainActivity.class);
    }

    /** The next activity the screen started that names a component (permission prompts name none). */
    static Intent next(android.app.Activity from) throws Exception {
        // A one-element array because the lambda cannot assign a local variable.
        final Intent[] next = new Intent[1];
        waitFor("a screen to open", () -> {
            // Each call takes the intent off the queue, so intents with no component are dropped
            // while polling.
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    @Test
    public void homeShowsBannersPopupJobStateAndRanking() throws Exception {
        // 13900139002 has a resume whose job state was last confirmed more than 30 days ago.
        MainActivity main = signedInMain("13900139002", "Zhou123456");
        // The tab's content is out of the window while it loads.
        waitFor("the home tab", () -> main.findViewById(R.id.ll_point) != null);
        LinearLayout dots = main.findViewById(R.id.ll_point);
        // Waits until there are exactly three dots. The layout exists before its children are
        // added.
        waitFor("the banner dots", () -> dots.getChildCount() == 3);

        // The popup ad shows once; a tap on it opens its page.
        // This user has not yet agreed to the newest protocol: agreeing lets the version check and the ad run.
        waitFor("the protocol update", () -> ShadowDialog.getLatestDialog() instanceof UserAgreementUpdateDialog);
        // The agreement dialog is the latest one here, so its agree button is tapped directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        final android.app.Dialog[] popup = new android.app.Dialog[1];
        waitFor("the popup ad", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.iv_close) != null && d.findViewById(R.id.btn_update) != null) {
                    // A dialog with both a close and an update button is the version offer.
                    // Closing it lets the ad dialog show.
                    d.findViewById(R.id.iv_close).performClick(); // the new version's offer comes first
                }
                // The last dialog still showing with a banner wins. A dialog found in an earlier
                // pass is kept.
                popup[0] = d.isShowing() && d.findViewById(R.id.iv_banner) != null ? d : popup[0];
            }
            return popup[0] != null;
        });
        // Drops the starts queued so far, so next() returns the start made by the banner tap.
        shadowOf(main).clearNextStartedActivities();
        popup[0].findViewById(R.id.iv_banner).performClick();
        Intent ad = next(main);
        assertEquals(BaseWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://m.studio-platform.example/activity/contest2026", ad.getStringExtra("url"));

        // The job-state bar asks to confirm "离职,随时到岗"; confirming hides it.
        View bar = main.findViewById(R.id.jobState_ll);
        TextView state = main.findViewById(R.id.jobState_tv);
        // isShown also needs every ancestor to be visible, not just the bar.
        waitFor("the job state", () -> bar.isShown() && "离职,随时到岗".equals(state.getText().toString()));
        main.findViewById(R.id.jobState_close_btn).performClick();
        // The latest dialog is the confirmation the close button just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitFor("the bar to close", () -> bar.getVisibility() == View.GONE);

        // The fifth entry, income ranking, opens the ranking page of the configured H5 site.
        RecyclerView buttons = main.findViewById(R.id.btn_recycler_view);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so position
        // 4 is scrolled in first.
        buttons.scrollToPosition(4);
        waitFor("the fifth entry", () -> buttons.findViewHolderForAdapterPosition(4) != null);
        buttons.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent ranking = next(main);
        assertEquals(BaseWebActivity.class.getName(), ranking.getComponent().getClassName());
        // The site is the configured one once the basic info is cached, the built-in one before.
        String site = ranking.getStringExtra("suffix").replace("Design/RankingList", "");
        assertTrue(site.startsWith("http://m."));
        assertEquals(site + "Account/LoadInfoToLogin?returnUrl=" + site + "Design/RankingList", ranking.getStringExtra("url"));
        assertTrue(ranking.hasExtra("serviceTimeStamp"));
    }

    /** The titles the list shows, top to bottom. */
    static String titles(RecyclerView list, int id) {
        // Only attached children are read, and rows without the id are skipped. Two rows give
        // "a|b|".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(id);
            if (title != null) {
                out.append(title.getText()).append('|');
            }
        }
        return out.toString();
    }

    @Test
    public void demandHallPages() throws Exception {
        // Twenty more open demands than the seed's six, older: two pages of 20.
        for (int i = 1; i <= 20; i++) {
            JsonObject d = new JsonObject();
            // Ids run 101 to 120, and addTime falls by one per demand, so demand 1 is the newest
            // of those added. Budgets run from 500元 to 10000元.
            d.addProperty("id", 100 + i);
            d.addProperty("companyId", 20002);
            d.addProperty("taskTitle", "海报设计需求" + i);
            d.addProperty("designType", 101);
            d.addProperty("taskBudget", i * 500 + "元");
            d.addProperty("taskEndTime", 0);
            d.addProperty("taskStatus", 1);
            d.addProperty("addTime", 1780000000 - i);
            server.table("demands").add(d);
        }
        DemandHallActivity hall = start(DemandHallActivity.class);
        // Keeps the last TabHome_Fragment found; if there is none, getView below throws.
        TabHome_Fragment demands = null;
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            demands = f instanceof TabHome_Fragment ? (TabHome_Fragment) f : demands;
        }
        // The list is out of the window while the demands load.
        View page = demands.getView();
        waitFor("the demands", () -> page.findViewById(R.id.recycler) != null);
        RecyclerView list = page.findViewById(R.id.recycler);
        // Open demands first, newest first: the seed's open ones lead the first page.
        waitFor("the first page", () -> titles(list, R.id.tv_demand_title).startsWith("茶饮品牌VI升级|"));
        // The 20 rows of the first page, plus one item before them and one after.
        assertEquals(1 + 20 + 1, list.getAdapter().getItemCount());

        // Scrolling to the end loads the second page: the last six, the closed demands last.
        list.smoothScrollBy(0, 100000);
        // 26 rows: the seed's six plus the twenty added.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 1 + 26 + 1);
        // With one item ahead of the rows, rows sit at positions 1 to 26, so 26 is the last.
        list.scrollToPosition(26);
        waitFor("the last row", () -> titles(list, R.id.tv_demand_title).endsWith("双十一促销海报|"));
    }
}
