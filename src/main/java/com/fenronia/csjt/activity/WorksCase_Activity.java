/*
 * Shows a titled screen that hosts a TabWorks_item_Fragment built for the "type" string from the
 * launching intent. The intent's "title" is shown in the title bar. initView reads both extras,
 * then either reuses a fragment already in fl or adds a new one. initListerner makes the search
 * bar open SearchIndexActivity with currentSelect set to 2.
 */
package com.fenronia.csjt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.fragment.TabWorks_item_Fragment;
import com.fenronia.csjt.module.search.SearchIndexActivity;

public class WorksCase_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;
    FragmentManager fragmentManager;
    TabWorks_item_Fragment tabWorks_item_fragment;
    @Bind(R.id.fl)
    FrameLayout fl;
    String title;
    String type;


    @Override
    protected void initView() {
        // getStringExtra returns null when an extra is absent, so type and title may be null here.
        // The type goes unchecked to newInstance.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        tvTiitleText.setText(title);

        fragmentManager = getSupportFragmentManager();
        // Keeps the fragment the manager restored into fl, so a recreated activity doesn't add a
        // second one on top.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof TabWorks_item_Fragment) {
            tabWorks_item_fragment = (TabWorks_item_Fragment) fragmentManager.findFragmentById(R.id.fl);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        tabWorks_item_fragment = tabWorks_item_fragment.newInstance(type);
        transaction.add(R.id.fl, tabWorks_item_fragment);
        transaction.commit();
    }

    @Override
    protected void initListerner() {
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 2));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_works_case_;
    }
}
