/*
 * Shows a bottom-sheet list of BottomItemBean rows and reports the row the user confirms.
 * show(preUnit, list) loads the rows and the preselected key. A tap on a row changes the selected
 * key. The adapter's bind step turns that key back into mCurrentPosition, which the confirm button
 * reads. The key and the position are shared by the dialog and its inner adapter, so the selection
 * is only known once a matching row has been bound.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.BottomItemBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomServiceUnitDialog extends BottomBaseDialog<BottomServiceUnitDialog> {

    private RecyclerView mRv;

    /**
     * The adapter is given this same list instance, so show refills it in place rather than
     * replacing it.
     */
    private List<BottomItemBean> unitInfoListBeanList = new ArrayList<>();
    private OnItemSelectListener mItemListener;
    private DesignerUnitAdapter designerUnitAdapter;
    /**
     * Key of the highlighted row; an empty value means no row is highlighted.
     */
    private String mCurrentUnitName = "";
    /**
     * Adapter position of the row whose key matched during its last bind. -1 means none, and
     * confirm then closes without calling the listener.
     */
    private int mCurrentPosition = -1;


    public interface OnItemSelectListener {
        void onItemSelect(BottomItemBean bean);
    }

    public BottomServiceUnitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_service_unit, null);

        mRv = inflate.findViewById(R.id.rv);


        inflate.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check stops a position left over from an older, longer list from
                // indexing past the current rows.
                if (mItemListener != null && mCurrentPosition >= 0 && unitInfoListBeanList.size() > mCurrentPosition) {
                    mItemListener.onItemSelect(unitInfoListBeanList.get(mCurrentPosition));
                }
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1));

        designerUnitAdapter = new DesignerUnitAdapter(unitInfoListBeanList);
        mRv.setAdapter(designerUnitAdapter);


        designerUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the key is stored here. The position is picked up when the rebind below
                // runs convert on the matching row.
                mCurrentUnitName = unitInfoListBeanList.get(position).getKey();
                designerUnitAdapter.notifyDataSetChanged();
            }
        });
    }


    public class DesignerUnitAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        public DesignerUnitAdapter(List<BottomItemBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView tv_unit = helper.getView(R.id.tv_unit);
            if (!TextUtils.isEmpty(item.getKey()))
                tv_unit.setText(item.getKey());
            // Rows are matched by key with TextUtils.equals. With duplicate keys, every match is
            // highlighted and the last one bound sets mCurrentPosition.
            if (!TextUtils.isEmpty(mCurrentUnitName)) {
                if (TextUtils.equals(mCurrentUnitName, item.getKey())) {
                    tv_unit.setBackgroundColor(Color.parseColor("#EDEDED"));
                    tv_unit.setTextColor(Color.parseColor("#00B062"));
                    mCurrentPosition = helper.getAdapterPosition();
                } else {
                    tv_unit.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_unit.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tv_unit.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_unit.setTextColor(Color.parseColor("#333333"));
            }
        }

    }


    /**
     * Replaces the rows and preselects the row whose key equals preUnit. list must not be null,
     * because ArrayList.addAll throws on null. Position is reset to -1 so it is worked out again
     * from preUnit as rows are bound. If an adapter exists from an earlier showing, it is told the
     * data changed.
     */
    public void show(String preUnit, List<BottomItemBean> list) {
        if (unitInfoListBeanList != null) {
            unitInfoListBeanList.clear();
            unitInfoListBeanList.addAll(list);
        }
        mCurrentUnitName = preUnit;
        mCurrentPosition = -1;
        show();
        if (designerUnitAdapter != null) {
            designerUnitAdapter.notifyDataSetChanged();
        }

    }


    public void setOnItemSelectListener(OnItemSelectListener itemListener) {
        mItemListener = itemListener;
    }
}
