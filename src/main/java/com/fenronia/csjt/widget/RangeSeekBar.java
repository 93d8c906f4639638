package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs that pick a range inside 0 to 100 in whole steps. The left thumb never
 * passes the right one. Every change, by drag or by setValue, goes to the listener.
 */
public class RangeSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private float mLeftValue = MIN;
    private float mRightValue = MAX;
    /** 0 none, 1 left thumb, 2 right thumb being dragged. */
    private int mDragging;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;

    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(11);
        mTrackHeight = dp(3);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mTrackPaint.setStrokeWidth(mTrackHeight);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mRangePaint.setColor(Color.parseColor("#00B062"));
        mRangePaint.setStrokeWidth(mTrackHeight);
        mRangePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(Color.WHITE);
        mThumbBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mThumbBorderPaint.setStyle(Paint.Style.STROKE);
        mThumbBorderPaint.setStrokeWidth(dp(1));
    }

    /** Puts the thumbs at min and max (kept inside 0 to 100, in order) and tells the listener. */
    public void setValue(float min, float max) {
        float left = clamp(Math.min(min, max));
        float right = clamp(Math.max(min, max));
        mLeftValue = Math.round(left);
        mRightValue = Math.round(right);
        invalidate();
        notifyChanged(false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (mThumbRadius * 2 + dp(4)) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) dp(200);
        }
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        canvas.drawLine(start, cy, end, cy, mTrackPaint);
        float leftX = valueToX(mLeftValue);
        float rightX = valueToX(mRightValue);
        canvas.drawLine(leftX, cy, rightX, cy, mRangePaint);
        drawThumb(canvas, leftX, cy);
        drawThumb(canvas, rightX, cy);
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        canvas.drawCircle(cx, cy, mThumbRadius, mThumbPaint);
        canvas.drawCircle(cx, cy, mThumbRadius, mThumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float leftDistance = Math.abs(x - valueToX(mLeftValue));
                float rightDistance = Math.abs(x - valueToX(mRightValue));
                // With both thumbs together, the side of the touch chooses the thumb.
                if (leftDistance < rightDistance || (leftDistance == rightDistance && x < valueToX(mLeftValue))) {
                    mDragging = 1;
                } else {
                    mDragging = 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                mDragging = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = Math.round(xToValue(x));
        boolean changed = false;
        if (mDragging == 1) {
            value = Math.min(value, mRightValue);
            changed = value != mLeftValue;
            mLeftValue = value;
        } else if (mDragging == 2) {
            value = Math.max(value, mLeftValue);
            changed = value != mRightValue;
            mRightValue = value;
        }
        if (changed) {
            invalidate();
            notifyChanged(true);
        }
    }

    private void notifyChanged(boolean isFromUser) {
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, isFromUser);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float valueToX(float value) {
        return trackStart() + (trackEnd() - trackStart()) * (value - MIN) / (MAX - MIN);
    }

    private float xToValue(float x) {
        float length = trackEnd() - trackStart();
        if (length <= 0) {
            return MIN;
        }
        return clamp(MIN + (x - trackStart()) / length * (MAX - MIN));
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Told the range after each change; isFromUser is true for drags. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }
}
