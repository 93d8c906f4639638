/* Stand-in for the VaryView library's VaryViewHelper (me.corer.varyview, not served on Maven Central): only the members this app calls. */
package me.corer.varyview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps the data view in its parent for a loading or empty view and back, keeping the data
 * view's place and layout params. A tap on the empty view calls the refresh listener.
 */
public class VaryViewHelper {

    private final View mDataView;
    private final View mLoadingView;
    private final View mEmptyView;
    private final View.OnClickListener mRefreshListener;
    private View mCurrentView;

    private VaryViewHelper(Builder builder) {
        this.mDataView = builder.dataView;
        this.mLoadingView = builder.loadingView;
        this.mEmptyView = builder.emptyView;
        this.mRefreshListener = builder.refreshListener;
        this.mCurrentView = mDataView;
        if (mEmptyView != null && mRefreshListener != null) {
            mEmptyView.setOnClickListener(mRefreshListener);
        }
    }

    public void showDataView() {
        show(mDataView);
    }

    public void showLoadingView() {
        show(mLoadingView);
    }

    public void showEmptyView() {
        show(mEmptyView);
    }

    private void show(View view) {
        if (view == null || view == mCurrentView || mCurrentView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentView);
        ViewGroup.LayoutParams params = mDataView.getLayoutParams();
        parent.removeViewAt(index);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, params);
        mCurrentView = view;
    }

    public static class Builder {
        private View dataView;
        private View loadingView;
        private View emptyView;
        private View.OnClickListener refreshListener;

        public Builder setDataView(View dataView) {
            this.dataView = dataView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setRefreshListener(View.OnClickListener refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        public VaryViewHelper build() {
            return new VaryViewHelper(this);
        }
    }
}
