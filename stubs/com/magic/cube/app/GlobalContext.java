/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base class that keeps the application Context in a static field, so helpers such
 * as ToastUtils can reach it without one being passed in. An Application that does not extend
 * this class (for example a Tinker delegate) hands its Context over with {@link #setContext}.
 */
public class GlobalContext extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(this);
    }

    /** Stores the application Context of the given Context (or the Context itself if it has none). */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The application Context, or null before any Application has set it. */
    public static Context getContext() {
        return sContext;
    }
}
