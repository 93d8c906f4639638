/*
 * Runs a form for creating a project: title, description, reference photos, a chosen designer, a
 * price with its fee split, a host switch, and either one delivery plan or several stages kept in
 * the CreateProjectHelp singleton. initView fills the form from intent extras and, when a creation
 * type is passed, from demand JSON saved with SpUtil. initListerner wires up the photo grid, text
 * counters, date pickers and switches, and onResume redraws the stage rows from the singleton each
 * time the page returns. publishCheck validates the form and converts local photos, then either
 * publishes directly with projectPublish or uploads first through upLoadImag, which then calls
 * projectPublish.
 */
package com.fenronia.csjt.activity.project;

import com.fenronia.csjt.config.UrlConfig;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.AddPhotos_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.bean.Stage_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CreateProjectHelp;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.NumberFormatUtil;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.TimeUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;
import com.magic.cube.widget.SwitchButton;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in the bound views plus a few fields shared across callbacks. The grid adapter,
 * the delete handler and publishCheck all work on the same imagList instance, so that list is
 * changed in place and never replaced.
 */
public class CreateProject_Activity extends BaseActivity {

    /**
     * This is the request code for the multi-image picker. onActivityResult only appends photos
     * for this code when the result is RESULT_OK.
     */
    private static final int IMAGE = 1;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.gv_add)
    NoScrollGridView gvAdd;
    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_inspected_count)
    TextView tvInspectedCount;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_platformFee)
    TextView tvPlatformFee;
    @Bind(R.id.tv_designFee)
    TextView tvDesignFee;
    @Bind(R.id.ll_fee)
    LinearLayout llFee;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.sw_decompose)
    SwitchButton swDecompose;
    @Bind(R.id.ll_decompose)
    LinearLayout llDecompose;
    @Bind(R.id.tv_create_decompose)
    TextView tvCreateDecompose;
    @Bind(R.id.ll_stage)
    LinearLayout llStage;
    @Bind(R.id.sw_ishost)
    SwitchButton swIshost;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_project_desc)
    EditText etProjectDesc;
    @Bind(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.et_inspected)
    EditText etInspected;
    @Bind(R.id.activity_create_project_)
    RelativeLayout activityCreateProject;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_series)
    TextView tvSeries;
    @Bind(R.id.tv_zhang)
    TextView tvZhang;
    @Bind(R.id.rl_addDesigner)
    RelativeLayout rlAddDesigner;
    @Bind(R.id.tv_addDesigner)
    TextView tvAddDesigner;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.ll_addDesigner)
    LinearLayout llAddDesigner;
    /**
     * This stays empty until a designer arrives from intent extras or from the picker result.
     * isEnterStage and publishCheck both stop with a toast while it is empty.
     */
    String designerId = "";
    /**
     * This holds every photo shown in the grid, in display order. Entries may be remote URLs from
     * the demand or local file paths from the picker, and publishCheck treats any entry not
     * starting with "http" as local.
     */
    ArrayList<String> imagList = new ArrayList<>();
    /**
     * This holds the remote reference URLs taken from the demand. It is kept in step with imagList
     * when a photo is deleted and sent as-is at publish, since these URLs need no upload.
     */
    ArrayList<String> demandImagList = new ArrayList<>();
    TimePickerView pvTime1;
    TimePickerView pvTime2;
    AddPhotos_Adapter addPhotos_adapter;
    LoadingDialog loadingDialog;
    FinishCreateProjectPageReceive finishCreateProjectPageReceive;
    /**
     * A non-empty creatType means the page starts from a stored demand; the raw JSON and its
     * parsed rs part are kept in jsonResult and rsBean.
     */
    String creatType;
    String jsonResult;
    DemandDetail_Bean.RsBean rsBean;
    /**
     * Shows a bare dialog holding one tappable label. A tap sends a message with what 0 and arg1
     * set to the grid position to the given handler, and the handler does the actual removal.
     * Because the position is sent rather than the path, the handler indexes imagList as it stands
     * when the message is handled.
     */
    public static void delPhotoDialog(final Context context, final int position, final Handler handle) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView tv = new TextView(context);
        tv.setText("删除");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        // Sizes are given in dp and converted to pixels, so the label is 300 by 40 dp at any
        // screen density.
        int width = SizeUtil.dip2px(context, 300);
        int height = SizeUtil.dip2px(context, 40);
        tv.setWidth(width);
        tv.setHeight(height);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message messge = new Message();
                messge.what = 0;
                messge.arg1 = position;
                handle.sendMessage(messge);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        dialog.setContentView(tv);
        dialog.show();
    }

    @Override
    protected int getView() {
        return R.layout.activity_create_project_;
    }

    @Override
    protected void initView() {
        // The loading dialog is built first because every publish path shows it and the network
        // callbacks hide it through hide().
        loadingDialog = new LoadingDialog(context);
        String id = getIntent().getStringExtra("designID");
        // A non-empty designID extra preselects the designer and shows the name and a rounded
        // avatar in place of the add prompt. onActivityResult makes the same change for result
        // code 201.
        if (id != null && !id.equals("")) {
            designerId = id;
            tvDesignerName.setText(getIntent().getStringExtra("designNickName"));
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(getIntent().getStringExtra("designHeanImg"), ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(50)));
            tvAddDesigner.setVisibility(View.GONE);
            llAddDesigner.setVisibility(View.VISIBLE);
        }
        creatType=getIntent().getStringExtra("creatType");
        // When a creation type is passed, the demand is read back from the JSON stored under
        // demandJson. Each reference image URL goes into both lists: into imagList so it shows in
        // the grid, and into demandImagList so publishing can send it without an upload. A null rs
        // object leaves both lists empty.
        if (creatType!=null&&!creatType.equals("")){
            jsonResult= SpUtil.getString(context,"demandJson");
            DemandDetail_Bean demandDetail_bean=new Gson().fromJson(jsonResult,DemandDetail_Bean.class);
            if (demandDetail_bean.getRs() != null) {
                rsBean=demandDetail_bean.getRs();
                List<DemandDetail_Bean.RsBean.ReferImgBean> referImg = rsBean.getReferImg();
                if (referImg != null && referImg.size()!=0) {
                    for (DemandDetail_Bean.RsBean.ReferImgBean bean : referImg) {
                        demandImagList.add(bean.getImgUrl());
                        imagList.add(bean.getImgUrl());
                    }
                }
            }

        }
        // Clears the shared stage store so that the stage rows drawn in onResume and the stages
        // sent by publishCheck do not carry over from an earlier use of the singleton.
        CreateProjectHelp.getInstance(context).clear();
        rlRight.setVisibility(View.INVISIBLE);
        tvTiitleText.setText("新建项目");
        // The adapter receives imagList itself; later changes reach it through addImags followed
        // by notifyDataSetChanged.
        addPhotos_adapter = new AddPhotos_Adapter(context, imagList);
        gvAdd.setAdapter(addPhotos_adapter);
        // Both dates start as today. The single-plan path in publishCheck therefore refuses the
        // form until the end date is moved past the start.
        tvStartTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        tvEndTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        // These are two date-only pickers, one for each end of the range; the dates picked come
        // back through the listeners set in initListerner.
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setTime(TimeUtil.getFirstDayOfFrontMonthDate("yyyy-MM-dd"));
        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime2.setTime(new Date());
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        pvTime2.setTime(TimeUtil.getLastDayOfFrontMonthDate("yyyy-MM-dd"));
        // The tags hold the selected delivery unit as Booleans. onClick keeps exactly one of them
        // true, and publishCheck reads tvSeries's tag to send deliveryUnit "2" when it is true and
        // "1" otherwise. Setting the tags here gives the (boolean) cast in publishCheck a value to
        // unbox; a null tag would throw NullPointerException.
        tvSeries.setTag(true);
        tvZhang.setTag(false);
        // The receiver is registered here and unregistered in onDestroy; a broadcast with this
        // action closes the page.
        finishCreateProjectPageReceive = new FinishCreateProjectPageReceive();
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.FinishCreateProjectPageReceive);
        registerReceiver(finishCreateProjectPageReceive, intentFilter);
    }

    @Override
    protected void initListerner() {
        // The grid has one cell after the photos, so a position equal to imagList.size() is the
        // add cell. That cell opens the picker with the camera enabled and a limit of 9 minus the
        // current count; for example, 4 photos allow 5 more. Any other position opens
        // PictureReference_Activity with the whole list and the tapped index.
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == imagList.size()) {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    intent.putExtra("show_camera", true);
                    intent.putExtra("max_select_count", 9 - imagList.size());
                    intent.putExtra("select_count_mode", 1);
                    startActivityForResult(intent, IMAGE);
                } else {
                    startNewActicty(new Intent(context, PictureReference_Activity.class).
                            putExtra("position", position).putStringArrayListExtra("pictureReference", imagList));
                }
            }
        });
        // Each counter shows the field's current length over 300; for example, 42 characters reads
        // "42/300". The watcher only reports the length.
        etProjectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDescCount.setText(etProjectDesc.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This is the same counter pattern for the delivery content field, and the next watcher
        // does the same for the acceptance field.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentCount.setText(etContent.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInspected.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInspectedCount.setText(etInspected.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splits the price into a 10% platform fee and the rest. For example, 250 shows
                // ￥25.0 and ￥225.0. Input that Float.valueOf cannot parse, such as a lone ".",
                // hides the fee row.
                if (etPrice.getText().length() > 0) {
                    llFee.setVisibility(View.VISIBLE);
                    float price;
                    try {
                        price = Float.valueOf(etPrice.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        llFee.setVisibility(View.GONE);
                        return;
                    }
                    float temp = price / 10;
                    tvPlatformFee.setText("￥" + temp);
                    tvDesignFee.setText("￥" + (price - temp));
                } else
                    llFee.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // When checked, the stage editor shows and the single-plan fields hide; when unchecked,
        // the reverse. publishCheck reads the same switch to choose between sending every stored
        // stage and sending one stage built from the single-plan fields.
        swDecompose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llNodecompose.setVisibility(View.GONE);
                    llDecompose.setVisibility(View.VISIBLE);
                } else {
                    llNodecompose.setVisibility(View.VISIBLE);
                    llDecompose.setVisibility(View.GONE);
                }
            }
        });
        // This listener only logs. The host flag is read from isChecked when the form is stored or
        // published.
        swIshost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("dev_log", "isChecked：" + isChecked);
            }
        });
        // Writes the picked start date first, then compares both dates parsed as yyyy-MM-dd. If
        // the start is later than the end, a toast appears and the day count keeps its old value,
        // even though the start text already shows the new date. Otherwise the count is refreshed
        // from TimeUtil.getOffectDay with the end before the start in its argument list.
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
                    tvDayNum.setText(TimeUtil.getOffectDay(e, s) + "天");
                }
            }
        });
        // Mirrors the start picker for the end date, with the same order check and day count
        // update.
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
        // A long press on a photo opens the delete dialog with this activity's handler, and a long
        // press on the add cell is ignored. Returning true consumes the long press so the item
        // click listener does not also fire.
        gvAdd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != imagList.size()) {
                    delPhotoDialog(context, position, handler);
                }
                return true;
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Binds the annotated fields and the onClick handlers through the ViewBinder once the base
     * class has run its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Redraws the stage list on every resume, since the decompose page may have added or edited
     * stages in the shared store while this page was hidden. With no stages, one placeholder row
     * is shown; tapping it opens the decompose page for position 0 with request code 200. With
     * stages, row i gets a label built from i + 1 through NumberFormatUtil and opens the decompose
     * page for index i.
     */
    @Override
    protected void onResume() {
        super.onResume();
        llStage.removeAllViews();
        ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
        if (stageAll.size() == 0) {
            final StageView stageView = new StageView(context, "第一阶段");
            stageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isEnterStage both validates the form and copies its basic fields into the
                    // store, so the decompose page sees the current values.
                    if (isEnterStage()) {
                        startActivityForResult(new Intent(context, ProjectDecompose_Activity.class).putExtra("position", 0), 200);
                    }
                }
            });
            llStage.addView(stageView);
        } else {
            for (int i = 0; i < stageAll.size(); i++) {
                // The index is copied into a final local so each listener keeps its own index.
                final int finalI = i;
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(i + 1) + "阶段");
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEnterStage()) {
                            startNewActicty(new Intent(context, ProjectDecompose_Activity.class).putExtra("position", finalI));
                        }
                    }
                });
                llStage.addView(stageView);
            }
        }
    }

    /**
     * Checks title, description, designer and price in that order, shows a toast for the first one
     * that fails, and returns false. Only when all checks pass does it store the form in
     * CreateProjectHelp and return true. The price must be non-empty and not "." and at least 10;
     * for example, "9.5" is refused and "10" passes.
     */
    private boolean isEnterStage() {
        boolean stored = false;
        String title = etTitle.getText().toString();
        String desc = etProjectDesc.getText().toString();
        String price = etPrice.getText().toString();
        if (title != null && !title.equals("")) {
            if (desc != null && !desc.equals("")) {
                if (designerId != null && !designerId.equals("")) {
                    if (price != null && !price.equals("")) {
                        // Price must be at least 10; a lone "." counts as below 10.
                        if (price.equals(".") || Double.parseDouble(price) < 10) {
                            ToastUtils.showBottomToast("项目金额不能小于10");
                        } else {
                            CreateProjectHelp createProjectHelp = CreateProjectHelp.getInstance(context);
                            createProjectHelp.setTitle(title);
                            createProjectHelp.setDesc(desc);
                            // Joins imagList with commas and no trailing comma, so [a, b, c]
                            // becomes "a,b,c" and a single entry stays as it is.
                            String imags = "";
                            for (int i = 0; i < imagList.size(); i++) {
                                if (i == imagList.size() - 1) {
                                    imags += imagList.get(i);
                                } else {
                                    imags += imagList.get(i) + ",";
                                }
                            }
                            createProjectHelp.setImags(imags);
                            createProjectHelp.setDesignID(designerId);
                            // The host switch is stored here as a boolean, while publishCheck
                            // sends the same switch as "1" or "0".
                            createProjectHelp.setHost(swIshost.isChecked() ? true : false);
                            createProjectHelp.setPrice(price);
                            stored = true;
                        }
                    } else {
                        ToastUtils.showBottomToast("项目金额不能我为空");
                    }
                } else {
                    ToastUtils.showBottomToast("请选择设计师");
                }
            } else {
                ToastUtils.showBottomToast("项目描述不能我为空");
            }
        } else {
            ToastUtils.showBottomToast("项目名称不能我为空");
        }
        return stored;
    }

    /**
     * Handles three kinds of reply. Picker results for IMAGE with RESULT_OK append the chosen
     * paths. Result code 201 carries the chosen designer's avatar, name and id and is acted on
     * whatever the request code; result code 202 closes this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == Activity.RESULT_OK) {
            // Returning here skips the checks below without loss, because this path runs only for
            // RESULT_OK (-1), which cannot equal 201 or 202.
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path == null || path.size() < 1)
                return;
            imagList.addAll(path);
            // addImags receives the same list the adapter already holds, and then the grid is
            // redrawn.
            addPhotos_adapter.addImags(imagList);
            addPhotos_adapter.notifyDataSetChanged();
        }
        if (resultCode == 201) {
            String iv_avatar = data.getStringExtra("iv_avatar");
            String tv_name = data.getStringExtra("tv_name");
            String id = data.getStringExtra("id");
            tvAddDesigner.setVisibility(View.GONE);
            llAddDesigner.setVisibility(View.VISIBLE);
            tvDesignerName.setText(tv_name);
            designerId = id;
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(iv_avatar, ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(50)));
        }
        if (resultCode == 202) {
            finish();
        }
    }

    /**
     * Dispatches bound clicks by view id. The designer row uses request code 200, the same code as
     * the placeholder stage row, and onActivityResult tells replies apart only by result code.
     */
    @OnClick({R.id.rl_addDesigner, R.id.rl_startTime, R.id.rl_endTime, R.id.tv_series, R.id.tv_zhang, R.id.btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_addDesigner:
                startActivityForResult(new Intent(context, SelectDesigner_Activity.class), 200);
                break;
            case R.id.rl_startTime:
                pvTime1.show();
                break;
            case R.id.rl_endTime:
                pvTime2.show();
                break;
            // The two unit tabs act as a pair of radio buttons. The tapped tab turns blue with the
            // selected background and a true tag, and the other turns grey with a false tag.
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
                publishCheck();
                break;
        }
    }

    /**
     * Validates in the order title, description, price, designer, then branches on the decompose
     * switch; each failure shows one toast and stops. A price of "." counts as 0, and anything
     * under 10 is refused. The decomposed branch sends all stored stages with IsStages "1", and
     * the other branch builds one stage from the single-plan fields with IsStages "0". Both
     * branches then handle photos the same way and show the loading dialog before any network
     * call.
     */
    public void publishCheck() {
        final String title = etTitle.getText().toString();
        if (title != null && !title.equals("")) {
            final String desc = etProjectDesc.getText().toString();
            if (desc != null && !desc.equals("")) {
                String price = etPrice.getText().toString();
                if (price != null && !price.equals("")) {
                    double v = price.equals(".") ? 0 : Double.parseDouble(price);
                    Log.i("dev_log", "do:" + v);
                    if (v < 10) {
                        ToastUtils.showBottomToast("项目金额不能小于10");
                    } else {
                        if (designerId != null && !designerId.equals("")) {
                            // The host switch is sent as the string "1" or "0".
                            String isHost;
                            if (swIshost.isChecked()) {
                                isHost = "1";
                            } else {
                                isHost = "0";
                            }
                            if (swDecompose.isChecked()) {
                                ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
                                if (stageAll.size() == 0) {
                                    ToastUtils.showBottomToast("请创建一个阶段");
                                } else {
                                    // Sums each stage's payment proportion while building the
                                    // stage objects. Once all stages are built, the total must be
                                    // exactly 100; for example, 30 + 70 passes and 30 + 60 is
                                    // refused.
                                    int tempTotalProrortion = 0;
                                    JSONArray jsonArray = new JSONArray();
                                    for (Stage_Bean stageBean : stageAll) {
                                        tempTotalProrortion += Integer.parseInt(stageBean.getProPortion());
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("title", stageBean.getTitle());
                                            jsonObject.put("startTime", stageBean.getStartTime());
                                            jsonObject.put("endTime", stageBean.getEndTime());
                                            jsonObject.put("delivery", stageBean.getContent());
                                            jsonObject.put("deliveryNum", stageBean.getCount());
                                            // The unit comes from the tab selection on this page,
                                            // so every stage gets the same deliveryUnit.
                                            jsonObject.put("deliveryUnit", (boolean) tvSeries.getTag() ? "2" : "1");
                                            jsonObject.put("acceptLevel", stageBean.getInspected());
                                            jsonObject.put("paypercent", stageBean.getProPortion());

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                    if (tempTotalProrortion != 100) {
                                        ToastUtils.showBottomToast("请调整支付比例");
                                    } else {
                                /*图片处理*/
                                        if (imagList.size() == 0) {
                                            //如果图片数量为0直接请求发布接口
                                            loadingDialog.showDialog();
                                            // The user id is passed both as the creator and as
                                            // companyID; projectPublish encrypts only the creator
                                            // copy.
                                            projectPublish(UserInfoManager.getInstance(context).getUserId(), title,
                                                    desc, new JSONArray(), designerId, isHost, price,
                                                    "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);

                                        } else {
                                            // Any entry not starting with "http" is treated as a
                                            // local path. It is downscaled and saved to a new file
                                            // named after the current time in milliseconds, and
                                            // that new path is collected for upload. Remote
                                            // entries are skipped because demandImagList already
                                            // holds them. An IOException only prints a stack trace
                                            // and leaves that photo out of the upload.
                                            ArrayList<String> tempImgList = new ArrayList<String>();
                                            for (String img : imagList) {
                                                if (!img.substring(0, 4).equals("http")) {
                                                    try {
                                                        Bitmap smallBitmap = MyBitmapUtils.getSmallBitmap(img);
                                                        tempImgList.add(MyBitmapUtils.saveBitmap(smallBitmap, "" + System.currentTimeMillis()));
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            if (tempImgList.size() == 0) {
                                                //如果新增图片集合为0，则使用服务器上的图片
                                                JSONArray imagsJsonArray = new JSONArray();
                                                // Wraps each demand URL in an object with one ImgUrl
                                                // key, the same shape upLoadImag builds for uploaded
                                                // images.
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
                                                projectPublish(UserInfoManager.getInstance(context).getUserId(), title, desc,
                                                        imagsJsonArray, designerId, isHost,
                                                        price, "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                                            } else {
                                                //有新增图片，上传并和服务器图片合并
                                                loadingDialog.showDialog();
                                                // The dialog stays up during the upload;
                                                // upLoadImag's callbacks and then projectPublish's
                                                // callbacks hide it.
                                                upLoadImag(UserInfoManager.getInstance(context).getUserId(), tempImgList, title, desc,
                                                        designerId, isHost, price, "1", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                                            }

                                        }

                                    }
                                }
                            } else {
                                // Dates are compared as parsed yyyy-MM-dd values, so only whole
                                // days count. The start must be strictly before the end, and equal
                                // dates get a toast asking for an end date.
                                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                                if (startTime > endTime) {
                                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                } else {
                                    if (startTime == endTime) {
                                        ToastUtils.showBottomToast("请选择结束时间");
                                    } else {
                                        // Count, content and acceptance text must each be
                                        // non-empty. They are sent as strings without parsing, so
                                        // the count is not checked as a number here.
                                        final String count = etCount.getText().toString();
                                        if (count != null && !count.equals("")) {
                                            final String content = etContent.getText().toString();
                                            if (content != null && !content.equals("")) {
                                                final String inspected = etInspected.getText().toString();
                                                if (inspected != null && !inspected.equals("")) {

                                /*阶段处理*/
                                                    JSONObject jsonObject = new JSONObject();
                                                    try {
                                                        jsonObject.put("title", title);
                                                        jsonObject.put("startTime", tvStartTime.getText().toString());
                                                        jsonObject.put("endTime", tvEndTime.getText().toString());
                                                        jsonObject.put("delivery", content);
                                                        jsonObject.put("deliveryNum", count);
                                                        jsonObject.put("deliveryUnit", (boolean) tvSeries.getTag() ? "2" : "1");
                                                        jsonObject.put("acceptLevel", inspected);
                                                        // A single stage carries the whole payment, so its
                                                        // proportion is fixed at 100.
                                                        jsonObject.put("paypercent", "100");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    JSONArray jsonArray = new JSONArray();
                                                    jsonArray.put(jsonObject);
                                /*图片处理*/
                                                    if (imagList.size() == 0) {
                                                        //如果图片数量为0直接请求发布接口
                                                        loadingDialog.showDialog();
                                                        projectPublish(UserInfoManager.getInstance(context).getUserId(), title, desc, new JSONArray(),
                                                                designerId, isHost, price, "0", UserInfoManager.getInstance(context).getUserId(), jsonArray);

                                                    } else {
                                                        // The photo handling is the same as in the
                                                        // decomposed branch, except that IsStages is "0".
                                                        ArrayList<String> tempImgList = new ArrayList<String>();
                                                        for (String img : imagList) {
                                                            if (!img.substring(0, 4).equals("http")) {
                                                                try {
                                                                    Bitmap smallBitmap = MyBitmapUtils.getSmallBitmap(img);
                                                                    tempImgList.add(MyBitmapUtils.saveBitmap(smallBitmap, "" + System.currentTimeMillis()));
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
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
                                                            projectPublish(UserInfoManager.getInstance(context).getUserId(), title, desc,
                                                                    imagsJsonArray, designerId, isHost,
                                                                    price, "0", UserInfoManager.getInstance(context).getUserId(), jsonArray);

                                                        } else {
                                                            loadingDialog.showDialog();
                                                            upLoadImag(UserInfoManager.getInstance(context).getUserId(), tempImgList, title,
                                                                    desc, designerId, isHost, price, "0", UserInfoManager.getInstance(context).getUserId(), jsonArray);
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.showBottomToast("交付内容不能为空");
                                                }
                                            } else {
                                                ToastUtils.showBottomToast("交付内容不能为空");
                                            }
                                        } else {
                                            ToastUtils.showBottomToast("请设置数量单位");
                                        }

                                    }

                                }

                            }

                        } else {
                            ToastUtils.showBottomToast("请选择设计师");
                        }
                    }

                } else {
                    ToastUtils.showBottomToast("项目金额不能为空");
                }

            } else {
                ToastUtils.showBottomToast("项目描述不能为空");
            }
        } else {
            ToastUtils.showBottomToast("项目名称不能为空");
        }


    }

    /**
     * Builds one JSON body and POSTs it with AsyncHttpClient to the address returned by
     * UrlConfig.toServer. createUserID is encrypted with MyRsaUtils' public-key method. companyID
     * and the other fields go as given, with referImgs and stages nested as arrays.
     */
    private void projectPublish(String createUserID, String title, String description, JSONArray referImgs, String designerID,
                                String isHost, String itemAmount, String IsStages, String companyID, JSONArray stages) {
        String url = "https://api.projecthub.example/Project/publish";
        StringEntity stringEntity = null;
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
            jsonObject.put("stages", stages);
            Log.i("dev_log", "jsonObject.toString()2:" + jsonObject.toString());
            stringEntity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // On a response, the loading dialog is hidden first, and then a flag of "1" counts as
        // success: a toast, a broadcast with the project-list refresh action, and finish(). Any
        // other flag shows a failure toast and leaves the form open for another try. A missing
        // flag throws JSONException, which only hides the dialog.
        client.post(context, UrlConfig.toServer(url), stringEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                Log.i("dev_log", "response:" + response.toString());
                try {
                    hide();
                    if (response.getString("flag").equals("1")) {
                        ToastUtils.showBottomToast("发布成功");
                        sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                        finish();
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
                // On a failed request, a failure toast is shown and the dialog is hidden so the
                // form can be used again.
                super.onFailure(e, errorResponse);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }
        });
    }

    /**
     * Uploads the compressed local copies, then publishes. Both the success and error callbacks
     * delete the temporary files first, so the files do not outlive the request. On flag 1 with a
     * non-empty rs list, the demand URLs are appended after the uploaded ones: uploads [u1, u2]
     * and demand [d1] give ImgUrl entries u1, u2, d1, and projectPublish then takes over the
     * dialog. An empty rs or any other flag shows a failure toast and hides the dialog.
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String title, final String description, final String designerID, final String isHost, final String itemAmount, final String IsStages, final String companyID, final JSONArray stages) {
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        if (demandImagList.size() > 0){
                            // stringList is the list parsed from the response, so appending to it
                            // leaves demandImagList unchanged.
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
                        projectPublish(userId, title, description, imagsJsonArray, designerID, isHost, itemAmount, IsStages, companyID, stages);
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                } else {
                    hide();
                    ToastUtils.showBottomToast("发布失败");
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
     * Deletes each file in the list through MyBitmapUtils. In this class it is called only with
     * the temporary compressed copies from publishCheck, never with the user's picked originals.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String img : path) {
            MyBitmapUtils.delFile(img);
        }
    }

    /**
     * Does nothing if the dialog field is null, so any callback can call it without a check of its
     * own.
     */
    private void hide() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs the deletions posted by delPhotoDialog. For message 0 it removes the photo at arg1 from
     * imagList and the first equal URL from demandImagList, so a deleted demand photo is neither
     * shown nor sent. For example, with imagList [d1, /a.jpg] and demandImagList [d1], deleting
     * position 0 leaves [/a.jpg] and []. A local path finds no match in demandImagList and is
     * removed from imagList only.
     */
    final Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int position = msg.arg1;
                    String delUrl = imagList.get(position);
                    imagList.remove(position);
                    int delPosition=-1;
                    for (int i = 0; i <demandImagList.size() ; i++) {
                        String s = demandImagList.get(i);
                        if (s.equals(delUrl)){
                            delPosition=i;
                            break;
                        }
                    }
                    if (delPosition!=-1){
                        demandImagList.remove(delPosition);
                    }
                    addPhotos_adapter.addImags(imagList);
                    addPhotos_adapter.notifyDataSetChanged();
                    break;
            }

        }
    };
    /**
     * Unregisters the receiver registered in initView; the null check covers a page destroyed
     * before that registration ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishCreateProjectPageReceive != null) {
            unregisterReceiver(finishCreateProjectPageReceive);
        }
    }
    /**
     * Closes the page when the finish action arrives, so another screen can end this one by
     * broadcast. The action check repeats the filter used at registration.
     */
    class FinishCreateProjectPageReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.FinishCreateProjectPageReceive)) {
                finish();
            }
        }
    }
}
