/*
 * Shows three linked wheel pickers for province, city and district in a bottom sheet and reports
 * the chosen names and codes through OnItemChoose. setUiBeforShow loads the region tree from
 * CommonUtil.getCityData and starts with the first province, its cities and its first city's
 * districts. Turning the province wheel reloads the city and district wheels, and turning the city
 * wheel reloads the district wheel. cityModels and districtModels are kept in step with what the
 * lower wheels display, and the OK handler indexes into them with each wheel's current position.
 * When any wheel stops scrolling, setTextviewSize gives the centred label the larger text size.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.widget.wheel.OnWheelChangedListener;
import com.fenronia.csjt.widget.wheel.OnWheelScrollListener;
import com.fenronia.csjt.widget.wheel.WheelView;
import com.fenronia.csjt.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择省市区的dialog
 */
public class CityChooseDialog extends BottomBaseDialog<CityChooseDialog> {
    /**
     * Top level of the region tree, replaced in setUiBeforShow by the list from
     * CommonUtil.getCityData.
     */
    List<CityJsonBean.CitylistBean> data = new ArrayList<>();
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    DistAdapter distAdapter;
    WheelView mWheelViewProvince;
    WheelView mWheelViewCity;
    WheelView mWheelViewDist;
    /**
     * The city list the city wheel currently shows; it is reassigned rather than edited, so the
     * adapter's list and this field stay the same object.
     */
    List<CityJsonBean.CitylistBean.CBean> cityModels = new ArrayList<>();
    /**
     * The district list the district wheel currently shows, reassigned together with a new
     * DistAdapter every time.
     */
    List<CityJsonBean.CitylistBean.CBean.ABean> districtModels = new ArrayList<>();
    /**
     * Only controls visibility of the district wheel in onCreateView; the wheel and its data are
     * still built.
     */
    private boolean showDist = true;
    /**
     * Passed unchanged to CommonUtil.getCityData.
     */
    private boolean isContainAll = false;


