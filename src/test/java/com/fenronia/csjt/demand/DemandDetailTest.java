package com.fenronia.csjt.demand;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.im.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A demand as a designer sees it, opened from the home tab's list, and what it leads to. */
public class DemandDetailTest extends ScreenTest {

    /** Signs in, opens the home tab and taps the demand with this title. */
    static DemandDetailForDesiner_Activity openFromHome(String title) throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_tabHome).performClick();
        waitShown(main, title);
        tapRow(main.findViewById(R.id.lv), title);
        DemandDetailForDesiner_Activity detail = next(main, DemandDetailForDesiner_Activity.class);
        waitShown(detail, title);
        return detail;
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void detailShowsTheDemandItsImagesWhoSignedUpAndLeadsToChat() throws Exception {
        DemandDetailForDesiner_Activity detail = openFromHome("中式茶点礼盒包装设计");
        waitShown(detail, "报名待审核");
        assertEquals("5000-8000元", text(detail, R.id.tv_price));
        assertEquals("礼盒包装", text(detail, R.id.tv_designeCategory));
        assertEquals("11", text(detail, R.id.tv_partCount));
        assertTrue(detail.findViewById(R.id.tv_more).isShown());

        GridView images = detail.findViewById(R.id.gv);
        images.performItemClick(null, 0, 0);
        Intent viewer = nextIntent(detail, PictureReference_Activity.class);
        assertTrue(viewer.getStringArrayListExtra("pictureReference").get(0).endsWith("/img/demand-1.png"));

        detail.findViewById(R.id.imv_collection).performClick();
        waitFor("the collect reply", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.iv_chat).performClick();
        Intent chat = nextIntent(detail, ChatActivity.class);
        assertEquals("20001", chat.getStringExtra("userId"));
        assertEquals("青禾文创", chat.getStringExtra("nickName"));
    }
}
