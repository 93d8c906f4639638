package com.fenronia.csjt.push;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.Vcode_Actiivty;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.magic.cube.utils.SpUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import openinstall.OpenInstallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Install attribution: the first start asks the attribution stand-in for the channel packed in the
 * installed package and keeps it; a sign-up then carries it and is reported.
 * The JDK's own TLS on both ends: Robolectric's Conscrypt provider can't serve the JDK's TLS classes.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AttributionTest extends AppTest {

    /**
     * One server for the whole class. It starts before the first test and stops after the last.
     */
    private static OpenInstallServer attribution;

    @BeforeClass
    public static void startAttribution() throws Exception {
        // Started on port 0, so the address it listens at is read back from it and never fixed.
        attribution = OpenInstallServer.start(0);
        System.setProperty("openinstall.server", attribution.address());
        // Trust the stand-in's own certificate (the app keeps the default trust).
        System.setProperty("javax.net.ssl.trustStore", OpenInstallServer.keystore().getPath());
        // The JDK reads these trust store properties when its default TLS context is first built.
        // They must be set before any TLS connection in this JVM, or they are ignored.
        System.setProperty("javax.net.ssl.trustStorePassword", OpenInstallServer.PASSWORD);
    }

    @AfterClass
    public static void stopAttribution() {
        attribution.stop();
    }

    @Test
    public void firstStartKeepsTheChannelThatSignUpSendsAndReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed package: a zip whose comment is the channel it was handed out for.
        File apk = File.createTempFile("csjt-channel", ".apk");
        // The single entry keeps the archive a valid, non-empty zip. The channel lives only in the
        // comment, which is written when the stream closes.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{0});
            zip.closeEntry();
            zip.setComment("invite-7788");
        }
        // sourceDir now names this file, so the first start reads the channel from it.
        app.getApplicationInfo().sourceDir = apk.getPath();

        start(MainActivity.class);
        // "instaill" is the key the channel is kept under.
        waitFor("the install channel", () -> "invite-7788".equals(SpUtil.getString(app, "instaill")));

        // A new number signs in with a code: the account is made with the channel as its invite code.
        SmsLoginActivity sms = start(SmsLoginActivity.class);
        ((EditText) sms.findViewById(R.id.et_phoneNumber)).setText("13900139077");
        // The code request comes first. The table only holds a code once it was sent.
        sms.findViewById(R.id.tv_getcode).performClick();
        // The code is sent once the countdown replaces the button.
        waitFor("the code", () -> sms.findViewById(R.id.tv_getcode).getVisibility() == View.GONE);
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.find("smsCodes", "phone", "13900139077").get("code").getAsString());
        sms.findViewById(R.id.btn_t).performClick();
        // The sign-in may ask for permissions. If it did, all of them are granted so it goes on;
        // if it didn't, nothing is answered.
        if (shadowOf(sms).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(sms).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // The request code is passed back as asked, so the screen matches the answer to its
            // own request.
            sms.onRequestPermissionsResult(shadowOf(sms).getLastRequestedPermission().requestCode, asked, granted);
        }
        waitFor("the new account", () -> server.find("users", "phone", "13900139077") != null);
        assertEquals("invite-7788", server.find("users", "phone", "13900139077").get("inviteCode").getAsString());
        // Exactly one report: a second would mean the sign-up was reported twice.
        waitFor("the register report", () -> attribution.reports("/register/report") == 1);

        // The sign-up screen shows the invite code, fixed.
        Vcode_Actiivty signUp = Robolectric.buildActivity(Vcode_Actiivty.class,
                new Intent(app, Vcode_Actiivty.class).putExtra("title", "regist")).setup().get();
        // Built directly with title "regist", the same screen a sign-up opens.
        EditText code = signUp.findViewById(R.id.et_v_code);
        assertEquals("invite-7788", code.getText().toString());
        // Disabled, so the channel can't be typed over.
        assertFalse(code.isEnabled());
    }
}
