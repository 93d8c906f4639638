/*
 * Supplies a ViewPager with fragments from a list and optional tab titles from a parallel array.
 * The page count follows the fragment list, not the titles.
 */
package com.fenronia.csjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with a title per page; titles[i] names fragments.get(i).
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public CommonViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie inside the fragment list; the pager asks only for positions below
        // getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the fragments. For example, 3 fragments with 2 titles give
        // page 2 a null title instead of throwing.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
