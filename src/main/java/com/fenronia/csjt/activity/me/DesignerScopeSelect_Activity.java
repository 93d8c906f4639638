/*
 * Lets the user pick up to two design types, shown as labels in a FlowLayout, and returns their
 * IDs to the caller. initView reads the IDs already chosen from the intent and creates the picker
 * and its lists. initData parses the stored basic info with Gson, shows a label for each chosen ID
 * and fills a two-column picker from the design type tree. Picking an entry adds a label, and the
 * save button turns the labels back into IDs. Labels are matched to design types by title, and the
 * last child of the FlowLayout is never read as a label.
 */
package com.fenronia.csjt.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:设计业务选择
 */
public class DesignerScopeSelect_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Two-column picker whose columns are options1Items and options2Items, filled in initData.
     */
    OptionsPickerView<String> optionsPickerView3;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.fl)
    FlowLayout fl;
    @Bind(R.id.tv_addalble)
    TextView tvAddalble;

    ArrayList<String> options1Items = null;
    /**
     * Runs parallel to options1Items: the list at index i holds the second column shown for
     * first-column entry i, and it starts with that entry's own title.
     */
    ArrayList<ArrayList<String>> options2Items = null;

    String Province = "";
    String City = "";
    String Country = "";
    /**
     * String IDs of the chosen design types; seeded from the intent and rebuilt on save.
     */
    ArrayList<String> designTypeIdlist = new ArrayList<>();
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;

    @Override
    protected void initView() {
        // A null or empty extra leaves the list empty, so no labels are shown at start.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("designTypeIdlist");
        if (null != stringArrayListExtra && stringArrayListExtra.size() != 0) {
            designTypeIdlist.addAll(stringArrayListExtra);
        }

        tvTiitleText.setText("设计信息");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        options1Items = new ArrayList<String>();
        options2Items = new ArrayList<ArrayList<String>>();

        // initListerner and initData both use this picker and the lists above, so they rely on
        // this method having run first.
        optionsPickerView3 = new OptionsPickerView(context);
    }

    @Override
    protected void initListerner() {
        optionsPickerView3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The last child is not a label, so a count above 2 means two labels are already
                // shown. For example, two labels plus that child gives 3, and the pick is refused.
                if (fl.getChildCount() > 2) {
                    ToastUtils.showBottomToast("最多同时选择两项");
                    return;
                }

                // Holds the title picked in the second column, which may be the first-column title
                // itself.
                City = options2Items.get(options1).get(option2);
                // Stops before the last child so only labels are checked; a label with an equal
                // title rejects the pick.
                for (int i = 0; i <= fl.getChildCount() - 2; i++) {
                    if (((TextView) fl.getChildAt(i)).getText().toString().equals(City)) {
                        ToastUtils.showBottomToast("不能重复添加");
                        return;
                    }
                }
                CustomLableUtils.addLable(context, fl, City, "#393939");
            }
        });

    }

    @Override
    protected void initData() {
        Gson gson = new Gson();
        BasicInfo_Bean basicInfoBean = gson.fromJson(AppUtils.getBasicInfo(context),
                BasicInfo_Bean.class);
        designType = basicInfoBean.getRs().getDesignType();
        // An ID with no matching design type adds no label, and the inner break shows at most one
        // label per ID.
        for (String designTypeTitle : designTypeIdlist) {
            for (int i = 0; i < designType.size(); i++) {
                if (("" + designType.get(i).getID()).equals(designTypeTitle)) {
                    CustomLableUtils.addLable(context, fl, designType.get(i).getTitle(), "#393939");
                    break;
                }
            }
        }

        // Only level-1 types become first-column entries.
        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
            if (designTypeBean.getLvl() == 1) {
                options1Items.add(designTypeBean.getTitle());
            }
        }
        for (String options1 : options1Items) {
            ArrayList<String> options2 = new ArrayList<>();
            int id = 0;
            // The ID is taken from the first design type that has this title.
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                if (designTypeBean.getTitle().equals(options1)) {
                    id = designTypeBean.getID();
                    break;
                }
            }

            // Putting the parent title first lets the user choose the level-1 type itself, not
            // only its children.
            options2.add(options1);
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                // For example, level-1 "A" with ID 5 and two types with ParentID 5 gives the
                // column "A" followed by those two titles.
                if (designTypeBean.getParentID() == id) {
                    options2.add(designTypeBean.getTitle());
                }
            }
            options2Items.add(options2);
        }
        optionsPickerView3.setPicker(options1Items, options2Items, true);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_right, R.id.tv_addalble})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                //保存所选的设计类型
                designTypeIdlist.clear();
                for (int i = 0; i <= fl.getChildCount() - 2; i++) {
                    TextView childAt = (TextView) fl.getChildAt(i);
                    for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                        if (designTypeBean.getTitle().equals(childAt.getText())) {
                            designTypeIdlist.add("" + designTypeBean.getID());
                            break;
                        }
                    }
                }

                // When more than two labels matched, the activity stays open with the list already
                // rebuilt from the labels.
                if (designTypeIdlist.size() > 2) {
                    ToastUtils.showBottomToast("最多同时选择两项");
                    return;
                }
                // Result code 202 carries the ID list back on the launching intent, under the same
                // key it was read from.
                setResult(202, getIntent().putStringArrayListExtra("designTypeIdlist", designTypeIdlist));
                finish();
                break;
            case R.id.tv_addalble:
                //添加设计类型
                optionsPickerView3.show();
                break;
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_designer_scope_select_;
    }


}
