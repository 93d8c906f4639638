/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A download button that is also its progress bar. Its label tells the state:
 * finished and ready to download reads "下载文件", finished and downloaded reads "打开", and while
 * loading it shows the percentage ("45%") with the bar filled to that point.
 */
public class FlikerProgressBar extends View {

    public static final String TEXT_DOWNLOAD = "下载文件";
    public static final String TEXT_OPEN = "打开";

    private static final int COLOR_BAR = 0xFF3F8EF7;
    private static final int COLOR_TRACK = 0xFFFFFFFF;
    private static final int COLOR_TEXT_ON_BAR = 0xFFFFFFFF;
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    /** True when the file is not there yet, so the finished label offers the download. */
    private boolean ready = true;
    /** True when no load is running. */
    private boolean finish = true;
    private int progress;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        setClickable(true);
    }

    /** Sets whether the file still has to be downloaded (true) or is already there (false). */
    public void setReady(boolean ready) {
        this.ready = ready;
        invalidate();
    }

    /** Starts a new load from 0%. */
    public void startLoad() {
        finish = false;
        progress = 0;
        invalidate();
    }

    /** Ends the load; the label goes back to "下载文件" or "打开" depending on {@link #setReady}. */
    public void finishLoad() {
        finish = true;
        invalidate();
    }

    /** Whether no load is running. */
    public boolean isFinish2() {
        return finish;
    }

    /** Sets the loaded percentage, kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public String getProgressText() {
        if (finish) {
            return ready ? TEXT_DOWNLOAD : TEXT_OPEN;
        }
        return progress + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText(TEXT_DOWNLOAD);
        int width = (int) (textWidth + 24 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(1f, density);
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float right = getWidth() - getPaddingRight() - stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);

        // Track.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_TRACK);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Filled part: the progress while loading, all of it once downloaded.
        float fraction = finish ? (ready ? 0f : 1f) : progress / (float) MAX;
        if (fraction > 0) {
            canvas.save();
            canvas.clipRect(left, top, left + (right - left) * fraction, bottom);
            paint.setColor(COLOR_BAR);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }

        // Border.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_BAR);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Label, centred; white where it sits on the bar, bar-coloured elsewhere.
        String text = getProgressText();
        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        float splitX = left + (right - left) * fraction;
        canvas.save();
        canvas.clipRect(splitX, top, right, bottom);
        textPaint.setColor(COLOR_BAR);
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
        canvas.restore();
        if (fraction > 0) {
            canvas.save();
            canvas.clipRect(left, top, splitX, bottom);
            textPaint.setColor(COLOR_TEXT_ON_BAR);
            canvas.drawText(text, rect.centerX(), baseline, textPaint);
            canvas.restore();
        }
    }
}
