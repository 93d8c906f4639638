package com.fenronia.csjt.dialog.iosdialog.dialog.widget.base;

import android.content.Context;

/**
 * Base of the iOS-style dialogs: the flyco BaseDialog (content from onCreateView, bound in
 * setUiBeforShow) with the context also kept as the field these dialogs read, context.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends com.flyco.dialog.widget.base.BaseDialog<T> {

    /**
     * The same context given to the flyco constructor, kept for the subclasses that read it.
     */
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }
}
