/*
 * Shows a filter popup with two three-column grids: a multi-select list of designer types and a
 * single-select sort order. Taps on type cells toggle entries in a SparseArray keyed by type id.
 * Taps on sort cells move one highlighted position and record the tapped item's id. Only the
 * confirm button turns the selection into four 0/1 flags, passes them with the sort id to the
 * Callback and closes the popup. The reset button clears both grids without notifying anyone, and
 * the callback is also told when the popup is dismissed.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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

public class DesignerTypeChoosePopUp extends PopupWindow implements View.OnAttachStateChangeListener,
        View.OnClickListener {

    private DesignerTypeAdapter designerTypeAdapter;
    private SortAdapter sortAdapter;
    private RecyclerView mRvDesigner;//设计师
    private RecyclerView mRvSort;//排序
    private Callback mCallback;
    /**
     * Selected designer types, keyed by the bean's id (1 to 4); a present key means that cell is
     * chosen. Both the click toggle and DesignerTypeAdapter.convert read it, so it must change
     * before the grid is redrawn.
     */
    private SparseArray<BottomItemBean> array = new SparseArray<>();
    /**
     * Each flag is 0 or 1 and is only derived when confirm is pressed; all four are zeroed first
     * there, so deselected types go back to 0.
     */
    private int intEnsure = 0;//1，服务保证
    private int intMaster = 0;//1，大师
    private int intForeign = 0;//1，国外
    private int intStarSign = 0;//1，彩虹星选

    /**
     * Id of the chosen sort item, not its list position; 0 matches the first sort entry, which
     * SortAdapter highlights by default.
     */
    private int sortId = 0;//排序

    @SuppressLint("InflateParams")
    public DesignerTypeChoosePopUp(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_designer_type_choose, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.popup_anim_style_alpha);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        View contentView = getContentView();
        mRvDesigner = contentView.findViewById(R.id.rv_designer);
        mRvSort = contentView.findViewById(R.id.rv_sort);
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        contentView.findViewById(R.id.tv_enter).setOnClickListener(this);
        // Clicks on the root view that no child consumes close the popup, so tapping the empty
        // area around the grids acts as cancel.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Forwards each dismissal, whether from confirm, an outside touch or back, to the callback
        // when one is set.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCallback != null)
                    mCallback.onDismiss();
            }
        });
        List<BottomItemBean> designerTypeData = getDesignerTypeData();
        List<BottomItemBean> sortData = getSortData();
        mRvDesigner.setLayoutManager(new GridLayoutManager(context, 3));
        designerTypeAdapter = new DesignerTypeAdapter(designerTypeData);
        mRvDesigner.setAdapter(designerTypeAdapter);

        mRvSort.setLayoutManager(new GridLayoutManager(context, 3));
        sortAdapter = new SortAdapter(sortData);
        mRvSort.setAdapter(sortAdapter);
        initListener();
    }

    /**
     * Ids 1 to 4 are the values the confirm switch maps to intStarSign, intEnsure, intMaster and
     * intForeign; changing an id here needs the same change in that switch.
     */
    private List<BottomItemBean> getDesignerTypeData() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(1, "彩虹星选"));
        list.add(new BottomItemBean(2, "服务保证"));
        list.add(new BottomItemBean(3, "总监设计师"));
        list.add(new BottomItemBean(4, "海外设计师"));
        return list;
    }

    /**
     * Ids do not follow list order: position 3 carries id 4 and position 4 carries id 3. So
     * tapping the fourth cell yields sortId 4.
     */
    private List<BottomItemBean> getSortData() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(0, "综合排序"));
        list.add(new BottomItemBean(1, "成交最多"));
        list.add(new BottomItemBean(2, "作品最多"));
        list.add(new BottomItemBean(4, "案例最多"));
        list.add(new BottomItemBean(3, "最新加入"));
        return list;
    }

    private void initListener() {
        designerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomItemBean t = designerTypeAdapter.getItem(position);
                // Toggle: a second tap on a selected type removes it, otherwise it is added; the
                // whole grid is then redrawn so convert picks up the change.
                if (array.get(t.getId()) != null && array.get(t.getId()).getId() == t.getId()) {
                    array.delete(t.getId());
                } else {
                    array.put(t.getId(), t);
                }
                designerTypeAdapter.notifyData();
            }
        });
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select: the highlight moves to the tapped position and all cells are
                // redrawn, while the stored value is the bean id, which can differ from the
                // position.
                sortAdapter.noty(position);
                BottomItemBean t = sortAdapter.getItem(position);
                sortId = t.getId();

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height is set to the space between the anchor's visible bottom edge
        // and the screen bottom; e.g. a 1920 px screen with the anchor ending at 300 gives a 1620
        // px popup. On older versions the WRAP_CONTENT height from the constructor stays.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset clears the type selection, highlights sort position 0 (id 0) and zeroes every
            // flag, but leaves the popup open and does not call the callback.
            case R.id.tv_reset:
                array.clear();
                designerTypeAdapter.notifyData();
                sortAdapter.noty(0);
                intStarSign = 0;
                intEnsure = 0;
                intMaster = 0;
                intForeign = 0;
                sortId = 0;
                break;
            case R.id.tv_enter:
                // Flags are zeroed before being rebuilt, so a type deselected since the last
                // confirm reports 0; e.g. with ids 2 and 4 selected the callback gets (0, 1, 0, 1,
                // sortId).
                intStarSign = 0;
                intEnsure = 0;
                intMaster = 0;
                intForeign = 0;
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        int t = array.keyAt(i);
                        BottomItemBean bottomItemBean = array.get(t);
                        if (null != bottomItemBean) {
                            // An id outside 1 to 4 matches no case and leaves all four flags
                            // unchanged.
                            switch (bottomItemBean.getId()) {
                                case 1:
                                    intStarSign = 1;
                                    break;
                                case 2:
                                    intEnsure = 1;
                                    break;
                                case 3:
                                    intMaster = 1;
                                    break;
                                case 4:
                                    intForeign = 1;
                                    break;
                            }
                        }
                    }
                }
                // Without a callback the result is dropped, but the popup still closes.
                if (mCallback != null)
                    mCallback.getTypeIds(intStarSign, intEnsure, intMaster, intForeign, sortId);
                dismiss();
                break;
        }


    }

    /**
     * Tracks one highlighted position; cells are styled by comparing their adapter position with
     * it, so the highlight follows position rather than item id.
     */
    private class SortAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private int currentPosition = 0;

        private SortAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            // 改变当前选中的背景色
            if (currentPosition == helper.getAdapterPosition()) {
                tvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                tvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                tvName.setBackgroundResource(R.drawable.gv_bg_normal);
                tvName.setTextColor(Color.parseColor("#737373"));
            }
            tvName.setText(item.getKey());
        }

        public void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    private class DesignerTypeAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private DesignerTypeAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            // A cell is shown selected when its id is a key in the outer array, so
            // DesignerTypeAdapter keeps no selection state of its own.
            TextView tvName = helper.getView(R.id.tv_name);
            // 改变当前选中的背景色
            if (null != array && null != array.get(item.getId()) && array.get(item.getId()).getId() == item.getId()) {
                tvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                tvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                tvName.setBackgroundResource(R.drawable.gv_bg_normal);
                tvName.setTextColor(Color.parseColor("#737373"));
            }
            tvName.setText(item.getKey());
        }

        public void notifyData() {
            this.notifyDataSetChanged();
        }
    }

    /**
     * May be set at any time or left null; every use of mCallback checks for null first.
     */
    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * onShow and onDismiss report visibility; getTypeIds delivers the four 0/1 flags in parameter
     * order, then the sort item id.
     */
    public interface Callback {
        void onShow();

        void onDismiss();

        void getTypeIds(int intStarSign, int intEnsure, int intMaster, int intForeign, int sortId);
    }
}
