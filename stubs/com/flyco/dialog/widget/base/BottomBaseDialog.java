/* Stand-in for FlycoDialog's BottomBaseDialog (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog pinned to the bottom of the screen at full width, sliding up when shown and down when
 * dismissed unless the subclass sets other animations.
 */
public abstract class BottomBaseDialog<T> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1f;
        showAnim(new Slide(true));
        dismissAnim(new Slide(false));
    }

    @Override
    protected int gravity() {
        return Gravity.BOTTOM;
    }

    /** Slides the content in from, or out to, the bottom edge. */
    private static class Slide extends BaseAnimatorSet {
        private final boolean enter;

        Slide(boolean enter) {
            this.enter = enter;
            duration = 250;
        }

        @Override
        public void setAnimation(View view) {
            float height = view.getHeight() > 0 ? view.getHeight()
                    : view.getResources().getDisplayMetrics().heightPixels / 2f;
            if (enter) {
                animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", height, 0));
            } else {
                animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", 0, height));
            }
        }
    }
}
