/*
 * Draws a vertical picker by building a LinearLayout of adapter views for the rows around
 * currentItem, measuring it off-screen and drawing it shifted so that currentItem lands in the
 * middle, moved further by scrollingOffset. Touches go to a GestureDetector: drags call doScroll
 * directly, while flings and taps start the Scroller. On each frame animationStep feeds the
 * Scroller's movement into doScroll. doScroll turns the accumulated offset into whole-item changes
 * of currentItem and notifies the changing listeners, and justify then animates what is left of
 * the offset back to zero. Scrolling listeners hear one start and one finish per scroll, bracketed
 * by isScrollingPerformed.
 */
package com.fenronia.csjt.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fenronia.csjt.widget.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of the adapter with the current item in the
 * middle between two lines. Dragging or flinging moves the items; when the motion stops the wheel
 * settles on the nearest item. Tapping a row scrolls it to the middle.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 300;
    /**
     * The colours run from mostly opaque white to fully transparent; the two gradients use them in
     * opposite directions, so both fade toward the middle.
     */
    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};

    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight = 0;
    /**
     * Pixels the items are shifted from the centred position; a positive value moves them down,
     * toward earlier items. doScroll keeps it within about half an item.
     */
    private int scrollingOffset = 0;
    /**
     * True from the first scroll step until finishScrolling, so each scroll session notifies the
     * listeners of one start and one finish.
     */
    private boolean isScrollingPerformed;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first child of itemsLayout. It can be negative or past the end, and
     * such rows are filled with empty items.
     */
    private int firstItem;
    /**
     * Forces rebuildItems to recreate every row, as needed after an adapter change or a new
     * visibleItems count.
     */
    private boolean itemsDirty = true;
    /**
     * Views taken out of itemsLayout and handed back to the adapter as convert views, kept apart
     * for real rows and empty rows.
     */
    private final List<View> recycledItems = new LinkedList<>();
    private final List<View> recycledEmptyItems = new LinkedList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The Scroller reports absolute positions starting from 0, so each frame's delta is measured
     * against this value.
     */
    private int lastScrollY;
    /**
     * While a fling runs, its end leads to justify; a finished settle animation goes on to
     * finishScrolling instead.
     */
    private boolean isFling;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemsDirty = true;
            // Changed data can shrink the count, so the current item is pulled back into range
            // before the rows are rebuilt.
            clampCurrentItem();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int currY = scroller.getCurrY();
                int delta = currY - lastScrollY;
                lastScrollY = currY;
                if (delta != 0) {
                    doScroll(delta);
                }
                // Stops a fling early once it pushes against the first or last item.
                if (isFling && Math.abs(scrollingOffset) >= itemHeight / 2 && atEdge()) {
                    scroller.forceFinished(true);
                }
            }
            // A running scroller asks for another frame. An ended fling is settled by justify, an
            // ended settle that left an offset settles again, and otherwise the session ends.
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (isFling) {
                isFling = false;
                justify();
            } else if (scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger-down stops any animation so the finger takes over. isScrollingPerformed
                // stays set, so the following ACTION_UP justifies the wheel.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    removeCallbacks(animationStep);
                    isFling = false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one, so the negation gives
                // the finger's movement: moving down gives a positive delta.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                isFling = true;
                // The fling starts from 0 with nearly unbounded limits; the edges are handled by
                // doScroll's clamping and by the early stop in animationStep.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postOnAnimation(animationStep);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps are ignored before the first measure, when itemHeight is 0, and while a
                // scroll is in progress.
                if (itemHeight <= 0 || isScrollingPerformed) {
                    return false;
                }
                // The tap's distance from the centre is rounded to whole items. With a height of
                // 200, itemHeight 40 and a tap at y=170, the distance is 70 px, 70/40 = 1.75
                // rounds to 2, and the item two below the current one is chosen.
                float distance = e.getY() - getHeight() / 2f;
                int items = Math.round(distance / itemHeight);
                int index = currentItem + items;
                if (isValidItemIndex(index)) {
                    if (index != currentItem) {
                        // With the example above this animates by -80 px, minus any leftover
                        // offset, so the chosen row ends exactly centred. A tap on the current
                        // row, or outside the items, consumes the event without moving.
                        scrollBy((currentItem - index) * itemHeight - scrollingOffset);
                    }
                }
                return true;
            }
        });
        // Long press is turned off so a finger held still and then dragged still scrolls.
        gestureDetector.setIsLongpressEnabled(false);

        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The lines are half a dp thick, but at least one pixel.
        linePaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
    }

    /** Number of rows shown at once. */
    public void setVisibleItems(int count) {
        visibleItems = count;
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Shows the adapter's items; the current item is kept when the new adapter has it. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Pooled views belong to the old adapter, so they are dropped rather than offered to the
        // new one.
        recycledItems.clear();
        recycledEmptyItems.clear();
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        scrollingOffset = 0;
        // The current item is kept if the new adapter has that index; otherwise it is clamped to
        // the last item, or to 0 when the adapter is empty.
        clampCurrentItem();
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item at once; changing listeners hear about it when it differs. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // The index is clamped into range: with 10 items, 15 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Any running animation is stopped so it cannot move the wheel away from the new item, and
        // the zero offset centres that item.
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        isFling = false;
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        // Listeners are called only for a real change and receive the old and new index.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private void clampCurrentItem() {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (currentItem >= count) {
            currentItem = count - 1;
        } else if (currentItem < 0) {
            currentItem = 0;
        }
    }

    private boolean isValidItemIndex(int index) {
        return viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount();
    }

    private boolean atEdge() {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // True when the first item is pulled down or the last item is pushed up, the directions in
        // which no more items exist.
        return (currentItem == 0 && scrollingOffset > 0)
                || (currentItem == count - 1 && scrollingOffset < 0);
    }

    /**
     * Moves the items by delta pixels (down when positive). Whole items passed turn into a new
     * current item; the rest stays as offset, at most half an item past the first or last item.
     */
    private void doScroll(int delta) {
        // Nothing moves before the first measure or without items. Example with itemHeight 40 and
        // currentItem 5: a delta of 65 gives count (65+20)/40 = 2, so the current item becomes 3
        // and the offset 65-80 = -15.
        if (itemHeight <= 0 || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int half = itemHeight / 2;
        // Java's integer division truncates toward zero, so adding half an item with the offset's
        // sign rounds to the nearest whole item.
        int count = (scrollingOffset + (scrollingOffset > 0 ? half : -half)) / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        // Past either end the item change is cut to what exists. From item 1, a delta of 100 first
        // gives count 3 and pos -2; this becomes count 1 and pos 0, and the offset 100-40 = 60 is
        // then cut to half an item.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        }
        int offset = scrollingOffset - count * itemHeight;
        // Only the first and last item may overhang, by at most half an item, which lets the wheel
        // be pulled slightly past its ends and then spring back.
        if (pos == 0 && offset > half) {
            offset = half;
        } else if (pos == itemCount - 1 && offset < -half) {
            offset = -half;
        }
        scrollingOffset = offset;
        changeCurrentItem(pos);
        invalidate();
    }

    /** Animates the items by distance pixels, then settles. */
    private void scrollBy(int distance) {
        // The listeners are told a scroll started; lastScrollY resets because the new animation
        // reports positions from 0.
        startScrolling();
        scroller.forceFinished(true);
        lastScrollY = 0;
        isFling = false;
        // The animation covers the distance in SETTLE_DURATION milliseconds.
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        // Any pending step is removed first, so only one chain of frame callbacks runs.
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    /** Brings the offset back to zero so the current item sits in the middle. */
    private void justify() {
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        scrollBy(-scrollingOffset);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        // While a finger is down the parent may not take over the gesture, so a scrolling
        // container around the wheel does not steal vertical drags.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // A drag that ends without a fling settles here; a fling settles through animationStep
            // instead.
            if (!isFling && scroller.isFinished() && isScrollingPerformed) {
                justify();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending frame callbacks and the animation are stopped once the view is off screen.
        removeCallbacks(animationStep);
        scroller.forceFinished(true);
    }

    /** Fills the items layout with views for the rows around the current item. */
    private boolean rebuildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // One extra row above and below the visible ones covers rows partly shown while scrolling:
        // with visibleItems 5 and currentItem 7, rows 4 to 10 are built, 7 views in all.
        int first = currentItem - visibleItems / 2 - 1;
        // The existing rows are reused when nothing is dirty, the first index is unchanged and
        // rows exist.
        if (!itemsDirty && first == firstItem && itemsLayout.getChildCount() > 0) {
            return false;
        }
        // Keeps the old views for reuse as convert views.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            int index = firstItem + i;
            // Old views are pooled only when the items are not dirty; after a data or size change
            // they are dropped instead.
            if (isValidItemIndex(index) && !itemsDirty) {
                recycledItems.add(child);
            } else if (!itemsDirty) {
                recycledEmptyItems.add(child);
            }
        }
        itemsLayout.removeAllViews();
        firstItem = first;
        itemsDirty = false;
        if (viewAdapter == null) {
            return true;
        }
        int last = currentItem + visibleItems / 2 + 1;
        for (int index = first; index <= last; index++) {
            View view;
            if (isValidItemIndex(index)) {
                view = viewAdapter.getItem(index, takeFirst(recycledItems), itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(takeFirst(recycledEmptyItems), itemsLayout);
            }
            // A null view from the adapter becomes a blank row one item high, or 36dp before any
            // measure.
            if (view == null) {
                view = new View(getContext());
                view.setMinimumHeight(itemHeight > 0 ? itemHeight : dp(36));
            }
            // A convert view may still be attached to a parent, and addView requires a view
            // without a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A positive fixed height from the adapter's params is kept; anything else wraps its
            // content, at full width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            itemsLayout.addView(view, params);
        }
        return true;
    }

    private static View takeFirst(List<View> views) {
        return views.isEmpty() ? null : views.remove(0);
    }

    /** Measures and lays out the items layout at the given width. */
    private void layoutItems(int width) {
        // The width is exact and the height unlimited, so every row gets its natural height
        // regardless of the wheel's size.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        updateItemHeight();
    }

    private void updateItemHeight() {
        if (itemsLayout.getChildCount() > 0) {
            int height = itemsLayout.getChildAt(0).getMeasuredHeight();
            if (height > 0) {
                // Rows are placed in multiples of this height, taken from the first child; if no
                // child has a height, 36dp is used.
                itemHeight = height;
            }
        }
        if (itemHeight <= 0) {
            itemHeight = dp(36);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The rows are built and measured here, so itemHeight is known before the wheel's own
        // height is worked out.
        rebuildItems();
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize,
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        updateItemHeight();

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth())
                    + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height the wheel asks for visibleItems rows: with itemHeight 40 and
            // 5 rows that is 200 px plus padding.
            height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (itemsLayout != null) {
            layoutItems(right - left);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // The rows are measured and laid out again after a rebuild or when the wheel's width
            // has changed since the last layout.
            if (rebuildItems() || itemsLayout.getWidth() != getWidth()) {
                layoutItems(getWidth());
            }
            canvas.save();
            // With a height of 200, itemHeight 40, currentItem 7, firstItem 4 and a zero offset,
            // top is (200-40)/2 - 3*40 = -40, so row 7 starts at -40 + 120 = 80 and fills 80 to
            // 120, the middle band.
            int top = (getHeight() - itemHeight) / 2 - (currentItem - firstItem) * itemHeight
                    + scrollingOffset;
            canvas.translate(0, top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // The lines and shadows are drawn even when there are no items.
        drawCenterLines(canvas);
        drawShadows(canvas);
    }

    private void drawCenterLines(Canvas canvas) {
        float center = getHeight() / 2f;
        float half = itemHeight / 2f;
        // The two lines bound the middle band, one item high, in which the current item is drawn.
        canvas.drawLine(0, center - half, getWidth(), center - half, linePaint);
        canvas.drawLine(0, center + half, getWidth(), center + half, linePaint);
    }

    private void drawShadows(Canvas canvas) {
        // Each shadow covers one and a half item heights from its edge.
        int height = (int) (1.5 * itemHeight);
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
