package com.fenronia.csjt.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the private shop tests share. */
abstract class Shop extends AppTest {

    /**
     * Helpers only; never instantiated.
     */
    private Shop() {
    }

    /** Signs the user in through the sign-in screen; the caller waits for isLogin. */
    static UserInfoManager signIn(String phone, String password) {
        SignInTest.signIn(phone, password);
        return UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Builds the screen the intent names, as the system would start it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, dropping what was started before it of other kinds. */
    static Intent next(Activity from, Class<?> type) {
        // Consumes intents until a match. Those of other types before it are lost, and those after
        // it stay queued.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // null when nothing matched, so callers poll with waitFor.
        return null;
    }

    /** A tap; the looper then runs, so the click-debouncing of the bound views lets the next tap through. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog of this kind, or null. */
    static Dialog dialog(Class<? extends Dialog> type) {
        // Shown dialogs may since have been dismissed, so only one still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The list's row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets layout run after the scroll so the holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // null if the position is still not laid out, for example when it is past the end of the
        // list.
        return holder == null ? null : holder.itemView;
    }

    /**
     * Signs in the designer 10002 (shop 2001) and opens the shop's white list as the Me tab's
     * privacy settings do.
     */
    static PavilionWhiteListActivity whiteList() throws Exception {
        UserInfoManager user = signIn("13900139002", "Zhou123456");
        waitFor("the sign-in", user::isLogin);
        // MainActivity is built directly, without idling between steps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_Me));
        tap(main.findViewById(R.id.rl_privacy));
        Intent[] next = new Intent[1];
        waitFor("the privacy settings", () -> (next[0] = next(main, PrivacySettingActivity.class)) != null);
        PrivacySettingActivity privacy = open(PrivacySettingActivity.class, next[0]);
        // The white-list entry is tapped only after the user manager holds shop id 2001.
        waitFor("the shop id", () -> "2001".equals(user.getShopId()));
        tap(privacy.findViewById(R.id.layout_white_list));
        waitFor("the white list", () -> (next[0] = next(privacy, PavilionWhiteListActivity.class)) != null);
        return open(PavilionWhiteListActivity.class, next[0]);
    }

    static void openMsgTab(MainActivity main) {
        // A plain click without running the looper, unlike tap.
        main.findViewById(R.id.ll_msg).performClick();
    }
}
