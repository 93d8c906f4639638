/*
 * Shows the designer sort options from CommonUtil.getDesignerSortList as a vertical single-select
 * list in a popup. A tap highlights the row, sends its id and key to the Callback and closes the
 * popup. The Callback also hears onShow and onDismiss through the content view's window attach and
 * detach events. Tapping the content view outside the rows dismisses it without a result.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemListPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    private List<BottomItemBean> mData = new ArrayList<>();
    private ItemPopAdapter popAdapter;
    public Callback mCallback;

    @SuppressLint("InflateParams")
    public ItemListPopUp(Context context, Callback callback) {
        // Inflated without a parent, so the size comes from the MATCH_PARENT width and
        // WRAP_CONTENT height passed here.
        super(LayoutInflater.from(context).inflate(R.layout.pop_item_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        this.setAnimationStyle(R.style.popup_anim_style_alpha);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The list comes from CommonUtil and is replaced before the adapter is built, so the empty
        // list set on the field is not what the adapter shows.
        mData = CommonUtil.getDesignerSortList();
        View contentView = getContentView();
        RecyclerView orderFilterRec = contentView.findViewById(R.id.recycler);
        orderFilterRec.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new ItemPopAdapter(mData);
        orderFilterRec.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves first; the id and key are sent and the popup closed only
                // when a callback is set, otherwise the tap only changes the highlight.
                popAdapter.notyPos(position);
                BottomItemBean t = (BottomItemBean) adapter.getItem(position);
                if (mCallback != null) {
                    mCallback.onItemResult(t.getId(), t.getKey());
                    dismiss();
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This registration is what makes the attach and detach overrides below run, reporting
        // onShow and onDismiss.
        contentView.addOnAttachStateChangeListener(this);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height is fixed to the space below the anchor's visible bottom,
        // e.g. 1920 − 300 = 1620 px; older versions keep WRAP_CONTENT.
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
         * Row 0 is highlighted until another is tapped; because this popup keeps its adapter, the
         * last choice stays highlighted if the same instance is shown again.
         */
        private int currentPosition = 0;

        public ItemPopAdapter(List<BottomItemBean> data) {
            super(R.layout.item_item_pop, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean bottomItemBean) {
            TextView nameView = helper.getView(R.id.tv_name);
            nameView.setText(bottomItemBean.getKey());
            // 改变当前选中的文字颜色
            if (currentPosition == helper.getAdapterPosition()) {
                nameView.setTextColor(Color.parseColor("#00B062"));
            } else {
                nameView.setTextColor(Color.parseColor("#545454"));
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
