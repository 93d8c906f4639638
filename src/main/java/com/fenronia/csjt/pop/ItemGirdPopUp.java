/*
 * Shows a caller-supplied list of BottomItemBean entries as a three-column grid in a popup, with
 * one entry highlighted at a time. A tap highlights the cell, hands its id and key to the Callback
 * and closes the popup. The Callback also learns when the content view is attached to or detached
 * from a window, which it receives as onShow and onDismiss. Tapping the empty area of the content
 * view closes the popup without a result.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;

import java.util.ArrayList;
import java.util.List;

public class ItemGirdPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    private List<BottomItemBean> mData = new ArrayList<>();
    private ItemPopAdapter popAdapter;
    public Callback mCallback;

    @SuppressLint("InflateParams")
    public ItemGirdPopUp(Context context, List<BottomItemBean> mData, Callback callback) {
        // No parent is passed when inflating, so the layout root's own layout params are not
        // applied; the size comes from the MATCH_PARENT width and WRAP_CONTENT height given here.
        super(LayoutInflater.from(context).inflate(R.layout.pop_grid_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        this.setAnimationStyle(R.style.popup_anim_style_alpha);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.mData = mData;
        View contentView = getContentView();
        RecyclerView orderFilterRec = contentView.findViewById(R.id.recycler);
        orderFilterRec.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new ItemPopAdapter(mData);
        // The grid manager set here is the one the list uses, giving three cells per row.
        orderFilterRec.setLayoutManager(new GridLayoutManager(context, 3));
        orderFilterRec.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves before the callback check, but the result is sent and the
                // popup closed only when a callback is set; without one a tap just moves the
                // highlight.
                popAdapter.notyPos(position);
                BottomItemBean t = (BottomItemBean) adapter.getItem(position);
                if (mCallback != null) {
                    mCallback.onItemResult(t.getId(), t.getKey());
                    dismiss();
                }
            }
        });

        // Clicks on the root that no cell consumes close the popup without calling onItemResult.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Registering this popup as attach listener on its content view is what drives onShow and
        // onDismiss below.
        contentView.addOnAttachStateChangeListener(this);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height becomes the distance from the anchor's visible bottom to the
        // screen bottom, e.g. 1920 − 300 = 1620 px; on older versions the WRAP_CONTENT height is
        // kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    public class ItemPopAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        /**
         * Starts at 0, so the first cell is highlighted before any tap; the value lasts as long as
         * this popup instance, so a reused popup shows the last choice.
         */
        private int currentPosition = 0;

        public ItemPopAdapter(List<BottomItemBean> data) {
            super(R.layout.item_grid_top_pop, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean bottomItemBean) {
            TextView nameView = helper.getView(R.id.tv_name);
            nameView.setText(bottomItemBean.getKey());
            // 改变当前选中的文字颜色
            if (currentPosition == helper.getAdapterPosition()) {
                nameView.setTextColor(Color.parseColor("#00B062"));
            } else {
                // Unselected cells take their colour from a resource instead of a literal.
                nameView.setTextColor(mContext.getResources().getColor(R.color.mainTextColor_333333));
            }
        }

        public void notyPos(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }

    }


    public interface Callback {
        void onShow();

        void onDismiss();

        void onItemResult(int id, String title);
    }

}
