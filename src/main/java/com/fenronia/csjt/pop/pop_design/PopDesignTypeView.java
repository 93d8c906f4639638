/*
 * Shows a full-width dropdown with two linked lists for picking a business type from cached basic
 * info. initData turns the cached JSON into level-one titles and a map from each title to its
 * child titles. A left click swaps in a new right adapter for that title's children. A right click
 * turns the chosen text back into an ID by title, passes both to the callback and dismisses;
 * attach and detach of the content view become show and dismiss events.
 */
package com.fenronia.csjt.pop.pop_design;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopDesignTypeView extends PopupWindow implements View.OnAttachStateChangeListener {

    private Context mContext;
    private RecyclerView mRvLeft;
    private RecyclerView mRvRight;
    private DesignTypeLeftAdapter leftAdapter;
    private DesignTypeRightAdapter rightAdapter;
    /**
     * All cached business-type entries, with a synthetic "全部" entry of ID 0 at index 0; used to
     * find children and to turn a chosen title back into an ID.
     */
    private List<BasicInfo_Bean.RsBean.BusinessTypeBean> designType=new ArrayList<>();

    /**
     * Maps each level-one title to its child titles in list order; for a duplicate title only the
     * last list built is kept.
     */
    private Map<String, List<String>> lv2Data=new HashMap<>();

    /**
     * Only the show and dismiss events read this field; item clicks use the constructor argument
     * they captured, so reassigning it does not redirect onItem.
     */
    public Callback mCallback;
    /**
     * Title of the last clicked left row; it stays "全部" until a left click, and initData compares
     * against it while it still holds that value.
     */
    String lv1Text="全部";
    private ArrayList<String> lv1Data=new ArrayList<>();

    @SuppressLint("InflateParams")
    public PopDesignTypeView(final Context context, final Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mContext = context;
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        // A transparent background together with outside touch and focus lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        setOutsideTouchable(true);
        setFocusable(true);

        final View contentView = getContentView();
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.addOnAttachStateChangeListener(this); //在View窗口依附事件中监听回调

        mRvLeft = contentView.findViewById(R.id.recycler_city);
        mRvRight = contentView.findViewById(R.id.recycler_dist);

        LinearLayoutManager mLLManager = new LinearLayoutManager(context);
        mLLManager.setOrientation(RecyclerView.VERTICAL);
        mRvLeft.setLayoutManager(mLLManager);

        LinearLayoutManager mLLManager_right = new LinearLayoutManager(context);
        mLLManager_right.setOrientation(RecyclerView.VERTICAL);
        mRvRight.setLayoutManager(mLLManager_right);

        // Must run before the adapters are built, since both read lv1Data and lv2Data.
        initData();
        leftAdapter = new DesignTypeLeftAdapter(lv1Data);
        mRvLeft.setAdapter(leftAdapter);

        // If the cached info was missing, lv1Data is still empty and the right list starts empty.
        rightAdapter = new DesignTypeRightAdapter(lv1Data.isEmpty() ? new ArrayList<String>() : lv2Data.get(lv1Data.get(0)));
        mRvRight.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lv1Text = (String) adapter.getItem(position);
                leftAdapter.notify(position);
                // Each left click builds a fresh right adapter whose position defaults to 0, so
                // the first child row is highlighted and the click listener has to be attached
                // again.
                rightAdapter = new DesignTypeRightAdapter(lv2Data.get(lv1Data.get(position)));
                mRvRight.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(null);
                rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        rightAdapter.notify(position);

                        String text=(String) adapter.getItem(position);
                        // A "全部" child stands for the whole parent, so the parent title is used;
                        // if the parent is the "全部" entry too, the text falls back to "行业选择".
                        if (text.equals("全部")){
                            text=lv1Text;
                        }
                        if (text.equals("全部")){
                            text="行业选择";
                        }
                        // The first entry with a matching title wins; if no title matches, as for
                        // "行业选择" unless the cache holds that title, the ID stays 0.
                        int id=0;
                        for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : designType) {
                            if (businessTypeBean.getTitle().equals(text)){
                                id = businessTypeBean.getID();
                                break;
                            }
                        }

                        if (callback != null) {
                            callback.onItem(id, text);
                        }
                        dismiss();
                    }
                });
            }
        });

        // Serves the first right adapter until the first left click; lv1Text is still "全部" then,
        // so a "全部" row resolves to "行业选择".
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  rightAdapter.notify(position);

                  String text=(String) adapter.getItem(position);
                  if (text.equals("全部")){
                      text=lv1Text;
                  }
                  if (text.equals("全部")){
                      text="行业选择";
                  }

                int id=0;
                for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : designType) {
                    if (businessTypeBean.getTitle().equals(text)){
                        id = businessTypeBean.getID();
                        break;
                    }
                }

                if (callback != null) {
                    callback.onItem(id, text);
                }

                dismiss();
            }
        });
    }

    /**
     * Leaves both lists empty if the cached string does not parse to a bean with a business list.
     */
    private void initData() {
        String cacheStr= AppUtils.getBasicInfo(mContext);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(cacheStr,  BasicInfo_Bean.class);
        if (basicInfo_bean!=null && basicInfo_bean.getRs()!=null&& basicInfo_bean.getRs().getBusinessList()!=null){
            designType=basicInfo_bean.getRs().getBusinessList();

            BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean=new BasicInfo_Bean.RsBean.BusinessTypeBean();
            businessTypeBean.setTitle("全部");
            businessTypeBean.setID(0);
            businessTypeBean.setLvl(1);
            designType.add(0,businessTypeBean);


            lv1Data =new ArrayList<>();
            for (BasicInfo_Bean.RsBean.BusinessTypeBean listBean : designType) {
                if (listBean.getLvl()==1){
                    lv1Data.add(listBean.getTitle());
                }
            }


            lv2Data = new HashMap<>();
            for (String i : lv1Data) {
                List<String> listLv2 = new ArrayList<>();

                // Takes the ID of the first entry whose title matches; with no match it stays 0,
                // which is also the synthetic entry's ID.
                int parentID=0;
                for (BasicInfo_Bean.RsBean.BusinessTypeBean listBean : designType) {
                    if (listBean.getTitle().equals(i)){
                        parentID=listBean.getID();
                        break;
                    }
                }


                // Children are all entries whose parent ID equals that ID, kept in list order.
                for (BasicInfo_Bean.RsBean.BusinessTypeBean listBeann : designType) {
                    if (listBeann.getParentID()==parentID ){
                        listLv2.add(listBeann.getTitle());
                    }
                }
                // Every level-one title except "全部" gets a leading "全部" child; lv1Text still holds
                // "全部" here because initData runs only from the constructor.
                if (!lv1Text.equals(i)){
                    listLv2.add(0,"全部");
                }


                lv2Data.put(i, listLv2);
            }
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height runs from the anchor's visible bottom to the screen bottom, e.g. a
            // 1920-pixel display with the anchor ending at 400 gives 1520; below API 24 the height
            // stays wrap-content.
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

    public interface Callback {
        void onItem(int id, String txt);

        void onShow();

        void onDismiss();
    }
}
