/*
 * Starts the app at SplashActivity with the first-install flag off, taps the ad banner and lands
 * on CurriList_Activity2. It checks the course heading, the type tabs and the teacher, then turns
 * to the third page and opens one of its lessons in the player. The row helper finds a row by its
 * text across the pages the ViewPager currently keeps as children.
 */
package com.fenronia.csjt.course;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriList_Activity2;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.fenronia.csjt.course.LessonPlayerTest.next;
import static com.fenronia.csjt.course.LessonPlayerTest.signIn;
import static com.fenronia.csjt.course.LessonPlayerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The splash ad "kecheng" opens the course outline (CurriList_Activity2): one tab per lesson type. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseOutlineTest extends AppTest {

    /** The list row under the pages showing the text (a page still loading has its list out of the window). */
    static View row(ViewPager pages, String text) {
        for (int p = 0; p < pages.getChildCount(); p++) {
            // A page still loading has no list yet, so a null list skips that page.
            RecyclerView list = (RecyclerView) pages.getChildAt(p).findViewById(R.id.recycler);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                StringBuilder out = new StringBuilder();
                // A row's whole subtree of text is gathered, so a match can sit in any nested
                // view.
                texts(list.getChildAt(i), out);
                if (out.toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Null when no attached page shows the text.
        return null;
    }

    @Test
    public void theSplashAdOpensTheOutlineByType() throws Exception {
        signIn("13800138012", "course2026");
        // Set before the splash is created, so the flag is already in place when it starts.
        SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
        SplashActivity splash = start(SplashActivity.class);
        View ad = splash.findViewById(R.id.layout_ad_view);
        waitFor("the splash ad", () -> ad.getVisibility() == View.VISIBLE);
        tap(splash.findViewById(R.id.iv_banner));
        CurriList_Activity2 outline = next(splash, CurriList_Activity2.class);
        // isBuy is passed as a string, not a boolean.
        assertEquals("false", outline.getIntent().getStringExtra("isBuy"));

        waitShown(outline, "品牌定位与包装策略");
        String first = shown(outline);
        assertTrue(first.contains("品牌包装设计实战课"));
        assertTrue(first.contains("基础篇"));
        assertTrue(first.contains("实战篇"));
        assertTrue(first.contains("周子航"));

        ViewPager pages = (ViewPager) outline.findViewById(R.id.vp);
        pages.setCurrentItem(2);
        waitShown(outline, "礼盒打样与量产");
        tap(row(pages, "中秋礼盒包装实战"));
        CurriPlay_Activity player = next(outline, CurriPlay_Activity.class);
        assertEquals("103", player.getIntent().getStringExtra("lessonId"));
        // The buy bar shows because this user has not bought the lesson.
        waitShown(player, "购买课程");
    }
}
