/* Stand-in for the com.lvr.library recycler library (not served on Maven Central): only the members this app calls. */
package com.lvr.library.anims.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

/**
 * Wraps another adapter and scales each row up from half size as it is bound. With firstOnly
 * (the default) a row animates only the first time its position appears.
 */
public class ScaleInAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final float FROM = 0.5f;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mAdapter;
    private int mDuration = 300;
    private boolean mFirstOnly = true;
    private int mLastPosition = -1;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        if (!mFirstOnly || position > mLastPosition) {
            AnimatorSet set = new AnimatorSet();
            Animator x = ObjectAnimator.ofFloat(holder.itemView, "scaleX", FROM, 1f);
            Animator y = ObjectAnimator.ofFloat(holder.itemView, "scaleY", FROM, 1f);
            set.playTogether(x, y);
            set.setDuration(mDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();
            mLastPosition = position;
        } else {
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }
}