    /**
     * @param showDist 是否显示地区
     */
    public CityChooseDialog(Context context, boolean showDist, boolean isContainAll) {
        super(context);
        this.showDist = showDist;
        this.isContainAll = isContainAll;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_city_bottom, null);
        mWheelViewProvince = inflate.findViewById(R.id.wheelProvince);
        mWheelViewCity = inflate.findViewById(R.id.wheelCity);
        mWheelViewDist = inflate.findViewById(R.id.wheelDist);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Builds the result from the three wheel positions, then dismisses whether or not a
        // listener is set.
        inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChoose != null) {
                    String qureProvince = data.get(mWheelViewProvince.getCurrentItem()).getP();
                    String qureProvinceId = data.get(mWheelViewProvince.getCurrentItem()).getCode();

                    String qureCity = "";
                    String qureCityId = "0";
                    // The size check covers an empty city list: with size 0 and position 0, 0 > 0
                    // is false, so the city is reported as "" with id "0".
                    if (cityModels.size() > mWheelViewCity.getCurrentItem()) {
                        qureCity = cityModels.get(mWheelViewCity.getCurrentItem()).getN();
                        qureCityId = cityModels.get(mWheelViewCity.getCurrentItem()).getCode();
                    }
                    // The district wheel is still read when it is hidden, so its selection is
                    // reported even with showDist false; with no districts the name is "" and the
                    // id "0".
                    if (districtModels.size() > mWheelViewDist.getCurrentItem()) {
                        String qureArea = districtModels.get(mWheelViewDist.getCurrentItem()).getS();
                        String qureAreaId = districtModels.get(mWheelViewDist.getCurrentItem()).getCode();
                        onItemChoose.onItemChoose(qureProvince, qureCity, qureArea, qureProvinceId, qureCityId, qureAreaId);
                    } else {
                        onItemChoose.onItemChoose(qureProvince, qureCity, "", qureProvinceId, qureCityId, "0");
                    }
                }
                dismiss();
            }
        });


        if (!showDist) {
            mWheelViewDist.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //初始化省市区数据
        data = CommonUtil.getCityData(mContext, isContainAll);

        if (data != null && data.size() != 0) {
            // Starts at item 0; the 16 and 14 passed as maxsize and minsize are the same sizes
            // setTextviewSize applies.
            provinceAdapter = new ProvinceAdapter(mContext, data, 0, 16, 14);
            mWheelViewProvince.setVisibleItems(5);
            mWheelViewProvince.setViewAdapter(provinceAdapter);
            //初始化城区
            cityModels = data.get(0).getC();
            cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
            mWheelViewCity.setVisibleItems(5);
            mWheelViewCity.setViewAdapter(cityAdapter);

            districtModels = data.get(0).getC().get(0).getA();
            distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
            mWheelViewDist.setVisibleItems(5);
            mWheelViewDist.setViewAdapter(distAdapter);

            //切换省份时刷新市和区
            mWheelViewProvince.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // An out-of-range position leaves the city wheel and cityModels as they were.
                    if (data.size() > newValue) {
                        cityModels = data.get(newValue).getC();
                        cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
                        mWheelViewCity.setVisibleItems(5);
                        mWheelViewCity.setViewAdapter(cityAdapter);
                        // Resetting to 0 keeps the city position valid for the newly loaded,
                        // possibly shorter list.
                        mWheelViewCity.setCurrentItem(0);
                    }
                    //添加区
                    if (cityModels.size() > 0) {
                        districtModels = cityModels.get(0).getA();
                        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                        mWheelViewDist.setVisibleItems(5);
                        mWheelViewDist.setViewAdapter(distAdapter);
                        mWheelViewDist.setCurrentItem(0);
                    } else {

                        // A new empty list is used, so the district list that the old DistAdapter
                        // holds, which may be the data's own district list, is left untouched.
                        districtModels = new ArrayList<>();
                        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                        mWheelViewDist.setVisibleItems(5);
                        mWheelViewDist.setViewAdapter(distAdapter);
                        mWheelViewDist.setCurrentItem(0);
                    }
                }
            });

            mWheelViewProvince.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // getItemText returns a CharSequence; the adapters build it by string
                    // concatenation, so the cast to String holds.
                    String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                    setTextviewSize(currentText, provinceAdapter);
                }
            });


            mWheelViewCity.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Relies on newValue lying within the current cityModels, which the city
                    // wheel's adapter sizes from the same list.
                    districtModels = cityModels.get(newValue).getA();
                    distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                    mWheelViewDist.setVisibleItems(5);
                    mWheelViewDist.setViewAdapter(distAdapter);
                    mWheelViewDist.setCurrentItem(0);
                }
            });
            mWheelViewCity.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                    setTextviewSize(currentText, cityAdapter);
                }
            });
            mWheelViewDist.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    String currentText = (String) distAdapter.getItemText(wheel.getCurrentItem());
                    setTextviewSize(currentText, distAdapter);
                }
            });
        }

    }

    /**
     * Walks every view in the adapter's getTestViews list, casting each to TextView, and sets 16
     * for labels equal to the given text and 14 for all others. Matching is by text, so two items
     * with the same name are both enlarged.
     */
    public void setTextviewSize(String curriteItemText, AbstractWheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(16);
            } else {
                textvew.setTextSize(14);
            }
        }
    }


    /**
     * Wheel adapter labelling each province with getP().
     */
    private class ProvinceAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean> list = new ArrayList<>();

        protected ProvinceAdapter(Context context, List<CityJsonBean.CitylistBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            // Item text is written into the tempValue view of the item_city layout.
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Positions past the list end show an empty label; appending "" turns a null name into
            // the string "null".
            if (index >= list.size()) {
                return "";
            } else {
                return list.get(index).getP() + "";
            }
        }
    }


    /**
     * Wheel adapter labelling each city with getN(); bounds handling matches ProvinceAdapter.
     */
    private class CityAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean> list = new ArrayList<>();

        protected CityAdapter(Context context, List<CityJsonBean.CitylistBean.CBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size()) {
                return "";
            } else {
                return list.get(index).getN() + "";
            }
        }
    }

    /**
     * Wheel adapter labelling each district with getS(); bounds handling matches ProvinceAdapter.
     */
    private class DistAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean.ABean> list = new ArrayList<>();

        protected DistAdapter(Context context, List<CityJsonBean.CitylistBean.CBean.ABean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size()) {
                return "";
            } else {
                return list.get(index).getS() + "";
            }
        }
    }


    public interface OnItemChoose {
        /**
         * Names come first, then codes, in the order province, city, district; a missing city or
         * district arrives as "" with code "0".
         */
        void onItemChoose(String qurePro, String qureC, String dis, String qureProId, String qureCityId, String qureDisId);
    }

    /**
     * Public, so it can also be assigned directly; while it is null, OK only dismisses.
     */
    public OnItemChoose onItemChoose;

    public void setOnItemChoose(OnItemChoose onItemChoose) {
        this.onItemChoose = onItemChoose;
    }
}
