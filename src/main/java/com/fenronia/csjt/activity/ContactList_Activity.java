/*
 * Hosts a ContactListFragment in the fl container of its layout. initView attaches a new fragment
 * only when the container doesn't already hold one. onDestroy releases the bound views and hides
 * the soft keyboard.
 */
package com.fenronia.csjt.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.im.ui.ContactListFragment;
import com.magic.cube.utils.KeyBoardUtils;

public class ContactList_Activity extends BaseActivity {

    FragmentManager fragmentManager;
    ContactListFragment contactListFragment;
    @Bind(R.id.fl)
    FrameLayout fl;

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already have restored the fragment into fl.
        // Reusing it keeps a second copy from being stacked in the same container.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof ContactListFragment) {
            contactListFragment = (ContactListFragment) fragmentManager.findFragmentById(R.id.fl);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        contactListFragment = new ContactListFragment();
        transaction.add(R.id.fl, contactListFragment);
        // Unlike commit, this does not throw when the activity state has already been saved. The
        // add may then be lost instead.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_contact_list_;
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        KeyBoardUtils.hideKeyboard(this);
    }
}
