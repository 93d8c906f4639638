/*
 * Invites companies to the white list of shop 2001 and checks the screens, the server and the
 * outgoing intents. Shop.whiteList signs designer 10002 in and opens the white list, and the
 * invite screen is followed from its started intent. A search that finds a company invites it, and
 * the list behind it must then reload with four rows. A search that finds nothing shows the invite
 * panel. Its SMS and share taps are retried inside waitFor, because each reads shop data that
 * arrives asynchronously. Reads of the server's tables are wrapped in synchronized (server.db)
 * while the app may still be writing them.
 */
package com.fenronia.csjt.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.visit.VisitCompanyJoinActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting companies to the shop's white list: a found company invited; a name not found invited by SMS with the shop's short link, or by a share. */
public class InviteCompanyTest extends AppTest {

    /**
     * Reads a TextView's text by id under any view, a row or a panel.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void foundCompanyIsInvitedAndOneNotFoundByMessageOrShare() throws Exception {
        PavilionWhiteListActivity whiteList = Shop.whiteList();
        Shop.tap(whiteList.findViewById(R.id.imv_add));
        Intent[] next = new Intent[1];
        waitFor("the invite screen", () -> (next[0] = Shop.next(whiteList, VisitCompanyJoinActivity.class)) != null);
        VisitCompanyJoinActivity visit = Shop.open(VisitCompanyJoinActivity.class, next[0]);

        ((EditText) visit.findViewById(R.id.et_search)).setText("印务");
        Shop.tap(visit.findViewById(R.id.tv_search));
        waitFor("the company found", () -> visit.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) visit.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        RecyclerView list = (RecyclerView) visit.findViewById(R.id.recycler_view);
        // Shop.row scrolls to the position and runs the looper so the holder exists.
        View row = Shop.row(list, 0);
        assertEquals("宁波海曙印务有限公司", text(row, R.id.tv_comp_user_name));
        assertEquals("ID:21402", text(row, R.id.tv_comp_user_id));
        Shop.tap(row.findViewById(R.id.tv_join_list));
        // Inviting needs the confirm dialog's sure button.
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the invitation", () -> Shop.row(list, 0).findViewById(R.id.tv_is_white_comp).getVisibility() == View.VISIBLE);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, Shop.row(list, 0).findViewById(R.id.tv_join_list).getVisibility());
        // Locking server.db keeps this read from running while the server thread changes the
        // table.
        synchronized (server.db) {
            assertEquals(1, server.find("whitelist", "userId", "21402").get("type").getAsInt());
        }
        // The white list behind reloads with the invited company on top.
        waitFor("the white list reloaded", () -> whiteList.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) whiteList.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);

        ((EditText) visit.findViewById(R.id.et_search)).setText("星河");
        Shop.tap(visit.findViewById(R.id.tv_search));
        waitFor("the invite panel", () -> visit.findViewById(R.id.ll_invite_more).isShown());
        assertEquals("您的好友星河可能还没加入示例平台", text(visit.findViewById(R.id.ll_invite_more), R.id.tv_no_com_msg));
        String shortUrl;
        synchronized (server.db) {
            JsonObject known = server.find("shortUrls", "longUrl", "http://m.studio-platform.example/privateShop/detail?shopid=2001&userId=10002");
            // The expected link is built from the code stored for the shop's long URL, not a fixed
            // string.
            shortUrl = "http://t.studio-platform.example/" + known.get("code").getAsString();
        }
        // By SMS: the message carries the shop's short link once the app has it.
        waitFor("the message with the short link", () -> {
            // Each poll taps again and takes the started intent; taps made before the app has the
            // link start intents that fail the check and are dropped.
            Shop.tap(visit.findViewById(R.id.tv_msg_invite));
            next[0] = shadowOf(visit).getNextStartedActivity();
            return next[0] != null && next[0].getStringExtra("sms_body").endsWith(" " + shortUrl);
        });
        // The SMS is opened with ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, next[0].getAction());
        // By a share: the shop's title, once its details are in.
        waitFor("the share", () -> {
            // Retried like the SMS until a chooser is started, which happens once the shop's
            // details are in.
            Shop.tap(visit.findViewById(R.id.tv_more_invite_way));
            next[0] = shadowOf(visit).getNextStartedActivity();
            return next[0] != null && Intent.ACTION_CHOOSER.equals(next[0].getAction());
        });
        // The chooser wraps the real share intent under EXTRA_INTENT, whose subject and text are
        // checked.
        Intent share = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("子航的包装设计私馆", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link is the shop's long URL with share_puid set to the sharing user, 10002.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "http://m.studio-platform.example/privateShop/detail?shopid=2001&userId=10002&share_puid=10002"));
        show(visit);
    }
}
