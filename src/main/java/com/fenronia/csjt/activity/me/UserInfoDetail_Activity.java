/*
 * Shows a company profile for the user id held by UserInfoManager, lets each row be edited, and
 * saves the whole set back. initData fetches the profile and fills the text views, turning the
 * numeric company type and scale codes into labels. Rows open editor screens with request code
 * 200, or a year picker; onActivityResult writes each returned value into the view whose id comes
 * back with it. The save button maps the labels back to codes and sends the current text of every
 * field through setUserinfo. The text views are the only state shared by load, edit and save, so
 * the label tables in onClick and dataSucceed must stay in step.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.UserInfoDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.magic.cube.utils.TimeUtil;

/**
 * 基本信息
 */
public class UserInfoDetail_Activity extends BaseActivity {

    /**
     * Each field is filled by the generated ViewBinder when ButterKnife.bind runs, and stays null
     * before that call.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_userType)
    TextView tvUserType;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_companyType)
    TextView tvCompanyType;
    @Bind(R.id.tv_companyScale)
    TextView tvCompanyScale;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.tv_designTime)
    TextView tvDesignTime;
    @Bind(R.id.tv_enterpriseTel)
    TextView tvEnterpriseTel;
    @Bind(R.id.tv_enterpriseFax)
    TextView tvEnterpriseFax;
    @Bind(R.id.tv_enterpriseAddress)
    TextView tvEnterpriseAddress;
    @Bind(R.id.tv_enterpriseUrl)
    TextView tvEnterpriseUrl;
    @Bind(R.id.tv_enterpriseWeibo)
    TextView tvEnterpriseWeibo;
    @Bind(R.id.tv_enterpriseWetchat)
    TextView tvEnterpriseWetchat;
    @Bind(R.id.activity_user_info_detail_)
    RelativeLayout activityUserInfoDetail;

    @Override
    protected int getView() {
        return R.layout.activity_user_info_detail_;
    }


    @Override
    protected void initListerner() {
    }



    @Override
    protected void initView() {

        tvTiitleText.setText("基本信息");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Views keep their layout defaults until the request's success callback fills them.
        getUserinfo(UserInfoManager.getInstance(context).getUserId());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the activity's window, so it must come after the layout is in
        // place; until then every bound field is null.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_right, R.id.rl_company, R.id.rl_companyType, R.id.rl_companyScale, R.id.rl_designTime,R.id.rl_enterpriseTel,R.id.rl_enterpriseFax,R.id.rl_enterpriseAddress,R.id.rl_enterpriseUrl,R.id.rl_enterpriseWeibo,R.id.rl_enterpriseWetchat,R.id.activity_user_info_detail_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: {//保存
                // Any label other than the three listed, including empty text, becomes 1, which
                // dataSucceed shows as 私有企业; for example "外企独资" gives 3.
                int companyType = 1;
                if (tvCompanyType.getText().toString().equals("国有企业"))companyType = 2;
                else if (tvCompanyType.getText().toString().equals("外企独资"))companyType = 3;
                else if (tvCompanyType.getText().toString().equals("中外合资"))companyType = 4;

                // Same reverse mapping for scale: "50-100人" gives 3, while "20人以下" or empty text
                // falls back to 1.
                int companyScale = 1;
                if (tvCompanyScale.getText().toString().equals("20-50人"))companyScale = 2;
                else if (tvCompanyScale.getText().toString().equals("50-100人"))companyScale = 3;
                else if (tvCompanyScale.getText().toString().equals("100-200人"))companyScale = 4;
                else if (tvCompanyScale.getText().toString().equals("200-500人"))companyScale = 5;
                else if (tvCompanyScale.getText().toString().equals("500-1000人"))companyScale = 6;
                else if (tvCompanyScale.getText().toString().equals("1000以上"))companyScale = 7;

                // Codes are sent as strings and the other fields as their shown text, so a row
                // left untouched re-sends the value that was loaded.
                setUserinfo(UserInfoManager.getInstance(context).getUserId(),tvCompany.getText().toString(),companyType+"",companyScale+"",tvDesignTime.getText().toString(),tvEnterpriseAddress.getText().toString(),tvEnterpriseTel.getText().toString(),tvEnterpriseFax.getText().toString(),tvEnterpriseUrl.getText().toString(),tvEnterpriseWeibo.getText().toString(),tvEnterpriseWetchat.getText().toString());
                break;
            }
            case R.id.rl_company: {//公司名称
                // Each editor gets the id of the text view it fills; onActivityResult reads that
                // id back from the result's "viewId".
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司名称").putExtra("viewId", R.id.tv_company), 200);
                break;
            }
            case R.id.rl_companyType: {//公司类型
                // Unlike the other editors, this selector is started without a title extra.
                startActivityForResult(new Intent(context, CompanyTypeSelect_Activity.class).putExtra("viewId", R.id.tv_companyType), 200);
                break;
            }
            case R.id.rl_companyScale: {//公司规模
                startActivityForResult(new Intent(context, CompanyScale_Activity.class).putExtra("title", "公司规模").putExtra("viewId", R.id.tv_companyScale), 200);
                break;
            }
            case R.id.rl_designTime: {//选择年份
                // Offers years from 1900 up to now, starting at now; the chosen year goes straight
                // into tvDesignTime and never passes through onActivityResult.
                new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                                // Converts the picked time to a yyyy-MM-dd string and back, then
                                // keeps only the year, so a pick in 2005 shows "2005"; if the year
                                // string comes out empty, the view shows 1900.
                                String mydate = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                                int myTime = Integer.parseInt(TextUtils.isEmpty(mydate) ? "1900" : mydate);
                                tvDesignTime.setText(myTime + "");
                            }
                        })
                        .setTitleStringId("请选择年份")
                        .build()
                        .show(getSupportFragmentManager(), "year_month");

                break;
            }
            case R.id.rl_enterpriseTel: {//公司电话
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司电话").putExtra("viewId", R.id.tv_enterpriseTel), 200);
                break;
            }
            case R.id.rl_enterpriseFax: {//公司传真
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司传真").putExtra("viewId", R.id.tv_enterpriseFax), 200);
                break;
            }
            case R.id.rl_enterpriseAddress: {//公司地址
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司地址").putExtra("viewId", R.id.tv_enterpriseAddress), 200);
                break;
            }
            case R.id.rl_enterpriseUrl: {//公司网址
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司网址").putExtra("viewId", R.id.tv_enterpriseUrl), 200);
                break;
            }

            case R.id.rl_enterpriseWeibo: {//官方微博
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "官方微博").putExtra("viewId", R.id.tv_enterpriseWeibo), 200);
                break;
            }

            case R.id.rl_enterpriseWetchat: {//官方微信
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "官方微信").putExtra("viewId", R.id.tv_enterpriseWetchat), 200);
                break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All editors use request code 200 and requestCode is never checked, so any result other
        // than -100 counts as an edit.
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -100 means nothing was chosen, so the view is left as it is.
        if (resultCode == -100) return;
        // the editors hand back the id of the TextView to fill as "viewId"
        String value = data.getStringExtra("value");
        ((TextView) findViewById(data.getIntExtra("viewId", resultCode))).setText(value);

    }

    /**
     * Fetches the profile; both failure callbacks show a load-failed toast and hide the save
     * action, and only the success path fills the views.
     */
    public void getUserinfo(String userId) {
        UserRequest.getUserInfoDetail(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("加载失败");
                tvRight.setVisibility(View.GONE);
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("加载失败");
                tvRight.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceed(String result) {
                // Parses the response body with Gson; rs carries every profile field shown below.
                UserInfoDetail_Bean userInfoDetailBean = new Gson().fromJson(result, UserInfoDetail_Bean.class);
                UserInfoDetail_Bean.RsBean rs = userInfoDetailBean.getRs();
                tvCompany.setText(rs.getCompany());

                String companyType = "";
                // A code outside 1 to 4 leaves the label empty, and saving then sends type 1.
                switch (rs.getCompanyType()){
                    case 1: companyType = "私有企业";break;
                    case 2: companyType = "国有企业";break;
                    case 3: companyType = "外企独资";break;
                    case 4: companyType = "中外合资";break;
                }
                tvCompanyType.setText(companyType);

                String companyScale = "";
                // A code outside 1 to 7 leaves the label empty, and saving then sends scale 1.
                switch (rs.getCompanyScale()){
                    case 1: companyScale = "20人以下";break;
                    case 2: companyScale = "20-50人";break;
                    case 3: companyScale = "50-100人";break;
                    case 4: companyScale = "100-200人";break;
                    case 5: companyScale = "200-500人";break;
                    case 6: companyScale = "500-1000人";break;
                    case 7: companyScale = "1000以上";break;
                }
                tvCompanyScale.setText(companyScale);

                // Appending an empty string turns the value into text, so a year of 2005 shows as
                // "2005".
                tvDesignTime.setText(rs.getDesignTime()+"");
                tvEnterpriseAddress.setText(rs.getEnterpriseAddress());
                tvEnterpriseTel.setText(rs.getEnterpriseTel());
                tvEnterpriseFax.setText(rs.getEnterpriseFax());
                tvEnterpriseUrl.setText(rs.getEnterpriseUrl());
                tvEnterpriseWeibo.setText(rs.getEnterpriseWeibo());
                tvEnterpriseWetchat.setText(rs.getEnterpriseWetchat());



            }
        });
    }

    /**
     * Sends all eleven values in the order given, each as a string; the outcome is shown only as a
     * toast, and the views are not reloaded afterwards.
     */
    public void setUserinfo(String userId, String company, String companyType, String companyScale, String designTime, String enterpriseAddress, String enterpriseTel, String enterpriseFax, String enterpriseUrl, String enterpriseWeibo, String enterpriseWetchat) {

        UserRequest.reSetUserInfo(context, userId,  company, companyType,  companyScale,  designTime,  enterpriseAddress,  enterpriseTel,  enterpriseFax,  enterpriseUrl,  enterpriseWeibo,  enterpriseWetchat, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("保存失败");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("保存失败");
            }

            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("保存成功");
            }
        });

    }

}
