/*
 * Lets the user sign up for a demand: enter a quote and a description, pick a quote mode,
 * optionally attach gallery pictures, then submit. Submitting validates the input. With no
 * pictures it calls the presenter directly. Otherwise UploadImageTask first compresses local
 * picture files off the main thread and hands them to the presenter for upload. The presenter
 * answers through the View callbacks, which either send the sign-up with the returned image URLs
 * or close the shared loading dialog. quoteManner, mId, uploadUrls and loadingDialog are the state
 * shared between the click handler, the task and those callbacks.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.dialog.SignUpWarnDialog;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpDemandActivity extends BaseActivity implements SignUpDemandContract.View {
    /**
     * Request code passed to startActivityForResult in choosePictures; onActivityResult only
     * accepts results carrying this code.
     */
    private static final int IMAGE = 1;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_Sign_up)
    TextView mTvSignUp;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.tv_one_price)
    TextView tvOnePrice;
    @Bind(R.id.tv_object_price)
    TextView tvObjectPrice;
    @Bind(R.id.ll_sign_up_notice)
    LinearLayout llSignUpNotice;
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    SignUpDemandContract.Presenter mPresenter;
    /**
     * Intent extra key written by newInstance and read back in initView; the unit name uses its
     * own literal key "unitName".
     */
    private static String ID = "id";
    /**
     * Demand id sent with every sign-up; initView replaces this default with the intent extra, and
     * getStringExtra gives null if that extra is absent.
     */
    private String mId = "0";

    /**
     * Quote mode sent to the presenter as is: 0 is chosen by tvOnePrice (per-unit label) and 1 by
     * tvObjectPrice (per-project label); 0 is the starting mode.
     */
    private int quoteManner = 0;
    private String unitName = "";

    /**
     * Both extras are read back in initView, so any caller must supply the id and unit name here.
     */
    public static void newInstance(Context context, String id, String unitName) {
        Intent intent = new Intent(context, SignUpDemandActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("unitName", unitName);
        context.startActivity(intent);
    }

    DragGalleryAdapter mDragAdapter;

    @Override
    protected int getView() {
        return R.layout.activity_sign_up_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("确定报名");
        if (getIntent() != null) {
            mId = getIntent().getStringExtra(ID);
            unitName = getIntent().getStringExtra("unitName");
            // The price suffix starts as "元/" plus the unit name; the one-price click in
            // onViewClicked redoes this and falls back to plain "元" when the name is empty.
            tvUnit.setText("元/" + unitName);
        }
        mPresenter = new SignUpDemandPresenter(this);
        initRecyclerView();
        // The warning dialog opens on entry unless the stored preference "signUpNoWarning" is
        // true; the notice row opens the same dialog built with true instead of false.
        SignUpWarnDialog dialog = new SignUpWarnDialog(this, false);
        if (!SpUtil.getBoolean(this, "signUpNoWarning", false))
            dialog.onShowDialog();
    }

    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);
        // The picture gallery is a grid four items wide.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(layoutManager);
        mRvGallery.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListerner() {
        // Both watchers share one rule: submit is enabled and themed only while both fields have
        // text. The field being edited is checked raw, the other trimmed. Example: price "5" and
        // description "  " gives a trimmed length of 0, so the button stays grey and disabled.
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mEtDesc.getText().toString().trim().length()> 0) {
                    mTvSignUp.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    mTvSignUp.setEnabled(true);
                } else {
                    mTvSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                    mTvSignUp.setEnabled(false);
                }
            }
        });
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mEtPrice.getText().toString().trim().length()>0) {
                    mTvSignUp.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    mTvSignUp.setEnabled(true);
                } else {
                    mTvSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                    mTvSignUp.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_Sign_up, R.id.tv_one_price, R.id.tv_object_price, R.id.ll_sign_up_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel just closes the screen and plays the exit animation.
                finish();
                outAnimation();
                break;
            case R.id.tv_Sign_up:
                // checkInput shows its own toast, so a failed check returns silently.
                if (!checkInput())
                    return;
                //报名
                String price = mEtPrice.getText().toString();
                String desc = mEtDesc.getText().toString();
                uploadUrls.clear();
                // uploadUrls is replaced with the gallery's current items, so each submit works
                // from what is on screen at that moment.
                uploadUrls = mDragAdapter.getParcelData();
                // With pictures, the task shows the loading dialog and publish is later called
                // with isUpLoaded true. Without pictures, publish gets an empty array and false,
                // so it shows the dialog itself.
                if (uploadUrls.size() > 0) {
                    uploadImageTask = new UploadImageTask(this);
                    uploadImageTask.execute();
                } else {
                    publish(quoteManner, price, desc, new JSONArray(), false);
                }
                break;
            case R.id.tv_one_price:
                quoteManner = 0;
                setDrawableLeft(tvOnePrice, R.mipmap.icon_checked_green);
                setDrawableLeft(tvObjectPrice, R.mipmap.icon_checked_normal);
                // Switching mode always clears the price field, and the unit label changes with
                // the mode.
                mEtPrice.setText("");
                if(!TextUtils.isEmpty(unitName))
                tvUnit.setText("元/" + unitName);
                else
                tvUnit.setText("元");
                break;
            case R.id.tv_object_price:
                quoteManner = 1;
                setDrawableLeft(tvOnePrice, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvObjectPrice, R.mipmap.icon_checked_green);
                mEtPrice.setText("");
                tvUnit.setText("元/项目");
                break;
            case R.id.ll_sign_up_notice:
                new SignUpWarnDialog(this, true).onShowDialog();
                break;
        }
    }

    private void setDrawableLeft(TextView textView, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; unbounded drawables would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Checks in order and stops at the first failure with a toast: price not empty, trimmed
     * description not empty, then price parsed with Integer.parseInt must be above zero. Example:
     * "0" passes the first two checks and fails the third. Parsing requires whole-number text
     * within int range.
     */
    private boolean checkInput() {
        String price;
        String desc;
        price = mEtPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showBottomToast("请填写设计报价");
            return false;
        }

        desc = mEtDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showBottomToast("请填写报名信息");
            return false;
        }
        if (!TextUtils.isEmpty(price)) {
            int priceNum = Integer.parseInt(price.toString());
            if (priceNum <= 0) {
                ToastUtils.showBottomToast("设计报价必须大于0");
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for IMAGE with RESULT_OK are handled; the selected paths arrive
        // under "select_result" and are appended to the gallery when there is at least one.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() >= 1) {
                mDragAdapter.addItems(list);
            }
        }
    }

    /**
     * Holds the gallery items for the current submit. UploadImageTask removes every entry that
     * lacks "http", so afterwards only remote URLs remain here.
     */
    ArrayList<String> uploadUrls = new ArrayList<>();
    @Override
    public void SignUpSuccess(int codeFlag) {
        hideDialog();
        // The event announces the successful sign-up to EventBus subscribers before the success
        // screen opens with the server's code and this screen closes.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SIGN_UP_DEMAND_SUCCESS, null));
        SignUpSuccessActivity.newInstance(context, codeFlag);
        finish();
    }

    @Override
    public void SignUpFail() {
        hideDialog();
    }

    @Override
    public void uploadPicSuccess(JSONArray imgArr) {
        // The image array from the presenter is sent with isUpLoaded true, because the task has
        // already shown the loading dialog.
        publish(quoteManner, mEtPrice.getText().toString(), mEtDesc.getText().toString(), imgArr, true);
    }

    @Override
    public void uploadPicFialure() {
        hideDialog();
        ToastUtils.showBottomToast("图片上传失败");
    }

    LoadingDialog loadingDialog;

    /**
     * Shared by the no-picture path, the task and uploadPicSuccess. With isUpLoaded false it
     * creates the dialog on first use and shows it; with true it relies on the dialog already
     * showing.
     */
    public void publish(int quoteManner, String price, String desc, JSONArray imgArr, boolean isUpLoaded) {
        if (!isUpLoaded) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this);
            loadingDialog.showDialog();
        }
        mPresenter.signUpDemand(mId, quoteManner, price, desc, imgArr);

    }

    private void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    private UploadImageTask uploadImageTask;

    /**
     * 创建请求异步类
     */
    private static class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {
        WeakReference<SignUpDemandActivity> reference;

        private UploadImageTask(SignUpDemandActivity activity) {
            reference = new WeakReference<SignUpDemandActivity>(activity);
            if (reference.get() != null) {
                if (reference.get().loadingDialog == null)
                    reference.get().loadingDialog = new LoadingDialog(reference.get());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (reference != null && reference.get() != null)
                reference.get().loadingDialog.showDialog();
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            ArrayList<String> newUrlList = new ArrayList<>();
            ArrayList<String> oldUrlList = new ArrayList<>();
            if (reference != null) {
                // Iterator.remove is used so entries can be dropped during the loop without a
                // ConcurrentModificationException; each entry without "http" moves from uploadUrls
                // to oldUrlList.
                for (Iterator<String> iterator = reference.get().uploadUrls.iterator(); iterator.hasNext(); ) {
                    String string = (String) iterator.next();
                    if (!string.contains("http")) {
                        oldUrlList.add(string);
                        iterator.remove();
                    }
                }
                if (oldUrlList.size() > 0) {
                    for (String filePath : oldUrlList) {
                        Bitmap bitmap = null;
                        try {
                            // Each local path is reduced with getSmallBitmap; a null result skips
                            // that path. The path returned by saveBitmap, named from the current
                            // time in milliseconds, goes into newUrlList. recycle then frees the
                            // bitmap's pixels.
                            bitmap = MyBitmapUtils.getSmallBitmap(filePath);
                            if (bitmap == null) {
                                continue;
                            }
                            newUrlList.add(MyBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ""));
                            bitmap.recycle();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed save hides the dialog, and the loop goes on with the next
                            // path.
                            reference.get().loadingDialog.hideDialog();
                        }
                    }
                }
            }
            return newUrlList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> urls) {
            super.onPostExecute(urls);
            if (reference != null) {
                reference.get().loadingDialog.showDialog();
                if (urls == null || urls.size() == 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (String string : reference.get().uploadUrls) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("ImgUrl", string);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }
                    reference.get().publish(reference.get().quoteManner, reference.get().mEtPrice.getText().toString(), reference.get().mEtDesc.getText().toString(), jsonArray, true);
                } else {
                    reference.get().mPresenter.uploadPic(urls);
                }
            }

        }
    }

    /**
     * Asks PermissionUtil for permission group 0. When it is granted, the image selector opens
     * with the camera option, at most maxInt picks and mode 1. Results come back through
     * onActivityResult under IMAGE; refusal does nothing.
     */
    public void choosePictures(int maxInt) {
        PermissionUtil.getInstance().getSomePermission(0, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", maxInt);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, IMAGE);
            }

            @Override
            public void noPermission() {
            }

            @Override
            public void toSettingPage() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadImageTask != null) {
            // cancel(false) lets a running doInBackground finish, but AsyncTask then skips
            // onPostExecute, so no upload or sign-up starts after the screen is gone.
            uploadImageTask.cancel(false);
            uploadImageTask = null;
        }
    }
}
