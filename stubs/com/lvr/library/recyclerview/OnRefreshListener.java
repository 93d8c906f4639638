/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.recyclerview;

/** Called when the user pulls an HRecyclerView down far enough and lets go. */
public interface OnRefreshListener {
    void onRefresh();
}
