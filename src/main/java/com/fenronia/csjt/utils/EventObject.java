package com.fenronia.csjt.utils;

import android.os.Bundle;

/**
 * The event posted on the default EventBus: what names the event, the bundle carries its data
 * (null when there is none).
 */
public class EventObject {

    /**
     * Names the event. Listeners compare it, e.g. 35 for a new shield entry.
     */
    public int what;

    private Bundle bundle;

    public EventObject(int what, Bundle bundle) {
        this.what = what;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
