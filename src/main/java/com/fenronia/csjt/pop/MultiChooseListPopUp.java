/*
 * Shows a dropdown popup with a two-column grid where the user can pick several items, then
 * reports the chosen ids as one comma-joined string. Taps update selectedMap, which is keyed by
 * item id. The inner adapter repaints each cell only from that map, so the map holds all selection
 * state. The first grid position is an exclusive choice: picking it clears the rest, and picking
 * any other item drops the entry keyed 0. Attaching and detaching the content view drive the
 * callback's onShow and onDismiss.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MultiChooseItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MultiChooseListPopUp extends PopupWindow implements View.OnAttachStateChangeListener {
    private RecyclerView mRv;
    private List<MultiChooseItemBean> mData;
    private MultiChooseAdapter multiChooseAdapter;
    /**
     * Selected items keyed by id. Tapping an id already present removes it instead of adding it.
     * The map keeps no insertion order, so the joined id string follows the map's own key order.
     */
    private HashMap<Integer, MultiChooseItemBean> selectedMap = new HashMap<>();
    private TextView tvSmallTitle;
    private Callback mCallback;

    /**
     * Uses tvSmallTitle, which the constructor looks up, so call this only after construction. It
     * also makes the view visible; until then the view keeps its layout visibility.
     */
    public void setTitle(String title){
        tvSmallTitle.setVisibility(View.VISIBLE);
        tvSmallTitle.setText(title);
    }
    public MultiChooseListPopUp(Context ctx, List<MultiChooseItemBean> data) {
        super(LayoutInflater.from(ctx).inflate(R.layout.pop_multi_choose_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        final View view = getContentView();
        // Lets the popup report show and dismiss through the callback whenever the content view is
        // attached to or removed from a window.
        view.addOnAttachStateChangeListener(this);
        tvSmallTitle = view.findViewById(R.id.tv_salary);
        mRv = view.findViewById(R.id.mrv);
        mRv.setLayoutManager(new GridLayoutManager(ctx,2));
        multiChooseAdapter = new MultiChooseAdapter(data);
        mRv.setAdapter(multiChooseAdapter);
        multiChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiChooseItemBean bean = multiChooseAdapter.getItem(position);
                // Position 0 resets the selection to just this item. For example, with ids 3 and 5
                // chosen, tapping the first cell leaves only its id in the map.
                if(position == 0){
                    selectedMap.clear();
                    selectedMap.put(bean.getId(),bean);
                }else{
                    // Other items toggle: a second tap on id 5 removes it, and a first tap adds it
                    // and removes key 0. If the first item's id is 0, it is therefore never chosen
                    // together with other items.
                    if(selectedMap.containsKey(bean.getId())){
                        selectedMap.remove(bean.getId());
                    }else{
                        selectedMap.put(bean.getId(),bean);
                        if(selectedMap.containsKey(0)){
                            selectedMap.remove(0);
                        }
                    }

                }
                // Redraws everything because one tap can change several cells, such as clearing
                // every other highlight.
                multiChooseAdapter.notifyData();
            }
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the selection; the popup stays open and no callback fires.
                selectedMap.clear();
                multiChooseAdapter.notifyData();
            }
        });
        view.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are joined with trailing commas and the last comma is trimmed, so keys 3 and
                // 5 give "3,5". An empty selection sends "0" instead. Without a callback nothing
                // is sent and the popup stays open.
                if(selectedMap.size() > 0){
                    Set<Integer> set = selectedMap.keySet();
                    StringBuffer keys = new StringBuffer();
                    for (Integer integer : set) {
                        keys.append(integer);
                        keys.append(",");
                    }
                    if(mCallback != null){
                        mCallback.getTypeIds(keys.substring(0,keys.toString().length() - 1));
                        mCallback.onDismiss();
                        dismiss();
                    }
                }else {
                    if(mCallback != null){
                        mCallback.getTypeIds("0");
                        mCallback.onDismiss();
                        dismiss();
                    }
                }

            }
        });
        // Taps that reach the root content view close the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

    }

    public class MultiChooseAdapter extends BaseQuickAdapter<MultiChooseItemBean, CustomerViewHold> {

        public MultiChooseAdapter(List<MultiChooseItemBean> data) {
            super(R.layout.item_multi_choose, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, MultiChooseItemBean item) {
            // Resets the item height on each bind so the cell sizes to its text.
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TextView textView  = helper.getView(R.id.tv_text);
            textView.setText(item.getTitle());
            // Highlighting depends only on whether the item's id is in selectedMap, so cells that
            // share an id show the same state.
            if(selectedMap.containsKey(item.getId())){
                helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            }else{
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
        public void notifyData(){
            notifyDataSetChanged();
        }

    }
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space below the anchor. For example, a
        // 1920-pixel screen with the anchor's visible bottom at 300 gives 1620. Earlier versions
        // keep the current height.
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
        if (mCallback != null)
            mCallback.onShow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Pairs with the attach listener and runs when dismissal removes the content view from its
        // window.
        if (mCallback != null)
            mCallback.onDismiss();
    }

    public interface Callback {
        void onShow();

        void onDismiss();
        /**
         * Receives the comma-joined ids of the selection, or "0" when nothing is selected.
         */
        void getTypeIds(String typeIds);

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
