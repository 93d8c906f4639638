/* Stand-in for the MagicIndicator library (net.lucode.hackware, not served on Maven Central): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line along the bottom edge under the selected title; it slides and stretches between titles
 * as the pager scrolls, taking each title's colour from the colors list in turn.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final List<View> mTitles = new ArrayList<>();
    private float mLineHeight;
    private int[] mColors;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        this.mColors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitles.clear();
        mTitles.addAll(titleViews);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty() || mPosition < 0 || mPosition >= mTitles.size()) {
            return;
        }
        View current = mTitles.get(mPosition);
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * mOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * mOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors != null && mColors.length > 0) {
            mPaint.setColor(mColors[mPosition % mColors.length]);
        }
        canvas.drawRect(mLineRect, mPaint);
    }
}
