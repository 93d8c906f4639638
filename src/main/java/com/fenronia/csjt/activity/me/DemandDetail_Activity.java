/*
 * Shows one demand's details and lets the current user apply for it. The demand id comes from the
 * launching intent, and initData fetches the detail for that id and the current user. A successful
 * reply fills the text views, adds one avatar per listed user and stores the parsed record in
 * rsBean. The submit click sends the application only once rsBean is set, and a successful
 * application closes the screen.
 */
package com.fenronia.csjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.DesignerAvatar;
import com.google.gson.Gson;
import com.magic.cube.utils.ToastUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DemandDetail_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_publisher)
    TextView tvPublisher;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_browseCount)
    TextView tvBrowseCount;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_designerCount)
    TextView tvDesignerCount;
    @Bind(R.id.ll_designerAvatar)
    LinearLayout llDesignerAvatar;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    String jsonResult;
    /**
     * Stays null until a detail reply with a non-null record arrives; onClick treats it as the
     * sign that loading succeeded.
     */
    DemandDetail_Bean.RsBean rsBean;
    /**
     * Demand id read from the intent extra "did" in initView; it is null if the launcher did not
     * supply it.
     */
    String did;

    @Override
    protected int getView() {
        return R.layout.activity_demand_detail_;
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.GONE);
        tvTiitleText.setText("需求详情");
        did = getIntent().getStringExtra("did");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // If the detail never loaded, or the reply had no record, a toast is shown instead of
        // sending the application.
        if (rsBean!=null) {
            canDo(UserInfoManager.getInstance(context).getUserId(), did);
        } else {
            ToastUtils.showBottomToast("网络请求错误");
        }
    }

    public void getDemandDetail(String userId, String did) {
        UserRequest.designForDemand(context, userId, did, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DemandDetail_Bean bean = new Gson().fromJson(result, DemandDetail_Bean.class);
                // A reply without an rs record leaves every view and rsBean untouched, so submit
                // stays blocked.
                if (bean.getRs() != null) {
                    jsonResult = result;
                    rsBean = bean.getRs();
                    tvTitle.setText(rsBean.getTitle());
                    tvPublisher.setText("发布:"+rsBean.getDuserName());
                    tvTime.setText("发布时间:"+rsBean.getPushTime());
                    tvBrowseCount.setText("浏览:"+rsBean.getViewTime());
                    tvDesc.setText(rsBean.getDescript());
                    // Appending the empty string turns the number into text, because an int passed
                    // to setText would be read as a string resource id.
                    tvDesignerCount.setText(rsBean.getNeedNum() + "");
                    List<DemandDetail_Bean.RsBean.NeedUserListBean> needUserList = rsBean.getNeedUserList();
                    // Avatars are appended without clearing the layout, so each successful reply
                    // adds one view per listed user on top of any already there.
                    if (needUserList != null && needUserList.size() != 0) {
                        for (DemandDetail_Bean.RsBean.NeedUserListBean userBean : needUserList) {
                            DesignerAvatar designerAvatar = new DesignerAvatar(context);
                            designerAvatar.setAvatar(userBean.getNeedUserImgUrl());
                            designerAvatar.setName(userBean.getNeedUserName());
                            llDesignerAvatar.addView(designerAvatar);
                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    public void canDo(String candoUserId, String did) {
        // The application carries only the user and demand ids; the remaining arguments are fixed
        // at zero, two empty strings and an empty array.
        UserRequest.cando(context, candoUserId, did, 0, "", "", new JSONArray(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("申请成功");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // For a flag-0 reply the server's "msg" field is shown. If the body is not JSON or
                // lacks that field, the exception is printed and no toast appears.
                try {
                    ToastUtils.showBottomToast(new JSONObject(result).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String result) {

            }
        });
    }
}
