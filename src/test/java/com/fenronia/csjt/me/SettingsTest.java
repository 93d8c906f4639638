/*
 * Opens settings from the Me tab and checks cache size before and after clearing, the WeChat
 * service state and the version row. It also checks the update dialog's title and that the About
 * row opens About_Activity.
 */
package com.fenronia.csjt.me;

import android.app.Dialog;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.About_Activity;
import com.fenronia.csjt.activity.me.Setting_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Settings from the Me tab: cache size and clearing, the WeChat service state, the update dialog, About. */
public class SettingsTest extends AppTest {

    @Test
    public void cacheIsClearedAndTheNewVersionOffered() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        // The Me tab is used only once it shows the new-version text, so the version row in
        // settings already carries it.
        waitFor("the new version on the Me tab", () -> Me.shown(main).contains("有新版本"));
        // Writing 2048 zero bytes into the cache dir makes the cache size non-zero before it is
        // cleared.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "img-cache.bin"))) {
            out.write(new byte[2048]);
        }

        Setting_Activity settings = Me.follow(main, R.id.rl_setting);
        assertNotEquals("0B", text(settings, R.id.tv_cacheSize));
        Me.tap(settings.findViewById(R.id.ll_clearCache));
        // The size is checked right after the tap, so clearing and the size refresh happen within
        // the click.
        assertEquals("0B", text(settings, R.id.tv_cacheSize));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        waitFor("the WeChat service state", () -> "已开通".equals(text(settings, R.id.tv_is_open_msg)));

        assertEquals("有新版本", text(settings, R.id.tv_version_msg));
        Me.tap(settings.findViewById(R.id.ll_version));
        Dialog update = ShadowDialog.getLatestDialog();
        // The update dialog's title carries the offered version.
        assertEquals("发现新版本 v1.1", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        update.dismiss();

        assertEquals(About_Activity.class, Me.follow(settings, R.id.ll_about).getClass());
    }
}
