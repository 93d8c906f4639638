/*
 * Signs in with the shared password account and waits until the login is stored. It then starts
 * MainActivity and taps each tab in turn, waiting until the window's texts include a value the
 * test API server returns for that tab. Native graphics mode lets show draw each screen it
 * reaches.
 */
package com.fenronia.csjt;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** MainActivity's four tabs, for a signed-in user, each showing what the API stand-in returned. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest extends AppTest {

    /** The texts the screen shows now. */
    static String shown(MainActivity main) {
        StringBuilder out = new StringBuilder();
        texts(main.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Taps the tab, then keeps stepping the looper through waitFor until the tab's data, which
     * arrives by a background request, shows the text.
     */
    static void showsAfterTap(MainActivity main, int tab, String text) throws Exception {
        main.findViewById(tab).performClick();
        try {
            waitFor("\"" + text + "\" on the tab", () -> shown(main).contains(text));
        } finally {
            // Runs even when the wait times out, so the saved picture shows what the tab reached
            // instead.
            show(main);
        }
    }

    @Test
    public void fourTabsShowTheStandInsData() throws Exception {
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        // MainActivity is started only after the login is stored, so its tabs load as the
        // signed-in user.
        waitFor("the sign-in", user::isLogin);

        MainActivity main = start(MainActivity.class);
        showsAfterTap(main, R.id.ll_tabHome, "中式茶点礼盒包装设计");
        showsAfterTap(main, R.id.ll_curri, "山茶花开·中秋月饼礼盒");
        showsAfterTap(main, R.id.ll_msg, "通知");
        showsAfterTap(main, R.id.rl_tab_notify, "收到新订单");
        showsAfterTap(main, R.id.ll_Me, "林晓雨");
        assertTrue(main.findViewById(R.id.fl_Content).isShown());
    }
}
