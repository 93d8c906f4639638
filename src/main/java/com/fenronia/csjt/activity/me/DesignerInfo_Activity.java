/*
 * Edits a designer's profile. On start it loads the current user's stored details and fills each
 * row's text view, turning server codes into display labels. Tapping a row opens an editor screen,
 * a city dialog or a year picker, and the returned value is written back into that row's text
 * view. Tapping the save text turns labels back into codes and sends the fields in one update
 * request, closing the screen on success. The chosen design-type IDs live in designTypeIdlist and
 * designTypeIds, which the loader, the scope selector's result and the save request all share.
 */
package com.fenronia.csjt.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.magic.cube.utils.StringUtil;
import com.magic.cube.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师信息页
 */


public class DesignerInfo_Activity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; each tv field shows a value and the matching rl
     * field is the tappable row around it.
     */
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_designerScope)
    TextView tvDesignerScope;
    @Bind(R.id.rl_designerScope)
    RelativeLayout rlDesignerScope;
    @Bind(R.id.tv_goodAtDesiner)
    TextView tvGoodAtDesiner;
    @Bind(R.id.rl_goodAtDesiner)
    RelativeLayout rlGoodAtDesiner;
    @Bind(R.id.tv_designerYear)
    TextView tvDesignerYear;
    @Bind(R.id.rl_designerYear)
    RelativeLayout rlDesignerYear;
    @Bind(R.id.tv_workingStatus)
    TextView tvWorkingStatus;
    @Bind(R.id.rl_workingStatus)
    RelativeLayout rlWorkingStatus;
    @Bind(R.id.tv_serviceMode)
    TextView tvServiceMode;
    @Bind(R.id.rl_serviceMode)
    RelativeLayout rlServiceMode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.rl_profile)
    RelativeLayout rlProfile;
    @Bind(R.id.tv_serviceBrand)
    TextView tvServiceBrand;
    @Bind(R.id.rl_serviceBrand)
    RelativeLayout rlServiceBrand;
    @Bind(R.id.tv_jobDemand)
    TextView tvJobDemand;
    @Bind(R.id.rl_jobDemand)
    RelativeLayout rlJobDemand;
    @Bind(R.id.tv_InauguralEnterprise)
    TextView tvInauguralEnterprise;
    @Bind(R.id.rl_InauguralEnterprise)
    RelativeLayout rlInauguralEnterprise;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;


    /**
     * Layout resource ID this screen reports to its base class.
     */
    @Override
    protected int getView() {
        return R.layout.activity_designer_info_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the activity's current view hierarchy for each required ID and throws
        // if one is missing, so it must run after the layout is installed.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The header shows only the save text on the right; the icon is hidden so the save text is
        // the single tap target there.
        tvTiitleText.setText("设计信息");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

        // The rows stay empty until this response arrives; a failed request leaves them empty.
        getDesignDetials(UserInfoManager.getInstance(context).getUserId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -100 skips both switches below, so nothing is applied.
        if (resultCode == -100) {

            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 200:
                        // This is the shared return path for the editor screens. The caller sent
                        // the target TextView's ID as viewId, so the returned value can go into
                        // any row. A viewId of -1 means no ID came back, and the value is dropped.
                        String value = data.getStringExtra("value");
                        int viewId = data.getIntExtra("viewId", -1);
                        if (viewId != -1) {
                            TextView textView = findViewById(viewId);
                            textView.setText(value);
                        }
                        break;
                }
                break;
        }

        // This switch is separate from the one above because the design-scope selector reports
        // success with result code 202, not RESULT_OK.
        switch (requestCode) {
            case 201://跳转到服务设计选择页
                if (resultCode == 202) {
                    ArrayList<String> designTypeIdlists = data.getStringArrayListExtra("designTypeIdlist");
                    // A missing or empty list leaves the previous selection, joined IDs and label
                    // unchanged.
                    if (designTypeIdlists != null && designTypeIdlists.size() != 0) {
                        designTypeIdlist = designTypeIdlists;
                        // Rebuilt from scratch as a comma-joined string with no trailing comma,
                        // e.g. ["3","7"] becomes "3,7". This is the form the save request sends.
                        designTypeIds = "";
                        for (int i = 0; i < designTypeIdlist.size(); i++) {
                            String string = designTypeIdlist.get(i);

                            if (i == designTypeIdlist.size() - 1) {
                                designTypeIds = designTypeIds + string;
                            } else {
                                designTypeIds = designTypeIds + string + ",";
                            }

                        }

                        // Titles come from the cached basic-info JSON. Each selected ID is
                        // compared with a design type's ID converted to a string, and an ID with
                        // no match adds nothing. The label keeps the order of the selection: IDs 7
                        // then 3 give title-of-7, title-of-3, each followed by a comma.
                        List<BasicInfo_Bean.RsBean.DesignTypeBean> designTypes = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class).getRs().getDesignType();
                        String designerScope = "";

                        for (String s : designTypeIdlist) {
                            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designTypes) {
                                if ((designTypeBean.getID() + "").equals(s)) {
                                    designerScope = designerScope + designTypeBean.getTitle() + ",";
                                    break;
                                }
                            }

                        }
                        // Cuts the trailing comma added after the last title.
                        tvDesignerScope.setText(designerScope.substring(0, designerScope.length() - 1));
                    }


                }
                break;
        }
    }

    /**
     * Design ranges as returned by the details request.
     */
    ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean> designerScopeList = new ArrayList();
    /**
     * Comma-joined form of the last selection returned by the design-scope selector; it is sent as
     * the third argument of the save request.
     */
    String designTypeIds = "";
    /**
     * Design-type IDs as strings. The loader fills it, the selector's result replaces it, and it
     * is handed to the selector when the selector opens.
     */
    ArrayList<String> designTypeIdlist = new ArrayList();

    /**
     * One handler for all clickable rows plus the save text; it dispatches on the clicked view's
     * ID.
     */
    @OnClick({R.id.tv_right, R.id.rl_designerScope, R.id.rl_goodAtDesiner, R.id.rl_designerYear, R.id.rl_workingStatus, R.id.rl_serviceMode, R.id.rl_address, R.id.rl_profile, R.id.rl_serviceBrand, R.id.rl_jobDemand, R.id.rl_InauguralEnterprise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right: {
                // 把服务模式的名称转换成接口使用的编号
                String serviceModeText = tvServiceMode.getText().toString();
                String serviceModeIds = "";
                // An empty service-mode field sends an empty code string. Otherwise each of the
                // six known labels maps to code 1 to 6, e.g. names 设计 then 陈列 yield "2,5".
                if (!TextUtils.isEmpty(serviceModeText)) {
                    List<String> serviceModeNames = StringUtil.converStringToList(serviceModeText, ",");
                    if (serviceModeNames != null) {
                        for (int i = 0; i < serviceModeNames.size(); i++) {
                            String serviceModeId = "";
                            switch (serviceModeNames.get(i)) {
                                case "策划调研":
                                    serviceModeId = "1";
                                    break;
                                case "设计":
                                    serviceModeId = "2";
                                    break;
                                case "打样":
                                    serviceModeId = "3";
                                    break;
                                case "打样指导":
                                    serviceModeId = "4";
                                    break;
                                case "陈列":
                                    serviceModeId = "5";
                                    break;
                                case "顾问咨询":
                                    serviceModeId = "6";
                                    break;
                            }
                            // A label outside the six known ones leaves serviceModeId empty and
                            // adds nothing. Codes are joined with commas, with no leading comma.
                            if (!TextUtils.isEmpty(serviceModeId)) {
                                if (TextUtils.isEmpty(serviceModeIds)) {
                                    serviceModeIds = serviceModeId;
                                } else {
                                    serviceModeIds = serviceModeIds + "," + serviceModeId;
                                }
                            }
                        }
                    }
                }
                // Arguments go by position: the second is always empty, the third is
                // designTypeIds, and the rest are the good-at text, year, working-status code,
                // service-mode codes, address, profile, former-employer text and served-clients
                // text, in that order. The working-status label maps to "1", "2", "4", "5" or "6",
                // and an empty or unknown label sends "0".
                restDesignInfo(UserInfoManager.getInstance(context).getUserId(),
                        "",
                        designTypeIds,
                        tvGoodAtDesiner.getText().toString(),
                        tvDesignerYear.getText().toString(),
                        tvWorkingStatus.getText().toString().equals("在校生") ?
                                "1" : tvWorkingStatus.getText().toString().equals("在职") ?
                                "2" : tvWorkingStatus.getText().toString().equals("自由设计师") ?
                                "4" : tvWorkingStatus.getText().toString().equals("设计师工作室") ?
                                "5" : tvWorkingStatus.getText().toString().equals("设计公司") ?
                                "6" : "0",
                        serviceModeIds,
                        tvAddress.getText().toString(),
                        tvProfile.getText().toString(),
                        tvInauguralEnterprise.getText().toString(),
                        tvServiceBrand.getText().toString()
                );
                break;
            }
            // Opens the shared text editor with request code 200, passing the current text and the
            // target view's ID. The result comes back through the viewId branch of
            // onActivityResult.
            case R.id.rl_InauguralEnterprise:
                startActivityForResult(
                        new Intent(context, EditInfo_Activity.class)
                                .putExtra("title", "曾就职企业")
                                .putExtra("text", tvInauguralEnterprise.getText().toString())
                                .putExtra("viewId", R.id.tv_InauguralEnterprise)
                        , 200
                );

                break;
            case R.id.rl_address:
                // Hides the keyboard before the dialog opens. From the chosen item only the city
                // name is kept; province, street and all codes are ignored.
                InputMethodUtil.hideInput(this);

                CityChooseDialog cityChooseDialog = new CityChooseDialog(this, false, false);
                cityChooseDialog.show();
                cityChooseDialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String proviceName, String cityName, String streetName, String proviceCode, String cityCode, String streetCode) {

                        tvAddress.setText(cityName);
                    }
                });
                break;
            case R.id.rl_designerScope:

                // Request 201 carries the current IDs. Its result is read only when the selector
                // answers with result code 202.
                startActivityForResult(
                        new Intent(context, DesignerScopeSelect_Activity.class)
                                .putExtra("designTypeIdlist", designTypeIdlist)
                        , 201
                );
                break;
            case R.id.rl_goodAtDesiner:


                startActivityForResult(
                        new Intent(context, EditInfo_Activity.class)
                                .putExtra("title", "最擅长的设计")
                                .putExtra("text", tvGoodAtDesiner.getText().toString())
                                .putExtra("viewId", R.id.tv_goodAtDesiner)
                        , 200
                );

                break;
            case R.id.rl_designerYear:
                // Year-only picker limited to the range from 1900-01-01 to the present moment, and
                // it opens on the present.
                TimePickerDialog dialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // Converts the picked time through DateUtil with the pattern
                                // yyyy-MM-dd, then keeps only the "yyyy" part. An empty result
                                // falls back to 1900.
                                String year = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                                if (TextUtils.isEmpty(year)) {
                                    year = "1900";
                                }
                                // Integer.parseInt throws NumberFormatException unless year is a
                                // plain integer string, so the year text must be digits only.
                                int i = Integer.parseInt(year);
                                tvDesignerYear.setText(i + "");
                            }
                        }).setTitleStringId("请选择年份")
                        .build();
                // The tag names the fragment in the support fragment manager.
                dialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.rl_workingStatus:

                // Passes the current label so the status screen can show it. The chosen label
                // returns through the request-200 path into tvWorkingStatus, where the save step
                // reads it back as text.
                startActivityForResult(
                        new Intent(context, WorkingStatus_Activity.class)
                                .putExtra("title", "职业状态")
                                .putExtra("viewId", R.id.tv_workingStatus)
                                .putExtra("workingStatus", tvWorkingStatus.getText().toString())
                        , 200
                );


                break;
            case R.id.rl_serviceMode:

                // Passes the current comma-joined label text. The result is written back as text,
                // and the save step then maps those labels to codes.
                startActivityForResult(
                        new Intent(context, ServerMode_Activity.class)
                                .putExtra("title", "服务模式")
                                .putExtra("viewId", R.id.tv_serviceMode)
                                .putExtra("serviceMode", tvServiceMode.getText().toString())
                        , 200
                );
                break;
            case R.id.rl_profile:

                startActivityForResult(
                        new Intent(context, EditInfo_Activity.class)
                                .putExtra("title", "个人简介")
                                .putExtra("text", tvProfile.getText().toString())
                                .putExtra("viewId", R.id.tv_profile)
                        , 200
                );
                break;
            case R.id.rl_serviceBrand:

                startActivityForResult(
                        new Intent(context, EditInfo_Activity.class)
                                .putExtra("title", "服务过的终端客户")
                                .putExtra("text", tvServiceBrand.getText().toString())
                                .putExtra("viewId", R.id.tv_serviceBrand)
                        , 200
                );
                break;
            // Uses the same editor and request-200 return path, targeting tvJobDemand.
            case R.id.rl_jobDemand:

                startActivityForResult(
                        new Intent(context, EditInfo_Activity.class)
                                .putExtra("title", "接单及求职需求")
                                .putExtra("text", tvJobDemand.getText().toString())
                                .putExtra("viewId", R.id.tv_jobDemand)
                        , 200
                );
                break;
        }
    }

    /**
     * Forwards all eleven strings unchanged to UserRequest.restDesignInfo. On success it shows a
     * toast and closes the screen. An error and a flag-0 response both show only the failure
     * toast, and the screen stays open with the edits.
     */
    private void restDesignInfo(String userId, String realName, String areas, String professGrade, String years, String goodAt, String serviceArea, String address, String introduce, String workContact, String address2) {
        UserRequest.restDesignInfo(context, userId, realName, areas, professGrade, years, goodAt, serviceArea, address, introduce, workContact, address2, new HttpTaskListener() {
            @Override//dataError
            public void dataError(String msg) {
                ToastUtils.showBottomToast("修改信息失败");
            }

            @Override//dataSucceed
            public void dataSucceed(String rt) {
                ToastUtils.showBottomToast("修改信息成功");
                finish();
            }


            @Override
            public void dataSucceedFlag0(String msg) {
                ToastUtils.showBottomToast("修改信息失败");
            }

        });
    }

    /**
     * Loads the stored details for userId and fills the rows. Error and flag-0 responses are
     * ignored, leaving every row as it was.
     */
    private void getDesignDetials(String userId) {

        UserRequest.getDesignDetials(context, userId, new HttpTaskListener() {
            @Override//dataError
            public void dataError(String msg) {

            }

            @Override//dataSucceed
            public void dataSucceed(String rt) {
                String serviceModeText = "";
                // Gson returns null for empty input, so both a null bean and a missing rs block
                // end the fill here.
                DesignerInfo_Bean designerInfo_bean = new Gson().fromJson(rt, DesignerInfo_Bean.class);
                if (designerInfo_bean == null || designerInfo_bean.getRs() == null) {
                    return;
                }
                DesignerInfo_Bean.RsBean rs = designerInfo_bean.getRs();
                if (rs.getDesignRange() != null && rs.getDesignRange().size() != 0) {
                    // The cast holds because Gson builds List fields as ArrayList instances.
                    designerScopeList = (ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean>) rs.getDesignRange();
                    for (DesignerInfo_Bean.RsBean.DesignRangeBean da : designerScopeList) {
                        // Each KWID is turned into a string so it can be compared with design-type
                        // IDs the same way the selector's result is.
                        designTypeIdlist.add(da.getKWID() + "");
                    }
                    List<BasicInfo_Bean.RsBean.DesignTypeBean> designTypes = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class).getRs().getDesignType();
                    String designerScope = "";

                    for (String s : designTypeIdlist) {
                        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designTypes) {
                            if ((designTypeBean.getID() + "").equals(s)) {
                                designerScope = designerScope + designTypeBean.getTitle() + ",";
                                break;
                            }
                        }

                    }
                    // When no ID matched, the label is empty and stays blank instead of being cut.
                    tvDesignerScope.setText(designerScope.isEmpty() ? "" : designerScope.substring(0, designerScope.length() - 1));
                }

                tvGoodAtDesiner.setText(rs.getDesignOfGood());
                // A null, empty or "0" year shows as blank, so an unset year never displays as 0.
                if (rs.getWorkYear() == null || rs.getWorkYear().equals("") || rs.getWorkYear().equals("0")) {
                    tvDesignerYear.setText("");
                } else {
                    tvDesignerYear.setText(rs.getWorkYear());
                }

                tvAddress.setText(rs.getArea());
                tvProfile.setText(rs.getInfoProfile());
                tvServiceBrand.setText(rs.getServiceClick());

                String workingStatus = "";
                // Codes 2 and 3 share one label, and the save step sends that label back as "2".
                // Any other code shows blank.
                switch (rs.getProfessionalStatus()) {
                    case 1:
                        workingStatus = "在校生";
                        break;
                    case 2:
                        workingStatus = "在职";
                        break;
                    case 3:
                        workingStatus = "在职";
                        break;
                    case 4:
                        workingStatus = "自由设计师";
                        break;
                    case 5:
                        workingStatus = "设计师工作室";
                        break;
                    case 6:
                        workingStatus = "设计公司";
                        break;
                }
                tvWorkingStatus.setText(workingStatus);

                if (!TextUtils.isEmpty(rs.getServiceMod())) {
                    // Server codes "1" to "6" first become indexes 0 to 5, and each index then
                    // appends its label. For example, codes 2 then 5 yield 设计,陈列, which the save
                    // step turns back into "2,5". An unknown code stays at -1 and adds nothing.
                    List<String> serviceModeStringIds = StringUtil.converStringToList(rs.getServiceMod(), ",");
                    if (serviceModeStringIds != null && serviceModeStringIds.size() > 0) {
                        for (int i = 0; i < serviceModeStringIds.size(); i++) {
                            String serviceModeStringId = serviceModeStringIds.get(i);
                            int serviceModeId = -1;
                            switch (serviceModeStringId) {
                                case "1":
                                    serviceModeId = 0;
                                    break;
                                case "2":
                                    serviceModeId = 1;
                                    break;
                                case "3":
                                    serviceModeId = 2;
                                    break;
                                case "4":
                                    serviceModeId = 3;
                                    break;
                                case "5":
                                    serviceModeId = 4;
                                    break;
                                case "6":
                                    serviceModeId = 5;
                                    break;
                            }
                            switch (serviceModeId) {
                                case 0:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "策划调研";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "策划调研";
                                    }
                                    break;
                                case 1:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "设计";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "设计";
                                    }
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "打样";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "打样";
                                    }
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "打样指导";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "打样指导";
                                    }
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "陈列";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "陈列";
                                    }
                                    break;
                                case 5:
                                    if (TextUtils.isEmpty(serviceModeText)) {
                                        serviceModeText = "顾问咨询";
                                    } else {
                                        serviceModeText = serviceModeText + "," + "顾问咨询";
                                    }
                                    break;
                            }
                        }

                    }
                    // Codes are joined with commas, with no leading comma, matching the text the
                    // save step expects.
                    tvServiceMode.setText(serviceModeText);
                } else {
                    tvServiceMode.setText("");
                }
                // The former-employer row is filled last, straight from the response with no
                // conversion.
                tvInauguralEnterprise.setText(rs.getServiceAngancy());

            }


            @Override
            public void dataSucceedFlag0(String msg) {

            }

        });
    }
}
