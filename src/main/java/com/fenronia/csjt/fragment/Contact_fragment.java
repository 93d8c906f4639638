/*
 * Fragment that hands R.layout.fragment_contact to BaseFragment as its layout; its view, listener
 * and data hooks are left empty.
 */
package com.fenronia.csjt.fragment;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;

public class Contact_fragment extends BaseFragment
{
    @Override
    protected int getLayoudID()
    {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void initListerne()
    {

    }

    @Override
    protected void initData()
    {

    }
}
