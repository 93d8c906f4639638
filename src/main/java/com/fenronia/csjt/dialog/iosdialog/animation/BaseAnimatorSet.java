package com.fenronia.csjt.dialog.iosdialog.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * A flyco dialog animation whose subclasses fill a nineoldandroids AnimatorSet (the iOS-style
 * dialogs' animations are written against that library). It can be passed anywhere a
 * com.flyco.animation.BaseAnimatorSet is taken, for example a dialog's showAnim.
 */
public abstract class BaseAnimatorSet extends com.flyco.animation.BaseAnimatorSet {

    /** Filled by setAnimation; stands in for the parent's platform set. */
    protected AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Kept here because playOn is overridden, so the end action has to be run from this class.
     */
    private Runnable mEndAction;

    @Override
    public com.flyco.animation.BaseAnimatorSet endAction(Runnable action) {
        this.mEndAction = action;
        // Returns the parent's result so calls can still be chained.
        return super.endAction(action);
    }

    @Override
    public void playOn(View view) {
        // A new set for every play, so listeners added by earlier plays cannot fire again.
        animatorSet = new AnimatorSet();
        // reset runs before setAnimation, so the view starts each play from its default state.
        reset(view);
        setAnimation(view);
        animatorSet.setDuration(duration);
        // Captured now, so a later endAction call does not change what this play runs.
        final Runnable endAction = mEndAction;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // A cancelled set also reports an end, so done keeps the end action to one run.
            private boolean done;

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish();
            }

            private void finish() {
                if (!done && endAction != null) {
                    done = true;
                    endAction.run();
                }
            }
        });
        animatorSet.start();
    }
}
