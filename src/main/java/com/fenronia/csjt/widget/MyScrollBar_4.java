/*
 * Same sliding indicator as MyScrollBar_2, but sized for a quarter of the display. The thumb is
 * cropped to three fifths of a quarter width and 6 px high, then centered in the first quarter.
 * setleftsizi moves the thumb and redraws it.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.fenronia.csjt.R;

public class MyScrollBar_4 extends View {
    private float left; // 左边界

    private int ViewWidth;

    private Paint paint;

    private Bitmap mySeekbar_thumb;

    WindowManager wm;

    public MyScrollBar_4(Context context, AttributeSet attrs) {
        super(context, attrs);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ViewWidth = wm.getDefaultDisplay().getWidth() / 4;
        // The crop width follows the display width, so the drawable must be at least that wide and
        // 6 px high, or createBitmap throws.
        mySeekbar_thumb = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar_back), 0, 0, 3 * ViewWidth / 5, 6);  // 截取图片
        // Example: a 1080 px display gives a ViewWidth of 270 and a thumb of 3 * 270 / 5 = 162, so
        // left is (270 - 162) / 2 = 54.
        left = (ViewWidth - mySeekbar_thumb.getWidth()) / 2; // 偏移量
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is fixed at the full display width and height at 4 px, whatever the parent's
        // specs.
        setMeasuredDimension(wm.getDefaultDisplay().getWidth(), 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mySeekbar_thumb, left, 0, paint);
    }

    public void setleftsizi(float left) {
        this.left = left;
        invalidate();
    }

    public float getleftsizi() {
        return left;
    }

    public int getSeekbar_thumbWidth() {
        return mySeekbar_thumb.getWidth();
    }
}
