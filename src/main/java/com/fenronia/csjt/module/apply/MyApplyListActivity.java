/*
 * Builds the my-applications screen: a title bar with its right-hand button hidden, a pager of
 * five list fragments, and a tab strip whose tabs mirror those pages. Each fragment gets its own
 * status code, and the titles array, the fragment list and the tab entities are filled in the same
 * order, so a tab index always equals a page index. The listeners added in initListerner keep the
 * pager and the tabs in step in both directions.
 */
package com.fenronia.csjt.module.apply;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MyApplyListActivity extends BaseActivity {
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.vp_index)
    ViewPager mViewPager ;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;

    //tab 数据
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_apply_list;
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.GONE);
        tvTiitleText.setText("我的应聘");
        // Titles and the fragment list below must keep the same length and order, since title i
        // labels fragment i.
        String[] titles= new String[]{"全部","被查看","待沟通","面试","不合适"};
        List<Fragment> list = new ArrayList<>();
        // The code handed to each fragment becomes the status filter its presenter sends with
        // every list request.
        list.add(MyApplyListFragment.newInstance(100));
        list.add(MyApplyListFragment.newInstance(99));
        list.add(MyApplyListFragment.newInstance(5));
        list.add(MyApplyListFragment.newInstance(4));
        list.add(MyApplyListFragment.newInstance(2));
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(),titles,list);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // One text tab is created per title, so the tab count matches the page count.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Swiping to a page moves the tab highlight to the same index.
                mTabLayout.setCurrentTab(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab switches the pager to the matching page; reselecting the current
                // tab does nothing.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
