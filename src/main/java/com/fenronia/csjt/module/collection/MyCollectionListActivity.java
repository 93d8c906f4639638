/*
 * Shows the user's collections as two tabbed pages, cases and gank, by pairing a CommonTabLayout
 * with a ViewPager. initView builds the fragments and the tab entries in the same order as the
 * titles. initListerner keeps tab and page selection in step in both directions. The @Bind fields
 * are filled by the generated ViewBinder before these methods use them.
 */
package com.fenronia.csjt.module.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.module.collection.cases.CollectionCaseFragment;
import com.fenronia.csjt.module.collection.gank.CollectionGankFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Holds one tab entry per title; it is filled in initView and handed to mTabLayout.
     */
    private ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_collection_list;
    }

    @Override
    protected void initView() {
        // Titles, fragments and tabs are matched by index, so index 0 is the case page and index 1
        // is the gank page; reordering one list means reordering all three.
        String[] mTitles={"案例","干货"};
        List<Fragment> list=new ArrayList<>();
        list.add(new CollectionCaseFragment());
        list.add(new CollectionGankFragment());

        CommonViewPagerAdapter viewPagerAdapter=new CommonViewPagerAdapter(getSupportFragmentManager(),mTitles,list);
        vp.setAdapter(viewPagerAdapter);
        for (int i=0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        mTabLayout.setTabData(mTabEntities);
        // The pager opens on the first page, the cases page.
        vp.setCurrentItem(0);

    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe to page i selects tab i, so the tab strip follows the pager.
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tapping tab i moves the pager to page i; reselecting the current tab does
                // nothing.
                vp.setCurrentItem(i);
            }
            @Override
            public void onTabReselect(int i) {

            }
        });
    }

}
