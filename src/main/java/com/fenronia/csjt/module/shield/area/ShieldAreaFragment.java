/*
 * Placeholder fragment: reports layout id 0 and leaves its view, data and listener setup hooks
 * empty.
 */
package com.fenronia.csjt.module.shield.area;

import com.fenronia.csjt.base.BaseFragment;

public class ShieldAreaFragment extends BaseFragment {

    @Override
    protected int getLayoudID() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

}
