/*
 * Shows the result of a private-pavilion application, namely its title, reason and image, taken
 * from a state bean passed in the starting intent. newInstance is the entry point: it stores the
 * bean under EXTRA_BEAN and adds the new-task flag when the caller's context is not an activity.
 * initData reads the bean back and fills the views, loading the image through the application's
 * shared image loader. Without a bean, the views keep their layout defaults.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PrivateShopApplayStateBean;

/**
 * 显示申请状态
 */

public class ApplyStateActivity extends BaseActivity {

    /**
     * Key shared by newInstance when writing the bean and initData when reading it. Both sides
     * must use this constant.
     */
    private static final String EXTRA_BEAN = "applyStateBean";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.img_iv)
    ImageView imgIv;
    @Bind(R.id.img_cv)
    CardView imgCv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    public static void newInstance(Context context,PrivateShopApplayStateBean.RsBean stateBean){
        Intent intent = new Intent(context,ApplyStateActivity.class);
        intent.putExtra(EXTRA_BEAN,stateBean);
        // Starting an activity from a non-activity context such as a service or the application
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_apply_state;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("私馆白名单");
    }

    @Override
    protected void initData() {
        // Read back as a Serializable and cast, so the bean type passed to newInstance must match
        // RsBean.
        PrivateShopApplayStateBean.RsBean bean = (PrivateShopApplayStateBean.RsBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        // A missing bean returns early, so title, content and image keep whatever the layout
        // defines.
        if (bean==null)return;
        titleTv.setText(bean.getTitle());
        contentTv.setText(bean.getReason());
        // The image loads asynchronously into imgIv, using the display options shared across the
        // application.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getUrl(), imgIv,SampleApplicationLike.getApplicationLike().getOptions());
    }

    @Override
    protected void initListerner() {

    }
}
