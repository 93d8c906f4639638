/*
 * Tracks how long the app stays in the foreground and appends each session as a record to a
 * private file. It posts an upload of that file when enough time has passed since the last
 * successful report. Subclasses supply onStart and onStop, which detect foreground and background
 * changes and pass the session length to saveAliveLog. Each save appends a record and then calls
 * reportIfDue, which posts a ReportRunnable on the handler. Nothing is posted until setPeriod sets
 * a non-null period, and cancel clears it again.
 */
package com.fm.openinstall.alive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public abstract class AliveReporter extends Thread {

    /**
     * Reporting interval in seconds. While it is null, reportIfDue never posts a report.
     */
    private Long period = null;

    protected Context context;
    private ReportRunnable reportRunnable;

    private volatile boolean running = false;

    /**
     * The Handler is created without a Looper argument, so it binds to the looper of the
     * constructing thread, and reports run there.
     */
    private Handler handler;

    public AliveReporter(Context context) {
        this.context = context;
        this.handler = new Handler();
        this.reportRunnable = new ReportRunnable(this.context, this);
    }

    abstract void onStart();

    abstract void onStop();

    /**
     * Durations below one are dropped. A record is the wall-clock time in milliseconds, a comma,
     * the duration and a semicolon, e.g. "T,42;" for a 42-second session. Appending and the due
     * check are synchronized on this, so concurrent saves do not interleave records.
     */
    public final void saveAliveLog(long diff) {
        synchronized (this) {
            if (diff < 1) {
                return;
            }
            String log = System.currentTimeMillis() + "," + diff + ";";
            FileWriter fw = null;
            BufferedWriter bw = null;
            try {
                File file = new File(context.getFilesDir(), "AliveLog.txt");
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                // Append mode keeps earlier unreported records until a successful upload deletes
                // the file.
                fw = new FileWriter(file, true);
                bw = new BufferedWriter(fw);
                bw.write(log);
                bw.flush();
            } catch (IOException ignored) {

            } finally {
                try {
                    if (bw != null) {
                        bw.close();
                    }
                    if (fw != null) {
                        fw.close();
                    }
                } catch (IOException ignored) {
                }
            }
            // Running the check after every save lets an upload follow as soon as a session ends.
            reportIfDue();
        }
    }

    public final void setPeriod(Long period) {
        this.period = period;
    }

    public final void cancel() {
        //停止检测
        onStop();
        //关闭定时上报
        period = null;
        //移除文件
        deleteAliveLog();
    }

    protected final void reportIfDue() {
        long thisTime = System.currentTimeMillis();

        long lastTime = 0;
        // The preferences read touches disk, so the strict-mode policy is loosened only for this
        // read and restored right after.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskWrites().permitDiskReads().build());
        SharedPreferences sp = context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
        lastTime = sp.getLong("FM_last_time", 0);
        StrictMode.setThreadPolicy(oldPolicy);

        // With no stored time a report is posted at once. Otherwise more than period seconds must
        // have passed, e.g. period 3600 needs thisTime - lastTime above 3600000 ms.
        if (period == null) {
            return;
        } else if (lastTime == 0) {
            handler.post(reportRunnable);
        } else if (period * 1000 < (thisTime - lastTime)) {
            // Any queued copy is removed before posting again.
            handler.removeCallbacks(reportRunnable);
            handler.post(reportRunnable);
        }
    }

    public final String getAliveLog() {
        return this.readAliveLog();
    }

    /**
     * Returns an empty string if the file is missing. Records contain no line breaks, so the lines
     * read are simply concatenated.
     */
    private String readAliveLog() {

        String log = "";
        File file = new File(context.getFilesDir(), "AliveLog.txt");
        if (!file.exists()) {
            return log;
        }
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            String s = "";

            while ((s = bufferedReader.readLine()) != null) {
                log += s;
            }
        } catch (IOException ignored) {

        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }

                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return log;
    }

    public final void deleteAliveLog() {
        File file = new File(context.getFilesDir(), "AliveLog.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Running the thread only calls onStart. ProcessMonitor blocks there in its polling loop,
     * while LifecycleReporter registers callbacks and returns.
     */
    @Override
    public void run() {
        onStart();
        running = true;
    }
}
