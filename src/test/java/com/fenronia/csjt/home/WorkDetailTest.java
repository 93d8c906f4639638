package com.fenronia.csjt.home;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.WorksCase_Activity;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.caseProduct.pager.CaseProductDetailsFragment;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work detail pager opened from the works grid: paging at both ends, one work's detail, collect, share, copyright, designer. */
public class WorkDetailTest extends AppTest {

    /** The shown page of the work, once its fragment has a view. */
    static View page(CaseProductDetActivity detail, int artId) {
        // Neighbouring pages keep their views, so the user-visible hint picks the page that is
        // actually shown. "params" holds the work's id.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CaseProductDetailsFragment && f.getArguments().getInt("params") == artId
                    && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return null;
    }

    /** The text of the page's view, or "" while the page loads (its content is out of the window). */
    static String text(View page, int id) {
        TextView view = page.findViewById(id);
        // Returns "" rather than null, so equals checks simply fail while the page loads.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void pagerPagesBothWaysAndShowsAWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 36 little-viewed works after the seed's 8: three pages of 20 in the composite order.
        for (int i = 1; i <= 36; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("artId", 600 + i);
            w.addProperty("userId", 10002);
            w.addProperty("title", "练习作品" + i);
            w.addProperty("sjlx", 1);
            w.addProperty("bigImg", "/img/work-501.png");
            w.addProperty("buyPrice", 100);
            w.addProperty("prizeFlag", 0);
            w.addProperty("viewTimes", 100 - i);
            w.addProperty("addTime", "2026-01-01 00:00:00");
            w.add("tags", new JsonArray());
            server.table("works").add(w);
        }
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        waitFor("the sign-in", UserInfoManager.getInstance(app)::isLogin);
        WorksCase_Activity works = Robolectric.buildActivity(WorksCase_Activity.class, new Intent(app, WorksCase_Activity.class)
                .putExtra("type", "case").putExtra("title", "设计案列")).setup().get();
        // The list is out of the window while the works load.
        waitFor("the list", () -> works.findViewById(R.id.recycler) != null);
        RecyclerView list = works.findViewById(R.id.recycler);
        // Each count adds the one item before and after the rows: 22, then 42, then 46.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 1 + 20 + 1);
        list.smoothScrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 1 + 40 + 1);
        list.smoothScrollBy(0, 100000);
        waitFor("the third page", () -> list.getAdapter().getItemCount() == 1 + 44 + 1);

        // A tap on the third page's first work opens the pager on pages 2 and 3.
        list.scrollToPosition(41);
        waitFor("the tapped work", () -> list.findViewHolderForAdapterPosition(41) != null);
        list.findViewHolderForAdapterPosition(41).itemView.performClick();
        CaseProductDetActivity detail = Robolectric.buildActivity(CaseProductDetActivity.class,
                shadowOf(works).getNextStartedActivity()).setup().get();
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // 24 pages: 20 from page 2 and 4 from page 3. Work 633 is at index 20.
        assertEquals(24, pager.getAdapter().getCount());
        waitFor("the work", () -> page(detail, 633) != null && "练习作品33".equals(text(page(detail, 633), R.id.tv_title)));

        // The last work asks for page 4: there is none.
        View last = detail.findViewById(R.id.tv_last_one);
        // Index 23 is the last page loaded, work 636.
        pager.setCurrentItem(23, false);
        waitFor("the last hint", () -> last.getVisibility() == View.VISIBLE);

        // The first work asks for page 1, put before it; the pager stays on the same work.
        View first = detail.findViewById(R.id.tv_first_one);
        pager.setCurrentItem(0, false);
        waitFor("page 1", () -> pager.getAdapter().getCount() == 44);
        // Page 1's 20 works are inserted in front, so the same work moves from index 0 to 20. It
        // is work 21 overall: 8 seeded plus 13, id 613.
        assertEquals(20, pager.getCurrentItem());
        waitFor("the same work", () -> page(detail, 613) != null);
        // Index 0 is now page 1's first work, and nothing comes before it.
        pager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, first.getVisibility());

        // The first work: the earphones, saved by this user, by a friend.
        View[] earphones = new View[1];
        // The array lets the lambda hand out the page. The page counts as loaded once the friend
        // button reads "聊一聊".
        waitFor("its detail", () -> (earphones[0] = page(detail, 505)) != null && "聊一聊".equals(text(earphones[0], R.id.tv_add_or_chat)));
        View p = earphones[0];
        assertEquals("极简蓝牙耳机外观设计", text(p, R.id.tv_title));
        assertEquals("编号：505", text(p, R.id.tv_code));
        // "1/3" matches the three images in recycler_main.
        assertEquals("1/3", text(p, R.id.tv_size));
        assertEquals(3, ((RecyclerView) p.findViewById(R.id.recycler_main)).getAdapter().getItemCount());
        ViewGroup tags = p.findViewById(R.id.fluid_layout);
        StringBuilder tagTexts = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            tagTexts.append(((TextView) tags.getChildAt(i)).getText()).append(' ');
        }
        // Each tag is followed by a space, the last one too.
        assertEquals("数码电子 几何图形 便携 塑料 简约 ", tagTexts.toString());
        RecyclerView awards = p.findViewById(R.id.recycler);
        waitFor("the awards", () -> HomeTest.titles(awards, R.id.tv_title).equals("设计金奖|年度设计年鉴收录|"));
        assertEquals("周子航", text(p, R.id.tv_userName));
        assertEquals("1", text(p, R.id.collect_tv));

        // Collect toggles the saving off.
        assertEquals("已收藏", text(p, R.id.tv_collection1));
        p.findViewById(R.id.tv_collection1).performClick();
        waitFor("the saving dropped", () -> "收藏".equals(text(p, R.id.tv_collection1)));
        // The toast tells a dropped saving apart from a new one.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // Share, the copyright complaint, the designer's page.
        shadowOf(detail).clearNextStartedActivities();
        p.findViewById(R.id.tv_share).performClick();
        // The chooser carries the shared intent in EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("推荐设计案例《极简蓝牙耳机外观设计》\n数码电子 几何图形 便携 塑料 简约 \n"));
        assertTrue(shared, shared.endsWith("/case/Detail/505?share_puid=10001"));
        // ButterKnife takes one click a frame: let the frame pass.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_more).performClick();
        Intent copyright = shadowOf(detail).getNextStartedActivity();
        assertEquals(CopyRightActivity.class.getName(), copyright.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing id fails here.
        assertEquals(505, copyright.getIntExtra("ARTID", 0));
        // The same one-click-a-frame rule applies before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        p.findViewById(R.id.layout_designer).performClick();
        Intent designer = shadowOf(detail).getNextStartedActivity();
        assertEquals(DesignerHomePageActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals("10002", designer.getStringExtra("designer_id"));
    }
}
