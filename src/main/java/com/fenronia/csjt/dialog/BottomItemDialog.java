/*
 * Bottom sheet that lists items in a vertical RecyclerView, one row per item, showing the item's
 * key. Tapping a row closes the sheet and reports that item's id and key to the listener; tv_check
 * only closes it. The items are copied into the dialog's own list when it is built.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：底部选项列表弹窗
 */
public class BottomItemDialog extends BottomBaseDialog<BottomItemDialog> {
    RecyclerView mRv ;
    private List<BottomItemBean> mData = new ArrayList<>();
    public onItemClickListenr mOnItemClickListener;

    public BottomItemDialog(Context context,List<BottomItemBean> data) {
        super(context);
        // addAll copies the references into mData, so later adds or removes on the caller's list
        // do not change the rows.
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public View onCreateView() {
        View inflate    = View.inflate(mContext, R.layout.dialog_bottom_item, null);

        mRv = inflate.findViewById(R.id.rv);

        inflate.findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);

        // Draws a 1 dp divider between rows.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        BottomDialogAdapter adapter = new BottomDialogAdapter(mData);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, tapping a row does nothing at all, not even close the
                // sheet.
                if (mOnItemClickListener != null) {
                    dismiss();
                    // The position indexes mData, which is the same list the adapter draws, so the
                    // reported pair matches the tapped row.
                    mOnItemClickListener.onItemm(mData.get(position).getId(),mData.get(position).getKey());
                }
            }
        });
    }

    public class BottomDialogAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        public BottomDialogAdapter(List<BottomItemBean> data) {
            super(R.layout.item_dialog_bottom,data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            helper.setText(R.id.tv_name,item.getKey());

        }
    }


    /**
     * Receives the tapped item's id and key; the key is the text shown in the row.
     */
    public interface onItemClickListenr {
        void onItemm(int id, String name);
    }

    public void setmOnItemClickListener(onItemClickListenr mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
