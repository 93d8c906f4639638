/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lvr.library.refresh.LoadMoreFooterView;

/**
 * A RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is shown
 * between a refresh header (row 0, zero high until pulled) and a LoadMoreFooterView (last row,
 * while load-more is enabled). Pulling the list down from its top past the header's height and
 * letting go calls the OnRefreshListener; setRefreshing(false) closes the header again.
 * Scrolling down to the end of the list calls the OnLoadMoreListener; the footer shows whatever
 * status the caller sets on it.
 */
public class HRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final LinearLayout mHeaderView;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final LoadMoreFooterView mFooterView;
    private final int mRefreshHeight;
    private WrapAdapter mWrapAdapter;
    private ValueAnimator mHeaderAnimator;
    private float mLastY = -1;
    private int mLastDy;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (60 * density);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        int size = (int) (20 * density);
        mHeaderView.addView(mHeaderProgress, new LinearLayout.LayoutParams(size, size));
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderText.setPadding((int) (6 * density), 0, 0, 0);
        mHeaderView.addView(mHeaderText);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mFooterView = new LoadMoreFooterView(context);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy != 0) {
                    mLastDy = dy;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        this.mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (this.mLoadMoreEnabled != enabled) {
            this.mLoadMoreEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    /** Opens (true) or closes (false) the refresh header without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            showRefreshingHeader();
        } else {
            animateHeaderTo(0);
        }
    }

    public View getLoadMoreFooterView() {
        return mFooterView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mRefreshEnabled || mRefreshing || mWrapAdapter == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = headerHeight();
                if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    // Half the finger's travel opens the header.
                    setHeaderHeight(Math.max(0, (int) (height + dy / 2)));
                    mHeaderProgress.setVisibility(GONE);
                    mHeaderText.setText(headerHeight() >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (headerHeight() >= mRefreshHeight) {
                    mRefreshing = true;
                    showRefreshingHeader();
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                } else if (headerHeight() > 0) {
                    animateHeaderTo(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null || mRefreshing || mWrapAdapter == null) {
            return;
        }
        // Only a scroll that went down and stopped at the end counts.
        if (mLastDy > 0 && mWrapAdapter.mInner.getItemCount() > 0 && !canScrollVertically(1)) {
            mLastDy = 0;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private void showRefreshingHeader() {
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderText.setText("正在刷新...");
        animateHeaderTo(mRefreshHeight);
    }

    private int headerHeight() {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            mHeaderView.setLayoutParams(lp);
        }
    }

    private void animateHeaderTo(int target) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(headerHeight(), target);
        mHeaderAnimator.setDuration(200);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header before and the load-more footer after the caller's rows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter mInner;

        WrapAdapter(Adapter inner) {
            this.mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isFixed(int viewType) {
            return viewType == TYPE_HEADER || viewType == TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return 1 + mInner.getItemCount() + (mLoadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (mLoadMoreEnabled && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            int type = getItemViewType(position);
            return isFixed(type) ? NO_ID : mInner.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (isFixed(viewType)) {
                View view = viewType == TYPE_HEADER ? mHeaderView : mFooterView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new FixedHolder(view);
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixed(holder.getItemViewType())) {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(getItemViewType(position)) ? grid.getSpanCount() : 1;
                    }
                });
            }
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isFixed(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                mInner.onViewRecycled(holder);
            }
        }
    }
}
