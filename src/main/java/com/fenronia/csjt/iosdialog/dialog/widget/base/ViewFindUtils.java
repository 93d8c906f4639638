package com.fenronia.csjt.iosdialog.dialog.widget.base;

/**
 * The older copy's name for the iOS-style dialogs' typed findViewById; find is inherited.
 */
public class ViewFindUtils extends com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.ViewFindUtils {
}
