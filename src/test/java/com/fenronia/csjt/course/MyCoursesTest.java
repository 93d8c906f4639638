/*
 * Signs in, opens the Me tab and taps the bought-courses row to reach MyCourseActivity. It checks
 * that the list shows each lesson with its not-yet-studied state, then opens the second row and
 * checks the player's intent.
 */
package com.fenronia.csjt.course;

import android.support.v7.widget.RecyclerView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.MyCourseActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static com.fenronia.csjt.course.LessonPlayerTest.next;
import static com.fenronia.csjt.course.LessonPlayerTest.signIn;
import static com.fenronia.csjt.course.LessonPlayerTest.tap;
import static com.fenronia.csjt.course.LessonPlayerTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Me → 已购课程: the lessons of the bought course, each opening in the player. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCoursesTest extends AppTest {

    @Test
    public void listsTheBoughtLessonsAndOpensOne() throws Exception {
        signIn("13800138001", "design2024");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.ll_Me));
        waitShown(main, "林晓雨");
        // The row is tapped only after Me shows the user's name, so the signed-in layout is up.
        tap(main.findViewById(R.id.rl_course));
        MyCourseActivity mine = next(main, MyCourseActivity.class);

        waitShown(mine, "礼盒打样与量产");
        String list = shown(mine);
        assertTrue(list.contains("已购课程"));
        // Title and state come out on adjacent lines of the shown text.
        assertTrue(list.contains("品牌定位与包装策略\n未学习"));
        assertTrue(list.contains("包装结构与材料工艺\n未学习"));

        tapRow((RecyclerView) mine.findViewById(R.id.recycler_view), 1);
        CurriPlay_Activity player = next(mine, CurriPlay_Activity.class);
        assertEquals("102", player.getIntent().getStringExtra("lessonId"));
        // Row 1 is the second lesson, 102, and the player is told it is bought.
        assertTrue(player.getIntent().getBooleanExtra("isBuy", false));
        waitShown(player, "包装结构与材料工艺");
    }
}
