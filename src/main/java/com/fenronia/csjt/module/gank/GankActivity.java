/*
 * Hosts the five-tab design-articles screen. initView pairs each tab title with a GankFragment
 * built for a type number, puts the fragments in a ViewPager and fills the tab strip from the same
 * titles. initListerner keeps pager and tabs in step in both directions and opens the search
 * screen from the search bar. mTabEntities is appended to and never cleared, so initView is meant
 * to run once per activity.
 */
package com.fenronia.csjt.module.gank;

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
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GankActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected int getView() {
        return R.layout.activity_gank;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计干货");
        String[] mTitles = {"全部", "专访", "约稿", "调查", "资讯"};

        // Fragments follow title order, so the tab at index i shows the fragment at index i; for
        // example tab 1, "专访", loads type 30.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GankFragment.newInstance(1));
        fragments.add(GankFragment.newInstance(30));
        fragments.add(GankFragment.newInstance(29));
        fragments.add(GankFragment.newInstance(36));
        fragments.add(GankFragment.newInstance(40));

        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(commonViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // One entity per title keeps the tab count equal to the pager's page count, which the
        // index-based syncing in initListerner relies on.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    /**
     * Nothing to load at activity level; each fragment fetches its own list.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // The two listeners mirror each other by index: a swipe moves the tab highlight, and a tab
        // tap moves the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //搜索
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActicty(new Intent( context,SearchIndexActivity.class).putExtra("currentSelect",3));
            }
        });
    }
}
