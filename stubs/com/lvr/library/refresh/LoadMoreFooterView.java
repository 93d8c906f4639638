/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of an HRecyclerView: a spinner with "加载中..." while LOADING, nothing while GONE.
 */
public class LoadMoreFooterView extends LinearLayout {

    public enum Status {
        GONE, LOADING
    }

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(pad / 2, 0, 0, 0);
        addView(text);
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        setVisibility(status == Status.LOADING ? VISIBLE : GONE);
    }
}
