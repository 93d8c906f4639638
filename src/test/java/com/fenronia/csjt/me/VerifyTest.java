/*
 * Signs in as user 10002 and opens real-name verification from the profile. For each ID-card side,
 * the test answers the image picker with a small text file. The next button fills the checked
 * name, number and expiry fields, and submitting shows the verified panel and marks the user
 * verified on the server. pick() clears earlier started intents so each side gets the picker its
 * own tap started.
 */
package com.fenronia.csjt.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification from the profile: both sides of the ID card read, checked, submitted, then shown as verified. */
public class VerifyTest extends AppTest {

    @Test
    public void idCardIsReadAndTheUserVerified() throws Exception {
        // With camera and storage permissions already granted, tapping a card side starts the
        // picker straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Me.signIn("13900139002", "Zhou123456");
        MyPersonInfoActivity profile = start(MyPersonInfoActivity.class);
        waitFor("the profile", () -> "周子航".equals(Me.text(profile, R.id.tv_user_name)));
        AuthPicActivity auth = Me.follow(profile, R.id.ll_user_certify);
        // Each side's picture is a file holding plain text that includes the card number, which
        // the checked fields below match.
        pick(auth, R.id.iv_selectIdCard1, "front.jpg", "ID card front 330105199806120517");
        pick(auth, R.id.iv_selectIdCard2, "back.jpg", "ID card back 330105199806120517");

        Me.tap(auth.findViewById(R.id.btn_next));
        // The name field filling in marks the check of both sides as done.
        waitFor("the check", () -> "周子航".equals(Me.text(auth, R.id.et_name)));
        assertEquals("330105199806120517", Me.text(auth, R.id.et_code));
        assertEquals("2026年07月01日", Me.text(auth, R.id.et_date));

        // Submitting shows the verified panel and the success toast, and sets isVerify to 1 on
        // user 10002.
        Me.tap(auth.findViewById(R.id.btn_submit));
        waitFor("the verified panel", () -> "330105199806120517".equals(Me.text(auth, R.id.tv_code)));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周子航", Me.text(auth, R.id.tv_name));
        assertEquals(1, server.find("users", "id", "10002").get("isVerify").getAsInt());
    }

    /** Taps a card side and hands back a picture with the given content, as the picker would. */
    private static void pick(AuthPicActivity auth, int side, String name, String content) throws Exception {
        // Drains every intent already started, so the next one read is the picker opened by this
        // tap.
        while (shadowOf(auth).getNextStartedActivity() != null) {
            // drop what was started before
        }
        Me.tap(auth.findViewById(side));
        // The picker is read as a plain started activity, yet it is answered through receiveResult
        // with the matching intent.
        Intent picker = shadowOf(auth).getNextStartedActivity();
        File picture = new File(auth.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        // The picked path is returned as a one-item string list under "select_result".
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }
}
