/*
 * Shows two ShieldCompanyFragment pages in a ViewPager under a CommonTabLayout, one built with
 * type 1 and one with type 2, titled in the same order. The tab bar and the pager are not bound to
 * each other here, so initListerner keeps them in step with two listeners: a swipe moves the tab
 * and a tap moves the page. The listeners read the tabLayout and viewPager fields that initView
 * fills, so initView has to have run first.
 */
package com.fenronia.csjt.module.shield;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.dialog.ShieldCompanyHelpDialog;
import com.fenronia.csjt.module.shield.company.ShieldCompanyFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The companies and the areas the user hides from (two tabs of ShieldCompanyFragment, types 1
 * and 2); the right button explains what shielding does.
 */
public class ShieldCompanyAndAreaActivity extends BaseActivity {

    /**
     * Set in initView and read by both listeners in initListerner, which keeps it and viewPager on
     * the same index.
     */
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getView() {
        return R.layout.activity_shield_company_and_area;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("屏蔽企业");
        ImageView ivRight = findViewById(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        // The right title button is hidden in the add screens but shown here with a warning icon,
        // and a tap on rl_right opens the help dialog.
        ivRight.setImageResource(R.mipmap.icon_h_warn);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_index);

        // Tabs and pages share one order: companies, then areas.
        String[] titles = {"屏蔽企业", "屏蔽地区"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShieldCompanyFragment.newInstance(1));
        fragments.add(ShieldCompanyFragment.newInstance(2));
        // The adapter gets titles and fragments in matching order, so title i labels fragment i.
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            // One entity per title keeps tab index equal to page index, which both sync listeners
            // rely on.
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        // Starts on the first tab to match the pager's first page.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShieldCompanyHelpDialog(context).show();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator to the new page.
                tabLayout.setCurrentTab(position);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
    }
}
