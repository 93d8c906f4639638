/*
 * Wraps whatever adapter is set in FooterAdapter. FooterAdapter reports one extra row at position
 * innerCount and builds it as a box holding a foot view and an empty view, showing one of them at
 * a time. The public setters change mState and rebind only that last row. A scroll listener runs
 * checkLoadMore on every scroll. When the last visible position reaches the footer, mIsLoadingMore
 * switches the footer to its spinner and a posted runnable calls the listener. An insertion or
 * full change in the inner adapter clears mIsLoadingMore, which makes the next load possible.
 */
package com.fenronia.csjt.widget.recyclerviewwithfooter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * RecyclerView that adds one footer row after the adapter's items. The footer shows one of three
 * states: load (pull-to-load text, or a spinner while a load runs), end (a fixed text) and empty
 * (a centred text and icon). In the load state, reaching the footer calls the
 * OnLoadMoreListener once; the next call waits until the data changes or a state is set again.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /** Footer states, passed to FootItem.onBindData. */
    public static final int STATE_PULL_TO_LOAD = 0;
    /**
     * STATE_LOADING is never stored in mState; footerState derives it from STATE_PULL_TO_LOAD plus
     * mIsLoadingMore.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_EMPTY = 3;

    /**
     * onCreateViewHolder routes this view type to the footer, so the inner adapter's own view
     * types must not use this value.
     */
    private static final int FOOTER_VIEW_TYPE = -0x7f0a0001;

    private int mState = STATE_PULL_TO_LOAD;
    /**
     * Set when a load is triggered and cleared by a setter or by new data; while it is set,
     * checkLoadMore does nothing.
     */
    private boolean mIsLoadingMore;
    private OnLoadMoreListener mOnLoadMoreListener;
    private FooterAdapter mFooterAdapter;
    /**
     * One item object serves every footer view: it holds the texts and paddings that are read each
     * time the footer is bound.
     */
    private final FootItem mFootItem = new DefaultFootItem();
    private final EmptyItem mEmptyItem = new DefaultEmptyItem();

    public RecyclerViewWithFooter(Context context) {
        super(context);
        init();
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The footer starts with 12dp above and below it; setEndTextPadding raises this to 20dp.
        int padding = dp(12);
        mFootItem.left = 0;
        mFootItem.top = padding;
        mFootItem.right = 0;
        mFootItem.bottom = padding;
        mFootItem.pullToLoadText = "上拉加载更多";
        mFootItem.loadingText = "正在加载...";
        mFootItem.endText = "没有更多数据";
        mEmptyItem.mEmptyText = "暂无数据";
        // Every scroll event, in any direction, checks whether the footer has come into view.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old wrapper stops observing its inner adapter, so that adapter's later changes no
        // longer reach it.
        if (mFooterAdapter != null) {
            mFooterAdapter.release();
        }
        // A null adapter leaves no wrapper, so refreshFooter and checkLoadMore do nothing until a
        // new adapter is set.
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    /** Load state: the footer offers more and reaching it asks the listener for the next page. */
    public void setLoading() {
        // This selects the pull-to-load state, not the spinner, and clears the in-flight flag, so
        // the next time the footer is reached the listener is called again.
        setState(STATE_PULL_TO_LOAD);
    }

    /** End state: no more pages; the footer shows the text (nothing when it is empty). */
    public void setEnd(CharSequence endText) {
        // The text is stored before setState so that the rebind it triggers already shows it.
        mFootItem.endText = endText;
        setState(STATE_END);
    }

    /** Centres the end text with a larger space above and below it. */
    public void setEndTextPadding() {
        // Only the paddings change, not the state; refreshFooter rebinds the footer so the new
        // paddings apply at once.
        int padding = dp(20);
        mFootItem.left = 0;
        mFootItem.top = padding;
        mFootItem.right = 0;
        mFootItem.bottom = padding;
        refreshFooter();
    }

    /** Empty state with the default text and no icon. */
    public void setEmpty() {
        setState(STATE_EMPTY);
    }

    /** Empty state with the given text and icon; an icon of 0 shows no icon. */
    public void setEmpty(CharSequence emptyText, int iconRes) {
        mEmptyItem.mEmptyText = emptyText;
        // DefaultEmptyItem shows an icon only for values above 0.
        mEmptyItem.mEmptyIconRes = iconRes;
        setState(STATE_EMPTY);
    }

    private void setState(int state) {
        mState = state;
        // Every state change clears the in-flight flag, so setting a state also makes the next
        // load possible.
        mIsLoadingMore = false;
        refreshFooter();
    }

    private void refreshFooter() {
        if (mFooterAdapter != null) {
            // The footer is always the last position, since getItemCount is the inner count plus
            // one.
            mFooterAdapter.notifyItemChanged(mFooterAdapter.getItemCount() - 1);
        }
    }

    /** Calls the listener when the footer is on screen in the load state and items exist. */
    private void checkLoadMore() {
        // An empty inner list never triggers a load, so such a list never shows the spinner from a
        // scroll.
        if (mState != STATE_PULL_TO_LOAD || mIsLoadingMore || mOnLoadMoreListener == null
                || mFooterAdapter == null || mFooterAdapter.getInnerCount() == 0) {
            return;
        }
        // With 20 inner items the footer sits at position 20: a last visible position of 19
        // returns here, and 20 goes on. GridLayoutManager extends LinearLayoutManager, so grids
        // take the first branch of findLastVisiblePosition.
        if (findLastVisiblePosition() < mFooterAdapter.getItemCount() - 1) {
            return;
        }
        // The flag is set before posting, so scroll events that arrive before the runnable runs do
        // not post a second call.
        mIsLoadingMore = true;
        // Posted so the listener never changes the adapter inside a scroll or layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                // Rebinding first lets footerState report STATE_LOADING, so the spinner shows
                // while the listener works.
                refreshFooter();
                // The listener is read again here because it can be replaced or cleared between
                // the post and the run.
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private int findLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span; the largest one is the last visible
            // item, and -1 stays when the array is empty.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // For any other layout manager -1 stays below the footer index, which is at least 0, so
        // checkLoadMore never calls the listener.
        return -1;
    }

    private int footerState() {
        if (mState == STATE_PULL_TO_LOAD && mIsLoadingMore) {
            return STATE_LOADING;
        }
        return mState;
    }

    private int dp(float value) {
        // Converts density-independent pixels to pixels, truncating the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Wraps the caller's adapter and adds the footer row after its items. */
    @SuppressWarnings("unchecked")
    private class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change ends the pending load, and notifyDataSetChanged also rebinds the
                // footer out of its spinner.
                mIsLoadingMore = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions 0 to n-1 are the same in the wrapper, so range events are
                // forwarded with their numbers unchanged.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // New rows end the pending load, so reaching the footer again triggers the next
                // page.
                mIsLoadingMore = false;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are forwarded as a full change rather than as a single move.
                notifyDataSetChanged();
            }
        };

        FooterAdapter(Adapter inner) {
            this.mInner = inner;
            // The observer registered here is removed in release(), which setAdapter calls before
            // it wraps a new adapter.
            mInner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        int getInnerCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to the inner count is the footer; every position below it belongs
            // to the inner adapter.
            if (position == mInner.getItemCount()) {
                return FOOTER_VIEW_TYPE;
            }
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            if (position == mInner.getItemCount()) {
                // The footer has no stable id.
                return NO_ID;
            }
            return mInner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_VIEW_TYPE) {
                // The box stacks the foot view above the empty view. FooterHolder keeps both, so
                // binding only toggles their visibility instead of building new views.
                LinearLayout box = new LinearLayout(parent.getContext());
                box.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                box.setOrientation(LinearLayout.VERTICAL);
                View foot = mFootItem.onCreateView(box);
                View empty = mEmptyItem.onCreateView(box);
                box.addView(foot);
                box.addView(empty);
                return new FooterHolder(box, foot, empty);
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof FooterHolder) {
                FooterHolder footer = (FooterHolder) holder;
                int state = footerState();
                if (state == STATE_EMPTY) {
                    footer.foot.setVisibility(View.GONE);
                    footer.empty.setVisibility(View.VISIBLE);
                    // The empty view fills the list's height when the list has no rows.
                    ViewGroup.LayoutParams lp = footer.empty.getLayoutParams();
                    // With no inner rows and an 800 px tall list, the empty view is 800 px tall.
                    // While the list has not been laid out its height is 0, and the empty view
                    // wraps its content instead.
                    int height = mInner.getItemCount() == 0 && getHeight() > 0 ? getHeight()
                            : ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The params are set only when the height changes, which avoids an extra
                    // layout request on each rebind.
                    if (lp.height != height) {
                        lp.height = height;
                        footer.empty.setLayoutParams(lp);
                    }
                    mEmptyItem.onBindData(footer.empty);
                } else {
                    footer.empty.setVisibility(View.GONE);
                    footer.foot.setVisibility(View.VISIBLE);
                    mFootItem.onBindData(footer.foot, state);
                }
                return;
            }
            mInner.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // The footer takes a whole row of a grid.
                final GridLayoutManager grid = (GridLayoutManager) manager;
                // The previous lookup answers for every position except the footer; if none is
                // set, each item takes one span.
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == mInner.getItemCount()) {
                            // The footer row takes every span: with a span count of 3 this returns
                            // 3.
                            return grid.getSpanCount();
                        }
                        return old == null ? 1 : old.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof FooterHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // The staggered params exist only once the view is attached, so the full-span flag
                // is set at that point.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            mInner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // The footer has no counterpart in the inner adapter, so its callbacks are not
            // forwarded.
            if (!(holder instanceof FooterHolder)) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                mInner.onViewRecycled(holder);
            }
        }
    }

    /**
     * Holds the footer box and its two children, so binding can switch between them.
     */
    private static class FooterHolder extends ViewHolder {
        final View foot;
        final View empty;

        FooterHolder(View itemView, View foot, View empty) {
            super(itemView);
            this.foot = foot;
            this.empty = empty;
        }
    }

    /** Footer row: a small spinner beside a text, padded by the FootItem's paddings. */
    private static class DefaultFootItem extends FootItem {
        private ProgressBar mProgress;
        private TextView mText;

        @Override
        public View onCreateView(ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    context.getResources().getDisplayMetrics());
            mProgress = new ProgressBar(context);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
            // The gap to the text is half the spinner size, 9dp.
            progressParams.rightMargin = size / 2;
            layout.addView(mProgress, progressParams);
            mText = new TextView(context);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mText.setTextColor(Color.parseColor("#999999"));
            mText.setGravity(Gravity.CENTER);
            layout.addView(mText, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }

        /** The int is the footer state (STATE_PULL_TO_LOAD, STATE_LOADING or STATE_END). */
        @Override
        public void onBindData(View itemView, int state) {
            // The child views are looked up from the bound view on each bind instead of relying on
            // the fields from onCreateView: child 0 is the spinner and child 1 is the text,
            // matching the order in which they were added.
            mProgress = (ProgressBar) ((ViewGroup) itemView).getChildAt(0);
            mText = (TextView) ((ViewGroup) itemView).getChildAt(1);
            CharSequence text;
            if (state == STATE_LOADING) {
                text = loadingText;
            } else if (state == STATE_END) {
                text = endText;
            } else {
                // STATE_PULL_TO_LOAD, and any other value, show the pull-to-load text.
                text = pullToLoadText;
            }
            mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            mText.setText(text);
            // A null or empty text hides the text view, so only the spinner, or nothing, remains.
            boolean hasText = text != null && text.length() > 0;
            mText.setVisibility(hasText ? View.VISIBLE : View.GONE);
            // An end state without text leaves no visible row.
            if (state == STATE_END && !hasText) {
                itemView.setPadding(0, 0, 0, 0);
            } else {
                itemView.setPadding(left, top, right, bottom);
            }
        }
    }

    /** Empty view: an optional icon above a grey text, centred. */
    private static class DefaultEmptyItem extends EmptyItem {
        private ImageView mIcon;
        private TextView mText;

        @Override
        View onCreateView(ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    context.getResources().getDisplayMetrics());
            layout.setPadding(0, padding, 0, padding);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIcon = new ImageView(context);
            layout.addView(mIcon, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mText = new TextView(context);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mText.setTextColor(Color.parseColor("#999999"));
            mText.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = padding / 4;
            layout.addView(mText, textParams);
            return layout;
        }

        @Override
        void onBindData(View itemView) {
            // The child views are read from the bound view: child 0 is the icon and child 1 is the
            // text, the order used in onCreateView.
            mIcon = (ImageView) ((ViewGroup) itemView).getChildAt(0);
            mText = (TextView) ((ViewGroup) itemView).getChildAt(1);
            if (mEmptyIconRes > 0) {
                mIcon.setImageResource(mEmptyIconRes);
                mIcon.setVisibility(View.VISIBLE);
            } else {
                // The drawable is cleared as well as hidden, so a footer bound earlier with an
                // icon does not keep it.
                mIcon.setImageDrawable(null);
                mIcon.setVisibility(View.GONE);
            }
            mText.setText(mEmptyText);
        }
    }
}
