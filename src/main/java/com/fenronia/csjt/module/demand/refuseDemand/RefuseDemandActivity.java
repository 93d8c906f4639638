/*
 * Lets the user decline a design invitation by picking one of the refuse reasons or typing their
 * own. Reasons come from the stored basic-info JSON and become radio buttons whose ids are the
 * reason option numbers. A fixed option 4 means a custom reason and reveals the text field. The
 * refuse button hands the id, option and text to RefuseDemandPresenter, which calls back
 * onRefuseSuccess to close the screen.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.StateButton;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class RefuseDemandActivity extends BaseActivity implements RefuseDemandContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTitle;
    @Bind(R.id.btn_refuse)
    StateButton mTvRefuse;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.et_reason)
    EditText mEtReason;
    private static String ID = "id";
    /**
     * Id of the demand being refused, read from the Intent in initView; a start without the extra
     * leaves it null.
     */
    String mId = "0";

    RefuseDemandContract.Presenter mPresenter;

    public static void newInstance(Context context, String id) {
        Intent intent = new Intent(context, RefuseDemandActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("拒绝设计邀请");
        mId = getIntent().getStringExtra(ID);
        mPresenter = new RefuseDemandPresenter(this);
        // The reason field starts unfocusable, so it cannot take focus before option 4 is chosen.
        loseFocus();
    }

    @Override
    protected void initListerner() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio button ids equal option numbers, so 4 is the custom-reason entry added in
                // initData.
                if (group.getCheckedRadioButtonId() == 4) {
                    mEtReason.setVisibility(View.VISIBLE);
                    etGetFocusable();
                } else {
                    KeyBoardUtils.closeKeybord(context, mEtReason);
                    // Clearing the text matters, because otherwise the click handler would still
                    // send text typed under option 4 along with another option.
                    mEtReason.setText("");
                    mEtReason.setVisibility(View.GONE);
                    loseFocus();
                }
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = mEtReason.getText().toString();
                int option = mRg.getCheckedRadioButtonId();
                // getCheckedRadioButtonId is -1 when nothing is chosen. Sending needs a chosen
                // non-custom option or non-empty text, and option 4 or no choice is sent as 0. For
                // example, option 2 with empty text sends (id, 2, ""), option 4 with "too busy"
                // sends (id, 0, "too busy"), and option 4 with empty text shows the toast.
                if ((option > 0 && option != 4) || !TextUtils.isEmpty(reason)) {
                    if (option < 0 || option == 4)
                        option = 0;
                    mPresenter.onRefuse(mId, option, reason);
                } else {
                    ToastUtils.showBottomToast("请选择或填写拒绝理由");
                }
            }
        });

    }

    private void loseFocus() {
        // On Android, setFocusable(false) also clears focusable-in-touch-mode, which is why
        // etGetFocusable sets both back.
        mEtReason.setFocusable(false);
    }

    private void etGetFocusable() {
        KeyBoardUtils.openKeybord(context, mEtReason);
        mEtReason.setFocusable(true);
        mEtReason.setFocusableInTouchMode(true);
        mEtReason.requestFocus();
        mEtReason.findFocus();
    }

    @Override
    protected void initData() {
        // Reads the cached basic-info JSON. The reason list parsed from it gets the custom entry
        // appended in place.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs().getRefuseReasons() != null) {
            BasicInfo_Bean.RsBean.RefuseReasonsBean refuseReasonsBean = new BasicInfo_Bean.RsBean.RefuseReasonsBean();
            refuseReasonsBean.setContent("其他原因");
            refuseReasonsBean.setOption(4);
            basicInfo_bean.getRs().getRefuseReasons().add(refuseReasonsBean);
            addRbView(basicInfo_bean.getRs().getRefuseReasons());
        } else {
            // Without server reasons, the group shows only the custom option, so the user must
            // type a reason.
            List<BasicInfo_Bean.RsBean.RefuseReasonsBean> listModelCopy = new ArrayList<>();
            BasicInfo_Bean.RsBean.RefuseReasonsBean refuseReasonsBean = new BasicInfo_Bean.RsBean.RefuseReasonsBean();
            refuseReasonsBean.setContent("其他原因");
            refuseReasonsBean.setOption(4);
            listModelCopy.add(refuseReasonsBean);
            addRbView(listModelCopy);

        }


    }

    private void addRbView(List<BasicInfo_Bean.RsBean.RefuseReasonsBean> list) {
        // Clears the group first so that repeated calls do not duplicate buttons.
        mRg.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams lP = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            lP.setMargins(0, 8, 0, 8);
            radioButton.setLayoutParams(lP);
            // The option value doubles as the view id, which is what getCheckedRadioButtonId
            // returns and what the handlers compare with 4.
            radioButton.setId(list.get(i).getOption());

            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                radioButton.setText(list.get(i).getContent());
            }
            radioButton.setTextColor(Color.parseColor("#333333"));
            radioButton.setTextSize(15);
            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.selector_check_box));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(10, 5, 0, 5);

            mRg.addView(radioButton);
        }
    }


    @Override
    public void onRefuseSuccess() {
        // Called by the presenter after the server accepts the refusal.
        finish();
    }

    @Override
    protected int getView() {
        return R.layout.activity_refuse_demand;
    }
}
