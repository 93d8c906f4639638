/*
 * Callback fired when the list should load more items.
 */
package com.fenronia.csjt.widget.recyclerviewwithfooter;

public interface OnLoadMoreListener {

    public abstract void onLoadMore();

}
