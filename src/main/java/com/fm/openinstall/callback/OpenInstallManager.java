package com.fm.openinstall.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fm.openinstall.WakeUpHelper;
import com.fm.openinstall.alive.AliveReporter;
import com.fm.openinstall.alive.LifecycleReporter;
import com.fm.openinstall.log.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends the install, wake-up, register and alive reports to the statistics server on a worker
 * thread and hands each result to its callback on the main thread. When the server cannot be
 * reached the callbacks get a FAIL result; nothing else happens.
 */
public final class OpenInstallManager {

    /**
     * Address of the statistics server. The system property "openinstall.server" overrides it.
     */
    public static final String SERVER_URL = System.getProperty("openinstall.server", "https://127.0.0.1:9443/openinstall");

    private String appKey;
    private Context context;
    private Handler mainHandler;
    private ExecutorService worker;
    private AliveReporter aliveReporter;

    OpenInstallManager() {
    }

    public static OpenInstallManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Keeps the app key and context and starts recording foreground sessions. Must run on a thread
     * with a Looper (the main thread), because the reporter posts its uploads there.
     */
    public synchronized void init(String appKey, Context context) {
        this.appKey = appKey;
        // Keeps the application context when there is one, so this long-lived instance does not
        // hold an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ensureThreads();
        // A second init updates the key and context but keeps the first reporter, with the context
        // it was given.
        if (aliveReporter == null) {
            aliveReporter = new LifecycleReporter(this.context);
            aliveReporter.start();
        }
    }

    public void decodeInstall(ResultCallback callback) {
        Map form = new IdentityHashMap();
        // Before init the request is still sent, with an empty form and an empty appKey.
        if (context != null) {
            try {
                form.putAll(WakeUpHelper.getDeviceInfo());
                form.putAll(WakeUpHelper.getDeviceIdentifiers(context));
                form.put("apkChannel", WakeUpHelper.getSigningBlockBase64(context));
            } catch (RuntimeException e) {
                Logger.error("decodeInstall device info : " + e);
            }
        }
        submit("/install/decode", form, callback);
    }

    public void decodeWakeUp(Uri uri, ResultCallback callback) {
        Map form = new HashMap();
        // uri must not be null, or toString() throws.
        form.put("url", uri.toString());
        submit("/wakeup/decode", form, callback);
    }

    public void reportWakeup(String url, ResultCallback callback) {
        Map form = new HashMap();
        form.put("url", url);
        submit("/wakeup/report", form, callback);
    }

    public void reportRegister(ResultCallback callback) {
        Map form = new HashMap();
        if (context != null) {
            try {
                form.putAll(WakeUpHelper.getDeviceIdentifiers(context));
            } catch (RuntimeException e) {
                Logger.error("reportRegister device info : " + e);
            }
        }
        submit("/register/report", form, callback);
    }

    public void reportAlive(String log, ResultCallback callback) {
        Map form = new HashMap();
        form.put("log", log);
        submit("/alive/report", form, callback);
    }

    /**
     * The server may send {"period": seconds} as config; it sets how often alive logs are uploaded.
     */
    void applyConfig(String config) {
        if (TextUtils.isEmpty(config) || aliveReporter == null) {
            return;
        }
        try {
            // Example: {"period": 30} sets 30. A missing, zero or negative period keeps the
            // current one, and text that is not JSON is only logged.
            long period = new JSONObject(config).optLong("period", 0);
            if (period > 0) {
                aliveReporter.setPeriod(period);
            }
        } catch (Exception e) {
            Logger.error("config : " + e);
        }
    }

    Context getContext() {
        return context;
    }

    private void submit(String path, Map form, ResultCallback callback) {
        ensureThreads();
        Map params = new HashMap();
        params.put("appKey", appKey == null ? "" : appKey);
        if (context != null) {
            params.put("version", WakeUpHelper.getVersionCode(context));
        }
        // There is a single worker thread, so requests run one at a time in submit order.
        worker.execute(new RegisterStatsTask(SERVER_URL + path, params, form, mainHandler, callback));
    }

    private synchronized void ensureThreads() {
        if (mainHandler == null) {
            // The main looper runs every callback on the UI thread, whichever thread calls submit.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "openinstall");
                    // As a daemon, this thread does not keep the JVM from exiting while a request
                    // is pending.
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }
}
