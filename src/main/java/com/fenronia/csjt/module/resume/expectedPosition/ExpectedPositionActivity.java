/*
 * Lets the user enter or edit the expected job of a resume: a job title, a work city and a salary
 * range in thousands. newInstance passes the resume id, an optional existing entry and an update
 * flag through the Intent. initView reads them, prefills the views and builds the two-column
 * salary picker, and initListerner then copies the picker's choice into minSalary and maxSlary.
 * The save click checks the title and city and hands the collected values to
 * ExpectedPositionPresenter, which answers through saveExpectedWorkSuccess or
 * saveExpectedWorkFail.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ExpectedPositionActivity extends BaseActivity implements ExpectedPositionContract.View {
    ExpectedPositionContract.Presenter mPresenter;
    @Bind(R.id.tv_city) TextView mTvCity;
    @Bind(R.id.tv_pay) TextView mTvPay;
    @Bind(R.id.et_position) EditText mEtPosition;
    @Bind(R.id.tv_right) TextView mTvRight;
    @Bind(R.id.tv_tiitle_text) TextView tvTiitleText;
    /**
     * Intent extra keys shared by newInstance and initView; both sides must use the same strings.
     */
    private static String EXPERIENCE = "experience";
    private static String RESUME = "resumeId";
    private static String UPDATE = "update";
    /**
     * Upper bound of the salary range: the left picker column runs from 1 to 29 and the right
     * column reaches 30.
     */
    private static final int MAX_SALARY = 30;
    ResumeBaseBean.RsBean.WantInfoBean mBean;
    private ArrayList<String> leftNumber = new ArrayList<>();
    private ArrayList<ArrayList<String>> rightNumber = new ArrayList<>();
    private String mResumeId = "0";                 //每份简历的唯一标识
    private boolean isUpdate = false;                 //判断是创建简历还是编辑简历
    /**
     * These stay 0 until a prefilled entry or a picker choice sets them, so saving without
     * touching the pay field sends 0 and 0.
     */
    private int minSalary = 0;
    private int maxSlary = 0;
    /**
     * Empty until a city is chosen or the prefilled entry supplies one, and save refuses to go on
     * while it is empty.
     */
    private String wantLocationCode = "";
    private OptionsPickerView<String> numPv;

    /**
     * Puts the three values under the keys above and starts the activity; experienceBean may be
     * null for a new entry, which leaves the views unfilled.
     */
    public static void newInstance(Context context, boolean isUpdate, String resumeId, ResumeBaseBean.RsBean.WantInfoBean experienceBean) {
        Intent intent = new Intent(context, ExpectedPositionActivity.class);
        intent.putExtra(RESUME, resumeId);
        intent.putExtra(EXPERIENCE, experienceBean);
        intent.putExtra(UPDATE, isUpdate);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("期望工作");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        // getStringExtra returns null when the extra is absent, and that null replaces the "0"
        // default.
        mResumeId = getIntent().getStringExtra(RESUME);
        mBean = getIntent().getParcelableExtra(EXPERIENCE);
        mPresenter = new ExpectedPositionPresenter(this);
        //初始化数据
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getWantPosition()))
                mEtPosition.setText(mBean.getWantPosition());
            if (!TextUtils.isEmpty(mBean.getWantArea()))
                mTvCity.setText(mBean.getWantArea());
            // A prefilled range shows as "5-8K" for min 5 and max 8, while a later picker choice
            // shows "5k -8k".
            mTvPay.setText(mBean.getWantMinSalary() + "-" + mBean.getWantMaxSalary() + "K");
            minSalary = mBean.getWantMinSalary();
            maxSlary = mBean.getWantMaxSalary();
            wantLocationCode = mBean.getWantLocationCode();
        }
        // The lists must be filled before setPicker receives them, and linkage true makes the
        // right column follow the left selection.
        initSalaryNum();
        numPv = new OptionsPickerView<>(this);
        // 二级联动效果示例
        numPv.setPicker(leftNumber, rightNumber, true);
        numPv.setCyclic(false);                     //不循环
        numPv.setCancelable(true);                        //点击外部dismiss
        // Preselects index 1 in both columns: that is 2 in the left list and, from the matching
        // list 3..30, 4 in the right one.
        numPv.setSelectOptions(1, 1);
        numPv.setTitle("期望薪资范围（千元）");

    }

    @Override
    protected void initListerner() {
        //选择事件
        numPv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Both indexes map back into the lists the picker was built from. For example,
                // options1 6 gives min 7, and rightNumber.get(6) starts at 8, so option2 2 gives
                // max 10. The third index is ignored.
                minSalary = Integer.parseInt(leftNumber.get(options1));
                maxSlary = Integer.parseInt(rightNumber.get(options1).get(option2));
                String salary = minSalary + "k -" + maxSlary + "k";
                mTvPay.setText(salary);
            }
        });
    }

    /**
     * 增加期望工作薪资范围的数字
     */
    private void initSalaryNum() {
        // For each minimum i from 1 to 29 this builds a list of maxima from i+1 to 30, so every
        // maximum lies above its minimum. For example, i=1 gives the 29 values 2..30, and i=29
        // gives only 30.
        for (int i = 1; i < MAX_SALARY; i++) {
            ArrayList<String> item = new ArrayList<>();
            for (int j = i + 1; j < MAX_SALARY + 1; j++) {
                if (j == 1) {
                    item.add("");
                    break;
                } else {
                    item.add("" + j);
                }

            }
            rightNumber.add(item);
            leftNumber.add("" + i);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_expected_position;
    }

    @OnClick({R.id.tv_city, R.id.tv_pay, R.id.rl_right})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // The title and the city are both required. A missing one shows a toast and
                // returns before any request, while the salary goes out as currently held.
                String position = mEtPosition.getText().toString();
                if (TextUtils.isEmpty(position)) {
                    ToastUtils.showBottomToast("请输入期望职位");
                    return;
                }

                if (TextUtils.isEmpty(wantLocationCode)) {
                    ToastUtils.showBottomToast("请选择工作城市");
                    return;
                }
                // mResumeId is sent as read from the Intent, and the result comes back through
                // saveExpectedWorkSuccess or saveExpectedWorkFail.
                mPresenter.saveExpectedWork(mResumeId, position, wantLocationCode, minSalary, maxSlary);
                break;
            case R.id.tv_city:
                // Hides the soft keyboard the title field may have opened before the dialog is
                // shown.
                InputMethodUtil.hideInput(this);
                final CityChooseDialog cd = new CityChooseDialog(ExpectedPositionActivity.this, false, false);
                cd.show();
                cd.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String area, String code, String locationCode, String name) {
                        // Only the location code is kept for saving; the label shows province plus
                        // city and leaves out area.
                        wantLocationCode = locationCode;
                        mTvCity.setText(province + city);
                    }
                });
                break;
            case R.id.tv_pay:
                InputMethodUtil.hideInput(this);
                // numPv is null only if initView has not run.
                if (numPv != null) {
                    numPv.show();
                }
                break;
        }
    }

    @Override
    public void saveExpectedWorkSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // The event carries a null payload and lets EventBus subscribers of
        // REFRESH_RESUME_WANT_POSITION react to the saved change before the screen closes.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_WANT_POSITION, null));
        finish();
    }

    @Override
    public void saveExpectedWorkFail() {
        // On failure the screen stays open with the entered values, so save can simply be pressed
        // again.
        ToastUtils.showBottomToast("保存失败，请重试...");
    }
}
