/*
 * Drives the designer-finding screens through Robolectric and checks what they show and,
 * afterwards, the records held by the server object inherited from the base test. The two filter
 * tests first call designerList to sign in and walk to the list. Each filter opens a popup whose
 * content fills in later, so every step waits for its text before tapping it. The older search and
 * the friend-request screen are started directly, and the contact-card dialog is found by polling
 * the shown dialogs through cardDialog.
 */
package com.fenronia.csjt.demand;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.contact.AddContact_Activity;
import com.fenronia.csjt.activity.contact.DesignerSearch_Activity;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching designers. The designer list from the home tab's "找设计师" button: filtered by service type, then a designer contacted with a contact card. */
public class DesignerListTest extends ScreenTest {

    /** Signs in and opens the designer list from the home tab's "找设计师" button. */
    static DesignerListActivity designerList() throws Exception {
        // signIn returns only after the user manager reports a login, so the main screen starts
        // signed in.
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_tabHome).performClick();
        // The tab's content is out of the window while it loads.
        waitShown(main, "设计需求");
        // The buttons scroll sideways; the second is "找设计师".
        RecyclerView buttons = main.findViewById(R.id.btn_recycler_view);
        // withText only searches laid-out views, so the second button is scrolled into layout and
        // waited for before it is tapped.
        buttons.scrollToPosition(1);
        waitShown(main, "找设计师");
        tapText(buttons, "找设计师");
        // next builds the list screen from the intent the main screen started last.
        DesignerListActivity list = next(main, DesignerListActivity.class);
        waitShown(list, "林晓雨");
        return list;
    }

    @Test
    public void filterByServiceAndContactWithACard() throws Exception {
        DesignerListActivity list = designerList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        tapText(list.findViewById(R.id.filterView), "服务类型");
        // The filter's choices are in the latest popup window the application opened; its content
        // is waited for because it fills in later.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the service types", () -> withText(pop.getContentView(), "品牌设计") != null);
        // Picking the category loads its services into the same popup, so that popup is waited on
        // again.
        tapText(pop.getContentView(), "品牌设计");
        waitFor("the LOGO service", () -> withText(pop.getContentView(), "LOGO设计") != null);
        tapText(pop.getContentView(), "LOGO设计");
        // Two designers offer it: the list ends after the second.
        waitFor("the filtered list", () -> rows.getAdapter().getItemCount() <= 3);
        // The last adapter item holds the end-of-list text, and scrolling to it lays it out so it
        // can be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitShown(list, "没有更多数据");
        assertTrue(shown(list).contains("许嘉禾"));
        assertFalse(shown(list).contains("周子航"));

        // Not a friend: the contact card is offered, used, and the chat opens.
        View row = null;
        // Only laid-out children are searched, and a later match replaces an earlier one; row
        // stays null if no child shows the name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), "许嘉禾") != null) {
                row = rows.getChildAt(i);
            }
        }
        row.findViewById(R.id.tv_add_or_send).performClick();
        // cardDialog returns null until a dialog holding tv_enter is showing, which makes it
        // usable as a wait condition.
        waitFor("the contact card dialog", () -> cardDialog() != null);
        cardDialog().findViewById(R.id.tv_enter).performClick();
        // The chat screen is not built here; only the intent that would start it is read.
        waitFor("the chat", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent chat = nextIntent(list, ChatActivity.class);
        assertEquals("10101", chat.getStringExtra("userId"));
        assertEquals("许嘉禾", chat.getStringExtra("nickName"));
    }

    @Test
    public void filterByAProvincesCity() throws Exception {
        DesignerListActivity list = designerList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        tapText(list.findViewById(R.id.filterView), "所在地区");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView provinces = pop.findViewById(R.id.recycler_city);
        // The province rows are laid out lazily, so position 11 is scrolled to before 浙江省 is
        // searched for.
        provinces.scrollToPosition(11);
        waitFor("浙江省", () -> withText(provinces, "浙江省") != null);
        tapText(provinces, "浙江省");
        // The cities show beside the provinces.
        waitFor("宁波市", () -> withText(pop.findViewById(R.id.recycler_dist), "宁波市") != null);
        tapText(pop.findViewById(R.id.recycler_dist), "宁波市");
        // Waiting also for no pending layout keeps the laid-out rows in step with the narrowed
        // adapter.
        waitFor("the designers in 宁波", () -> rows.getAdapter().getItemCount() <= 2 && !rows.isLayoutRequested());
        waitShown(list, "蒋沐阳");
        assertFalse(shown(list).contains("林晓雨"));
    }

    /** The older designer search, from adding a contact: a design category keeps the designers of it. */
    @Test
    public void olderSearchByDesignCategory() throws Exception {
        signIn();
        AddContact_Activity add = start(AddContact_Activity.class);
        add.findViewById(R.id.rl_fenronia).performClick();
        DesignerSearch_Activity search = next(add, DesignerSearch_Activity.class);
        ListView found = search.findViewById(R.id.lv);
        // More than three entries means the unfiltered designers have loaded, so the later count
        // of two shows that the category narrowed the list.
        waitFor("the designers", () -> found.getAdapter().getCount() > 3);
        search.findViewById(R.id.ll_categort).performClick();
        GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("礼盒包装", () -> withText(grid, "礼盒包装") != null);
        // getPositionForView gives the adapter position, and subtracting the first visible
        // position turns it into a child index; the position is also passed as the item id.
        int cell = grid.getPositionForView(withText(grid, "礼盒包装"));
        grid.performItemClick(grid.getChildAt(cell - grid.getFirstVisiblePosition()), cell, cell);
        // One designer and the load-more footer.
        waitFor("the designers of 礼盒包装", () -> found.getAdapter().getCount() == 2 && !found.isLayoutRequested());
        assertEquals("林晓雨", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Nothing in the app opens the friend-request screen; it runs here from its intent. */
    @Test
    public void friendRequestWithAMessageUsesTheCardGiven() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendsVerifyActivity.class)
                .putExtra("designerId", "10102").putExtra("isUserCoupon", true).putExtra("userCouponId", 12);
        AddFriendsVerifyActivity verify = Robolectric.buildActivity(AddFriendsVerifyActivity.class, intent).setup().get();
        assertEquals("好友验证", text(verify, R.id.tv_tiitle_text));
        ((EditText) verify.findViewById(R.id.et_send_content)).setText("您好，想请您设计一套字体");
        verify.findViewById(R.id.ll_send).performClick();
        // The test waits until the screen is finishing before it reads the toast and the server
        // records.
        waitFor("the request", verify::isFinishing);
        assertEquals("好友请求发送成功,请等待对方确认", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("friendApplies", "reciveUserId", "10102").toString().contains("您好，想请您设计一套字体"));
        // Sending with the coupon flag set leaves the record of coupon 12 with state "1".
        assertEquals("1", server.find("couponReceives", "id", "12").get("state").getAsString());
    }

    /**
     * Scans the dialogs shown so far and returns the first one still showing that holds tv_enter,
     * or null if none does.
     */
    private static android.app.Dialog cardDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_enter) != null) {
                return d;
            }
        }
        return null;
    }
}
