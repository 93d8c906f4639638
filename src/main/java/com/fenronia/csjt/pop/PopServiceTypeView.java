/*
 * Shows a two-pane dropdown for picking a service type: the left list holds top-level titles and
 * the right list holds the child titles of the chosen top-level entry. initData parses the stored
 * basic info with Gson into serviceType, lv1Data and lv2Data, and the adapters are then built from
 * them. A left tap records lv1Text and swaps in a new right adapter for that group. A right tap
 * resolves the picked title to an id by matching titles in serviceType, sends the id and title to
 * the callback, and dismisses. Attaching and detaching the content view report show and dismiss.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.pop.pop_design.DesignTypeLeftAdapter;
import com.fenronia.csjt.pop.pop_design.DesignTypeRightAdapter;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopServiceTypeView extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * After initData this is the same list object as the parsed service list, so it also holds the
     * "全部" entry with id 0 that initData inserts at the front.
     */
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceType = new ArrayList<>();
    private ArrayList<String> lv1Data = new ArrayList<>();
    /**
     * Child titles for each top-level title. The map is keyed by title, so two top-level entries
     * with the same title share one entry, and the later one overwrites the earlier.
     */
    private Map<String, List<String>> lv2Data = new HashMap<>();
    /**
     * Title of the chosen left item. During construction it is still "全部", because field
     * initializers run before the constructor body, and initData depends on that value.
     */
    String lv1Text = "全部";
    private DesignTypeLeftAdapter leftAdapter;
    private DesignTypeRightAdapter rightAdapter;
    private RecyclerView mRvLeft;
    private RecyclerView mRvRight;
    private Context mContext;
    public Callback mCallback;

    @SuppressLint("InflateParams")
    public PopServiceTypeView(Context context, final Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        View view = getContentView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        view.addOnAttachStateChangeListener(this);
        mRvLeft = view.findViewById(R.id.recycler_city);
        mRvRight = view.findViewById(R.id.recycler_dist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(linearLayoutManager);

        LinearLayoutManager mHotLayoutManager = new LinearLayoutManager(context);
        mHotLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(mHotLayoutManager);

        // Must run before the adapters are created, since they are built from lv1Data and lv2Data.
        initData();
        leftAdapter = new DesignTypeLeftAdapter(lv1Data);
        mRvLeft.setAdapter(leftAdapter);

        // If the stored info could not be read, lv1Data is empty and the right list starts empty.
        rightAdapter = new DesignTypeRightAdapter(lv1Data.isEmpty() ? new ArrayList<String>() : lv2Data.get(lv1Data.get(0)));
        mRvRight.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that picking "全部" on the right can stand for the whole chosen group.
                lv1Text = (String) adapter.getItem(position);
                leftAdapter.notify(position);
                // A fresh right adapter is built for each left tap, so the click handler has to be
                // attached again below. It repeats the steps of the handler set on the first
                // adapter.
                rightAdapter = new DesignTypeRightAdapter(lv2Data.get(lv1Data.get(position)));
                mRvRight.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(null);
                rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        rightAdapter.notify(position);
                        String text = (String) adapter.getItem(position);
                        // A child "全部" becomes the group title, so "全部" under group A resolves to
                        // A. If the group is itself "全部", the name becomes "服务类型".
                        if (text.equals("全部")) {
                            text = lv1Text;
                        }
                        if(text.equals("全部"))text = "服务类型";
                        int id = 0;
                        // The first bean whose title matches wins; when none matches, the id stays
                        // 0.
                        for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : serviceType) {
                            if (bean.getTitle().equals(text)) {
                                id = bean.getID();
                                break;
                            }
                        }
                        if (callback != null)
                            callback.onItem(id, text);
                        dismiss();
                    }
                });
            }
        });
        // Handler for the first right adapter, which is shown before any left tap. It follows the
        // same steps as the handler attached on left taps.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rightAdapter.notify(position);
                String text = (String) adapter.getItem(position);
                if (text.equals("全部")) {
                    text = lv1Text;
                }
                if(text.equals("全部"))text = "服务类型";
                int id = 0;
                for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : serviceType) {
                    if (bean.getTitle().equals(text)) {
                        id = bean.getID();
                        break;
                    }
                }
                if (callback != null)
                    callback.onItem(id, text);
                dismiss();
            }
        });
    }

    /**
     * 防止重复添加空数据  这里放一个空数据 在data中
     */
    private void initData() {
        // If parsing yields null or the nested service list is missing, every list keeps its empty
        // initial value and the popup shows no items.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getServiceList() != null) {
            List<BasicInfo_Bean.RsBean.ServiceTypeBean> infoList = basicInfo_bean.getRs().getServiceList();
            serviceType = infoList;
            // A synthetic top-level entry with id 0 and level 1 is inserted at position 0 of the
            // parsed list, so it becomes the first left item and is also present in serviceType.
            BasicInfo_Bean.RsBean.ServiceTypeBean _bean = new BasicInfo_Bean.RsBean.ServiceTypeBean();
            _bean.setTitle("全部");
            _bean.setID(0);
            _bean.setLvl(1);
            infoList.add(0,_bean);
            lv1Data = new ArrayList<>();
            // Level-1 titles, in list order, form the left pane.
            for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : infoList) {
                if (bean.getLvl() == 1) {
                    lv1Data.add(bean.getTitle());
                }
            }
            lv2Data = new HashMap<>();
            for (String text : lv1Data) {
                List<String> sub = new ArrayList<>();
                // The group id comes from the first bean whose title equals the group title, or 0
                // if none matches.
                int pId = 0;
                for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : infoList) {
                    if (bean.getTitle().equals(text)) {
                        pId = bean.getID();
                        break;
                    }
                }
                // The children are every bean whose parentID equals that id, in list order.
                for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : infoList) {
                    if (bean.getParentID() == pId) {
                        sub.add(bean.getTitle());
                    }
                }
                // Every group except the one whose title equals lv1Text (still "全部" here) gets a
                // leading "全部" child. For example, group A with children B and C becomes [全部, B,
                // C].
                if (!lv1Text.equals(text)) sub.add(0, "全部");//防止重复添加
                lv2Data.put(text, sub);
            }


        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the popup is sized to fill from below the anchor's visible bottom
        // to the screen height; earlier versions keep the current height.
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
        if (mCallback != null)
            mCallback.onDismiss();
    }

    public interface Callback {
        void onShow();

        void onDismiss();

        /**
         * Receives the resolved id and title of the picked right item.
         */
        void onItem(int id,String name);
    }
}
