/*
 * Callbacks an adapter implements to reorder or dismiss items by position.
 */
package com.fenronia.csjt.widget.dragpictures.helper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
