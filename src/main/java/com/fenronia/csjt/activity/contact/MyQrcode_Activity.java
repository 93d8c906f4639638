/*
 * Shows a QR code for a user: the one named in the launching intent's extras, or the logged-in
 * user from UserInfoManager when no userId is passed. The code encodes userId and userType joined
 * by "-" and is shown beside the user's name and avatar. The avatar is loaded through the
 * application's shared image loader and options. The four user strings are written to the
 * instance-state bundle and read back from it in onCreate.
 */
package com.fenronia.csjt.activity.contact;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.zxing.WriterException;
import com.zxing.encoding.EncodingHandler;

/**
 * 功能：我的二维码
 */
public class MyQrcode_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;

    @Bind(R.id.tv_userName)
    TextView tvUserName;

    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * userId and userType make up the QR payload; nickName and userAvatar only feed the title,
     * name and avatar views.
     */
    String userId;
    String nickName;
    String userType;
    String userAvatar;

    @Override
    protected int getView() {
        return R.layout.activity_my_qrcode_;
    }

    @Override
    protected void initView() {

        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userType = getIntent().getStringExtra("userType");
        userAvatar = getIntent().getStringExtra("userAvatar");
        // A null or empty userId sends the screen to the logged-in user's branch.
        if (userId != null && !userId.equals("")) {
            tvTiitleText.setText(nickName + "的二维码");
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(userAvatar, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
            tvUserName.setText(nickName);
        } else {
            // No user passed in: show the current user's own code
            tvTiitleText.setText("我的二维码");
            UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
            String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headerImg, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
            tvUserName.setText(userInfoManager.getUserName());
            // Overwrites userId and userType with the logged-in user's values, so the payload
            // below uses them.
            userId = UserInfoManager.getInstance(context).getUserId();
            userType = UserInfoManager.getInstance(context).getUserType();
        }
        try {
            // With userId "12" and userType "1" the encoded text is "12-1"; a null part is
            // appended as the text "null". The 800 is passed to createQRCode as the size.
            Bitmap qrCode = EncodingHandler.createQRCode(userId + "-" + userType, 800);
            ivQrcode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            // On failure ivQrcode is left without a bitmap and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Bind fields through the generated MyQrcode_Activity$$ViewBinder.
        ButterKnife.bind(this);
        // Restored bundle values replace whatever the four fields held before this point.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            nickName = savedInstanceState.getString("nickName");
            userType = savedInstanceState.getString("userType");
            userAvatar = savedInstanceState.getString("userAvatar");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("userId", userId);
        outState.putString("nickName", nickName);
        outState.putString("userType", userType);
        outState.putString("userAvatar", userAvatar);

    }
}
