/*
 * Presents a list of BottomItemBean entries in a full-width popup, highlights the last chosen row
 * and returns its id and key through Callback. The constructor inflates the layout, wires a
 * RecyclerView to the inner adapter and registers itself as attach-state listener, so
 * Callback.onShow and onDismiss follow the content view entering and leaving the window.
 * showAsDropDown sizes the popup to the space below the anchor on API 24 and later.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;

import java.util.List;

public class CommonItemPopUp extends PopupWindow implements View.OnAttachStateChangeListener {
    private Callback mCallback;

    @SuppressLint("InflateParams")
    public CommonItemPopUp(Context context, List<BottomItemBean> datas) {
        super(LayoutInflater.from(context)
                .inflate(R.layout.pop_up_item_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        // A tap on the content view itself, outside the list's rows, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Attach and detach of the content view stand for show and dismiss, so the callback hears
        // about closing by any route, including an outside touch.
        contentView.addOnAttachStateChangeListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final ItemAdapter itemAdapter = new ItemAdapter(datas);
        recyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemAdapter.noty(position);
                BottomItemBean bottomItemBean = itemAdapter.getItem(position);
                // Without a callback the row is still highlighted but the popup stays open.
                if (mCallback != null) {
                    mCallback.setResult(bottomItemBean.getId(), bottomItemBean.getKey());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Fills from the anchor's bottom to the screen bottom, e.g. a 1920 px display height minus
        // an anchor bottom of 300 gives 1620 px; on older versions the wrap-content height from
        // the constructor is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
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

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    private class ItemAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private ItemAdapter(List<BottomItemBean> data) {
            super(R.layout.item_common_pop_up, data);
        }

        /**
         * Selected row index; it starts at 0, so the first item is highlighted before any tap.
         */
        private int currentPosition = 0;

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The selected row gets the first color and every other row the second; noty redraws
            // all rows so the old highlight clears.
            if (currentPosition == helper.getAdapterPosition()) {
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        private void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface Callback {
        void setResult(int code, String result);

        void onDismiss();

        void onShow();
    }
}
