/*
 * Base for the app's fragments. It inflates the subclass's layout once, binds it, runs initView,
 * initListerne and initData in that order, and then keeps the view for later onCreateView calls.
 * Analytics page tracking follows onResume and onPause. Subclasses also get helpers for the
 * network-error panel and for opening activities with a slide animation.
 */
package com.fenronia.csjt.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment {
    public View v;
    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is refreshed on every call, so it always points at the current host activity.
        context = getActivity();
        // Returns the cached view after detaching it from its old parent and binding it again, so
        // init runs only once per fragment instance.
        if (v != null) {
            ButterKnife.bind(this, v);
            return removeAllViews(v);
        }

        v = View.inflate(context, getLayoudID(), null);
        ButterKnife.bind(this, v);
        initView();
        initListerne();
        initData();
        MobclickAgent.setDebugMode(false);
        // Automatic activity-duration tracking is turned off, so the onPageStart and onPageEnd
        // calls below record this fragment as its own page.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The error panel swallows touches so taps do not reach the content under it. It is wired
        // only if a subclass has set ll_netError by the time the init hooks return.
        if (ll_netError != null)
            ll_netError.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });


        return v;
    }


    protected abstract int getLayoudID();

    protected abstract void initView();

    protected abstract void initListerne();

    protected abstract void initData();


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }


    /**
     * 界面跳转动画
     *
     * @param intent
     */
    public void startNewActicty(Intent intent) {
        // The cast requires the host to be an Activity. The transition override follows
        // startActivity so that it applies to this launch.
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.translate_horizontal_start_in, R.anim.translate_horizontal_start_out);
    }



    public LinearLayout ll_netError;
    public LoadHelpView mLoadHelpView;

    public void showNetError() {
        if (ll_netError != null) {
            ll_netError.setVisibility(View.VISIBLE);
        }
    }


    public void hideNetError() {
        if (ll_netError != null) {
            ll_netError.setVisibility(View.GONE);
        }
    }

    public View removeAllViews(View view) {

        // Detaches the cached view by clearing all children of its old parent, because a view that
        // still has a parent cannot be added to a new container.
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {

            ViewGroup parentView = (ViewGroup) parent;

            parentView.removeAllViews();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind done in every onCreateView, including the cached-view
        // path.
        ButterKnife.unbind(this);
    }


}
