package com.fenronia.csjt;

import android.content.pm.PackageManager;
import android.widget.EditText;

import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password sign-in against the API stand-in: a wrong password is refused, the stored one accepted. */
public class SignInTest extends AppTest {

    static final String PHONE = "13800138001";
    static final String PASSWORD = "design2024";

    /** Types the account and password into the sign-in screen and taps login, allowing its prompt. */
    public static SignIn_Activity signIn(String phone, String password) {
        SignIn_Activity screen = start(SignIn_Activity.class);
        ((EditText) screen.findViewById(R.id.et_phoneNumber)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_passw)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        if (shadowOf(screen).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
        }
        return screen;
    }

    @Test
    public void wrongPasswordIsRefusedAndTheStoredOneAccepted() throws Exception {
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        signIn(PHONE, "wrong-password");
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(user.isLogin());

        signIn(PHONE, PASSWORD);
        waitFor("the sign-in", user::isLogin);
        assertEquals("10001", user.getUserId());
        assertTrue(user.getMobile().contains(PHONE));
    }

    @Test
    public void shortPasswordIsCheckedBeforeAnyRequest() {
        signIn(PHONE, "12345");
        assertEquals("密码长度不能低于6位", ShadowToast.getTextOfLatestToast());
    }
}
