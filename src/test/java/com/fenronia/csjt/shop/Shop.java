package com.fenronia.csjt.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the private shop tests share. */
final class Shop {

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
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** A tap; the looper then runs, so the click-debouncing of the bound views lets the next tap through. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog of this kind, or null. */
    static Dialog dialog(Class<? extends Dialog> type) {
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
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static void openMsgTab(MainActivity main) {
        main.findViewById(R.id.ll_msg).performClick();
    }
}
