/*
 * A one-second sway: the view rotates to 10, -10, 6, -6, 3 and -3 degrees and settles at 0, while
 * alpha stays fixed at 1 throughout.
 */
package com.fenronia.csjt.dialog.iosdialog.dialog.widget.base;

import android.view.View;

import com.fenronia.csjt.dialog.iosdialog.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class Swing extends BaseAnimatorSet {

    public Swing() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)
        );
    }
}
