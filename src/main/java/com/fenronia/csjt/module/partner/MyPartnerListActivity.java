/*
 * Shows the partner screen: a title, a total-earnings figure, and three pages of
 * MyPartnerListFragment (types 0, 1 and 2) under a CommonTabLayout. initView builds the pages and
 * tabs, and initListerner keeps the tabs and the pager in step in both directions. The bound view
 * fields must be set before initView runs, since it uses them directly. showTotalMoney is public,
 * so other code can fill in the earnings total.
 */
package com.fenronia.csjt.module.partner;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.fenronia.csjt.dialog.PartnerExplainDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyPartnerListActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView() {
        tvTiitleText.setText("合伙人");
        // Titles, fragments and tabs are added in the same order, so index i means the same page
        // on the tab bar, in the pager and in mTitles. The fragment arguments 0, 1 and 2 match
        // those indexes.
        String[] mTitles = {"全部客户", "已签约", "未签约"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyPartnerListFragment.newInstance(0));
        fragments.add(MyPartnerListFragment.newInstance(1));
        fragments.add(MyPartnerListFragment.newInstance(2));
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight to the matching page.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the same index; reselecting the current tab
                // does nothing.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected int getView() {
        return R.layout.activity_my_partner_list;
    }


    /**
     * One handler serves both clickable views, chosen by view id; any other id falls through with
     * no action.
     */
    @OnClick({R.id.tv_invite_friends, R.id.tv_rule})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_friends:
                // The invite button calls CommonUtil.getServiceTime with this activity; the rest
                // of the invite flow happens there.
                CommonUtil.getServiceTime(this);
                break;
            case R.id.tv_rule:
                new PartnerExplainDialog(this).show();
                break;
        }
    }

    //得到所有人的总收益金额
    public void showTotalMoney(String allMoney) {
        // The string is shown exactly as given, with no formatting or unit added.
        tvTotalMoney.setText(allMoney);
    }

}
