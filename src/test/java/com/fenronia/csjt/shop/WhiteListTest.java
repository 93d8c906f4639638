package com.fenronia.csjt.shop;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.dialog.MoreDataBottomDialog;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The shop's white list from the privacy settings: the companies, one company's orders, and a company removed by a long press. */
public class WhiteListTest extends AppTest {

    /**
     * Gives the text of the TextView with this id in the row; a missing id or another view type
     * fails with an exception.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsCompaniesAndTheirOrdersAndALongPressRemovesOne() throws Exception {
        PavilionWhiteListActivity screen = Shop.whiteList();
        // Two companies (and the footer row), the newest first: one invited, one let in on its request.
        waitFor("two companies", () -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        View invited = Shop.row(list, 0);
        assertEquals("来源：自主邀请", text(invited, R.id.tv_source));
        assertEquals("云帆家居", text(invited, R.id.tv_comp_user_name));
        // The invited company's info block is hidden, while the applied company's row shows its
        // name, id, total spent and purchase count.
        assertEquals(View.GONE, invited.findViewById(R.id.ll_info).getVisibility());
        View applied = Shop.row(list, 1);
        assertEquals("来源：企业申请", text(applied, R.id.tv_source));
        assertEquals("深圳木棉包装科技有限公司", text(applied, R.id.tv_comp_name));
        assertEquals("ID:20002", text(applied, R.id.tv_comp_user_id));
        assertEquals("5200.00", text(applied, R.id.tv_total_money));
        assertEquals("3", text(applied, R.id.tv_buy_num));
        show(screen);

        // The company's orders: two demand orders, newest first; then its one task order.
        Shop.tap(applied.findViewById(R.id.tv_more_data));
        // The dialog holds separate demand and task RecyclerViews, each ending in a footer row,
        // hence the awaited counts of 3 and 2.
        Dialog more = Shop.dialog(MoreDataBottomDialog.class);
        RecyclerView demands = (RecyclerView) more.findViewById(R.id.recycler_demand);
        waitFor("the demand orders", () -> demands.getAdapter().getItemCount() == 3);
        assertEquals("环保快递箱品牌LOGO设计", text(Shop.row(demands, 0), R.id.tv_title));
        assertEquals("2500.00 元", text(Shop.row(demands, 0), R.id.tv_money));
        assertEquals("双十一促销海报", text(Shop.row(demands, 1), R.id.tv_title));
        // Tapping the task record shows the task list and hides the demand list, as the visibility
        // check after it confirms.
        Shop.tap(more.findViewById(R.id.ll_task_record));
        RecyclerView tasks = (RecyclerView) more.findViewById(R.id.recycler_task);
        waitFor("the task order", () -> tasks.getAdapter().getItemCount() == 2);
        assertEquals("木棉包装LOGO延展设计", text(Shop.row(tasks, 0), R.id.tv_title));
        assertEquals(View.GONE, demands.getVisibility());
        more.dismiss();

        // A long press on the invited company, confirmed, takes it off the list.
        Shop.row(list, 0).performLongClick();
        // getLatestDialog is the confirmation the long press just opened; its sure button sends
        // the removal.
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        // Two items remain: the applied company and the footer row.
        waitFor("the removal", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("移出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("来源：企业申请", text(Shop.row(list, 0), R.id.tv_source));
        synchronized (server.db) {
            // Read under server.db, the lock held around each endpoint; the invited company's
            // whitelist row, user 21401, must be gone.
            assertNull(server.find("whitelist", "userId", "21401"));
        }
    }
}
