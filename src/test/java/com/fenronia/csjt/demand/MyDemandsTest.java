/*
 * Follows a signed-in designer from the Me tab into the demand lists. It checks that accepting an
 * invitation on a demand's page, confirmed in its dialog, also changes the row in the list screen
 * that opened it, which stays alive underneath.
 */
package com.fenronia.csjt.demand;

import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.module.demand.list.MyDemandListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** My demands, from the Me tab: the signed-up list (refreshed when an invitation is accepted) and the collected list. */
public class MyDemandsTest extends ScreenTest {

    @Test
    public void signedUpAndCollectedDemands() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitShown(main, "林晓雨");
        main.findViewById(R.id.rl_mydemand).performClick();
        MyDemandListActivity mine = next(main, MyDemandListActivity.class);
        waitShown(mine, "茶饮品牌VI升级\n");
        // The shown text starts with the tab titles, followed by the texts of the first row.
        assertTrue(shown(mine).startsWith("已报名\n已收藏\n待接受邀请\nVI设计\n"));

        // Accepting the invitation on its page reloads the list from its first page.
        ViewGroup signedUp = (ViewGroup) mine.findViewById(R.id.vp).findViewById(R.id.recycler_view);
        tapRow(signedUp, "茶饮品牌VI升级");
        DemandDetailForDesiner_Activity detail = next(mine, DemandDetailForDesiner_Activity.class);
        waitShown(detail, "待接受邀请");
        detail.findViewById(R.id.tv_accept).performClick();
        // Accepting asks for confirmation, and the latest dialog's confirm button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitShown(detail, "已接受邀请");
        waitShown(mine, "已接受邀请");

        // The tabs are the tab layout's children, so tapRow clicks the one showing 已收藏.
        tapRow(mine.findViewById(R.id.tabLayout), "已收藏");
        waitShown(mine, "文创书签系列插画");
        assertTrue(shown(mine).contains("2026-12-01截止报名"));
        assertTrue(shown(mine).contains("已截止报名"));
    }
}
