package com.fenronia.csjt.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: typing, the SMS a phone receives, signing in with a code. */
public abstract class AccountScreens extends AppTest {

    /** The user has allowed the device-state prompt the sign-in screens ask for. */
    static void allowPhoneState() {
        // Granted ahead of time so the screens raise no prompt that the test would have to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The code the stand-in "sent" to the phone, as its SMS would show it. */
    static String smsTo(String phone) throws Exception {
        // The server records each code it sends, so polling for the record waits until the code
        // request has arrived.
        waitFor("a code sent to " + phone, () -> server.find("smsCodes", "phone", phone) != null);
        JsonObject sent = server.find("smsCodes", "phone", phone);
        return sent.get("code").getAsString();
    }

    /** The activity the screen started last (waiting for it), skipping intents with no component. */
    static Intent nextStarted(Activity screen) throws Exception {
        // An array so the lambda can hand back the intent it found.
        final Intent[] next = new Intent[1];
        try {
            waitFor("a screen started by " + screen.getClass().getSimpleName(), () -> {
                next[0] = shadowOf(screen).getNextStartedActivity();
                return next[0] != null && next[0].getComponent() != null;
            });
        } catch (AssertionError e) {
            // A toast often says why a screen did not move on, so it is added to the timeout
            // message.
            throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return next[0];
    }

    /**
     * Built from an intent another screen started, so the new screen gets the extras its starter
     * put in.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** On the SMS sign-in screen: types the phone, asks for a code, types the code received and taps login. */
    static SmsLoginActivity smsSignIn(String phone) throws Exception {
        allowPhoneState();
        SmsLoginActivity sms = start(SmsLoginActivity.class);
        type(sms, R.id.et_phoneNumber, phone);
        tap(sms, R.id.tv_getcode);
        type(sms, R.id.et_code, smsTo(phone));
        // The countdown shows once the screen has handled the code request. Tapping login earlier
        // would race that answer.
        waitFor("the screen to take the sent code", () -> sms.findViewById(R.id.countdownView).getVisibility() == View.VISIBLE);
        tap(sms, R.id.btn_t);
        return sms;
    }

    /** MainActivity as the sign-in screen starts it, on its Me tab once it shows the text. */
    static MainActivity meTabShows(Activity signIn, String text) throws Exception {
        // Opened from the intent the sign-in screen started, not built fresh, so it gets that
        // intent's extras.
        MainActivity main = open(MainActivity.class, nextStarted(signIn));
        tap(main, R.id.ll_Me);
        // The Me tab fills in from a server reply, so the text is waited for.
        waitFor("\"" + text + "\" on the Me tab", () -> shown(main).contains(text));
        return main;
    }

    /** The texts the dialog shows now, one a line. */
    static String shown(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }
}
