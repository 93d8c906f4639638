package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

/**
 * 公司类型: picks one of the company types UserInfoDetail_Activity saves as codes 1 to 4.
 * The choice goes back as "value" with the result code set to the "viewId" extra (the text view
 * the caller fills); leaving without a choice returns -100.
 */
public class CompanyTypeSelect_Activity extends BaseActivity {

    private static final String[] ITEMS = {"私有企业", "国有企业", "外企独资", "中外合资"};
    private int viewId;

    @Override
    protected int getView() {
        return R.layout.activity_company_type_select;
    }

    @Override
    protected void initView() {
        viewId = getIntent().getIntExtra("viewId", 0);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText(TextUtils.isEmpty(title) ? "公司类型" : title);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        ListView listView = (ListView) findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ITEMS));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(viewId, new Intent().putExtra("value", ITEMS[position]).putExtra("viewId", viewId));
                finish();
            }
        });
        // Until something is picked, any way out counts as cancelled.
        setResult(-100);
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
    }
}
