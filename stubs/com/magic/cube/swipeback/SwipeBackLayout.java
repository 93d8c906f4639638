/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * FrameLayout that wraps an activity's content. A drag that starts at the left edge and moves
 * right slides the content with the finger; released far or fast enough, the content slides out,
 * the FinishListners are called and the activity is finished. Otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    /** Width of the left edge, in dp, where a swipe may start. */
    private static final int EDGE_SIZE_DP = 24;
    /** Fraction of the width past which a release finishes the screen. */
    private static final float FINISH_FRACTION = 0.3f;
    /** Rightward speed, in dp per second, past which a release finishes the screen. */
    private static final int FINISH_VELOCITY_DP = 1000;
    private static final long ANIM_DURATION = 200;

    public interface FinishListner {
        void finished();
    }

    private final List<FinishListner> finishListners = new ArrayList<>();
    private final int edgeSize;
    private final int touchSlop;
    private final float finishVelocity;

    private boolean enable = true;
    private boolean fromEdge;
    private boolean dragging;
    private boolean finishing;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        edgeSize = (int) (EDGE_SIZE_DP * density + 0.5f);
        finishVelocity = FINISH_VELOCITY_DP * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnFinishListner(FinishListner listner) {
        if (listner != null && !finishListners.contains(listner)) {
            finishListners.add(listner);
        }
    }

    void setEnableGesture(boolean enable) {
        this.enable = enable;
        if (!enable) {
            cancelDrag();
            setContentOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || finishing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (fromEdge && !dragging) {
                    trackVelocity(ev);
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (dx > touchSlop && dx > Math.abs(dy)) {
                        dragging = true;
                    } else if (Math.abs(dy) > touchSlop) {
                        // A vertical move is not a swipe back.
                        fromEdge = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || finishing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: keep the gesture only if it starts at the edge.
                startTracking(ev);
                return fromEdge;
            case MotionEvent.ACTION_MOVE:
                if (!fromEdge) {
                    return false;
                }
                trackVelocity(ev);
                float dx = ev.getX() - downX;
                if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    setContentOffset(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    trackVelocity(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float offset = Math.max(0, ev.getX() - downX);
                    if (offset > getWidth() * FINISH_FRACTION || velocity > finishVelocity) {
                        slideOut();
                    } else {
                        slideBack();
                    }
                }
                cancelDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    slideBack();
                }
                cancelDrag();
                return true;
            default:
                return fromEdge;
        }
    }

    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        fromEdge = downX <= edgeSize;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        trackVelocity(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void cancelDrag() {
        fromEdge = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    private void slideBack() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationX(0).setDuration(ANIM_DURATION).start();
        }
    }

    private void slideOut() {
        finishing = true;
        if (getChildCount() == 0) {
            onSlidOut();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationX(getWidth()).setDuration(ANIM_DURATION).start();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onSlidOut();
            }
        }, ANIM_DURATION);
    }

    /** The content has left the screen: tell the listeners, then finish the activity. */
    private void onSlidOut() {
        for (FinishListner listner : new ArrayList<>(finishListners)) {
            listner.finished();
        }
        Activity activity = findActivity(getContext());
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
