/*
 * Draws an indicator bitmap cut from a drawable and slides it horizontally. Callers move it with
 * setleftsizi, which redraws it, and read the thumb width to compute positions. The thumb starts
 * centered in the left half of the display, and the view always claims the full display width and
 * a height of 4 px.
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
import com.fenronia.csjt.utils.SizeUtil;

public class MyScrollBar_2 extends View {
    private float left; // 左边界

    private int ViewWidth;

    private Paint paint;

    private Bitmap mySeekbar_thumb;

    WindowManager wm;

    public MyScrollBar_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ViewWidth = wm.getDefaultDisplay().getWidth() / 2;
        // The drawable must be at least 129 x 4 dp in pixels, or createBitmap throws
        // IllegalArgumentException.
        mySeekbar_thumb = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar_back), 0, 0, SizeUtil.dip2px(context, 129f), SizeUtil.dip2px(context, 4f));  // 截取图片
        // Example: a 1080 px display gives a ViewWidth of 540, and a 387 px thumb starts at (540 -
        // 387) / 2 = 76 in integer math.
        left = (ViewWidth - mySeekbar_thumb.getWidth()) / 2; // 偏移量
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs.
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
