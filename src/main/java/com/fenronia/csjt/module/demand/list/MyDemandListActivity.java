/*
 * Hosts two list fragments, for signed-up demands and collected demands, in a view pager below a
 * tab bar, both labelled from one titles array. initView builds the pager adapter and one tab
 * entity per title, so tab index i and page index i refer to the same fragment. initListerner
 * keeps the two in step: selecting a page moves the tab, and selecting a tab moves the pager.
 */
package com.fenronia.csjt.module.demand.list;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyDemandListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_demand_list;
    }

    @Override
    protected void initView() {
        // This array supplies both the pager's page titles and the number of tabs. Adding a page
        // needs a title here and a fragment at the same index below.
        String[] titles = new String[]{"已报名", "已收藏"};
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new HasSignUpListFragment());
        mFragments.add(new HasCollectionListFragment());
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        vp.setAdapter(adapter);

        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }

        mTabLayout.setTabData(mTabEntities);
        vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets the tab that is already
                // current.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
}
