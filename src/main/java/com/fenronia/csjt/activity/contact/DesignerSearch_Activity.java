/*
 * Shows a paged list of designers filtered by category, area and an extra option, each chosen from
 * a popup that opens below the filter bar. initView builds the three popups and their adapters
 * from cached basic info and from a province/city JSON asset. initListerner wires the choices:
 * each one sets one of the shared fields cateId, address or other, resets pageIndex to 1 and calls
 * designerSearchList, while reaching the list end increments pageIndex and appends. initListerner
 * dereferences gv, the adapters and the popup views created in initView, so it depends on initView
 * having run first. Dismissing any popup hides the viewHood overlay and clears every header's
 * selected state.
 */
package com.fenronia.csjt.activity.contact;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CityList_Adapter;
import com.fenronia.csjt.adapter.DesignerSearchResultList_Adapter;
import com.fenronia.csjt.adapter.DesignerType_Adapter;
import com.fenronia.csjt.adapter.ProvinceList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.DesignerSearchPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:设计师搜索页
 */

public class DesignerSearch_Activity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.iv_more)
    ImageView ivMore;

    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.lv)
    EListView lv;


    /**
     * Each popup wraps one content view, and all three report dismissal to this activity through
     * DismissListener.
     */
    private DesignerSearchPopUp DesignPOP, addressPOP, morePOP;
    /**
     * Holds the parsed city.json only between initJsonData and initDatas; initDatas sets it back
     * to null.
     */
    private JSONObject jsonObject;
    private WindowManager wm;
    ListView lvProvince, lvCity;
    /**
     * Province names in asset order; a position in the province list indexes this array, and the
     * name is the key into cityMap.
     */
    private String[] allProv;
    ProvinceList_Adapter provinceList_adapter;
    CityList_Adapter cityList_adapter;
    TextView tv_designDirector,tv_overseasDesigner;
    DesignerType_Adapter designerType_adapter;
    DesignerSearchResultList_Adapter designerSearchResultList_adapter;
    ArrayList<String> texts;
    GridView gv;
    LinearLayout llAddress, ll_more;
    /**
     * Backing list for the result adapter: a fresh search replaces it, load-more appends to it,
     * and item clicks index into it, so it must stay in step with what the adapter shows.
     */
    List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs;
    /**
     * Full design-type list, while texts holds only the level-2 titles; a grid position is mapped
     * back to an entry by matching titles.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    /**
     * Starts at 1; every filter change resets it to 1, and each load-more adds 1 before
     * requesting.
     */
    int pageIndex = 1;
    /**
     * Query values kept between requests, so a new choice in one filter is combined with the
     * earlier choices in the others.
     */
    String cateId = "0", address = "", other = "0", keywords = "";
    private Map<String, List<String>> cityMap = new HashMap<String, List<String>>();


    String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_designer_search_;
    }

    @Override
    protected void initView() {

        // Used only to read the display height when sizing popups.
        wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);


        tvTiitleText.setText("示例平台设计师");

        designerSearchList_beanRs = new ArrayList<>();
        // The adapter starts with this list instance; later results reach it through setData.
        designerSearchResultList_adapter = new DesignerSearchResultList_Adapter(context, designerSearchList_beanRs);
        lv.setAdapter(designerSearchResultList_adapter);
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        // The column count must match col in getGridViewHeight, which measures one item per row of
        // three.
        gv.setNumColumns(3);//设置GridView的列数；

        texts = new ArrayList<>();
        // Design-type titles come from the cached basic-info JSON; only entries whose lvl is 2
        // become grid cells, so texts can be shorter than designType.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
        // With a null or empty type list, designType keeps its previous value and the grid has no
        // cells.
        if (tempDesignType != null && tempDesignType.size() != 0) {
            designType = tempDesignType;
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : designType) {
                if (bean.getLvl() == 2) {
                    texts.add(bean.getTitle());
                }
            }
        }

        designerType_adapter = new DesignerType_Adapter(context, texts);
        gv.setAdapter(designerType_adapter);

        DesignPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DesignPOP.setPopDismissListener(this);


        // Order matters: initJsonData fills jsonObject, and initDatas then turns it into allProv
        // and cityMap before the province adapter is built from allProv.
        initJsonData();
        initDatas();
        llAddress = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        llAddress.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lvProvince = llAddress.findViewById(R.id.lv_province);
        lvCity = llAddress.findViewById(R.id.lv_city);
        provinceList_adapter = new ProvinceList_Adapter(context, allProv);
        lvProvince.setAdapter(provinceList_adapter);
        // The city column shows the first province's cities until a province is tapped.
        cityList_adapter = new CityList_Adapter(context, cityMap.get(allProv[0]));
        lvCity.setAdapter(cityList_adapter);

        addressPOP = new DesignerSearchPopUp(llAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addressPOP.setPopDismissListener(this);



        ll_more = (LinearLayout) View.inflate(context, R.layout.item_pop_more, null);
        tv_designDirector = ll_more.findViewById(R.id.tv_designDirector);
        tv_overseasDesigner = ll_more.findViewById(R.id.tv_overseasDesigner);

        morePOP = new DesignerSearchPopUp(ll_more, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        morePOP.setPopDismissListener(this);

        BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each level is checked for null; if any level is missing, h5SiteUrl keeps whatever value
        // it already had.
        if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
        }


    }

    @Override
    protected void initListerner() {
        // Load-more repeats the current filters with the next page and isLoad true, so results are
        // appended rather than replacing the list.
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                pageIndex++;
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", true);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes straight into the backing list that the adapter was
                // last given.
                DesignerSearchList_Bean.RsBean rsBean = designerSearchList_beanRs.get(position);
                DesignerHomePageActivity.newInstance(view.getContext(), "" + rsBean.getUserId());

            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DesignPOP.Dismiss();
                String s = texts.get(position);
                // The first designType entry whose title equals the tapped text supplies cateId;
                // if no title matches, cateId keeps its previous value.
                for (BasicInfo_Bean.RsBean.DesignTypeBean bean : designType) {
                    if (s.equals(bean.getTitle())) {
                        cateId = bean.getID() + "";
                        break;
                    }
                }
                // Resetting to page 1 with isLoad false makes the new filter replace the list
                // instead of appending to it.
                pageIndex = 1;
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", false);
            }
        });
        provinceList_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(TextView tv, int position) {

                // Only the visible rows are repainted, since ListView recycles rows; each row is
                // assumed to be a LinearLayout whose first child is the TextView.
                for (int i = 0; i < lvProvince.getChildCount(); i++) {
                    TextView childAt = (TextView) ((LinearLayout) lvProvince.getChildAt(i)).getChildAt(0);
                    childAt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    childAt.setTextColor(Color.parseColor("#323232"));

                }
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#3BB0F8"));
                // Swaps the city column to the tapped province's list; a province stored without
                // cities yields null from cityMap.
                cityList_adapter.setData(cityMap.get(allProv[position]));
                cityList_adapter.notifyDataSetChanged();
            }
        });
        cityList_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(String text, int position, int pos) {
                addressPOP.Dismiss();
                pageIndex = 1;
                // The area filter is the tapped city's name as displayed.
                address = text;
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", false);
            }
        });
        tv_designDirector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                // This option sets other to "1", and tv_overseasDesigner below sets it to "2";
                // neither clears cateId or address.
                other = "1";
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", false);
            }
        });
        tv_overseasDesigner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                other = "2";
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", false);
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses the default filter values and page 1 with isLoad false.
        designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, address, other, keywords, "15", pageIndex + "", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // Restores the value saved in onSaveInstanceState under the same key.
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("h5SiteUrl", h5SiteUrl);
    }

    @OnClick({R.id.ll_categort, R.id.rl_address, R.id.rl_more})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_categort:
                clickItemPosition(0);
                // Caps the category popup at half the display height when the grid's rows are
                // taller. With a 1920-pixel display the cap is 960: a grid measuring 1200 gets
                // 960, and one measuring 600 gets MATCH_PARENT.
                if (getGridViewHeight(gv) > wm.getDefaultDisplay().getHeight() / 2) {
                    DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                } else {
                    DesignPOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
                DesignPOP.showPopBotton(ChoiceLayout);
                // The viewHood overlay stays visible while a popup is open; DismissListener hides
                // it again.
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_address:
                clickItemPosition(1);
                // The address popup is always half the display height, whatever the length of its
                // lists.
                addressPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                addressPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more:
                clickItemPosition(2);
                morePOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                morePOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 点击条目
     *
     * @param position
     */
    private void clickItemPosition(int position) {
        // Each case selects one header's text and icon and deselects the other two; any other
        // position changes nothing.
        switch (position) {
            case 0:
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                break;
            case 1:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvAddress.setSelected(true);
                ivAddress.setSelected(true);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                break;
            case 2:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(true);
                ivMore.setSelected(true);
                break;
        }
    }

    @Override
    public void DismissListener(DesignerSearchPopUp pop) {
        // The same reset runs for all three popups, so the pop argument is not consulted.
        viewHood.setVisibility(View.GONE);
        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        tvAddress.setSelected(false);
        ivAddress.setSelected(false);
        tvMore.setSelected(false);
        ivMore.setSelected(false);
    }

    /**
     * 设计师列表
     *
     * @param userId
     * @param cateId
     * @param area
     * @param other
     * @param keywords
     * @param size
     * @param page
     */
    public void designerSearchList(String userId, String cateId, String area, String other, String keywords, String size, final String page, final boolean isLoad) {
        // The six zero arguments are passed unchanged on every call, and !isLoad is true for fresh
        // searches and false for load-more.
        UserRequest.designerSearchList(context, userId, cateId, area, other, keywords, 0, 0, 0, 0, 0, 0, size, page, !isLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // stopLoadMore runs in all three callbacks, so the load-more state ends on
                // success, error and flag-0 replies alike.
                lv.stopLoadMore();
                DesignerSearchList_Bean designerSearchList_bean = new Gson().fromJson(result, DesignerSearchList_Bean.class);
                // A null or empty rs changes nothing, so the previous list stays on screen and a
                // load-more past the last page adds no rows.
                if (designerSearchList_bean.getRs() != null && designerSearchList_bean.getRs().size() != 0) {
                    if (isLoad) {
                        // Appends into the same list instance that item clicks read from.
                        designerSearchList_beanRs.addAll(designerSearchList_bean.getRs());
                        designerSearchResultList_adapter.setData(designerSearchList_beanRs);
                        designerSearchResultList_adapter.notifyDataSetChanged();
                    } else {
                        // Replaces the field with the response list, so later appends go into that
                        // list; setSelection(0) scrolls back to the top for the new results.
                        designerSearchList_beanRs = designerSearchList_bean.getRs();
                        designerSearchResultList_adapter.setData(designerSearchList_beanRs);
                        designerSearchResultList_adapter.notifyDataSetChanged();
                        lv.setSelection(0);
                    }
                }
            }

            @Override
            public void dataError(String result) {
                lv.stopLoadMore();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                lv.stopLoadMore();
            }
        });
    }

    /**
     * Sums the measured height of the first item of each row of the grid's 3 columns. For example,
     * 12 items measure items 0, 3, 6 and 9, giving four row heights. It returns 0 without an
     * adapter.
     */
    public int getGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        int col = 3;
        // Stepping by col measures one item per row, which assumes every item in a row has the
        // same height as the first.
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            View listItem = listAdapter.getView(i, null, gridView);
            // UNSPECIFIED specs in both directions let each item report its natural height, with
            // no constraint from a parent.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        gridView.getLayoutParams();
        return totalHeight;
    }

    private void initDatas() {
        try {
            // The expected shape is a citylist array of objects, each with a province name under p
            // and an optional array c of objects that carry a city name under n.
            JSONArray jsonArray = jsonObject.getJSONArray("citylist");
            allProv = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.getJSONObject(i);// 每个省的json对象
                String provStr = jsonP.getString("p");// 省名字
                allProv[i] = provStr;
                JSONArray jsonCity;
                try {
                    jsonCity = jsonP.getJSONArray("c");
                } catch (Exception e1) {
                    // A province without c keeps its slot in allProv but gets no cityMap entry.
                    continue;
                }
                List<String> allCity = new ArrayList<String>();

                for (int c = 0; c < jsonCity.length(); c++) {
                    String cityStr = jsonCity.getJSONObject(c).getString("n");// 市名字
                    allCity.add(cityStr);
                }
                cityMap.put(provStr, allCity);
            }
        } catch (JSONException e) {
            // A JSONException stops the whole loop, so provinces after the failing entry stay null
            // in allProv and missing from cityMap.
            e.printStackTrace();
        }
        // Clears the parsed tree once allProv and cityMap have been filled from it.
        jsonObject = null;
    }

    /**
     * 从assets文件夹中读取省市的json文件，然后转化为json对象
     */
    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            int len = -1;
            // The buffer is sized from available(), and each chunk read is decoded as GB2312 text
            // before the pieces are joined and parsed.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            // On any read or parse failure, jsonObject keeps its previous value and the exception
            // is only printed.
            e.printStackTrace();
        }
    }

}
