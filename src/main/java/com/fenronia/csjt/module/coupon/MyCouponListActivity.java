/*
 * Shows the user's coupon wallet as three swipeable pages, unused, used and expired, each a
 * MyCouponListFragment, under a tab strip. initView builds the fragments, the pager adapter and
 * the tab entries from one title array, so the tab at index i and the page at index i refer to the
 * same list. initListerner then links the pager and the tabs in both directions. The buy button
 * sends a signed-out user to SMS login and a signed-in one to the coupon purchase screen. Both
 * initView and initListerner use the bound views, so they depend on binding having happened first.
 */
package com.fenronia.csjt.module.coupon;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.module.coupon.buy.BuyCouponsActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;


    /**
     * Filled from the titles in initView; its order must match the fragments list, or a tab would
     * select the wrong page.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("卡劵包");

        // The array's length drives both the tab count and the adapter titles, so adding a title
        // needs a matching fragment added below at the same index.
        String[] title = {"未使用", "已使用", "已过期"};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCouponListFragment.newInstance(0));
        fragments.add(MyCouponListFragment.newInstance(1));
        fragments.add(MyCouponListFragment.newInstance(2));

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), title, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        for (int i = 0; i < title.length; i++) {
            mTabEntities.add(new TabEntity(title[i], 0, 0));
        }

        mTabLayout.setTabData(mTabEntities);

    }

    @Override
    protected void initListerner() {

        // Swiping a page moves the tab indicator, and the tab listener below moves the pager when
        // a tab is tapped, so either control keeps the other in step.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @OnClick(R.id.tv_buy_coupon)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_buy_coupon:
                // Buying needs a signed-in user, so a guest is sent to SMS login instead of the
                // purchase screen.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else
                    startNewActicty(new Intent(this, BuyCouponsActivity.class));
                break;
        }
    }
}
