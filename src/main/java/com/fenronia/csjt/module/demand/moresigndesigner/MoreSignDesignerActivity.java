/*
 * Shows every designer who signed up for a demand as a five-column grid of avatars with names, and
 * tapping one opens that designer's home page. Callers start it through newInstance, which packs
 * the list into a Bundle that initView unpacks.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreSignDesignerActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTitle;
    @Bind(R.id.rv_designer)
    RecyclerView mRvDesigner;
    DesignerAvatarWithNameAdapter mAvatarAdapter;

    /**
     * Key of the list inside the Bundle; INTENT is the key of that Bundle inside the Intent
     * extras.
     */
    private static String LIST = "list";
    private static String INTENT = "INTENT";
    List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerData = new ArrayList<>();

    public static void newInstance(Context context, List<DemandDetail_Bean.RsBean.PartUserListBean> list) {
        Intent intent = new Intent(context, MoreSignDesignerActivity.class);
        Bundle b = new Bundle();
        // The cast needs a Serializable list such as ArrayList, or a ClassCastException is thrown
        // here.
        b.putSerializable(LIST, (Serializable) list);

        intent.putExtra(INTENT, b);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("报名设计师");
        Bundle bundle = getIntent().getBundleExtra(INTENT);
        // Without the Bundle, the field keeps its empty ArrayList; a null from getSerializable is
        // caught by the check below.
        if (bundle != null) {
            mDesignerData = (List<DemandDetail_Bean.RsBean.PartUserListBean>) bundle.getSerializable(LIST);
        }
        // An empty or null list leaves the RecyclerView without a layout manager or adapter, so
        // nothing is drawn.
        if (mDesignerData != null && mDesignerData.size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            mRvDesigner.setLayoutManager(manager);
            mAvatarAdapter = new DesignerAvatarWithNameAdapter(mDesignerData);
            mRvDesigner.setAdapter(mAvatarAdapter);
            mAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The numeric user id becomes a String by concatenating an empty string; for
                    // example, 57 becomes "57".
                    DesignerHomePageActivity.newInstance(context, mDesignerData.get(position).getUserId() + "");
                }
            });
        }

    }

    @Override
    protected int getView() {
        return R.layout.activity_more_sign_designer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }
}
