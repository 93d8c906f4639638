/*
 * Adds one advert to the server's ads table, starts the splash screen, taps the advert and builds
 * the card screen from the intent it started. The card list is read once its first load arrives.
 * Sharing the card shown first is checked through the image URL in the intent the share sheet
 * receives.
 */
package com.fenronia.csjt.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MicroknowActivity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.google.gson.JsonObject;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Design cards: a splash ad of type 1 opens the card gallery, whose shown card can be shared. */
public class CardsTest extends AppTest {

    @Test
    public void splashAdOpensCardsAndTheShownCardIsShared() throws Exception {
        // An advert of type 1 with an empty url, whose id 9 is expected back as the card screen's
        // extra.
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 9);
        ad.addProperty("appType", 1);
        ad.addProperty("state", 1);
        ad.addProperty("type", 1);
        ad.addProperty("name", "设计微知");
        ad.addProperty("img", "/img/ad-cards.png");
        ad.addProperty("url", "");
        ad.addProperty("addTime", 1799000000);
        server.table("ads").add(ad);

        // The value is stored before the splash is started, so it is in place when the screen is
        // created.
        SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
        SplashActivity splash = start(SplashActivity.class);
        View adView = splash.findViewById(R.id.layout_ad_view);
        // The ad view is polled until it is visible before its banner is tapped.
        waitFor("the splash ad", () -> adView.getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.iv_banner).performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(MicroknowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(9, open.getIntExtra("id", 0));

        MicroknowActivity cards = Robolectric.buildActivity(MicroknowActivity.class, open).setup().get();
        RecyclerView gallery = cards.findViewById(R.id.recyclerView);
        // Five items and at least one laid-out child mean the first card exists as a view before
        // it is shared.
        waitFor("the first five cards", () -> gallery.getAdapter().getItemCount() == 5 && gallery.getChildCount() > 0);

        // The first card is shown: sharing it to WeChat hands its image to the share sheet.
        cards.findViewById(R.id.share_rl).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_wx).performClick();
        Intent sheet = shadowOf(cards).getNextStartedActivity();
        Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share sheet may be a chooser wrapping the send intent or the send intent itself, so
        // the text is read from whichever one carries it.
        String image = sent == null ? sheet.getStringExtra(Intent.EXTRA_TEXT) : sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(image, image.endsWith("/img/card-1.png"));
    }
}
