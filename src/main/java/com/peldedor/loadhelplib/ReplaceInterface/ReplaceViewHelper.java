package com.peldedor.loadhelplib.ReplaceInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a state layout in the place of the target view (same parent, position and layout
 * params) and puts the target back on dismiss.
 */
public class ReplaceViewHelper implements IReplaceViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public ReplaceViewHelper(View view) {
        this.view = view;
        // Starts as the target, so showing the target before any other layout does nothing.
        this.currentView = view;
    }

    /** Finds the target's slot; done on first use, when the target sits in its parent. */
    private boolean init() {
        if (parentView != null) {
            return true;
        }
        // While the target has no parent, init fails and showLayout does nothing; init is retried
        // on the next call.
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        parentView = (ViewGroup) view.getParent();
        params = view.getLayoutParams();
        // The index and params are captured once and reused for every later swap.
        viewIndex = parentView.indexOfChild(view);
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void showLayout(View layout) {
        if (layout == currentView || !init()) {
            return;
        }
        // A view can have only one parent, and addView throws if it already has one.
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Whatever fills the slot now, the target or an earlier layout, is removed before the new
        // one goes in at the same index.
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
        currentView = layout;
    }

    @Override
    public void showLayout(int resourceLayout) {
        showLayout(inflate(resourceLayout));
    }

    @Override
    public View inflate(int resourceLayout) {
        // With a null root the layout's own root params are dropped; showLayout gives it the
        // target's params.
        return LayoutInflater.from(view.getContext()).inflate(resourceLayout, null, false);
    }

    @Override
    public void dismissView() {
        // Puts the target back into its slot with its original params.
        showLayout(view);
    }
}
