/*
 * Edits one payment stage of a project being created and, once the stage proportions reach 100
 * percent, publishes the whole project. Each screen shows the stage at the position passed in the
 * intent; its fields are filled from the stages held by CreateProjectHelp, validated and written
 * back there by savaPageData. Moving to the next or previous stage starts a fresh instance with
 * the neighbouring position and finishes this one. totalProrortion holds the sum of the other
 * stages, and the proportion watcher, initData and onClick compare it plus the current entry
 * against 100 to decide whether the publish button publishes or goes back. Publishing turns every
 * stored stage into JSON, first uploads any local images through upLoadImag, then posts everything
 * in projectPublish.
 */
package com.fenronia.csjt.activity.project;

import com.fenronia.csjt.config.UrlConfig;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Stage_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CreateProjectHelp;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.NumberFormatUtil;
import com.magic.cube.utils.TimeUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDecompose_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.et_inspected)
    EditText etInspected;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.btn_nextstage)
    Button btnNextstage;
    @Bind(R.id.et_ProPortion)
    EditText etProPortion;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_remiander)
    TextView tvRemiander;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_series)
    TextView tvSeries;
    @Bind(R.id.tv_zhang)
    TextView tvZhang;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.tv_inspected_count)
    TextView tvInspectedCount;

    /**
     * Zero-based index of the stage being edited; the title shows it as positrion + 1, and it is
     * the index used to read and store this stage in CreateProjectHelp's stage list.
     */
    int positrion;//当前阶段
    /**
     * Picker for the start date; pvTime2 below picks the end date.
     */
    TimePickerView pvTime1;
    TimePickerView pvTime2;


    /**
     * Sum of the proportions of every stored stage except the one at positrion. Example: stored
     * 30, 40 and 20 with positrion 1 gives 90 − 40 = 50, so this stage can reach exactly 100 with
     * 50.
     */
    int totalProrortion = 0;//其他阶段的总比例

    /**
     * Project budget parsed from CreateProjectHelp's price; the stage price shown is a share of it
     * after a 5 percent deduction.
     */
    Long totalAmount;

    /**
     * Besides marking a full 100 percent, it chooses what btnPublish does: publish when true, move
     * to the previous stage when false.
     */
    boolean isPublish = false;//支付比例是否已满100%，可发布项目
    /**
     * Reference images that start with http, collected during publishing so upLoadImag can merge
     * them with the freshly uploaded ones.
     */
    ArrayList<String> demandImagList = new ArrayList<>();

    /**
     * Shown before a publish or upload request and closed through hide() when those requests
     * finish or fail.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getView() {
        return R.layout.activity_project_decompose_;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(context);
        // Defaults to 0, the first stage, when the intent carries no position.
        positrion = getIntent().getIntExtra("position", 0);
        ivRight.setVisibility(View.GONE);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        // The title shows the one-based stage number, so position 0 is labelled as stage 1.
        tvTiitleText.setText("阶段" + NumberFormatUtil.formatInteger(positrion + 1));
        // Both dates start as today, so until a picker is used or initData loads a stored stage,
        // start equals end and savaPageData rejects the form.
        tvStartTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        tvEndTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        //时间选择器
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setTime(TimeUtil.getFirstDayOfFrontMonthDate("yyyy-MM-dd"));
        //时间选择器
        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime2.setTime(new Date());
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        pvTime2.setTime(TimeUtil.getLastDayOfFrontMonthDate("yyyy-MM-dd"));

        CreateProjectHelp createProjectHelp = CreateProjectHelp.getInstance(context);
        // The price is kept as a string; parseLong throws on an empty or non-numeric value, so a
        // whole-number price must already be stored before this screen opens.
        totalAmount = Long.parseLong(createProjectHelp.getPrice());

        ArrayList<Stage_Bean> stageAll = createProjectHelp.getStageAll();
        for (Stage_Bean stageBean : stageAll) {
            Log.i("ProjectDecompose", "获取上一阶段的阶段比例1：" + stageBean.getProPortion());
            Log.i("ProjectDecompose", "获取上一阶段的阶段比例2：" + stageBean.getProPortion());
            // Sums every stored stage, including the current one if it was saved before; the next
            // block takes it back out.
            totalProrortion += Integer.parseInt(stageBean.getProPortion());
        }
        // Only an already saved stage at this position is subtracted; a new stage has no entry
        // yet, so nothing is removed.
        if (stageAll.size() > positrion) {
            Stage_Bean stage_bean = stageAll.get(positrion);
            totalProrortion -= Integer.parseInt(stage_bean.getProPortion());
        }
        // The tags hold the selection state of the two unit options: series starts selected, and
        // savaPageData maps a selected series to delivery unit 2 and otherwise to 1.
        tvSeries.setTag(true);
        tvZhang.setTag(false);

    }

    @Override
    protected void initListerner() {
        // Start date chosen: the text is updated first, then compared with the current end date; a
        // start after the end only warns and leaves the day count as it was.
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvStartTime.setText(TimeUtil.getTime(date));
                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                if (startTime > endTime) {
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                } else {
                    long s = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                    long e = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                    // TimeUtil.getOffectDay receives the end before the start, and the result is
                    // shown with the 天 (days) suffix.
                    tvDayNum.setText(TimeUtil.getOffectDay(e, s) + "天");
                }
            }
        });
        // The end date listener mirrors the start one, with the same check run after the end text
        // changes.
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvEndTime.setText(TimeUtil.getTime(date));
                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                if (startTime > endTime) {
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                } else {
                    long s = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                    long e = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                    tvDayNum.setText(TimeUtil.getOffectDay(e, s) + "天");
                }
            }
        });
        etProPortion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ProjectDecompose", "onTextChanged");
                // An empty field counts as 0, so clearing the box still refreshes the price and
                // the remainder.
                int proPortion = 0;
                if (!etProPortion.getText().toString().equals("")) {
                    proPortion = Integer.parseInt(etProPortion.getText().toString());
                }
                // Price for this stage is the budget less 5 percent, times the proportion, all in
                // integer arithmetic. Example: a budget of 999 gives 999 − 49 = 950 (49.95
                // truncates to 49), and proportion 30 gives 950 × 30 / 100 = 285, shown as ￥285.
                Long temp = (totalAmount - totalAmount * 5 / 100);
                tvPrice.setText("￥" + (temp * proPortion) / 100);

                // Share still free after this stage: 50 from other stages and 30 here shows 20,
                // and the figure goes negative once the total passes 100.
                tvRemiander.setText("(余%" + (100 - (totalProrortion + proPortion)) + ")");

                // Only an exact total of 100 enables publishing; both 99 and 101 leave the button
                // as the previous-stage action.
                if (totalProrortion + proPortion == 100) {
                    isPublish = true;
                    btnPublish.setText("发布项目");
                } else {
                    isPublish = false;
                    btnPublish.setText("上一个阶段");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //交付内容的字数显示
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current text length over 300, read from the field itself rather than
                // from the callback arguments.
                tvContentCount.setText(etContent.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //验收标准的字数显示
        etInspected.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same length counter for the acceptance-criteria field.
                tvInspectedCount.setText(etInspected.getText().length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @Override
    protected void initData() {
        // Fills the form from the stored stage at this position if one was saved, then recomputes
        // the remainder and publish state from whatever proportion the field now holds.
        ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
        if (stageAll.size() > positrion) {
            Stage_Bean stage_bean = stageAll.get(positrion);
            initPageData(stage_bean);
        }
        int proPortion = 0;
        if (!etProPortion.getText().toString().equals("")) {
            proPortion = Integer.parseInt(etProPortion.getText().toString());
        }
        tvRemiander.setText("(余%" + (100 - (totalProrortion + proPortion)) + ")");
        // Same exact-100 rule as the proportion watcher, so the button label matches the loaded
        // proportion before any typing.
        if (totalProrortion + proPortion == 100) {
            isPublish = true;
            btnPublish.setText("发布项目");
        } else {
            isPublish = false;
            btnPublish.setText("上一个阶段");

        }
    }

    /**
     * 初始化页面数据
     */
    private void initPageData(Stage_Bean stage_bean) {
        etTitle.setText(stage_bean.getTitle());
        tvStartTime.setText(stage_bean.getStartTime());
        tvEndTime.setText(stage_bean.getEndTime());
        tvDayNum.setText(stage_bean.getDayNum());
        etContent.setText(stage_bean.getContent());
        etCount.setText(stage_bean.getCount());
        etInspected.setText(stage_bean.getInspected());
        etProPortion.setText(stage_bean.getProPortion());
        // The price is restored as the stored text, which carries the ￥ prefix when it came from
        // the proportion watcher.
        tvPrice.setText(stage_bean.getPrice());
    }

    /**
     * 保存当前页面的数据
     */
    private boolean savaPageData() {
        // Validates the form in a fixed order and stops at the first failure with a toast; returns
        // true only when a Stage_Bean was built and passed to addStage for positrion.
        boolean temp = false;
        String title = etTitle.getText().toString();
        if (title == null || title.equals("")) {
            ToastUtils.showBottomToast("阶段名称不能为空");

        } else {
            long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
            long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");

            // The start must be strictly earlier than the end; equal dates, including the
            // today/today default, are rejected.
            if (startTime > endTime) {
                ToastUtils.showBottomToast("开始时间不能大于结束时间");
            } else if (startTime == endTime) {
                ToastUtils.showBottomToast("开始时间不能等于结束时间");

            } else {
                String content = etContent.getText().toString();
                if (content == null || content.equals("")) {
                    ToastUtils.showBottomToast("交付内容不能为空");
                } else {
                    String count = etCount.getText().toString();
                    if (count == null || count.equals("")) {
                        ToastUtils.showBottomToast("数量不能为空");
                    } else {
                        String inspected = etInspected.getText().toString();
                        if (inspected == null || inspected.equals("")) {
                            ToastUtils.showBottomToast("验收标准不能为空");
                        } else {
                            String proPortion = etProPortion.getText().toString();
                            // A literal "0" is treated the same as an empty proportion.
                            if (proPortion == null || proPortion.equals("") || proPortion.equals("0")) {
                                ToastUtils.showBottomToast("请填写支付比例");
                            } else {
                                String deliveryUnit = "";
                                if ((boolean) tvSeries.getTag()) {
                                    deliveryUnit = "2";
                                } else {
                                    deliveryUnit = "1";
                                }
                                CreateProjectHelp createProjectHelp = CreateProjectHelp.getInstance(context);
                                Stage_Bean stage_bean = new Stage_Bean();
                                stage_bean.setTitle(title);
                                stage_bean.setStartTime(tvStartTime.getText().toString());
                                stage_bean.setEndTime(tvEndTime.getText().toString());
                                stage_bean.setDayNum(tvDayNum.getText().toString());
                                stage_bean.setContent(content);
                                stage_bean.setCount(count);
                                stage_bean.setDeliveryUnit(deliveryUnit);
                                stage_bean.setInspected(inspected);
                                stage_bean.setProPortion(proPortion);
                                // The price is saved as the displayed text, not recomputed.
                                stage_bean.setPrice(tvPrice.getText().toString());
                                Log.i("ProjectDecompose", "保存阶段比例：" + proPortion);
                                // addStage receives positrion, the same index initData later uses
                                // with getStageAll to read this stage back.
                                createProjectHelp.addStage(stage_bean, positrion);
                                temp = true;
                            }
                        }
                    }
                }
            }

        }

        return temp;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // After a restart, these four values come from the bundle written in onSaveInstanceState
        // and replace what the fields held after super.onCreate and binding.
        if (savedInstanceState != null) {
            isPublish = savedInstanceState.getBoolean("isPublish");
            positrion = savedInstanceState.getInt("positrion");
            totalProrortion = savedInstanceState.getInt("totalProrortion");
            totalAmount = savedInstanceState.getLong("totalAmount");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the four values that live only in fields rather than in views, so onCreate can
        // restore them.
        outState.putBoolean("isPublish", isPublish);
        outState.putInt("positrion", positrion);
        outState.putInt("totalProrortion", totalProrortion);
        outState.putLong("totalAmount", totalAmount);

    }


    @OnClick({R.id.rl_startTime, R.id.rl_endTime, R.id.btn_nextstage, R.id.btn_publish, R.id.rl_right, R.id.tv_series, R.id.tv_zhang})
    public void onClick(View view) {
        // Single handler for the seven clickable views; it switches on the view id.
        switch (view.getId()) {
            case R.id.rl_startTime:
                pvTime1.show();
                break;
            case R.id.rl_endTime:
                pvTime2.show();
                break;
            case R.id.btn_nextstage:
                int proPortion = 0;
                if (!etProPortion.getText().toString().equals("")) {
                    proPortion = Integer.parseInt(etProPortion.getText().toString());
                }
                // Moving forward needs room for another stage: a total over 100 is an error,
                // exactly 100 means this stage must be published, and only a total under 100 saves
                // and opens position + 1. Example: 60 elsewhere plus 40 here is blocked.
                if (totalProrortion + proPortion > 100) {
                    ToastUtils.showBottomToast("支付比例错误");
                } else if (totalProrortion + proPortion == 100) {
                    ToastUtils.showBottomToast("支付比例已100%，无法继续分解");
                } else {
                    if (savaPageData()) {
                        // The next stage opens as a new instance of this activity, and this one
                        // finishes right after, only when the save succeeded.
                        startNewActicty(new Intent(context, ProjectDecompose_Activity.class).putExtra("position", positrion + 1));
                        finish();
                    }
                }
                break;
            case R.id.rl_right:
                // The title-bar Done action saves if the form is valid and closes the screen
                // either way.
                savaPageData();
                finish();
                break;
            // Series and the other option work as a radio pair: the clicked one gets the highlight
            // color, selected background and a true tag, while the other gets the normal style and
            // false.
            case R.id.tv_series:
                tvSeries.setTextColor(Color.parseColor("#39AEFE"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item);
                tvSeries.setTag(true);
                tvZhang.setTextColor(Color.parseColor("#949494"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvZhang.setTag(false);
                break;
            case R.id.tv_zhang:
                tvZhang.setTextColor(Color.parseColor("#39AEFE"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item);
                tvZhang.setTag(true);
                tvSeries.setTextColor(Color.parseColor("#949494"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvSeries.setTag(false);
                break;

            case R.id.btn_publish:
                // When the proportions total 100, the current form is saved first so its latest
                // values are in the stage list read next.
                if (isPublish) {
                    savaPageData();
                    CreateProjectHelp createProjectHelp = CreateProjectHelp.getInstance(context);
                    ArrayList<Stage_Bean> stageAll = createProjectHelp.getStageAll();
                    if (stageAll.size() == 0) {
                        ToastUtils.showBottomToast("请创建一个阶段");
                    } else {
                        int tempTotalProrortion = 0;
                        JSONArray jsonArray = new JSONArray();

                        // Each stored stage becomes one JSON object with the server's field names,
                        // and its proportion is summed again from the stored data rather than
                        // taken from totalProrortion.
                        for (Stage_Bean stageBean : stageAll) {
                            tempTotalProrortion += Integer.parseInt(stageBean.getProPortion());
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("title", stageBean.getTitle());
                                jsonObject.put("startTime", stageBean.getStartTime());
                                jsonObject.put("endTime", stageBean.getEndTime());
                                jsonObject.put("delivery", stageBean.getContent());
                                jsonObject.put("deliveryNum", stageBean.getCount());
                                jsonObject.put("deliveryUnit", stageBean.getDeliveryUnit());
                                jsonObject.put("acceptLevel", stageBean.getInspected());
                                jsonObject.put("paypercent", Integer.parseInt(stageBean.getProPortion()));

                                Log.i("ProjectDecompose", "上传支付比例：" + stageBean.getProPortion());


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(jsonObject);
                        }
                        // Publishing goes ahead only if the stored stages themselves add up to
                        // exactly 100.
                        if (tempTotalProrortion == 100) {

                            String isHost = "";
                            if (createProjectHelp.isHost()) {
                                isHost = "1";
                            } else {
                                isHost = "0";
                            }
                            // Images are stored as one comma-separated string; a null or empty
                            // value means no images.
                            String[] imags = null;
                            if (createProjectHelp.getImags() != null && !createProjectHelp.getImags().equals("")) {
                                imags = createProjectHelp.getImags().split(",");
                            }
                            if (imags != null && imags.length > 0) {
                                demandImagList.clear();
                                ArrayList<String> tempImgList = new ArrayList<>();
                                for (String img : imags) {
                                    Log.i("ProjectDecompose", "img001:" + img);
                                    // Entries starting with http are already on the server and are
                                    // sent as they are; any other entry is a local path, passed
                                    // through MyBitmapUtils.getSmallBitmap and saveBitmap into a
                                    // new file named by the current time in milliseconds, and that
                                    // file is what gets uploaded.
                                    if (img.substring(0, 4).equals("http")) {
                                        demandImagList.add(img);
                                    } else {
                                        try {
                                            tempImgList.add(MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(img), System.currentTimeMillis() + ""));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // With no local images, the remote URLs are wrapped as {"ImgUrl":
                                // url} objects and the project is posted at once; otherwise the
                                // local copies are uploaded first and upLoadImag publishes
                                // afterwards.
                                if (tempImgList.size() == 0) {
                                    JSONArray imagsJsonArray = new JSONArray();
                                    for (String img : demandImagList) {
                                        JSONObject imagsJsonObject = new JSONObject();
                                        try {
                                            imagsJsonObject.put("ImgUrl", img);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        imagsJsonArray.put(imagsJsonObject);
                                    }
                                    loadingDialog.showDialog();
                                    // The user id is passed both as the creator and as the company
                                    // ID, and "1" marks the project as split into stages.
                                    projectPublish(UserInfoManager.getInstance(context).getUserId(), createProjectHelp.getTitle(), createProjectHelp.getDesc(), imagsJsonArray,
                                            createProjectHelp.getDesignID(), isHost, createProjectHelp.getPrice(), "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                                } else {
                                    loadingDialog.showDialog();
                                    upLoadImag(UserInfoManager.getInstance(context).getUserId(), tempImgList, createProjectHelp.getTitle(), createProjectHelp.getDesc(), createProjectHelp.getDesignID(),
                                            isHost, createProjectHelp.getPrice(), "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                                }
                            } else {
                                loadingDialog.showDialog();
                                projectPublish(UserInfoManager.getInstance(context).getUserId(), createProjectHelp.getTitle(), createProjectHelp.getDesc(), new JSONArray(),
                                        createProjectHelp.getDesignID(), isHost, createProjectHelp.getPrice(), "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                            }

                            Log.i("ProjectDecompose", "userid：" + UserInfoManager.getInstance(context).getUserId());

                        } else {
                            ToastUtils.showBottomToast("请调整支付比例");
                        }


                    }


                } else {
                    // When the total is not 100, the same button goes back one stage after saving
                    // this one; on the first stage it only shows a toast.
                    int temp = positrion - 1;
                    if (temp < 0) {
                        ToastUtils.showBottomToast("当前为第一个阶段");
                    } else {
                        if (savaPageData()) {
                            startNewActicty(new Intent(context, ProjectDecompose_Activity.class).putExtra("position", temp));
                            finish();
                        }


                    }
                }


                break;
        }
    }


    /**
     * 发表项目
     *
     * @param createUserID   创建者ID
     * @param title          标题
     * @param description    描述
     * @param referImgs      参考图Json
     * @param designerID     定向服务人员ID
     * @param isHost         是否托管
     * @param itemAmount     预算金额
     * @param IsStages       分阶段：1分阶段
     * @param companyID      雇主公司ID
     * @param Stages         项目阶段Json
     */
    private void projectPublish(String createUserID, String title, String description, JSONArray referImgs, String designerID, String isHost,
                                String itemAmount, String IsStages, String companyID, JSONArray Stages
    ) {
        String url = "http://api.project-service.example/Project/publish";
        StringEntity stringEntity = null;
        // Builds the request body; only createUserID goes through MyRsaUtils' public-key
        // encryption, and every other value is sent as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createUserID", MyRsaUtils.encryptByPublic(createUserID));
            jsonObject.put("title", title);
            jsonObject.put("description", description);
            jsonObject.put("referImgs", referImgs);
            jsonObject.put("designerID", designerID);
            jsonObject.put("isHost", isHost);
            jsonObject.put("itemAmount", itemAmount);
            jsonObject.put("IsStages", IsStages);
            jsonObject.put("companyID", companyID);
            jsonObject.put("stages", Stages);

            Log.i("ProjectDecompose", "jsonObject.toString()2:" + jsonObject.toString());

            // The body is encoded as UTF-8 text to match the application/json content type of the
            // post below.
            stringEntity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(context, UrlConfig.toServer(url), stringEntity, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                Log.i("ProjectDecompose", "response:" + response.toString());
                try {
                    // The dialog is hidden before the flag is read, so it closes whichever branch
                    // runs.
                    hide();

                    // Flag "1" means success: two broadcasts tell other screens to refresh the
                    // project list and to close the create-project pages, then this screen
                    // finishes. Any other flag shows a failure toast and keeps the screen open.
                    if (response.getString("flag").equals("1")) {
                        ToastUtils.showBottomToast("发布成功");
                        sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                        sendBroadcast(new Intent(ReceiverActionConfig.FinishCreateProjectPageReceive));
                        ProjectDecompose_Activity.this.finish();

                    } else if (response.getString("flag").equals("0")) {
                        ToastUtils.showBottomToast("发布失败");
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hide();
                }


            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                // errorResponse may be null for failures without a JSON body, so it is logged
                // through string concatenation rather than toString.
                Log.i("ProjectDecompose", "errorResponse:" + errorResponse);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param userId
     * @param path
     * @param title
     * @param description
     * @param designerID
     * @param isHost
     * @param itemAmount
     * @param IsStages
     * @param companyID
     * @param stages
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String title, final String description, final String designerID,
                           final String isHost, final String itemAmount, final String IsStages, final String companyID, final JSONArray stages) {
        // Uploads the local copies, then publishes with the returned URLs; the loading dialog
        // shown by onClick stays up across both requests and is closed on each failure path here
        // or by projectPublish.
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                // The local copies were made in onClick only for this upload, so they are deleted
                // as soon as the upload answers, whether it succeeded or not.
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {

                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        // Remote URLs from demandImagList are appended after the uploaded ones, so
                        // new images come first in referImgs.
                        if (demandImagList.size() > 0) {
                            stringList.addAll(demandImagList);
                        }
                        JSONArray imagsJsonArray = new JSONArray();
                        for (String img : stringList) {
                            JSONObject imagsJsonObject = new JSONObject();
                            try {
                                imagsJsonObject.put("ImgUrl", img);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                hide();
                            }
                            imagsJsonArray.put(imagsJsonObject);
                        }

                        projectPublish(userId, title, description, imagsJsonArray, designerID, isHost,
                                itemAmount, IsStages, companyID, stages
                        );
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                } else {
                    ToastUtils.showBottomToast("发布失败");
                    hide();
                }
            }

            @Override
            public void dataError(String result) {
                delPathAll(path);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {


            }
        });

    }

    /**
     * Deletes each file path in the list through MyBitmapUtils; it is called on both upload
     * outcomes.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String img : path) {
            MyBitmapUtils.delFile(img);
        }
    }

    /**
     * Guards against loadingDialog not having been created yet.
     */
    private void hide() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }
}
