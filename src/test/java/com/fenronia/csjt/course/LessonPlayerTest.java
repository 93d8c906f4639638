package com.fenronia.csjt.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.MyCourseActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonElement;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.widget.FlikerProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lesson player, opened from my courses: the lesson, its video auth, episodes, position kept, comments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPlayerTest extends AppTest {

    /** Signs in through the sign-in screen and waits until the app holds the user. */
    static void signIn(String phone, String password) throws Exception {
        // Sign-in completes asynchronously; callers need the user stored before opening screens.
        SignInTest.signIn(phone, password);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the sign-in", user::isLogin);
    }

    static String shown(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        // The decor view holds the dialog's whole content, title and buttons included.
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The controller of the last screen next() started. */
    static ActivityController<?> last;

    /** Waits for the screen to start an activity of the type, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-element array, so the lambda can record the intent it found.
        Intent[] next = new Intent[1];
        waitFor("a " + type.getSimpleName(), () -> {
            // Each call consumes one started intent, so intents for other screens are dropped
            // while waiting.
            Intent i = shadowOf(from).getNextStartedActivity();
            // An implicit intent has no component and is passed over.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        // setup runs create, start and resume; the controller is kept in last so a test can end
        // this screen's lifecycle later.
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup();
        last = controller;
        return controller.get();
    }

    /** Taps the view and lets the main looper run (a bound click ignores a second one in the same turn). */
    static void tap(View view) {
        view.performClick();
        // Idling runs the posted work, so a following tap lands in a new turn and is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of the list once it shows that many rows. */
    static void tapRow(RecyclerView list, int i) throws Exception {
        waitFor("row " + i, () -> {
            // Scrolling to a row the adapter does not have yet would be out of range; the holder
            // appears only after layout binds it.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > i) {
                list.scrollToPosition(i);
            }
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static String playerText(CurriPlay_Activity player) {
        StringBuilder out = new StringBuilder();
        // The first child of the layout is the video view, whose text reads as the video id then
        // its state, for example "vid-101-1\npaused".
        texts(((ViewGroup) player.findViewById(R.id.layout)).getChildAt(0), out);
        return out.toString();
    }

    /** Opens lesson row i of my courses (Me → 已购课程) in the player. */
    static CurriPlay_Activity openMyLesson(int i) throws Exception {
        MyCourseActivity mine = start(MyCourseActivity.class);
        // The list is out of the window while the lessons load.
        waitFor("my lessons", () -> mine.findViewById(R.id.recycler_view) != null);
        tapRow((RecyclerView) mine.findViewById(R.id.recycler_view), i);
        return next(mine, CurriPlay_Activity.class);
    }

    /**
     * Opens lesson row i of the course list in the player, once the list has the course info (whose
     * arrival makes open screens reload their lesson).
     */
    static CurriPlay_Activity openListedLesson(int i) throws Exception {
        CurriList_Activity list = start(CurriList_Activity.class);
        // The course info arrives on its own request; opening a lesson before it would let its
        // arrival reload the player mid-test.
        waitFor("the course info", () -> !SpUtil.getString(list, "1courseTitle").isEmpty());
        // The list is out of the window while the lessons load.
        waitFor("the lessons", () -> list.findViewById(R.id.recycler_view) != null);
        tapRow((RecyclerView) list.findViewById(R.id.recycler_view), i);
        return next(list, CurriPlay_Activity.class);
    }

    @Test
    public void playsTheLessonSwitchesEpisodesKeepsThePositionAndTakesComments() throws Exception {
        // Durations are set before the player opens; 754000 ms is 12 min 34 s.
        AliyunVodPlayerView.setMediaDuration("vid-101-1", 754000);
        AliyunVodPlayerView.setMediaDuration("vid-101-2", 681000);
        signIn("13800138001", "design2024");
        CurriPlay_Activity player = openMyLesson(0);

        waitShown(player, "品牌定位与包装策略");
        assertTrue(shown(player).contains("共2集"));
        assertTrue(shown(player).contains("周子航"));
        // The auth of the first video went to the video view; the lesson is bought, so no buy bar.
        waitFor("the video", () -> playerText(player).contains("vid-101-1\npaused"));
        assertFalse(player.findViewById(R.id.rl_bottom).isShown());

        player.findViewById(R.id.iv_startPlay).performClick();
        waitFor("playing", () -> playerText(player).contains("playing"));

        // The second episode: its own video, with a new auth.
        tapRow((RecyclerView) player.findViewById(R.id.rv), 1);
        waitFor("the second episode", () -> playerText(player).contains("vid-101-2\nplaying"));
        // Switching episodes records play for the new video and stop for the one left.
        waitFor("the play record", () -> records("play", "1012") > 0);
        assertTrue(records("stop", "1011") > 0);

        // The handout: downloaded with its progress bar, then opened.
        ((ViewPager) player.findViewById(R.id.vp)).setCurrentItem(1);
        waitShown(player, "品牌定位讲义.png");
        FlikerProgressBar handout = (FlikerProgressBar) player.findViewById(R.id.tv_downLoad);
        // The button shows its label only once the handout is loaded; tapping before that would
        // not start the download.
        waitFor("the download button", () -> "下载文件".equals(handout.getProgressText()));
        tap(handout);
        waitFor("the download", () -> "打开".equals(handout.getProgressText()));
        tap(handout);
        // The second tap opens the downloaded file; a non-empty file shows the download completed.
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(new File(open.getData().getPath()).length() > 0);

        // Comments: the seed's, then one typed and sent with Enter.
        ((ViewPager) player.findViewById(R.id.vp)).setCurrentItem(2);
        waitShown(player, "定位这一节讲得很透，收藏了。");
        EditText box = (EditText) player.findViewById(R.id.et_sendCommment);
        box.setText("盒型那段想再看一遍");
        // IME_NULL is the action an Enter key sends.
        box.onEditorAction(EditorInfo.IME_NULL);
        waitShown(player, "盒型那段想再看一遍");

        // Leaving mid-video keeps the place: the lesson opens again at the second episode, "continue" offered.
        last.pause().stop().destroy();
        CurriPlay_Activity again = openMyLesson(0);
        waitShown(again, "上次学习至");
        waitFor("the second episode again", () -> playerText(again).contains("vid-101-2\npaused"));
    }

    /** The play records the stand-in holds of lesson 101 with this type and video. */
    static int records(String type, String lvid) {
        int n = 0;
        for (JsonElement e : server.table("playRecords")) {
            // Counts only records matching both type and video.
            n += e.getAsJsonObject().get("type").getAsString().equals(type)
                    && e.getAsJsonObject().get("lvid").getAsString().equals(lvid) ? 1 : 0;
        }
        return n;
    }
}
