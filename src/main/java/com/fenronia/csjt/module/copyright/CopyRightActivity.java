package com.fenronia.csjt.module.copyright;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.magic.cube.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * description: 版权申诉
 */
public class CopyRightActivity extends BaseActivity implements CopyRightContract.View {

    /**
     * Request code for the image picker; onActivityResult only accepts results carrying this code.
     */
    private static final int IMAGE = 1;
    private static String DESIGNERNAME = "DESIGNERNAME";
    private static String NAME = "NAME";
    private static String ARTID = "ARTID";

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_designerName)
    TextView mTvDesignerName;
    @Bind(R.id.tv_designerName2)
    TextView mTvDesignerName2;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_mobie)
    EditText mEtMobile;
    @Bind(R.id.et_eamil)
    EditText mEtEmail;


    DragGalleryAdapter mDragAdapter;
    CopyRightContract.Presenter mPresenter;
    String designerName = "";
    String name = "";
    LoadingDialog loadingDialog;

    /**
     * @param artId        作品图片的ID
     * @param name         作品名字
     */
    public static void newInstance(Context context, int artId, String designerName, String name) {
        Intent intent = new Intent(context, CopyRightActivity.class);
        intent.putExtra(ARTID, artId);
        intent.putExtra(DESIGNERNAME, designerName);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_copy_right;
    }


    @Override
    protected void initView() {
        tvTiitleText.setText("版权申诉");
        // A missing or empty name extra skips the setText calls, leaving those labels at their
        // layout text.
        designerName = getIntent().getStringExtra(DESIGNERNAME);
        name = getIntent().getStringExtra(NAME);
        // artID falls back to 0 when the extra is absent. It is shown as text, so 1024 becomes
        // "1024", and it is sent with the complaint.
        artID = getIntent().getIntExtra(ARTID, 0);
        if (!TextUtils.isEmpty(designerName)) {
            mTvDesignerName.setText(designerName);
            mTvDesignerName2.setText(designerName);
        }
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }
        mTvCode.setText(artID + "");
        // The presenter is created here, after the views are bound, and keeps this activity as
        // both its view and its Context.
        mPresenter = new CopyRightPresenter(this);
    }

    @OnClick({R.id.btn_t})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_t:
                // Checks run in order and stop at the first failure with a toast. Evidence, name
                // and phone must be non-empty; email may be empty, but if given it must pass
                // StringUtil.isEmail.
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showBottomToast("证据不能为空");
                    return;
                }
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showBottomToast("姓名不能为空");
                    return;
                }
                String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)){
                    ToastUtils.showBottomToast("电话不能为空");
                    return;
                }
                String email = mEtEmail.getText().toString();
                if (!TextUtils.isEmpty(email)&&!StringUtil.isEmail(email)){
                    ToastUtils.showBottomToast("您输入的邮箱格式有误");
                    return;
                }
                // With no selected images, the complaint goes out at once with an empty list and
                // flag true, and no loading dialog is shown. Otherwise the dialog is created once
                // and reused, it is shown before the upload, and the complaint is sent later from
                // uploadFile.
                ArrayList<String> mImagPath = mDragAdapter.getParcelData();
                if (mImagPath==null||mImagPath.size()==0){
                    mPresenter.addComplain(artID,content,name,mobile,email,new ArrayList<String>(),true);
                }else {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.showDialog();
                    mPresenter.uploadFile(mImagPath);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The selected images live in this adapter: onClickView reads them back with
        // getParcelData, and onActivityResult appends new picks to it.
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);
        // Images are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(manager);
        mRvGallery.setLayoutManager(manager);
    }

    @Override
    protected void initListerner() {

    }

    int artID = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty selection is ignored, so the adapter only grows when at least one path
        // comes back.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (mSelectPath == null || mSelectPath.size() < 1) {
                return;
            }
            mDragAdapter.addItems(mSelectPath);
        }
    }

    /**
     * 选择图片功能
     */
    public void choosePictures(final int count) {
        PermissionUtil.getInstance().getSomePermission(0, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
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
    public void addComplainSuccess() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
        ToastUtils.showBottomToast("申诉成功,感谢您的反馈");
        finish();
    }

    @Override
    public void addComplainFail() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }

    }

    @Override
    public void uploadFile(List<String> imgs) {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)){
            ToastUtils.showBottomToast("证据不能为空");
            return;
        }
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showBottomToast("姓名不能为空");
            return;
        }
        String mobile = mEtMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)){
            ToastUtils.showBottomToast("电话不能为空");
            return;
        }
        String email = mEtEmail.getText().toString();
        if (!TextUtils.isEmpty(email)&&!StringUtil.isEmail(email)){
            ToastUtils.showBottomToast("您输入的邮箱格式有误");
            return;
        }
        mPresenter.addComplain(artID,content,name,mobile,email,imgs,false);
    }

    @Override
    public void uploadFileFail() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }

    }
}
