/*
 * Opens the first, free lesson for a user who has not bought it; tapping play brings up a share
 * dialog instead of the video. Confirming the dialog, with the share set to report completion,
 * records a share on the server and sets the player's private isShare flag. After that, play
 * starts the first video.
 */
package com.fenronia.csjt.course;

import android.app.Dialog;

import cn.sharesdk.ShareManager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static com.fenronia.csjt.course.LessonPlayerTest.openListedLesson;
import static com.fenronia.csjt.course.LessonPlayerTest.playerText;
import static com.fenronia.csjt.course.LessonPlayerTest.signIn;
import static com.fenronia.csjt.course.LessonPlayerTest.tap;
import static org.junit.Assert.assertFalse;

/** The player's share gate: a free lesson, not bought, plays once shared to WeChat Moments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareGateTest extends AppTest {

    @Test
    public void aFreeLessonPlaysOnceShared() throws Exception {
        // The first video needs a duration before the player loads it.
        AliyunVodPlayerView.setMediaDuration("vid-101-1", 754000);
        signIn("13800138012", "course2026");
        CurriPlay_Activity player = openListedLesson(0);
        waitShown(player, "免费入学");

        tap(player.findViewById(R.id.iv_startPlay));
        Dialog gate = BuyLessonTest.dialog("分享后免费学习");
        assertFalse(playerText(player).contains("playing"));
        ShareManager.setReportCompletion(true);
        tap(gate.findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the share record", () -> server.table("courseShares").size() == 1);
        // The flag is private, so it is read by reflection; the second tap waits on it so the
        // reply has arrived.
        Field shared = CurriPlay_Activity.class.getDeclaredField("isShare");
        shared.setAccessible(true);
        waitFor("the reply", () -> shared.getBoolean(player));

        tap(player.findViewById(R.id.iv_startPlay));
        waitFor("playing", () -> playerText(player).contains("vid-101-1\nplaying"));
    }
}
