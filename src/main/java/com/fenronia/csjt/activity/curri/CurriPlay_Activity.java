/*
 * Shows one lesson: it fetches the lesson's play data, sets the purchase bar from a purchase
 * state, and runs an embedded video player above three tab fragments. initView reads launch extras
 * and stored config, creates the player view and tabs, and registers for bus events and a refresh
 * broadcast. initData requests lesson data, and its callback fills the state fields and calls
 * initPlayer. The start, replay and continue buttons first pass isCanPlayVideo. If the player has
 * not prepared yet, the pressed button is saved as a tag on the loading overlay and the prepared
 * callback finishes it. Play and stop records go to the server, and positions are stored locally.
 */
package com.fenronia.csjt.activity.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.WechatMomentsDialog;
import com.fenronia.csjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.csjt.fragment.curri.CurriPlay_item1_Fragment;
import com.fenronia.csjt.fragment.curri.CurriPlay_item2_Fragment;
import com.fenronia.csjt.fragment.curri.CurriPlay_item3_Fragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;
import com.magic.cube.utils.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

/**
 * 课程播放界面
 */

public class CurriPlay_Activity extends BaseActivity {

    /**
     * Read from the stored basic config in initView; stays 0 when the config or any nested part of
     * it is missing.
     */
    int Membermoney;//会员价格
    /**
     * Base of the share link built in shareLesson; null until initView finds the config.
     */
    String h5SiteUrl;//H5站点地址

