/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.layoutManager;

import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager that measures all of its rows, so a wrap_content RecyclerView inside a
 * scroll view takes its full size (the support library's auto-measure does this).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(int spanCount, int orientation) {
        // GridLayoutManager does not use the context.
        super(null, spanCount, orientation, false);
    }
}
