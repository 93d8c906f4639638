package com.fenronia.csjt.iosdialog.dialog.widget.base;

import android.content.Context;

/**
 * The older copy's name for the iOS-style dialog base; see
 * com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.BaseDialog.
 */
public abstract class BaseDialog<T extends BaseDialog<T>>
        extends com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.BaseDialog<T> {

    /**
     * This only passes the context on. T lets the inherited builder-style methods return the
     * subclass.
     */
    public BaseDialog(Context context) {
        super(context);
    }
}
