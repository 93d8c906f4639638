package com.fenronia.csjt.msg;

import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.RuntimeEnvironment;

/** Signs a seed user in through the sign-in screen (SignInTest.signIn); the caller waits for isLogin. */
final class MsgSignIn {

    /**
     * The same seed user as SignInTest, the designer 10001.
     */
    static final String PHONE = SignInTest.PHONE;
    static final String PASSWORD = SignInTest.PASSWORD;

    private MsgSignIn() {
    }

    static UserInfoManager signIn() {
        return signIn(PHONE, PASSWORD);
    }

    static UserInfoManager signIn(String phone, String password) {
        SignInTest.signIn(phone, password);
        // Returns the app-wide manager while the sign-in may still be running, so callers wait on
        // isLogin.
        return UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
