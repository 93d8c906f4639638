/*
 * Base for a list's empty-state view; subclasses create it and bind the stored text and icon.
 */
package com.fenronia.csjt.widget.recyclerviewwithfooter;

import android.view.View;
import android.view.ViewGroup;

public abstract class EmptyItem {

    CharSequence mEmptyText;
    int mEmptyIconRes = -1;


    abstract View onCreateView(ViewGroup parent);

    abstract void onBindData(View itemView);

}
