/*
 * Base screen for the app's activities. onCreate inflates the layout ID a subclass returns, binds
 * its views, sets up swipe-to-close and registers the activity with the app's activity stack. It
 * then wires the shared back button and loading overlay, styles the status bar, and finally calls
 * initView, initListerner and initData in that order. Analytics page tracking follows onResume and
 * onPause. Subclasses can also show the loading and network-error panels, open screens with a
 * slide animation, and request runtime permissions whose outcome comes back through a
 * PermissionListener.
 */
package com.fenronia.csjt.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.pop.AddContactPopUp;
import com.magic.cube.app.AppManager;
import com.magic.cube.swipeback.SwipeBackActivity;
import com.magic.cube.swipeback.SwipeBackLayout;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础activity
 */

public abstract class BaseActivity extends SwipeBackActivity {

    public View view;
    /**
     * Counts outstanding showLoading calls, and the overlay hides only when hideLoading brings the
     * count down from 1.
     */
    public int loadingCount;
    public Context context = this;
    public SystemBarTintManager tintManager;
    public LinearLayout ll_netError;
    public LinearLayout ll_loading;
    public TextView loadingText;
    public RelativeLayout rl_back;
    public LoadHelpView mLoadHelpView;
    /**
     * Listener for the latest permission request; each new request replaces it.
     */
    private PermissionListener mListener;
    SwipeBackLayout mSwipeBackLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout ID comes from the subclass's getView(), so it must be valid before any other
        // setup happens.
        view = View.inflate(context, getView(), null);
        view.setFitsSystemWindows(true);
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        setContentView(view);
        ButterKnife.bind(this);

        // 8.0上关闭滑动返回
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setSwipeBackEnable(true);
        }else {
            setSwipeBackEnable(false);
        }
        // Registering with the app-wide stack lets requestRuntimePermission find the current
        // activity. onDestroy passes the activity to finishActivity.
        AppManager.getAppManager().addActivity(this);

        MobclickAgent.setDebugMode(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);


        // These views are optional; each is looked up in the inflated layout and is wired only if
        // it is present.
        ll_loading = findViewById(R.id.ll_loading);
        loadingText = findViewById(R.id.tv_loadingText);
        rl_back = findViewById(R.id.rl_back);


        if (rl_back != null)
            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A subclass returns true from onMyBackClick to handle the tap itself.
                    // Otherwise the screen closes with the slide-out animation.
                    if (onMyBackClick()) {
                    } else {
                        finish();
                        outAnimation();
                    }
                }
            });

        if (ll_loading != null)
            ll_loading.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        if (ll_netError != null)
            ll_netError.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });




        // From API 19 the status bar is made translucent and tinted; on older versions the
        // translucent flag is cleared.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            //沉浸状态栏
            tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            //根据状态栏颜色 决定 状态栏的 图标和文字的颜色 （黑色或者白色）
            SystemBarUtils.StatusBarLightMode(this);

        } else {
            setTranslucentStatus(false);
        }
        // From API 23 the status bar is drawn white, with dark icons and text set by the
        // light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置黑色字体
        }

        // The subclass hooks run only after views, listeners and window styling are ready.
        initView();
        initListerner();
        initData();
        mSwipeBackLayout = getSwipeBackLayout();

        // A completed swipe from the left edge goes to onSwipeFinished, which a subclass may
        // override.
        mSwipeBackLayout.addOnFinishListner(new SwipeBackLayout.FinishListner() {
            @Override
            public void finished() {
                onSwipeFinished();
            }
        });
    }


    /**
     * 设置状态栏背景颜色
     */
    public void setStatusBarBackgroundColor(int drawable) {
        // Relies on tintManager, which onCreate creates only on API 19 and above.
        tintManager.setStatusBarTintResource(drawable);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the concrete subclass's class name, so each screen is tracked
        // separately.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }


    protected abstract int getView();

    protected abstract void initView();

    protected abstract void initListerner();

    protected abstract void initData();


    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // were.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * 界面跳转动画
     *
     * @param intent
     */
    public void startNewActicty(Intent intent) {
        // The AddContactPopUp singleton is told to hide first. entAnimation is called right after
        // startActivity so its override applies to this transition.
        AddContactPopUp.getInstance(context).hidePopoup();
        startActivity(intent);

        entAnimation();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Only the first, non-repeated back key-up is handled here. Returning true skips the
        // default back handling, and onKeyBackClick lets a subclass take over, just as
        // onMyBackClick does for the button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (onKeyBackClick()) {
            } else {
                finish();
                outAnimation();
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    public boolean onMyBackClick() {
        return false;
    }


    public boolean onKeyBackClick() {
        return false;
    }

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

    public void showLoading() {
        if (ll_loading != null) {
            loadingCount++;
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (ll_loading != null) {
            // For example, after two showLoading calls the first hideLoading lowers the count to 1
            // and keeps the overlay, and the second lowers it to 0 and hides it.
            if (loadingCount>1) {
                loadingCount--;
            }else {
                loadingCount--;
                ll_loading.setVisibility(View.GONE);
            }
        }
    }

    public void setLoadingText(String text) {
        if (loadingText != null) {
            loadingText.setText(text);
        }
    }


    /**
     * activity从左侧滑动到右侧结束后会调用
     */
    public void onSwipeFinished() {
        // The keyboard is hidden first so that it does not stay on screen after the activity
        // closes.
        KeyBoardUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.swipebacklayout_translate_horizontal_finish_in, R.anim.swipebacklayout_translate_horizontal_finish_out);
    }

    public void entAnimation(){
        overridePendingTransition(R.anim.translate_horizontal_start_in, R.anim.translate_horizontal_start_out);
    }

    public void outAnimation(){
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
    }



    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        try {
            // Permissions are checked and requested against the activity at the top of the stack,
            // which may not be this one. If there is no current activity, nothing happens and the
            // listener gets no call.
            Activity topActivity = AppManager.getAppManager().currentActivity();
            if (topActivity == null) {
                return;
            }
            mListener = listener;
            // Below API 23 permissions are granted at install, so the listener gets onGranted
            // straight away.
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(topActivity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(permission);
                    }
                }
                // Only permissions not yet granted are requested, under request code 1. If all of
                // them are already granted, onGranted fires at once with no dialog.
                if (!permissionList.isEmpty()) {
                    ActivityCompat.requestPermissions(topActivity, permissionList.toArray(new String[permissionList.size()]), 1);
                } else {
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onGranted();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback for requestRuntimePermission: onGranted fires when every requested permission is
     * granted, and onDenied receives the ones refused.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(Activity activity, List<String> deniedPermission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Activity topActivity = AppManager.getAppManager().currentActivity();
        if (topActivity == null) {
            return;
        }
        // Only results for request code 1 are handled. An empty result array, as happens when the
        // request is cancelled, produces no callback.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                // permissions and grantResults are parallel arrays, so index i pairs each name
                // with its result.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onDenied(topActivity, deniedPermissions);
                    }
                }
            }
        }
    }

}
