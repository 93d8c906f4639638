/*
 * Callback asking the host to begin dragging the given view holder.
 */
package com.fenronia.csjt.widget.dragpictures.helper;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
