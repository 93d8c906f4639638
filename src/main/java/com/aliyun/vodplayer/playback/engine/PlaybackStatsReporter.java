/*
 * Reports playback statistics on a timer: startReporting runs a task at once and then every 30
 * seconds on a single-thread scheduler, which sends the current position and two player properties
 * through ProgressReporter and PlayerStatsReporter. Subclasses supply both values, and the task
 * calls them on the scheduler thread. stopReporting shuts the scheduler down, and a later start
 * creates a new one.
 */
package com.aliyun.vodplayer.playback.engine;

import android.content.Context;

import com.aliyun.vodplayer.stats.PlayerStatsReporter;
import com.aliyun.vodplayer.stats.ProgressReporter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 播放统计信息日志上报器
 *
 * @hide
 */
public abstract class PlaybackStatsReporter {

    public abstract int getPlaybackPosition();

    public abstract long getPlayerLongProperty(int key, long defValue);

    private Context context;
    /**
     * Created by startReporting and set to null by stopReporting; each start call schedules one
     * more repeating task on the current scheduler.
     */
    private ScheduledExecutorService scheduler;

    public PlaybackStatsReporter(Context context) {
        this.context = context;
    }

    public void startReporting() {
        if (null == scheduler || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                //播放进度
                ProgressReporter.Event playbackItem = new ProgressReporter.Event();
                playbackItem.interval = 30;
                playbackItem.position = getPlaybackPosition();
                ProgressReporter.report(playbackItem, context);

                //播放统计信息
                PlayerStatsReporter.Event statsItem = new PlayerStatsReporter.Event();
                // Integer division truncates, so a property value of 2500 is sent as 2.
                statsItem.property20011 = getPlayerLongProperty(20011, 0) / 1000L;
                statsItem.property20017 = getPlayerLongProperty(20017, 0) / 1000L;
                PlayerStatsReporter.report(statsItem, context);
            }
        }, 0, 30 * 1000, TimeUnit.MILLISECONDS);
    }

    public void stopReporting() {
        if (null != scheduler && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

}
