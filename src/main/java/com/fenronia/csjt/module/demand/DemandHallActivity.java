/*
 * Shows a two-page screen: a ViewPager holding TabHome_Fragment and JobRecruitListFragment, with
 * matching tabs in a CommonTabLayout, kept in sync in both directions. initView builds the pages
 * and tab titles and reads the "isZp" intent flag. initListerner wires the two sync listeners,
 * jumps to the second page when the flag is set, and makes the search bar open SearchIndexActivity
 * with the current page index. switchJp is set in initView and read in initListerner, so the jump
 * only happens if initView runs first.
 */
package com.fenronia.csjt.module.demand;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.fragment.TabHome_Fragment;
import com.fenronia.csjt.module.jop.page.JobRecruitListFragment;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DemandHallActivity extends BaseActivity {


    @Bind(R.id.tv_fanhui)
    TextView mTvFanHui;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;


    boolean switchJp = false;

    @Override
    protected void initView() {
        // INVISIBLE rather than GONE, so the back text is hidden but still takes its space in the
        // title bar.
        mTvFanHui.setVisibility(View.INVISIBLE);
        switchJp = getIntent().getBooleanExtra("isZp", false);
        // Titles and fragments are index-aligned: title i labels fragment i in the adapter and tab
        // i in the tab layout.
        String[] mStrings = new String[]{"设计需求", "设计招聘"};
        List<Fragment> mFragments = new ArrayList<Fragment>();

        mFragments.add(new TabHome_Fragment());
        mFragments.add(new JobRecruitListFragment());
        CommonViewPagerAdapter vpAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mStrings, mFragments);
        vp.setAdapter(vpAdapter);

        for (int i = 0; i < mStrings.length; i++) {
            mTabEntities.add(new TabEntity(mStrings[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);

    }




    @Override
    protected void initData() {


    }


    /**
     * Initialised at construction, so the list exists before initView fills it even though it is
     * declared further down.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page the user swiped to.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This is the reverse direction of the sync: tapping a tab moves the pager, and
                // onPageSelected then keeps the two matched.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Runs after both listeners are attached, so moving to page 1 also moves the tab through
        // onPageSelected.
        if (switchJp) {
            vp.setCurrentItem(1);
        }


        mLayoutSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View V) {
                // Page 0 sends currentSelect 0 and any other page sends 1; with two pages this
                // equals the current index.
                if (vp.getCurrentItem() == 0) {
                    startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 0));
                } else {
                    startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 1));
                }
            }
        });

    }


    @Override
    protected int getView() {
        return R.layout.activity_demand_hall;
    }
}
