/*
 * Bottom sheet that shows the designer unit types from CommonUtil in a two-column grid for a
 * single choice. The choice is kept as a type name in currentText, which the dialog and its
 * adapter share. Each time a row is bound, the adapter compares that row's name with currentText,
 * styles the row, and records the matching row as currentPosition. Confirm sends the recorded item
 * to the listener and closes; cancel only closes.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：底部服务类型选择弹窗
 */
public class BottomServiceTypeDialog extends BottomBaseDialog<BottomServiceTypeDialog> {
    private RecyclerView mRv;
    private List<BasicInfo_Bean.RsBean.DesignerUnits> tempServiceType = new ArrayList<>();
    /**
     * Selection is by name, not index: if two types share a name, both rows are highlighted, and
     * currentPosition ends on whichever was bound last.
     */
    private String currentText = "";
    private DesignerAdapter designerAdapter;
    private onItemSelectListener mItemListener;

    public BottomServiceTypeDialog(Context context) {
        super(context);
        tempServiceType.clear();
        tempServiceType.addAll(CommonUtil.getDesignerUnits());
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_service_type, null);
        mRv = inflate.findViewById(R.id.rv);
        inflate.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    // currentPosition stays -1 until a matching row has been bound, so confirming
                    // with nothing chosen just closes the sheet. The size check guards the later
                    // get.
                    if (designerAdapter != null && designerAdapter.getCurrentPosition() >= 0 && tempServiceType.size() > designerAdapter.getCurrentPosition()) {
                        mItemListener.onSelectItem(tempServiceType.get(designerAdapter.currentPosition));
                    }
                }

                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);

        mRv.setLayoutManager(mLayoutManager);
        designerAdapter = new DesignerAdapter(tempServiceType);
        mRv.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap only stores the name. The rebind started by notifyDataSetChanged updates
                // the highlight and currentPosition.
                designerAdapter.setCurrentTxt(tempServiceType.get(position).getTypeName());
            }
        });
    }

    public class DesignerAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.DesignerUnits, CustomerViewHold> {
        /**
         * -1 means no row has matched currentText yet. It is never reset, only replaced when
         * another matching row is bound.
         */
        private int currentPosition = -1;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public DesignerAdapter(List<BasicInfo_Bean.RsBean.DesignerUnits> data) {
            super(R.layout.item_publishdemend_designer_type_gv, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.DesignerUnits item) {
            final TextView mTv = helper.getView(R.id.tv_text);
            if (!TextUtils.isEmpty(item.getTypeName())) {
                mTv.setText(item.getTypeName());
            }
            // While currentText is empty, rows keep the styling from the item layout: selected
            // rows get green text on the pressed background, and the others get grey text on the
            // normal background.
            if (!TextUtils.isEmpty(currentText)) {
                if (currentText.equals(item.getTypeName())) {
                    currentPosition = helper.getAdapterPosition();
                    mTv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    mTv.setTextColor(Color.parseColor("#00B062"));
                } else {
                    mTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    mTv.setTextColor(Color.parseColor("#333333"));
                }
            }
        }


        private void setCurrentTxt(String typeName) {
            // Empty names are ignored, so this cannot clear the selection.
            if (!TextUtils.isEmpty(typeName)) {

                currentText = typeName;
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Preselection runs only if designerAdapter already exists. It is created in setUiBeforShow,
     * so when it is still null the passed type is skipped.
     */
    public void showDialog(String serviceType) {
        show();
        if (!TextUtils.isEmpty(serviceType) && designerAdapter != null) {
            designerAdapter.setCurrentTxt(serviceType);
        }
    }

    public void setOnItemSelectListener(onItemSelectListener mOnItemSelectListener) {
        this.mItemListener = mOnItemSelectListener;
    }

    public interface onItemSelectListener {
        void onSelectItem(BasicInfo_Bean.RsBean.DesignerUnits selectedType);
    }
}
