package com.fenronia.csjt.activity.curri;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.fragment.curri.CurriOutLine_Fragment;
import com.magic.cube.utils.SpUtil;

import java.util.ArrayList;

/**
 * All lessons of a course, one tab per lesson type (CurriOutLine_Fragment). Extras: "courseId",
 * "isBuy" ("true"/"false"), "courseFee" (int), "typeIds" and "typeNames" (same order).
 */
public class CurriList_Activity2 extends BaseActivity {

    @Override
    protected int getView() {
        return R.layout.activity_curri_list2;
    }

    @Override
    protected void initView() {
        String courseId = getIntent().getStringExtra("courseId");
        // Only "true" in any case gives true; a missing or other value gives false.
        boolean isBuy = Boolean.parseBoolean(getIntent().getStringExtra("isBuy"));
        // A missing courseFee counts as 0.
        int courseFee = getIntent().getIntExtra("courseFee", 0);
        ArrayList<String> typeIds = getIntent().getStringArrayListExtra("typeIds");
        ArrayList<String> typeNames = getIntent().getStringArrayListExtra("typeNames");
        // SplashActivity caches the course title under "<courseId>courseTitle".
        String title = SpUtil.getString(context, courseId + "courseTitle");
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText(TextUtils.isEmpty(title) ? "全部课程" : title);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        // A recreated activity gets its fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Missing lists become empty ones, so the fragment always gets two lists. Ids and
            // names pair by index.
            transaction.add(R.id.fl, new CurriOutLine_Fragment(courseId,
                    typeIds == null ? new ArrayList<String>() : typeIds,
                    typeNames == null ? new ArrayList<String>() : typeNames, isBuy, courseFee));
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
