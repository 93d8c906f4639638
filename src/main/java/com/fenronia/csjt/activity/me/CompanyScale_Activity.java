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
 * 公司规模: picks one of the scale ranges UserInfoDetail_Activity saves as codes 1 to 7.
 * The choice goes back as "value" with the result code set to the "viewId" extra (the text view
 * the caller fills); leaving without a choice returns -100.
 */
public class CompanyScale_Activity extends BaseActivity {

    private int viewId;

    /** The choices, in the order of their codes. */
    protected String[] items() {
        return new String[]{"20人以下", "20-50人", "50-100人", "100-200人", "200-500人", "500-1000人", "1000以上"};
    }

    /** The title when the caller sends none. */
    protected String defaultTitle() {
        return "公司规模";
    }

    @Override
    protected int getView() {
        return R.layout.activity_company_scale;
    }

    @Override
    protected void initView() {
        // Without the extra, viewId is 0, and 0 then becomes the result code of a pick.
        viewId = getIntent().getIntExtra("viewId", 0);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText(TextUtils.isEmpty(title) ? defaultTitle() : title);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        final String[] items = items();
        ListView listView = findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text itself goes back, not its position. The caller maps it to a code by the
                // order of items().
                setResult(viewId, new Intent().putExtra("value", items[position]).putExtra("viewId", viewId));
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
