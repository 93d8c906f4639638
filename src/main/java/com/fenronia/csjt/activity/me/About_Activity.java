/*
 * Fills a static page with the app name and version from AppInfoUtils; it sends no requests and
 * sets no listeners.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.utils.AppInfoUtils;

/**
 * 关于我们: the app's name and version.
 */
public class About_Activity extends BaseActivity {

    @Override
    protected int getView() {
        return R.layout.activity_about;
    }

    /**
     * The version line is "版本号：V" plus the version name, e.g. "版本号：V1.2.0" for version name 1.2.0.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("关于我们");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppInfoUtils.getApplicationName());
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + AppInfoUtils.getVersionName());
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
    }
}
