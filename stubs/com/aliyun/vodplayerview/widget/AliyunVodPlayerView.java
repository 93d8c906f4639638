/* Stand-in for the Aliyun VOD player view (not served on Maven Central): a plain view in place of the video renderer; only the members this app calls. */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays no video: nothing can fetch or decode the media here. It keeps the auth it was given and
 * the playback state (playing, position, duration), reports prepared after setAuthInfo and
 * completion when the position reaches the duration, and shows the video id and state as text.
 * The duration of a video is what a test set with setMediaDuration; an unknown video has
 * duration 0 and its position stays 0.
 */
public class AliyunVodPlayerView extends FrameLayout {

    private static final Map<String, Integer> MEDIA_DURATIONS = new HashMap<String, Integer>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView statusView;

    private AliyunPlayAuth authInfo;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;
    private boolean playOnResume;
    private boolean destroyed;
    private int duration;
    private int position;
    private long playingSince;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = duration;
            showState();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** For tests: the duration in milliseconds of the video vid. */
    public static void setMediaDuration(String vid, int durationMs) {
        synchronized (MEDIA_DURATIONS) {
            MEDIA_DURATIONS.put(vid, durationMs);
        }
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Loads the video of auth; prepared is reported from the main thread's queue. */
    public void setAuthInfo(AliyunPlayAuth auth) {
        handler.removeCallbacksAndMessages(null);
        authInfo = auth;
        prepared = false;
        playing = false;
        position = 0;
        Integer known = null;
        if (auth != null && auth.getVid() != null) {
            synchronized (MEDIA_DURATIONS) {
                known = MEDIA_DURATIONS.get(auth.getVid());
            }
        }
        duration = known == null ? 0 : known;
        showState();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || authInfo == null) {
                    return;
                }
                prepared = true;
                showState();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (!prepared || destroyed || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
        showState();
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
        showState();
    }

    /** Stops playback; resume() plays on if it was playing. */
    public void stop() {
        playOnResume = playing;
        pause();
    }

    public void resume() {
        if (playOnResume) {
            playOnResume = false;
            start();
        }
    }

    public void seekTo(int positionMs) {
        position = Math.max(0, Math.min(positionMs, duration));
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        showState();
    }

    /** The position in milliseconds. */
    public int getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + (SystemClock.uptimeMillis() - playingSince);
        return (int) Math.min(now, duration);
    }

    /** The duration in milliseconds, 0 while unknown. */
    public int getDuration() {
        return duration;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        showState();
    }

    public void destroy() {
        destroyed = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        showState();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - position));
        }
    }

    private void showState() {
        String vid = authInfo == null ? "" : authInfo.getVid();
        String state;
        if (destroyed) {
            state = "released";
        } else if (!prepared) {
            state = authInfo == null ? "no video" : "loading";
        } else if (playing) {
            state = "playing";
        } else if (duration > 0 && position >= duration) {
            state = "completed";
        } else {
            state = "paused";
        }
        statusView.setText(String.format(Locale.US, "%s\n%s %s / %s%s", vid, state,
                clock(getCurrentPosition()), clock(duration),
                screenMode == AliyunScreenMode.Full ? " (full screen)" : ""));
    }

    private static String clock(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
