/*
 * Fragment for the "me" page, with avatar, nickname, QR code and account and settings rows.
 * BaseFragment inflates the layout named by getLayoudID, and onCreateView then binds the fields to
 * that root view. onDestroyView clears them again, so the fields hold views only between those two
 * calls. initView hides the right-hand title-bar item.
 */
package com.fenronia.csjt.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;

public class Me_fragment extends BaseFragment {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_chid)
    TextView tvChid;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.rl_Account)
    RelativeLayout rlAccount;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // INVISIBLE rather than GONE keeps the item's space in the title bar, so the surrounding
        // views stay where they are.
        rlRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A fragment has no window of its own to search, so binding uses the root view the base
        // class returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the fields, so the fragment, which can outlive
        // its views, does not keep the old layout alive.
        ButterKnife.unbind(this);
    }


    /**
     * Only these two ids get listeners from the generated binder, so these are the only views
     * whose taps reach this method.
     */
    @OnClick({R.id.rl_Account, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
