package com.fenronia.csjt.widget.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from the time given to start() and shows the time left, once a second. The format
 * follows the starting length: "d天 HH:mm:ss" from a day up, "HH:mm:ss" from an hour, "mm:ss" above
 * a minute, and "Ns" for a minute or less. When the time is up it shows zero and calls the end
 * listener once.
 */
public class CountdownView extends TextView {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private long mEndTime;
    private long mTotal;
    private boolean mRunning;
    private long mInterval;
    private long mLastIntervalRemain;
    private OnCountdownEndListener mOnCountdownEndListener;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down from millis, replacing any countdown in progress. */
    public void start(long millis) {
        stop();
        mTotal = millis;
        if (millis <= 0) {
            showTime(0);
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mLastIntervalRemain = millis;
        mRunning = true;
        tick();
    }

    /** Stops the countdown where it is; no end callback follows. */
    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.mOnCountdownEndListener = listener;
    }

    /** Calls the listener each time at least interval milliseconds have passed. */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.mInterval = interval;
        this.mOnCountdownIntervalListener = listener;
    }

    private void tick() {
        if (!mRunning) {
            return;
        }
        long remain = mEndTime - SystemClock.elapsedRealtime();
        if (remain <= 0) {
            mRunning = false;
            showTime(0);
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        showTime(remain);
        if (mOnCountdownIntervalListener != null && mInterval > 0
                && mLastIntervalRemain - remain >= mInterval) {
            mLastIntervalRemain = remain;
            mOnCountdownIntervalListener.onInterval(this, remain);
        }
        // The next tick lands when the shown second changes.
        long delay = (remain - 1) % SECOND + 1;
        postDelayed(mTick, delay);
    }

    private void showTime(long remain) {
        // Rounded up, so the last second shows 1 until the end.
        long seconds = (remain + SECOND - 1) / SECOND;
        long days = seconds / (DAY / SECOND);
        long hours = seconds / (HOUR / SECOND) % 24;
        long minutes = seconds / (MINUTE / SECOND) % 60;
        long secs = seconds % 60;
        String text;
        if (mTotal >= DAY) {
            text = String.format(Locale.getDefault(), "%d天 %02d:%02d:%02d", days, hours, minutes, secs);
        } else if (mTotal >= HOUR) {
            text = String.format(Locale.getDefault(), "%02d:%02d:%02d", days * 24 + hours, minutes, secs);
        } else if (mTotal > MINUTE) {
            text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, secs);
        } else {
            text = seconds + "s";
        }
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticks pause while detached; the end time stays, so they catch up on re-attach.
        removeCallbacks(mTick);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
