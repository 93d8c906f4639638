package com.fenronia.csjt.course;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static com.fenronia.csjt.course.LessonPlayerTest.next;
import static com.fenronia.csjt.course.LessonPlayerTest.signIn;
import static com.fenronia.csjt.course.LessonPlayerTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home banner "kecheng" opens the course's lesson list (CurriList_Activity), whose rows open the player. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseListTest extends AppTest {

    /** The banner page shown now. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; null
            // when none lines up.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theCourseBannerOpensTheLessonList() throws Exception {
        signIn("13800138001", "design2024");
        MainActivity main = start(MainActivity.class);
        // The home tab's content is out of the window while it loads.
        waitFor("the home tab", () -> main.findViewById(R.id.vp_homeBnner) != null);
        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_homeBnner);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0
                && banners.getChildCount() > 0);
        // The first of the three home banners, "kecheng", is on every third page.
        banners.setCurrentItem(banners.getCurrentItem() / 3 * 3 + 3, false);
        // Runs pending main-looper work so the pager lays out the new page before shownPage looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        shownPage(banners).performClick();

        CurriList_Activity list = next(main, CurriList_Activity.class);
        waitShown(list, "品牌定位与包装策略");
        String rows = shown(list);
        assertTrue(rows.contains("课程"));
        assertTrue(rows.contains("第1期\n2026-11-02\n未学习\n评论 2\n点赞 1"));
        assertTrue(rows.contains("包装结构与材料工艺"));

        // Row 0 is the lesson whose id 101 and fee flag the player's intent must carry.
        tapRow((RecyclerView) list.findViewById(R.id.recycler_view), 0);
        CurriPlay_Activity player = next(list, CurriPlay_Activity.class);
        assertEquals("101", player.getIntent().getStringExtra("lessonId"));
        assertTrue(player.getIntent().getBooleanExtra("isFee", false));
        waitShown(player, "共2集");

        // The list rebuilt from its saved state (a rotation) holds one lesson list, not two.
        CurriList_Activity again = Robolectric.buildActivity(CurriList_Activity.class, list.getIntent()).setup().recreate().get();
        int lists = 0;
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            // Counts only fragments in the R.id.fl container; a list added again on recreate would
            // make this 2.
            lists += fragment != null && fragment.getId() == R.id.fl ? 1 : 0;
        }
        assertEquals(1, lists);
    }
}
