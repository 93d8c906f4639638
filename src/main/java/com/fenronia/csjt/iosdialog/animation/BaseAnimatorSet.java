package com.fenronia.csjt.iosdialog.animation;

/**
 * The older copy's name for the iOS-style dialog animation base; it is the same class as
 * com.fenronia.csjt.dialog.iosdialog.animation.BaseAnimatorSet.
 */
public abstract class BaseAnimatorSet extends com.fenronia.csjt.dialog.iosdialog.animation.BaseAnimatorSet {
}
