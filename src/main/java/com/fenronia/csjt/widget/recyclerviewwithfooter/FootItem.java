/*
 * Base for a list footer; subclasses create the view and bind it per position, using the stored
 * padding and the texts for the pull, loading and end states.
 */
package com.fenronia.csjt.widget.recyclerviewwithfooter;

import android.view.View;
import android.view.ViewGroup;

public abstract class FootItem {

    /**
     * 可以单独为left/top/right/bottom设置padding
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public CharSequence pullToLoadText;
    public CharSequence loadingText;
    public CharSequence endText;

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindData(View itemView, int position);

}