    @Bind(R.id.ll_playerTopView)
    RelativeLayout llPlayerTopView;
    @Bind(R.id.iv_startPlay)
    ImageView ivStartPlay;
    @Bind(R.id.tv_studyTime)
    TextView tvStudyTime;
    @Bind(R.id.iv_rePlay)
    ImageView ivRePlay;
    @Bind(R.id.iv_continuePlay)
    ImageView ivContinuePlay;
    @Bind(R.id.ll_rePlay)
    LinearLayout llRePlay;
    @Bind(R.id.ll_childRePlay)
    LinearLayout llChildRePlay;
    @Bind(R.id.ll_childContinuePlay)
    LinearLayout llChildContinuePlay;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_buyCurri)
    TextView tvBuyCurri;
    @Bind(R.id.rl_bottom)
    FrameLayout mLayoutBottom;//底部布局
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.layout_has_login)
    LinearLayout mLayoutHasLogin;
    @Bind(R.id.layout_time_counter)
    LinearLayout mLayoutTimeCounter;
    @Bind(R.id.tv_timer_count)
    CountdownView mCountDownView;
    @Bind(R.id.tv_orgin_price)
    TextView mTvOrginPrice;
    @Bind(R.id.layout_time_right)
    LinearLayout mLayoutBottomRight;
    @Bind(R.id.tv_timer_count_right)
    CountdownView mCountRightDownView;

    @Bind(R.id.activity_curri_play_)
    LinearLayout activityCurriPlay;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.rl_ProgressBar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;

    /**
     * Set only by the player's prepared callback. While it is true the play buttons act at once;
     * otherwise they park their action on the loading overlay.
     */
    boolean isPlay = false;
    /**
     * Set true by the completion callback and cleared when playback restarts. It decides whether
     * replay seeks before or after start, and what onStop and onDestroy record.
     */
    boolean isComplet = false;
    AliyunVodPlayerView mAliyunVodPlayerView;
    @Bind(R.id.layout)
    LinearLayout mLayoutContainer;

    /**
     * Read from the player after each start and saved under the user, lesson and video key. The
     * polling handler and the finished records use it.
     */
    int duration = 0;
    /**
     * Snapshot taken in onStop and used in onDestroy to store the resume position and send the
     * stop record.
     */
    int playerCurrentPosition = 0;
    String lessonId;
    String courseId;
    int courseFee = 0;
    String uid = "";
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    /**
     * Tab titles. Their order must match the fragment list built in initView, since both the
     * adapter and the indicator index by position.
     */
    protected static final String[] CHANNELS = new String[]{"简介", "文件", "评价"};
    CommonViewPagerAdapter curriPlay_pageAdapter;
    CurriPlay_item1_Fragment curriPlayItem1Fragment;
    CurriPlay_item2_Fragment curriPlayItem2Fragment;
    CurriPlay_item3_Fragment curriPlayItem3Fragment;
    CustomBaseDialog dialog;
    /**
     * True when the stored member type parses to a number above 4, e.g. "5". A value of "4", null
     * or empty gives false.
     */
    boolean isMenber = false;
    /**
     * True from a start until completion. onStop treats "complete and not running" as finished at
     * full duration.
     */
    boolean isRuning = false;
    /**
     * Taken from each server response and set true by the purchase success event.
     */
    boolean isBuy;//是否购买
    /**
     * Set once from the launch extras. The fragments receive it at construction, so later changes
     * would not reach them.
     */
    boolean isFee;//是否付费
    /**
     * A value of 1 makes isCanPlayVideo ask for a share before playing when isFee is set and the
     * lesson is neither shared nor bought. Any other value skips that gate.
     */
    int DesignerShared = 0;//是否需要分享
    /**
     * Overwritten by each lesson data response and set true after a share is logged. The third tab
     * receives it before re-running booleanCanComment.
     */
    boolean isShare = false;//是否已分享

    /**
     * Stores the flag, pushes it to the third tab and has that tab re-run booleanCanComment with
     * the new value.
     */
    public void setShare(boolean isShare) {
        this.isShare = isShare;
        if (curriPlayItem3Fragment != null) {
            curriPlayItem3Fragment.setIsShare(this.isShare);
            curriPlayItem3Fragment.booleanCanComment();
        }
    }

     /**
      * Besides returning the layout id, this adds the keep-screen-on window flag, so the screen
      * stays lit while this window is shown.
      */
     @Override
     protected int getView() {
        //true常亮
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         return R.layout.activity_curri_play_;
     }

     @Override
     protected void initView() {
         // This registration pairs with the unregister in onDestroy. It is what lets
         // onEventMainThread receive purchase and login events.
         EventBus.getDefault().register(this);
         // If any link in the parsed config is missing, Membermoney, h5SiteUrl and DesignerShared
         // keep their defaults of 0, null and 0.
         BasicInfo_Bean mInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
         if (mInfoBean != null && mInfoBean.getRs() != null && mInfoBean.getRs().getBdConfig() != null) {
             Membermoney = mInfoBean.getRs().getBdConfig().getMembermoney();
             h5SiteUrl = mInfoBean.getRs().getBdConfig().getH5SiteUrl();
             DesignerShared = mInfoBean.getRs().getBdConfig().getDesignerShared();
         }

         String s = UserInfoManager.getInstance(context).getMeberType();
         // Only null and empty strings are screened out before Integer.valueOf, which throws on
         // any other non-numeric type string.
         if (s != null && !s.equals("") && Integer.valueOf(s) > 4) {
             isMenber = true;
         } else isMenber = false;

         lessonId = getIntent().getStringExtra("lessonId");
         MobclickAgent.onEvent(context, "kechengpage_sj_and", lessonId);
         // A missing extra gives 0 for courseFee and null for the ids.
         courseFee = getIntent().getIntExtra("courseFee", 0);
         courseId = getIntent().getStringExtra("courseId");
         // The lesson lists put "isFee" (free lesson); the other launchers put "isBuy" (course bought).
         isFee = getIntent().getBooleanExtra("isFee", false) || getIntent().getBooleanExtra("isBuy", false);
         // Captured once, so the storage keys built from it keep this value for the life of the
         // screen.
         uid = UserInfoManager.getInstance(context).getUserId();

         // The player view is created in code rather than in the layout, so setRePlayVideo can
         // destroy it and put a new one in the same container.
         mAliyunVodPlayerView = new AliyunVodPlayerView(this);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         mAliyunVodPlayerView.setLayoutParams(params);
         mLayoutContainer.addView(mAliyunVodPlayerView);

         List<Fragment> list = new ArrayList<>();
         // The order of this list fixes the tab order under CHANNELS. Of the three fragments, only
         // the third gets later share and purchase flags, through setters.
         curriPlayItem1Fragment = new CurriPlay_item1_Fragment(lessonId, courseId, isFee);
         list.add(curriPlayItem1Fragment);
         curriPlayItem2Fragment = new CurriPlay_item2_Fragment(courseId, isFee);
         list.add(curriPlayItem2Fragment);
         curriPlayItem3Fragment = new CurriPlay_item3_Fragment(lessonId, courseId, isFee, isShare, DesignerShared);
         list.add(curriPlayItem3Fragment);
         curriPlay_pageAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), CHANNELS, list);
         vp.setAdapter(curriPlay_pageAdapter);

         initMagicIndicator();
         mLoadHelpView = new LoadHelpView(activityCurriPlay);

         // Registered on the context and unregistered in onDestroy. A broadcast with this action
         // reloads lesson data without rebuilding the player.
         IntentFilter filter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
         refreshCurriDataReceiver = new RefreshCurriDataReceiver();
         context.registerReceiver(refreshCurriDataReceiver, filter);


         // From KitKat on, the status bar is made translucent with a tint and light-mode icons.
         // Older versions call setTranslucentStatus with false.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
             // 透明状态栏
             setTranslucentStatus(true);
             tintManager = new SystemBarTintManager(this);
             tintManager.setStatusBarTintEnabled(true);
             SystemBarUtils.StatusBarLightMode(this);
         } else {
             setTranslucentStatus(false);
         }
     }

     @Override
     protected void initListerner() {

     }

    /**
     * Registers the prepared and completion callbacks first and applies the video id and play
     * authorization last, so both callbacks are in place when the auth is set.
     */
    private void initPlayer(String vid, String playAuth) {
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                isPlay = true;
                // Views are null after unbinding, so a late callback on a finished screen stops
                // here.
                if (rlProgressBar == null)
                    return;
                // The overlay is visible only when a play button was pressed before preparation.
                // Otherwise only isPlay is set, and playback waits for the user.
                if (rlProgressBar.getVisibility() == View.VISIBLE) {
                    String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    rlProgressBar.setVisibility(View.GONE);
                    // The tag names the pending button: "1" for start (also set by
                    // setRePlayVideo), "2" for replay, "3" for continue.
                    String tag = (String) rlProgressBar.getTag();
                    //代表从开始播放按钮进入的
                    if (tag != null && tag.equals("1")) {
                        ivCover.setVisibility(View.GONE);
                        mAliyunVodPlayerView.start();
                        llPlayerTopView.setVisibility(View.GONE);
                        //“播放”听课记录
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                , lessonId, time, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        // Keys join user id, lesson id, video id and a suffix with no separator.
                        // For example, uid "7", lessonId "12" and lvid 3 give "7123duration".
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        // Message 0 starts the progress polling loop in handler.
                        handler.sendEmptyMessage(0);
                    } else if (tag != null && tag.equals("2")) {
                        //在重新播放按钮的状态下，如果播放器完成了，证明点击的时候是在完成的状态下。就应该重新播放，否则就是在播放状态下，点击后跳转到视频开始的位置
                        if (isComplet) {
                            // After completion the player was paused and rewound, so seeking first
                            // and then starting restarts it. During playback it starts and then
                            // jumps back to 0.
                            mAliyunVodPlayerView.seekTo(0);
                            mAliyunVodPlayerView.start();
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                        }
                        ivCover.setVisibility(View.GONE);
                        llPlayerTopView.setVisibility(View.GONE);
                        //“播放”听课记录
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                , lessonId, time, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                        //代表从继续播放按钮进入的
                    } else if (tag != null && tag.equals("3")) {
                        ivCover.setVisibility(View.GONE);
                        // This path uses the locally saved position rewound by 5000. A saved 65000
                        // resumes at 60000; a saved 4000 gives -1000 and takes the start-from-0
                        // branch.
                        int position = SpUtil.getInt(context, uid + lessonId + lvid + "position", 0);
                        position -= 5000;

                        if (position > 0) {
                            //设置上次播放时间
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(position);
                            llPlayerTopView.setVisibility(View.GONE);

                            //“播放”听课记录
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                    , lessonId, time, position + "", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                            llPlayerTopView.setVisibility(View.GONE);
                            //“播放”听课记录
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                    , lessonId, time, "0", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        }
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });

        // On completion the player is paused and rewound, and the replay overlay comes back. The
        // finished flag is stored locally and a stop record with status "2" and the full duration
        // is sent. The next episode is then requested if there is one.
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mAliyunVodPlayerView.pause();
                ivStartPlay.setVisibility(View.INVISIBLE);
                llChildContinuePlay.setVisibility(View.GONE);
                tvStudyTime.setText("已学习");
                llPlayerTopView.setVisibility(View.VISIBLE);
                // The replay layout stays hidden while the loading overlay is showing.
                if (rlProgressBar.getVisibility() != View.VISIBLE) {
                    llRePlay.setVisibility(View.VISIBLE);
                }
                mAliyunVodPlayerView.seekTo(0);
                isComplet = true;
                isRuning = false;
                SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", true);

                String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                //课程完成后直接写入完成的记录
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop"
                        , lessonId, time, duration + "", "2", false);

                //这里是做了个自动给下一集加载播放的功能

                if (mDataVideoList != null && mDataVideoList.size() > 0 && currentPlayVideoSectionPosition < (mDataVideoList.size() - 1)) {
                    if (curriPlayItem1Fragment != null) {
                        ToastUtils.showBottomToast("即将进入下一集");
                        // Auto-advance needs a later entry. With 5 entries and current index 3,
                        // index 4 is loaded; at index 4 nothing follows.
                        int nextPositon = currentPlayVideoSectionPosition + 1;
                        //设置上面的播放区域的接口  设置了播放第几个章节的，然后我们好在我们这里面去控制改变集数的颜色的变换
                        if (curriPlayItem1Fragment != null) {
                            // The first tab is asked to fetch the authorization for the next
                            // entry's vid and lvid.
                            curriPlayItem1Fragment.GetVideoAuth(CurriPlay_Activity.this, nextPositon, mDataVideoList.get(nextPositon).getVid(), mDataVideoList.get(nextPositon).getLvid(), true);
                        }

                    }
                }
            }
        });
        AliyunPlayAuth.AliyunPlayAuthBuilder authBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        authBuilder.setVid(vid);
        authBuilder.setPlayAuth(playAuth);
        mAliyunVodPlayerView.setAuthInfo(authBuilder.build());
    }
    /**
     * The server study time from the last response, as a whole number. It is set only when that
     * time is positive. The continue button seeks to it with no rewind, unlike the saved local
     * position used when preparation was pending.
     */
    private int contnuStudyTime = 0;//上次观看时间
     @Override
     protected void initData() {
        // isReceiver false makes the response initialise the player. The user id is read fresh at
        // each call.
        getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(),lessonId,true,false);
     }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the stop called in onStop.
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // A finished, idle video is recorded at its full duration. Otherwise the live position
            // is read before stop is called.
            if (isComplet && !isRuning)
                playerCurrentPosition = duration;
            else playerCurrentPosition = mAliyunVodPlayerView.getCurrentPosition();
            mAliyunVodPlayerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The finished case needs the snapshot to equal the stored duration (e.g. 60000 and 60000)
        // and sends status "2". Any other nonzero snapshot is saved as the resume point with
        // status "1". A snapshot of 0 records nothing.
        if (isComplet && playerCurrentPosition == SpUtil.getInt(context, uid + lessonId + lvid + "duration", 0)) {
            SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
            //“停止”听课记录
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop"
                    , lessonId, time, duration + "", "2", false);
        } else if (playerCurrentPosition != 0) {
            SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
            //“停止”听课记录
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop"
                    , lessonId, time, playerCurrentPosition + "", "1", false);
        }
        // Queued polling messages are dropped before the player is destroyed, so none of them runs
        // against the destroyed player.
        handler.removeCallbacksAndMessages(null);
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.destroy();
        if (refreshCurriDataReceiver != null)
            context.unregisterReceiver(refreshCurriDataReceiver);
    }

    @Override
     public void onConfigurationChanged(Configuration newConfig) {
         super.onConfigurationChanged(newConfig);

         if (mAliyunVodPlayerView != null) {
             // The new orientation is read from resources. Only portrait and landscape are
             // handled; any other value changes nothing.
             int mCurrentOrientation = getResources().getConfiguration().orientation;
             if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                 mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                 //对于屏幕变化，还需要对设置一下播放器View的宽高值
                 ViewGroup.LayoutParams params = mAliyunVodPlayerView.getLayoutParams();
                 // Portrait sizes the player, the top overlay and the root to a 16:9 box from the
                 // ScreenUtils.getWight value. For example, 1080 gives 1080 * 9 / 16 = 607.5, cast
                 // to 607.
                 params.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                 params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                 // These casts depend on each view's parent layout type. Moving the view into a
                 // parent of another type makes them throw ClassCastException.
                 RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                 params2.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                 params2.width = ViewGroup.LayoutParams.MATCH_PARENT;

                 LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                 params3.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                 params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                 mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
                 // The bottom purchase bar comes back in portrait for lessons not bought, as in jurisdiction.
                 if (isBuy)
                     mLayoutBottom.setVisibility(View.GONE);
                 else mLayoutBottom.setVisibility(View.VISIBLE);

                 // A purchase dialog left open by showBuyCurriDiolog is dismissed on both handled
                 // orientation changes.
                 if (dialog != null)
                     dialog.dismiss();

             } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                 // Landscape fills the window, hides the status and navigation bars, and hides the
                 // purchase bar whatever the state.
                 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
                 mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_FULLSCREEN);

                 ViewGroup.LayoutParams params = mAliyunVodPlayerView.getLayoutParams();
                 params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                 params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                 RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                 params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                 params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                 LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                 params3.height = ViewGroup.LayoutParams.MATCH_PARENT;
                 params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                 mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full);

                 mLayoutBottom.setVisibility(View.GONE);
                 if (dialog != null)
                     dialog.dismiss();
             }
         }
    }
    /**
     * Builds the tab strip over vp: one scaling title per CHANNELS entry plus a green underline
     * indicator. ViewPagerHelper.bind makes swipes move the indicator, while title taps switch
     * pages.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // Each title takes a third of the display width to fit the three tabs; for
                // example, 1080 gives 360.
                int width = wm.getDefaultDisplay().getWidth() / 3;
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B062"));
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps the tab position it was built
                        // for.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(5);
                indicator.setColors(Color.parseColor("#00B062"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }
    //网络请求方法————————————————————
    private void getLessonPlayInfo(String uid, String lessonId, boolean b,final boolean isReceiver) {
        // b is passed through to the request. isReceiver true skips initPlayer, so a broadcast
        // refresh updates state and tabs without restarting the video.
        UserRequest.getLessonPlayInfo(context, uid, lessonId, b, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                final CurriPlayDeatil_Bean bean = new Gson().fromJson(response, CurriPlayDeatil_Bean.class);
                final CurriPlayDeatil_Bean.RsBean mRsBean = bean.getRs();
                // mBean keeps the latest response so the purchase event can flip its buy flag and
                // redraw the bar.
                mBean = mRsBean;
                final String vid = mRsBean.getVid();
                final String playAuth = mRsBean.getPlayAuth();
                ivCover.setVisibility(View.VISIBLE);
                // lvid is set before any play record for this response, because addPlayRecord and
                // the storage keys read the field.
                lvid = mRsBean.getLvid();
                shareTitle = mRsBean.getLessonTitle();
                teacHeadUrl = mRsBean.getCover();

                // jurisdiction reads the buy and share flags from the bean itself, so it does not
                // depend on the field updates that follow.
                jurisdiction(mRsBean);

                isShare = mRsBean.isShared();
                isBuy = mRsBean.isBuy();

                videoCover = mRsBean.getCover();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(videoCover, ivCover, SampleApplicationLike.getApplicationLike().getOptions());

                //判断有没有上次学习时间，如果有，那就显示 继续播放 按钮，如果没有，那么再按学习状态判断
                String studyTime = mRsBean.getStudyTime();
                // The study time is cut to its whole part before parsing: "125.6" becomes "125",
                // and an empty value becomes "0".
                if (TextUtils.isEmpty(studyTime))
                    studyTime = "0";
                if (studyTime.contains(".")) {
                    String[] strings = studyTime.split("\\.");
                    if (strings != null && strings.length > 0) {
                        studyTime = strings[0];
                    }
                }

                // A positive time shows the resume layout with the last position. Otherwise the
                // server study status picks the layout.
                if (Long.parseLong(studyTime) > 0) {
                    ivStartPlay.setVisibility(View.INVISIBLE);
                    llRePlay.setVisibility(View.VISIBLE);
                    contnuStudyTime = Integer.parseInt(studyTime);
                    String s = TimeUtil.getStringHMs(Long.parseLong(studyTime));
                    // Fallback text when the formatter returns an empty string.
                    if (TextUtils.isEmpty(s))
                        s = "1秒";
                    tvStudyTime.setText("上次学习至" + s);
                } else {
                    int i = mRsBean.getStudyStatus();
                    // Statuses 1 and 2 both show the replay layout; any other value shows the
                    // start button.
                    if (i == 1) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else if (i == 2) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else {
                        ivStartPlay.setVisibility(View.VISIBLE);
                        llRePlay.setVisibility(View.INVISIBLE);
                    }
                }

                //这里是在更新上面的播放区域的数据的接口
                if (bean.getRs().getVideoList() != null) {
                    mDataVideoList.clear();
                    mDataVideoList.addAll(bean.getRs().getVideoList());

                    // The first entry whose lvid matches the response's lvid becomes the current
                    // index. With no match, the previous index stays.
                    for (int i = 0; i < mDataVideoList.size(); i++) {
                        if (bean.getRs().getLvid() == bean.getRs().getVideoList().get(i).getLvid()) {
                            currentPlayVideoSectionPosition = i;//当前的第几集的列表
                            break;
                        }
                    }
                }

                // Only the first load and the login reload reach here with false. Both call
                // initPlayer on the player view that currently exists.
                if (!isReceiver) {
                    initPlayer(vid, playAuth);
                }
                //传递数据给fragment
                try{
                    // Errors from the tab updates are printed and ignored, so they do not
                    // propagate out of the request callback.
                    if (curriPlayItem1Fragment != null)
                        curriPlayItem1Fragment.setData(response);
                    if (curriPlayItem2Fragment != null)
                        curriPlayItem2Fragment.setData(response);
                    if (curriPlayItem3Fragment != null) {
                        curriPlayItem3Fragment.setIsShare(isShare);
                        curriPlayItem3Fragment.setIsBuy(isBuy);
                        curriPlayItem3Fragment.booleanCanComment();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void dataSucceedFlag0(String response) {

            }

            @Override
            public void dataError(String error) {
                // Hiding the overlay means a button pressed before preparation no longer leaves
                // the screen showing as loading.
                if (rlProgressBar != null)
                    rlProgressBar.setVisibility(View.GONE);
                ToastUtils.showBottomToast("加载失败");
            }
        });
    }
    //上传听课记录
    private void addPlayRecord(String uid, String type, String lid, String addTime, String studyTime, String studyStatus, boolean b) {
        // Sends one listening record and ignores the outcome. lvid comes from the field, not a
        // parameter, so callers must update it first. Callers pass status "2" for a finished video
        // and "1" otherwise.
        UserRequest.addPlayRecord(context, uid, type, lid, lvid, addTime, studyTime, studyStatus, b, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    /**
     * The start, replay and continue cases first pass isCanPlayVideo, which shows its own dialog
     * and ends the click when it fails.
     */
    @OnClick({R.id.iv_startPlay, R.id.iv_rePlay, R.id.iv_continuePlay, R.id.tv_buyCurri,R.id.tv_orgin_price,R.id.tv_login})
    public void onClick(View view) {
        String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        switch (view.getId()) {
            case R.id.iv_startPlay:
                if (!isCanPlayVideo())
                    return;
                // Before preparation the press is parked as tag "1" on the overlay, and the
                // prepared callback runs this same start sequence.
                if (isPlay) {
                    isComplet = false;
                    MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                    ivCover.setVisibility(View.GONE);
                    mAliyunVodPlayerView.start();
                    llPlayerTopView.setVisibility(View.GONE);
                    //“播放”听课记录
                    addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                            , lessonId, time, "0", "1", false);
                    duration = mAliyunVodPlayerView.getDuration();
                    SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    isRuning = true;
                    handler.sendEmptyMessage(0);
                } else {
                    //未完成播放器的初始化
                    rlProgressBar.setVisibility(View.VISIBLE);
                    rlProgressBar.setTag("1");
                }
                break;
            case R.id.iv_rePlay:
                if (!isCanPlayVideo())
                    return;
                if (isPlay) {
                    MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                    // Same seek-then-start ordering as the replay case in the prepared callback.
                    // isComplet is cleared only after the order has been chosen.
                    if (isComplet) {
                        mAliyunVodPlayerView.seekTo(0);
                        mAliyunVodPlayerView.start();
                    } else {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(0);
                    }
                    isComplet = false;
                    ivCover.setVisibility(View.GONE);
                    llPlayerTopView.setVisibility(View.GONE);
                    //“播放”听课记录
                    addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                            , lessonId, time, "0", "1", false);
                    duration = mAliyunVodPlayerView.getDuration();
                    SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    isRuning = true;
                    handler.sendEmptyMessage(0);
                } else {
                    rlProgressBar.setVisibility(View.VISIBLE);

                    rlProgressBar.setTag("2");
                }
                break;
            case R.id.iv_continuePlay:
                if (!isCanPlayVideo())
                    return;

                if (isPlay) {
                    isComplet = false;
                    MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                    ivCover.setVisibility(View.GONE);
                    // Continue seeks to the server study time with no rewind.
                    if (contnuStudyTime > 0) {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(contnuStudyTime);
                        llPlayerTopView.setVisibility(View.GONE);
                        //“播放”听课记录
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                , lessonId, time, contnuStudyTime + "", "1", false);
                    } else {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(0);
                        llPlayerTopView.setVisibility(View.GONE);
                        //“播放”听课记录
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                                , lessonId, time, "0", "1", false);
                    }
                    duration = mAliyunVodPlayerView.getDuration();
                    SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);

                    isRuning = true;
                    handler.sendEmptyMessage(0);
                } else {
                    //未完成播放器的初始化
                    rlProgressBar.setVisibility(View.VISIBLE);

                    rlProgressBar.setTag("3");
                }
                break;
            case R.id.tv_buyCurri:
                // Login is checked before mState, so a logged-out user gets the login dialog.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                    return;
                }
                // State 0 does nothing, 3 offers the share dialog, and 1 and 2 open payment. State
                // 4 and the initial -1 have no case and do nothing.
                switch (mState) {
                    case 0:// 已购买不显示
                        break;
                    case 3:
                        WechatMomentsDialog wechatMomentsDialog = new WechatMomentsDialog(context
                                , new WechatMomentsDialog.OnShareClickListener() {
                            @Override
                            public void share() {
                                shareLesson("WechatMoments");
                            }
                        });
                        MobclickAgent.onEvent(context, "kechengshare_sj_and", lessonId);
                        wechatMomentsDialog.show();
                        break;
                    case 1:
                    case 2:  //未购买，进入支付
                        BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
                        break;
                }
                break;
            case R.id.tv_orgin_price:
                // Only states 3 and 4 open payment here. Those are the states in which
                // jurisdiction shows this view as the direct-purchase label.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                    return;
                }
                switch (mState) {
                    case 3:
                    case 4:
                        BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
                        break;
                }
                break;
            case R.id.tv_login:
                LoginDialog  dialog=new LoginDialog(context);
                dialog.show();
                break;
        }
    }

    /**
     * The dialog is kept in a field so an orientation change can dismiss it. Its submit opens
     * payment with the current price, title and cover.
     */
    private void showBuyCurriDiolog() {
        dialog = new CustomBaseDialog(context, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void cancel() {

            }

            @Override
            public void submit() {
                BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
            }
        });
        dialog.show();
    }

    /**
     * Set to the discount price whenever jurisdiction runs for a logged-in user and an unbought
     * lesson; 0 until then.
     */
    private double lessonPrice = 0;
    /**
     * Opens the given share target directly. A completed share is logged to the server, and that
     * log's success marks the lesson shared.
     */
    private void shareLesson(String type) {
        ShareManager manager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String type) {
                ToastUtils.showBottomToast("分享成功");
                courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, lessonId, false);
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // A default image is used when the lesson has no cover.
        if (TextUtils.isEmpty(teacHeadUrl))
            teacHeadUrl = "http://cdn.example/static/images/icon_share.jpg";

        // The link carries the lesson id and the sharing user's id as query parameters.
        String teacContent = h5SiteUrl + "/Course/courseShare?id=" + lessonId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        manager.showShare(context
                , type//分享的地方
                , false//是否是直接分享 不让用户选择
                , teacContent//链接url
                , "我正在学习《" + shareTitle + "》"
                , teacHeadUrl //网络地址
                , "收获全球多位设计资深总监精心总结的设计干货！全方位，多维度提升你对产品设计的认识，带你学习前沿产品创新理念，掌握设计爆款产品的要点，看懂最新的设计潮流趋势"//转发的内容
        );
    }

    private int lvid = 0;
    private String shareTitle = "";
    private String teacHeadUrl = "";
    /**
     * Only a successful log sets isShare. Errors leave it unchanged, so the share gate in
     * isCanPlayVideo stays closed after a failed log.
     */
    private void courseSharedLog(String uid, String courseId, String lessonId, boolean isShow) {
        UserRequest.courseSharedLog(context, uid, courseId, lessonId, isShow, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                isShare = true;
                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment();
                }
            }

            @Override
            public void dataSucceedFlag0(String response) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }


    //——————————————————————————————————————————
     public boolean isCanPlayVideo(){
         // Gates run in order: login, then share, then purchase. The first gate that fails shows
         // its dialog and returns false.
         if(!UserInfoManager.getInstance(context).isLogin()){
            LoginDialog dialog=new LoginDialog(context);
            dialog.show();
            return false;
         }

         // isFee  是否付费  isShare  是否分享   isBuy  是否购买
         if(isFee&&!isShare&&!isBuy&&DesignerShared==1){
             // Example: isFee true, not shared, not bought and DesignerShared 1 asks for a share.
             // The same case with DesignerShared 0 passes on to the next gate and then plays.
             WechatMomentsDialog wechatMomentsDialog = new WechatMomentsDialog(context
                     ,new WechatMomentsDialog.OnShareClickListener(){
                 @Override
                 public void share() {
                     shareLesson("WechatMoments");
                 }
             });
             MobclickAgent.onEvent(context,"kechengshare_sj_and",lessonId);
             wechatMomentsDialog.show();
             return false;
         }

         // A lesson that is neither bought nor marked isFee opens the purchase dialog.
         if(!isBuy&&!isFee){
             showBuyCurriDiolog();
             return false;
         }

         return true;
     }

    /**
     * Switches to another episode: it records a stop for the current one, replaces the player
     * view, and loads the new video with autoplay. The overlay gets tag "1" so the prepared
     * callback starts playback.
     */
    public void setRePlayVideo(String vid, String playAuth, int commont_lid) {
        if (!isCanPlayVideo()) {
            return;
        }

        // These records and keys still use the old lvid, since the field is replaced only
        // afterwards. The stop record sends duration with status "2" if finished and "1"
        // otherwise.
        if (mAliyunVodPlayerView != null && isComplet) {
            SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", true);
            String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop"
                    , lessonId, time, duration + "", "2", false);
        } else if (mAliyunVodPlayerView != null && !isComplet) {
            SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", false);
            String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop"
                    , lessonId, time, duration + "", "1", false);

        }
         // From here on, records and storage keys refer to the new episode.
         lvid = commont_lid;
        // The old view is stopped and destroyed here, then removed from the
        // container by removeAllViews below.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.stop();
            mAliyunVodPlayerView.destroy();
        }
        mAliyunVodPlayerView = null;
        if (mAliyunVodPlayerView == null) {
            mAliyunVodPlayerView = new AliyunVodPlayerView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAliyunVodPlayerView.setLayoutParams(params);
        }
        // removeAllViews also clears anything else that was added to the container.
        mLayoutContainer.removeAllViews();
        mLayoutContainer.addView(mAliyunVodPlayerView);

        initPlayer(vid, playAuth);
        // Autoplay is set after initPlayer. With tag "1" set, the prepared callback still runs the
        // start sequence and sends the play record.
        mAliyunVodPlayerView.setAutoPlay(true);
        llRePlay.setVisibility(View.GONE);
        rlProgressBar.setVisibility(View.VISIBLE);
        rlProgressBar.setTag("1");

        String time = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // isPlay keeps its value from the earlier player. When it is true, the start sequence also
        // runs at once on the new view.
        if (isPlay) {
            MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
            ivCover.setVisibility(View.GONE);
            llPlayerTopView.setVisibility(View.GONE);
            mAliyunVodPlayerView.start();
            isComplet = false;
            //“播放”听课记录
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play"
                    , lessonId, time, "0", "1", false);
            duration = mAliyunVodPlayerView.getDuration();
            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
            isRuning = true;
            handler.sendEmptyMessage(0);
        }
    }

    //停止播放
    public void setStop() {
        // Does nothing when no player view exists.
        if (mAliyunVodPlayerView == null)
            return;
        mAliyunVodPlayerView.stop();
    }

    //轮询播放进度
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null player ends the loop without rescheduling.
            if (mAliyunVodPlayerView == null)
                return;
            // Reschedules itself every 100 while the position is at most duration - 1000, and does
            // nothing else. With duration 60000 it stops once the position passes 59000.
            int currentPosition = mAliyunVodPlayerView.getCurrentPosition();

            //距结束不足1000毫秒时停止轮询
            if (currentPosition <= duration - 1000) {
                sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    /***
     * 权限判断，用于显示隐藏播放区域的右侧的活动支付界面的根布局
     */
    private int mState = -1;
    /**
     * Sets mState and the purchase bar from the bean. The states are -1 (not yet set), 0 bought, 1
     * timed discount, 2 paid, 3 free but not shared, and 4 free and shared. onClick uses mState
     * for the two purchase views.
     */
    private void jurisdiction(CurriPlayDeatil_Bean.RsBean bean) {
        // When logged out, only the login prompt shows, and mState keeps its previous value.
        if (!UserInfoManager.getInstance(this).isLogin()) {
            mTvLogin.setVisibility(View.VISIBLE);
            mLayoutHasLogin.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
            return;
        }
        mTvLogin.setVisibility(View.GONE);
        if (bean == null)
            return;
        //判断当前状态
        if (bean.isBuy()) {
            //已购买
            mState = 0;
        } else if (bean.getIsFree() == 1) {
            //限时免费
            if (bean.isShared()) {
                //已分享
                mState = 4;
            } else {
                //未分享
                mState = 3;
            }
        } else if (bean.getIsDiscount() == 1) {
            //限时搞价
            mState = 1;
        } else {
            //单独付费
            mState = 2;
        }

        //开始判断
        if (mState == 0) {
            //已购买，不显示底部按钮
            mLayoutBottom.setVisibility(View.GONE);
        } else {
            //其他状态请求成功后显示，在数据显示后再显示
            mLayoutBottom.setVisibility(View.VISIBLE);
            mLayoutHasLogin.setVisibility(View.VISIBLE);
            // The payment screen receives the discount price in every unbought state.
            lessonPrice=bean.getDiscountPrice();
            switch (mState) {
                //付费
                case 2:
                    mLayoutTimeCounter.setVisibility(View.GONE);
                    mTvOrginPrice.setVisibility(View.GONE);
                    tvBuyCurri.setText("购买课程");
                    tvPrice.setText("¥" + bean.getPrice());
                    tvBuyCurri.setVisibility(View.VISIBLE);
                    mLayoutBottomRight.setVisibility(View.GONE);
                    break;
                //限时免费，未分享
                case 3:
                    mLayoutTimeCounter.setVisibility(View.GONE);
                    mTvOrginPrice.setVisibility(View.VISIBLE);
                    // All states share these views, so each case sets its own text size and paint
                    // flags, clearing the strike-through that state 1 applies.
                    mTvOrginPrice.getPaint().setFlags(0);
                    mTvOrginPrice.setTextSize(15);
                    mTvOrginPrice.setText("直接购买");
                    if (bean.getIsDiscount() == 1) {
                        tvPrice.setText("¥" + bean.getDiscountPrice());
                    } else {
                        tvPrice.setText("¥" + bean.getPrice());
                    }
                    tvBuyCurri.setText("免费入学");
                    tvBuyCurri.setVisibility(View.VISIBLE);
                    mLayoutBottomRight.setVisibility(View.GONE);
                    break;
                //限时搞价
                case 1:
                    mLayoutTimeCounter.setVisibility(View.VISIBLE);
                    // Countdown in milliseconds from server seconds: a discount end of 1000 and a
                    // server time of 400 give 600000. The L suffix makes the multiplication long,
                    // avoiding int overflow for epoch seconds.
                    mCountDownView.start(bean.getDiscountTime() * 1000L - bean.getServerTime() * 1000L);
                    mTvOrginPrice.setVisibility(View.VISIBLE);
                    mTvOrginPrice.setTextSize(13);
                    mTvOrginPrice.setText("¥" + bean.getPrice());
                    tvPrice.setText("¥" + bean.getDiscountPrice());
                    mTvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvBuyCurri.setText("购买课程");
                    tvBuyCurri.setVisibility(View.VISIBLE);
                    mLayoutBottomRight.setVisibility(View.GONE);
                    mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                        }
                    });
                    break;
                //限时免费，已分享
                case 4:
                    // A free limit time of 0 hides the purchase bar in state 4.
                    if (bean.getFreeLimitTime() == 0) {
                        mLayoutBottom.setVisibility(View.GONE);
                    }else{
                        mLayoutBottom.setVisibility(View.VISIBLE);
                    }
                    mLayoutTimeCounter.setVisibility(View.GONE);
                    mTvOrginPrice.setVisibility(View.VISIBLE);
                    mTvOrginPrice.setText("直接购买");
                    if (bean.getIsDiscount() == 1) {
                        tvPrice.setText("¥" + bean.getDiscountPrice());
                    } else {
                        tvPrice.setText("¥" + bean.getPrice());
                    }
                    mTvOrginPrice.setTextSize(15);
                    mTvOrginPrice.getPaint().setFlags(0);
                    tvBuyCurri.setVisibility(View.GONE);
                    mLayoutBottomRight.setVisibility(View.VISIBLE);
                    // Same millisecond conversion as state 1, using the free-limit end time.
                    mCountRightDownView.start(bean.getFreeLimitTime() * 1000L - bean.getServerTime() * 1000L);
                    mCountRightDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Opens payment with the fields from the last response. Before any response the price is 0 and
     * the title and cover are empty.
     */
    public void buyLesson(){
        BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
    }

    CurriPlayDeatil_Bean.RsBean mBean;

    /**
     * EventBus calls this method on the main thread because of its name. It receives events
     * between the register in initView and the unregister in onDestroy.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.buyLessonSuccess:
                //购买成功
                if (mBean != null) {
                    // Marking the bean bought and re-running jurisdiction sets state 0, which
                    // hides the purchase bar.
                    isBuy = true;
                    mBean.setBuy(true);
                    jurisdiction(mBean);
                    if(curriPlayItem3Fragment!=null){
                        curriPlayItem3Fragment.setIsBuy(isBuy);
                    }
                }
                break;
            // Reloads with isReceiver false, so initPlayer runs again on the current player view.
            case TagConfig.EventWhat.LOGINSUCCESS:
                //刷新课程数据
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId,true,false);
                break;
        }
    }

    private int currentPlayVideoSectionPosition = 0;//当前正在播放视频的集数位置，用于更新播放点击条目颜色做对比
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mDataVideoList = new ArrayList<>();
    /**
     * Records the playing index, which the completion callback uses to pick the next episode, and
     * forwards the play state to the first tab.
     */
    public void setPlaySecontion(int position,int playState) {
        currentPlayVideoSectionPosition = position;

        if (curriPlayItem1Fragment != null) {
            curriPlayItem1Fragment.setSectionPlay(position,playState);
        }
    }

    //视频封面的url地址
    private String videoCover = "";

    /**
     * 接收刷新详情界面接收器
     */
    RefreshCurriDataReceiver refreshCurriDataReceiver;
    /**
     * Reloads lesson data without reinitialising the player, then pushes the current share flag to
     * the third tab.
     */
    class RefreshCurriDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true,true);
                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment();
                }
            }
        }
    }
}
