/*
 * Drives the share sheet from two places. On the invite web page the JavaScript bridge's
 * ShareCouponsForAndroid is called through reflection. Its WeChat choice sends the invite link and
 * reports failure while share completion is off; its poster choice opens the poster screen. There
 * completion is turned on, so the moments share sends the poster's URL and reports success. The
 * flag is reset after each test.
 */
package com.fenronia.csjt.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MicroknowActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import cn.sharesdk.ShareManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing through the share sheet: the coupon invite and its poster, and a lesson unlocked by a share. */
public class ShareTest extends AppTest {

    @After
    public void sharesFailAgain() {
        // The completion flag is static, so it is turned off again to keep a later test from
        // seeing shares succeed.
        ShareManager.setReportCompletion(false);
    }

    /** The text the next share sheet opened from the screen carries. */
    private static String shared(Activity screen) {
        // This consumes the next started activity, so each call reads one share and must follow
        // exactly one share tap.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the intent wrapped inside the chooser, not in the chooser
        // itself.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void couponInviteSharesTheLinkAndThePoster() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        waitFor("the sign-in", UserInfoManager.getInstance(app)::isLogin);
        BaseWebActivity2 page = Robolectric.buildActivity(BaseWebActivity2.class, new Intent(app, BaseWebActivity2.class)
                .putExtra("title", "邀请好友").putExtra("url", "http://m.fenronia.cn/invite").putExtra("isInvite", true)).setup().get();
        // The page's share button calls the app's ShareCouponsForAndroid.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("control");
        // The bridge's class is known only at run time, so the method is found by name and made
        // accessible before it is invoked.
        Method shareCoupons = bridge.getClass().getMethod("ShareCouponsForAndroid");
        shareCoupons.setAccessible(true);

        shareCoupons.invoke(bridge);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        // The link ends with the signed-in user's id, 10001, both as a path segment and as the
        // share_puid parameter.
        assertTrue(shared(page).endsWith("/SharePulse/10001?share_puid=10001"));
        // No platform reports back here: the share counts as failed.
        waitFor("the share outcome", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Each invocation opens a fresh share dialog, so the poster option is tapped in a new one.
        shareCoupons.invoke(bridge);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), next.getComponent().getClassName());
        PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class, next).setup().get();
        View shareWay = poster.findViewById(R.id.ll_share_way);
        // The share options appear only once the poster has loaded, so the test waits before
        // tapping.
        waitFor("the poster", () -> shareWay.getVisibility() == View.VISIBLE);
        // Completion is turned on before the tap so that this share reports success.
        ShareManager.setReportCompletion(true);
        poster.findViewById(R.id.tv_pyq).performClick();
        // The poster is shared as its image URL on the test server, named after the user id.
        assertEquals(server.address() + "/img/coupon-poster-10001.png", shared(poster));
        waitFor("the share outcome", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }


}
