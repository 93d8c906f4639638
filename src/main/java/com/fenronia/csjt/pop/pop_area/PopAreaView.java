/*
 * Provides a two-column location picker in a popup. The left list shows provinces loaded through
 * CommonUtil.getCityData, topped by an added nationwide entry, and the right list shows the cities
 * of the province tapped last. Tapping a province rebuilds the city adapter and prefixes a
 * catch-all row for every province except the first. Tapping a city sends a name and a code to the
 * Callback and dismisses the popup. The Callback also hears onShow and onDismiss, which are driven
 * by the content view attaching to and detaching from the window.
 */
package com.fenronia.csjt.pop.pop_area;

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
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PopAreaView extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * May be null; every place that calls it checks for null first.
     */
    public Callback mCallback;
    List<CityJsonBean.CitylistBean> provinceModels;
    /**
     * Name of the province tapped last; it replaces the catch-all row's label when that row is
     * chosen. It stays empty until a province is tapped.
     */
    private String currentProvinceStr = "";
    ProvinceAreaAdapter provinceAreaAdapter;
    CityAreaAdapter cityAreaAdapter;

    @SuppressLint("InflateParams")
    public PopAreaView(Context context, Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);//设置背景渐变动画
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);//设置能响应外面的点击事件
        setFocusable(true);//设置获取焦点

        View contentView = getContentView();
        // A tap on the content view itself, away from the list rows, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 通过内容View的附着状态回调通知显示与关闭
        contentView.addOnAttachStateChangeListener(this);

        final RecyclerView mRvProvince = contentView.findViewById(R.id.recycler_city);
        final RecyclerView mRvCity = contentView.findViewById(R.id.recycler_dist);
        LinearLayoutManager nLinearLayoutManager = new LinearLayoutManager(context);
        nLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProvince.setLayoutManager(nLinearLayoutManager);

        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(llm2);

        // The setup below runs only when the loaded list is non-empty; with an empty list neither
        // adapter is created and both columns stay blank.
        provinceModels = CommonUtil.getCityData(context,false);
        if (provinceModels.size() > 0) {
            provinceAreaAdapter = new ProvinceAreaAdapter(provinceModels);
            mRvProvince.setAdapter(provinceAreaAdapter);
            // Builds the nationwide entry: a province and a single city, both labelled 全国 and both
            // given code 100000, so picking it reports that code.
            CityJsonBean.CitylistBean allProvinceBean = new CityJsonBean.CitylistBean();
            allProvinceBean.setP("全国");
            allProvinceBean.setCode("100000");
            CityJsonBean.CitylistBean.CBean allCityBean = new CityJsonBean.CitylistBean.CBean();
            allCityBean.setCode("100000");
            allCityBean.setN("全国");
            List<CityJsonBean.CitylistBean.CBean> allCityBeanList = new ArrayList<CityJsonBean.CitylistBean.CBean>();
            allCityBeanList.add(allCityBean);
            allProvinceBean.setC(allCityBeanList);
            // Inserted at index 0 so that province position 0 refers to this entry; the initial
            // city column shows its single city row.
            provinceModels.add(0, allProvinceBean);
            cityAreaAdapter = new CityAreaAdapter(provinceModels.get(0).getC());
            mRvCity.setAdapter(cityAreaAdapter);
            provinceAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Moves the highlight to the tapped province row.
                    provinceAreaAdapter.notify(position);
                    currentProvinceStr = provinceModels.get(position).getP();
                    List<CityJsonBean.CitylistBean.CBean> cityList = provinceModels.get(position).getC();
                    // The nationwide entry at position 0 gets no catch-all row, and its single
                    // city is shown as it is.
                    if (position != 0) {
                        if (cityList != null && cityList.size() > 0) {
                            // The catch-all row is inserted into the province's own city list, so
                            // a row left over from an earlier tap is removed first. Without this
                            // step, each repeated tap on the same province would stack another 全部
                            // row.
                            if (cityList.get(0).getN().equals("全部"))
                                cityList.remove(0);
                        }
                        // The catch-all row carries the province's own code, so choosing it
                        // reports the whole province under the province name.
                        CityJsonBean.CitylistBean.CBean tempCityBean = new CityJsonBean.CitylistBean.CBean();
                        tempCityBean.setCode(provinceModels.get(position).getCode());
                        tempCityBean.setN("全部");
                        List<CityJsonBean.CitylistBean.CBean> tempCityList = new ArrayList<>();
                        tempCityList.add(tempCityBean);
                        cityList.add(0, tempCityBean);
                    }
                    // Each province tap replaces the city adapter with a new one, which is why the
                    // city click listener has to be attached again below.
                    cityAreaAdapter = new CityAreaAdapter(cityList);
                    mRvCity.setAdapter(cityAreaAdapter);
                    cityAreaAdapter.setOnItemClickListener(null);
                    cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Choosing the catch-all row reports currentProvinceStr instead of 全部.
                            // When mCallback is null the tap does nothing and the popup stays
                            // open.
                            CityJsonBean.CitylistBean.CBean bean = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                            if (mCallback != null) {
                                String cName = bean.getN();
                                if (cName.equals("全部"))
                                    cName = currentProvinceStr;
                                mCallback.onItem(cName, bean.getCode());
                                dismiss();
                            }
                        }
                    });
                }
            });
            // Handles the initial nationwide city list until the first province tap replaces its
            // adapter, and follows the same rule as the handler above.
            cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CityJsonBean.CitylistBean.CBean bean = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                    if (mCallback != null) {
                        String cName = bean.getN();
                        if (cName.equals("全部"))
                            cName = currentProvinceStr;
                        mCallback.onItem(cName, bean.getCode());
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * On API 24 and above the height becomes the screen height minus the anchor's bottom edge on
     * screen, so the popup fills the space below the anchor; for example, a 1920-pixel display
     * with the anchor ending at 300 gives 1620. Older versions keep WRAP_CONTENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Fires once the content view enters the window, which happens when the popup is actually
     * displayed.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    /**
     * Fires when the content view leaves the window, so it covers dismissal by outside taps as
     * well as the explicit dismiss calls.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    /**
     * onItem receives a display name and the code of the chosen city, province catch-all or
     * nationwide entry.
     */
    public interface Callback {
        void onShow();

        void onItem(String pName, String gzId);

        void onDismiss();
    }
}
