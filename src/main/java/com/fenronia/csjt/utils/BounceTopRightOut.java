/*
 * Flyco exit animation, lasting 1000 ms, that shrinks and fades a view while it dips and then
 * flies off up and to the right.
 */
package com.fenronia.csjt.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopRightOut extends BaseAnimatorSet {

    public BounceTopRightOut() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        // Zero measure specs use UNSPECIFIED mode, which gives a measured size even before layout.
        view.measure(0,0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        // Alpha holds at 1 until midway and then fades. For a view 200 wide and 80 high, it first
        // moves 60 px down and right, then ends at x +400 and y −180.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1,1, 0),
                ObjectAnimator.ofFloat(view, "scaleX", 1, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1, 0.475f, 0.1f),

                ObjectAnimator.ofFloat(view, "translationY", 0, 60, -height-100),
                ObjectAnimator.ofFloat(view, "translationX", 0, 60, width*2)
        );

    }
}
