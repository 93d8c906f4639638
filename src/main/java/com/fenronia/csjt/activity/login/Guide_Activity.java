/*
 * Shows a full-screen, title-less pager of guide pages. When the adapter reports that the user
 * chose to enter, it clears the first-install flag, opens the main screen and closes itself.
 * onCreate sets the window flags and feature before calling the base class, then binds the pager
 * field. initView then builds the adapter and hooks up its enter callback. initListerner and
 * initData do nothing here.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.adapter.Guide_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.magic.cube.utils.SpUtil;

/**
 * 引导页
 */
public class Guide_Activity extends BaseActivity  {

    @Bind(R.id.vp_guide)
    ViewPager vpGuide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before any content is added, so this
        // runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_guide_;
    }

    @Override
    protected void initView() {
        Guide_Adapter adapter = new Guide_Adapter(context);
        adapter.setEnterListner(new Guide_Adapter.EnterListner() {
            @Override
            public void enter() {
                // Storing false under "firstInstall" records that the guide has been seen.
                // Finishing afterwards takes the guide off the back stack, so Back from the main
                // screen does not return here.
                SpUtil.setBoolean(context,"firstInstall",false);
                startActivity(new Intent(context, MainActivity.class));
                Guide_Activity.this.finish();
            }
        });
        // The adapter owns the pages and the enter action; the pager only displays them.
        vpGuide.setAdapter(adapter);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }
}
