/*
 * Fragment whose only behaviour is returning R.layout.fragment_msg as its layout resource; its
 * view, listener and data initialisation hooks do nothing.
 */
package com.fenronia.csjt.fragment;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;

public class Msg_Fragment extends BaseFragment
{
    @Override
    protected int getLayoudID()
    {
        return R.layout.fragment_msg;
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
