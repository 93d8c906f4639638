/*
 * Pages course-outline fragments, one per type id, each built with the same course id, purchase
 * flag and fee. Built fragments are cached in a map by page index, which callers can read through
 * getFragmentHashMap.
 */
package com.fenronia.csjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.fragment.curri.CurriOutLine_Item_Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CurriOutLine_Item_Adapter extends FragmentPagerAdapter {
    ArrayList<String> typeIds;
    String courseId;
    boolean isBuy;
    HashMap<Integer, BaseFragment> fragmentHashMap;
    int courseFee = 0;

    public CurriOutLine_Item_Adapter(FragmentManager fm, ArrayList<String> typeIds, String courseId, boolean isBuy, int courseFee) {
        super(fm);
        this.typeIds = typeIds;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
        fragmentHashMap = new HashMap<>();
    }

    public HashMap<Integer, BaseFragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the cached fragment for this index if one exists, so each page keeps a single
        // instance.
        if (fragmentHashMap.get(position) != null) {
            return fragmentHashMap.get(position);
        } else {

            CurriOutLine_Item_Fragment fragment = new CurriOutLine_Item_Fragment(typeIds.get(position), courseId, isBuy,courseFee);
            fragmentHashMap.put(position, fragment);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // The page count follows typeIds, so typeIds.get(position) in getItem stays in range.
        return typeIds.size();
    }
}
