package com.fenronia.csjt.msg;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.activity.project.Comment_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The project notices (conversation "23"): newest first; a tap opens the project screen and marks the notice read. */
public class ProjectMsgTest extends AppTest {

    @Test
    public void noticesOpenTheProjectAndTheReviewForm() throws Exception {
        // Signing in finishes asynchronously, so the wait is needed before the screen loads
        // notices for this user.
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        ProjectMsg_Activity screen = start(ProjectMsg_Activity.class);
        // The list is out of the window while the notices load.
        waitFor("the list", () -> screen.findViewById(R.id.lv) != null);
        ListView list = (ListView) screen.findViewById(R.id.lv);
        // A ListView with footers counts them in its adapter, so they are subtracted to count
        // notices only.
        waitFor("two notices", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        // getChildAt only reaches rows that have been laid out, and the title checks below need
        // the first two.
        waitFor("the rows", () -> list.getChildCount() >= 2);
        assertEquals("项目状态变更", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("项目回顾点评", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // The status notice opens its project and is read.
        list.performItemClick(null, 0, 0);
        // Intents without a component are skipped, so the first explicit one is taken as the
        // tap's.
        Intent project = shadowOf(screen).getNextStartedActivity();
        while (project != null && project.getComponent() == null) {
            project = shadowOf(screen).getNextStartedActivity(); // what the screen's start opened itself
        }
        assertEquals(ProjectDetail_Activity.class.getName(), project.getComponent().getClassName());
        assertEquals(3001, project.getIntExtra("pid", 0));
        // The read mark is written when the server handles the request, so this polls. It locks
        // server.db against the server thread writing the same table.
        waitFor("notice 601 read", () -> {
            synchronized (server.db) {
                return server.find("projectMessages", "msgId", "601").get("state").getAsInt() == 1;
            }
        });

        // The review notice: the review is not written yet, so the review form opens.
        list.performItemClick(null, 1, 1);
        final Intent[] opened = new Intent[1];
        // The form starts only after the server replies, so this polls. It keeps the first
        // explicit intent it sees even when later calls return null.
        waitFor("the review form", () -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            opened[0] = next != null && next.getComponent() != null ? next : opened[0];
            return opened[0] != null;
        });
        Intent form = opened[0];
        assertEquals(Comment_Activity.class.getName(), form.getComponent().getClassName());
        // This path puts pid as a String, unlike the int extra at 43, so getStringExtra is the
        // matching getter.
        assertEquals("3002", form.getStringExtra("pid"));
        assertEquals("71", form.getStringExtra("evaluateId"));
        show(screen);
    }
}
