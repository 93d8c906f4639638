/* Stand-in for FlycoAnimation's BaseAnimatorSet (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An enter or exit animation for a view: subclasses fill animatorSet in setAnimation(View), and
 * playOn runs it for duration milliseconds.
 */
public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Runnable endAction;

    public abstract void setAnimation(View view);

    /** Puts the view back to its untransformed state before an animation starts. */
    protected void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }

    /** Runs the given action once the animation ends (or is cancelled). */
    public BaseAnimatorSet endAction(Runnable action) {
        this.endAction = action;
        return this;
    }

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        reset(view);
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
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
