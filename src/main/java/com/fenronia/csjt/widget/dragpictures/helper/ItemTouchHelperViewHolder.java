/*
 * Callbacks a view holder implements when drag selection starts and ends.
 */
package com.fenronia.csjt.widget.dragpictures.helper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
