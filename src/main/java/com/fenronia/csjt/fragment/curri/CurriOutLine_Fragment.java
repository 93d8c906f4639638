/*
 * Shows a course outline as swipeable pages, one per outline type, with a title strip that stays
 * in step with the pager. The course id, the type ids and names, the purchase flag and the fee
 * arrive through the constructor; they are written to saved state and read back in onCreate after
 * recreation. initView hands the type ids and course details to the page adapter and the type
 * names to the title strip. ViewPagerHelper links the two so that swiping and tapping select the
 * same index.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CurriOutLine_Item_Adapter;
import com.fenronia.csjt.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

/**
 * 课程大纲
 */


public class CurriOutLine_Fragment extends BaseFragment {
    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    @Bind(R.id.vp)
    ViewPager vp;
    CurriOutLine_Item_Adapter curriOutLine_item_adapter;
    private List<String> mDataList;


    /**
     * Type ids and names are matched by position: the title at index i selects page i, so the two
     * lists must line up.
     */
    ArrayList<String> typeIds;
    ArrayList<String> typeNames;
    String courseId;
    int courseFee = 0;
    boolean isBuy;

    /**
     * The system uses the no-argument constructor when it recreates the fragment, which leaves the
     * fields for onCreate to fill from saved state.
     */
    public CurriOutLine_Fragment() {
    }

    /**
     * These values live only in fields, not in arguments, so they survive recreation only because
     * onSaveInstanceState writes them out.
     */
    public CurriOutLine_Fragment(String courseId, ArrayList<String> typeIds,
                                 ArrayList<String> typeNames, boolean isBuy, int courseFee) {

        this.courseId = courseId;
        this.typeIds = typeIds;
        this.typeNames = typeNames;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline;
    }

    @Override
    protected void initView() {
        // The title strip reads typeNames through mDataList; a null list gives zero titles.
        mDataList = typeNames;
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        curriOutLine_item_adapter = new CurriOutLine_Item_Adapter(getChildFragmentManager(),
                typeIds, courseId, isBuy, courseFee);
        vp.setAdapter(curriOutLine_item_adapter);
        initMagicIndicator();

    }

    /**
     * Builds the title strip. Each title is a scaling text view that changes colour when selected
     * and moves the pager to its own index when tapped, and a line indicator of height 4 marks the
     * current title.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView ss = new ScaleTransitionPagerTitleView(context);

                ss.setText(mDataList.get(index));
                ss.setTextSize(16);
                ss.setNormalColor(Color.parseColor("#333333"));
                ss.setSelectedColor(Color.parseColor("#00B062"));
                ss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return ss;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#00B062"));
                linePagerIndicator.setLineHeight(4.0F);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page selection to the strip so it follows swipes as well as
        // taps.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores all five values on recreation; without this step typeIds and typeNames would
        // stay null after the no-argument constructor and the strip would show nothing.
        if (savedInstanceState != null) {
            typeIds = savedInstanceState.getStringArrayList("typeIds");
            typeNames = savedInstanceState.getStringArrayList("typeNames");
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("typeIds", typeIds);
        outState.putStringArrayList("typeNames", typeNames);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }
}
