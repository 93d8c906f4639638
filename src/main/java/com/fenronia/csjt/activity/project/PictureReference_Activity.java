/*
 * Shows a full-screen pager of images passed in the intent, starting at a given index, with an
 * "n/total" counter that follows the current page. A click reported by the adapter closes the
 * screen.
 */
package com.fenronia.csjt.activity.project;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.Pictureference_Adapter;

import java.util.ArrayList;

public class PictureReference_Activity extends Activity {
    @Bind(R.id.vp_picture)
    ViewPager vpPicture;
    @Bind(R.id.tv_table)
    TextView tvTable;

    Pictureference_Adapter pictureference_adapter;
    ArrayList<String> imags;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and the no-title feature come before setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_reference_);
        // Binding must follow setContentView so the views exist. initView then uses the bound
        // fields, and initListerner uses the adapter created in initView.
        ButterKnife.bind(this);
        initView();
        initListerner();
        initData();
    }

    protected void initView() {
        // The intent must carry this list, since size() is called on it immediately below.
        imags = getIntent().getStringArrayListExtra("pictureReference");
        position = getIntent().getIntExtra("position", 0);
        // For example, with position 2 and five images, the counter reads "3/5".
        tvTable.setText((position + 1) + "/" +imags.size());

        pictureference_adapter = new Pictureference_Adapter(this,imags);
        vpPicture.setAdapter(pictureference_adapter);
        // Setting the start page after the adapter is attached lets the pager accept that index.
        vpPicture.setCurrentItem(position);
    }

    protected void initListerner() {
        vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Here position is the newly selected page, not the field, and the field keeps the
                // starting index.
                tvTable.setText((position + 1) + "/" +imags.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pictureference_adapter.setClickListner(new Pictureference_Adapter.ClickListner() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void initData() {

    }
}
