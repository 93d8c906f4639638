/*
 * Inflates placeholder views and shows them in place of a host view; LoadHelpView uses it for
 * display and dismissal.
 */
package com.peldedor.loadhelplib.ReplaceInterface;

import android.content.Context;
import android.view.View;

public interface IReplaceViewHelper {

    View getView();

    Context getContext();

    View getCurrentLayout();

    void showLayout(View view);

    void showLayout(int resourceLayout);

    View inflate(int resourceLayout);

    void dismissView();

}
