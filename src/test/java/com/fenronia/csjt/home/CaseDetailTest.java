package com.fenronia.csjt.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A planning case opened from a home banner: its sections under their tabs, like, collect, share, the designer. */
public class CaseDetailTest extends AppTest {

    /** The texts of the section at this position of the case's list, once laid out. */
    static String section(RecyclerView list, int position) {
        // A row that is not laid out gives "", so contains-checks inside waitFor fail until it is.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        texts(holder.itemView, out);
        return out.toString();
    }

    @Test
    public void bannerOpensAPublicCaseWithItsFourSections() throws Exception {
        // The home tab shows one banner, linking to designer 10002's public case 801.
        for (JsonElement b : server.table("banners")) {
            b.getAsJsonObject().addProperty("state", 0);
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("bannerId", 9);
        banner.addProperty("position", "home");
        banner.addProperty("sort", 1);
        banner.addProperty("state", 1);
        banner.addProperty("bannerName", "城市咖啡随行文创开发");
        banner.addProperty("imgUrl", "/img/theme-801.png");
        banner.addProperty("linkUrl", "cehuaan:801");
        server.table("banners").add(banner);
        MainActivity main = HomeTest.signedInMain("13800138001", "design2024");
        // The home tab's content is out of the window while it loads.
        waitFor("the home tab", () -> main.findViewById(R.id.vp_homeBnner) != null);
        ViewPager banners = main.findViewById(R.id.vp_homeBnner);
        waitFor("the banner", () -> banners.getChildCount() > 0);
        // Clearing earlier starts makes sure the next intent comes from the banner tap.
        shadowOf(main).clearNextStartedActivities();
        banners.getChildAt(0).performClick();
        Intent open = HomeTest.next(main);
        assertEquals(CasesDetActivity.class.getName(), open.getComponent().getClassName());
        CasesDetActivity det = Robolectric.buildActivity(CasesDetActivity.class, open).setup().get();

        // The banner does not know the case is public: the reply does, and 运用 gets its tab.
        // The tabs and the list are out of the window while the case loads.
        waitFor("the loaded case", () -> det.findViewById(R.id.recycler_view) != null);
        ViewGroup tabs = det.findViewById(R.id.commontab);
        RecyclerView list = det.findViewById(R.id.recycler_view);
        // The fourth tab, 运用, only appears once the reply marks the case public.
        waitFor("the case", () -> section(list, 0).contains("城市咖啡随行文创开发") && tabs.getChildCount() == 4);
        assertEquals("运用", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(section(list, 0).contains("周子航"));

        // The tabs map to list sections 0 to 3, so each tap is checked against the section at its
        // index.
        tabs.getChildAt(1).performClick();
        waitFor("详解", () -> section(list, 1).contains("设计背景\n外带咖啡杯每年产生大量难降解垃圾。\n设计思路\n"));
        tabs.getChildAt(2).performClick();
        waitFor("运用", () -> section(list, 2).contains("地标随行杯\n设计分类: 产品设计\n"));
        tabs.getChildAt(3).performClick();
        // The case's two works, and the designer's other public case (not the private one).
        waitFor("作品/推荐", () -> section(list, 3).contains("可降解咖啡随行杯") && section(list, 3).contains("极简蓝牙耳机外观设计")
                && section(list, 3).contains("节气茶礼包装开发"));
        assertTrue(!section(list, 3).contains("未公开的潮玩开发"));

        // Like and collect.
        TextView zan = det.findViewById(R.id.tv_zan);
        TextView collect = det.findViewById(R.id.tv_collection);
        assertEquals("收藏", collect.getText().toString());
        zan.performClick();
        waitFor("the like", () -> "已赞".equals(zan.getText().toString()));
        // The main looper is run until idle so the like's pending work finishes before the collect
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        collect.performClick();
        waitFor("the saving", () -> "已收藏".equals(collect.getText().toString()));

        // Share, then the designer's page: the designer the reply names.
        shadowOf(det).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        det.findViewById(R.id.iv_right).performClick();
        Intent chooser = shadowOf(det).getNextStartedActivity();
        // The chooser carries the share intent under EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("推荐开发主题《城市咖啡随行文创开发》\n把城市地标做成可降解随行杯与周边\n"));
        // The share link carries the signed-in user, 10001, as share_puid.
        assertTrue(shared, shared.endsWith("/Theme/801.html?share_puid=10001"));
        shadowOf(Looper.getMainLooper()).idle();
        det.findViewById(R.id.layout_yao).performClick();
        Intent designer = shadowOf(det).getNextStartedActivity();
        assertEquals(DesignerHomePageActivity.class.getName(), designer.getComponent().getClassName());
        // The designer id comes from the case reply, not from the banner.
        assertEquals("10002", designer.getStringExtra("designer_id"));
    }
}
