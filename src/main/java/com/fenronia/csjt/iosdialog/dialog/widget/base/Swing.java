/*
 * Shakes a view by rotating it through keyframes 0, 10, -10, 6, -6, 3, -3 and back to 0, so the
 * swings shrink and the view ends upright; alpha stays at 1.
 */
package com.fenronia.csjt.iosdialog.dialog.widget.base;

import android.view.View;

import com.fenronia.csjt.iosdialog.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class Swing extends BaseAnimatorSet {
    public Swing() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 1, 1, 1, 1, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)
        );
    }
}
