package com.fenronia.csjt.msg;

import android.content.pm.PackageManager;
import android.widget.EditText;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a seed user in through the sign-in screen, as SignInTest.signIn does (that one
 * is package-private to com.fenronia.csjt).
 */
final class MsgSignIn {

    static final String PHONE = "13800138001";
    static final String PASSWORD = "design2024";

    private MsgSignIn() {
    }

    /** Signs in the designer 10001; the caller waits for UserInfoManager.isLogin. */
    static UserInfoManager signIn() {
        return signIn(PHONE, PASSWORD);
    }

    static UserInfoManager signIn(String phone, String password) {
        SignIn_Activity screen = Robolectric.buildActivity(SignIn_Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phoneNumber)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_passw)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        if (shadowOf(screen).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
        }
        return UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
