package com.fenronia.csjt.demand;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The designer list from the home tab's "找设计师" button: filtered by service type, then a designer contacted with a contact card. */
public class DesignerListTest extends ScreenTest {

    @Test
    public void filterByServiceAndContactWithACard() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_tabHome).performClick();
        // The buttons scroll sideways; the second is "找设计师".
        RecyclerView buttons = main.findViewById(R.id.btn_recycler_view);
        waitShown(main, "设计需求");
        buttons.scrollToPosition(1);
        waitShown(main, "找设计师");
        tapText(buttons, "找设计师");
        DesignerListActivity list = next(main, DesignerListActivity.class);
        waitShown(list, "林晓雨");
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        tapText(list.findViewById(R.id.filterView), "服务类型");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the service types", () -> withText(pop.getContentView(), "品牌设计") != null);
        tapText(pop.getContentView(), "品牌设计");
        waitFor("the LOGO service", () -> withText(pop.getContentView(), "LOGO设计") != null);
        tapText(pop.getContentView(), "LOGO设计");
        // Two designers offer it: the list ends after the second.
        waitFor("the filtered list", () -> rows.getAdapter().getItemCount() <= 3);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitShown(list, "没有更多数据");
        assertTrue(shown(list).contains("许嘉禾"));
        assertFalse(shown(list).contains("周子航"));

        // Not a friend: the contact card is offered, used, and the chat opens.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), "许嘉禾") != null) {
                row = rows.getChildAt(i);
            }
        }
        row.findViewById(R.id.tv_add_or_send).performClick();
        waitFor("the contact card dialog", () -> cardDialog() != null);
        cardDialog().findViewById(R.id.tv_enter).performClick();
        waitFor("the chat", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent chat = nextIntent(list, ChatActivity.class);
        assertEquals("10101", chat.getStringExtra("userId"));
        assertEquals("许嘉禾", chat.getStringExtra("nickName"));
    }

    private static android.app.Dialog cardDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_enter) != null) {
                return d;
            }
        }
        return null;
    }
}
