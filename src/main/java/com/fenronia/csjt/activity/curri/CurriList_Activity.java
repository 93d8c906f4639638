/*
 * Hosts the course list fragment in the R.id.fl container under a fixed title, with the right-hand
 * title button hidden.
 */
package com.fenronia.csjt.activity.curri;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.fragment.curri.Curri_Fragment;

/**
 * The course list (Curri_Fragment) on its own screen, opened when an EventObject 2 asks for it.
 */
public class CurriList_Activity extends BaseActivity {

    @Override
    protected int getView() {
        return R.layout.activity_curri_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("课程");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        // After recreation the fragment manager restores the fragment itself, and adding another
        // here would stack a second copy in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl, new Curri_Fragment());
            // commitAllowingStateLoss lets the add go through even after state was saved, but the
            // add is then lost on a later restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
    }
}
