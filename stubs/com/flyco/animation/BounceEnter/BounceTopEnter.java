/* Stand-in for FlycoAnimation's BounceTopEnter (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Drops the view in from above the screen, overshooting a little before it settles.
 */
public class BounceTopEnter extends BaseAnimatorSet {

    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        float start = -250 * dm.density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", start, 30, -10, 0));
    }
}
