package com.fenronia.csjt.home;

import android.content.Intent;
import android.webkit.WebView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.base.BaseH5callAndroid;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite page (the banners' and ads' "inviteFriends" link): its address, its JS bridge, its shares. */
public class WebPagesTest extends AppTest {

    @Test
    public void invitePageOpensOnTheSiteWithTheBridgeAndSharesTheUsersLinks() throws Exception {
        MainActivity main = HomeTest.signedInMain("13800138001", "design2024");
        waitFor("the basic info", () -> AppUtils.getBasicInfo(RuntimeEnvironment.getApplication()).contains("h5SiteUrl"));
        String site = "http://m.studio-platform.example/";

        waitFor("the start to settle", () -> true);
        shadowOf(main).clearNextStartedActivities();
        CommonUtil.getServiceTime(main);
        Intent open = HomeTest.next(main);
        assertEquals(BaseWebActivity2.class.getName(), open.getComponent().getClassName());
        BaseWebActivity2 page = Robolectric.buildActivity(BaseWebActivity2.class, open).setup().get();
        WebView web = page.findViewById(R.id.wv);
        // The designer page's footer (invite, message) stays hidden on this page.
        assertFalse(page.findViewById(R.id.tv_invitationDeginer).isShown());
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(site + "/product/PartnerNew/invite_friend.html?userId="));
        assertTrue(loaded, loaded.endsWith("&isPartner=0"));

        // The page reaches the app through the bridge: the signed-in user's token, then its shares.
        BaseH5callAndroid bridge = (BaseH5callAndroid) shadowOf(web).getJavascriptInterface(BaseH5callAndroid.objects);
        assertFalse(bridge.appLoginInfo().isEmpty());
        java.lang.reflect.Method wx = bridge.getClass().getMethod("WXInviteFriendsForAndroid");
        wx.setAccessible(true); // as the page's script calls it
        wx.invoke(bridge);
        Intent sent = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(site + "/SharePulse/10001?share_puid=10001"));

        // An article shared from the page carries its link as the link, its text as the text.
        bridge.shareGanHuoForAndroid("礼盒结构的十个细节", "设计干货", "", site + "Article/701.html");
        sent = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("设计干货\n礼盒结构的十个细节\n" + site + "Article/701.html", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
