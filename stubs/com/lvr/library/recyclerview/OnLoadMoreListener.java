/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.recyclerview;

/** Called when the user has scrolled an HRecyclerView to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
