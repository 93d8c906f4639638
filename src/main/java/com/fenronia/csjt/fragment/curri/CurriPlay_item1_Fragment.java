/*
 * Shows one lesson of a course being played, inside a CurriPlay_Activity. initView sets up the
 * empty-state helper, the site URL and a horizontal episode list. setData then fills the teacher
 * and lesson texts, the episodes and the like button from a JSON string. Tapping an episode calls
 * GetVideoAuth, and its success tells the activity to stop and replay. The activity can also move
 * the highlight with setSectionPlay. Both paths share lvid, the id of the episode playing now.
 * Sharing builds a course link from the site URL and logs the share once it completes to
 * WechatMoments.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.VideoSectionAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.bean.GetVideoAuthBean;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.layoutManager.FullyLinearLayoutManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item1_Fragment extends BaseFragment {
    @Bind(R.id.tv_curriTiele)
    TextView tvCurriTiele;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_teacherInfo)
    TextView tvTeacherInfo;
    @Bind(R.id.tv_currInfo)
    TextView tvCurrInfo;
    @Bind(R.id.tv_num)
    TextView mTvNums;
    @Bind(R.id.head_rl)
    RelativeLayout headRl;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Host activity, set in onAttach. The cast there means attaching to any other context throws
     * ClassCastException.
     */
    CurriPlay_Activity curriPlay_activity;

    private VideoSectionAdapter videoSectionAdapter;

    /**
     * Id of the episode playing now. It stays 0 until a GetVideoAuth success or a setSectionPlay
     * call; setData does not set it. Taps on the item with this id are ignored, and likeLesson
     * sends this value.
     */
    int lvid = 0;

    /**
     * Read in initView from the stored basic-info JSON. It stays null when any level of that
     * object is missing.
     */
    String h5SiteUrl;
    /**
     * Episode list that the adapter is built on in initView. setData clears and refills it in
     * place, then notifies the adapter.
     */
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mVideoSectionData = new ArrayList<>();

    /**
     * Last lesson parsed by setData. GetVideoAuth only drives the activity once this is non-null.
     */
    CurriPlayDeatil_Bean.RsBean mBean;

    /**
     * shareTitle, teacHeadUrl and currInfo start empty and are filled by setData for use in share;
     * teacHeadUrl holds the lesson cover.
     */
    private String shareTitle = "";
    private String teacHeadUrl = "";
    String currInfo = "";


    /**
     * Empty constructor for when the system recreates the fragment. lessonId, courseId and isFee
     * then come from the bundle read in onCreate.
     */
    public CurriPlay_item1_Fragment(){}


    /**
     * These values are not put in arguments, so onSaveInstanceState stores them to survive
     * recreation.
     */
    public CurriPlay_item1_Fragment(String lessonId, String courseId,boolean isFee) {
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.isFee=isFee;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        curriPlay_activity=(CurriPlay_Activity)context;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item1;
    }

    @Override
    protected void initView() {
        // Built here because setData shows its empty state. setData therefore needs initView to
        // have run first.
        mLoadHelpView = new LoadHelpView(scrollView);
        // Gson returns null for a null or empty string, which the chain of null checks below
        // covers.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        videoSectionAdapter = new VideoSectionAdapter(mVideoSectionData);
        mRv.setAdapter(videoSectionAdapter);
        videoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the episode already playing does nothing and sends no request.
                if(lvid == mVideoSectionData.get(position).getLvid()){
                    return;
                }
                // The item is only switched when the activity allows playing; otherwise the tap is
                // dropped without feedback.
                if(curriPlay_activity != null && curriPlay_activity.isCanPlayVideo()){
                    GetVideoAuth(curriPlay_activity, position, mVideoSectionData.get(position).getVid(), mVideoSectionData.get(position).getLvid(), true);
                }
            }
        });
    }

    /**
     * Needs initView to have run, because it uses mLoadHelpView, the adapter and the bound views.
     * Example: "" shows the empty state, and then fromJson returns null, so the else branch shows
     * it again.
     */
    public void setData(String jsonString) {
        if (jsonString == null || jsonString.equals("")) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        CurriPlayDeatil_Bean bean = new Gson().fromJson(jsonString, CurriPlayDeatil_Bean.class);
        if (bean != null && bean.getRs() != null) {
            final CurriPlayDeatil_Bean.RsBean rs = bean.getRs();
            tvCurriTiele.setText(rs.getLessonTitle());
            tvName.setText(rs.getTeacherName());
            tvAddress.setText(rs.getTeacherArea());
            tvTeacherInfo.setText(rs.getTeacherInfo());
            tvCurrInfo.setText(rs.getLessonIntro());
            // The lesson cover, not the head image, becomes the share picture.
            teacHeadUrl = rs.getCover();
            currInfo = rs.getLessonIntro();
            mBean = rs;
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getHeadImg(),ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            // Copied to a final local so the click listener can capture it.
            final String teacherId = rs.getTeacherId();
            headRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DesignerHomePageActivity.newInstance(context, teacherId);
                }
            });
            // A null video list keeps the episodes from the previous call, and the count below
            // shows their number.
            if (rs.getVideoList() != null) {
                mVideoSectionData.clear();
                mVideoSectionData.addAll(rs.getVideoList());
                // Highlights the episode whose lvid matches the lesson's. For example, with lvids
                // [11, 12, 13] and lesson lvid 12, position 1 is highlighted and scrolled to. If
                // no lvid matches, the highlight is not changed.
                for (int i = 0; i < mVideoSectionData.size(); i++) {
                    if (rs.getLvid() == mVideoSectionData.get(i).getLvid()) {
                        videoSectionAdapter.setCurrentPosition(i);
                        mRv.scrollToPosition(i);
                        break;
                    }
                }
                videoSectionAdapter.notifyDataSetChanged();
            }
            // Shows the episode count; 3 episodes give "共3集".
            mTvNums.setText("共" + mVideoSectionData.size() + "集");

            shareTitle = rs.getLessonTitle();

            tvZan.setText("赞("+rs.getLikeNum()+")");
            // isLike 0 means the user has not liked the lesson: green background. Any other value
            // means red, with the "已赞" prefix.
            if(rs.getIsLike() == 0){

                tvZan.setBackgroundResource(R.drawable.tv_bg_green);
            }else {
                tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                tvZan.setText("已赞("+rs.getLikeNum()+")");
            }

            // rs is captured here and its isLike is never updated, so the "已赞" text check is what
            // stops a second like in the same view.
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!UserInfoManager.getInstance(context).isLogin()){
                        LoginDialog loginDialog = new LoginDialog(context);
                        loginDialog.show();
                        return;
                    }
                    // Already liked (shown as "已赞"): nothing to do.
                    if(tvZan != null && tvZan.getText().toString().startsWith("已赞"))
                    {
                        return;
                    }
                    // The request is sent with the field lvid (0 before any episode switch). The
                    // count then shows likeNum+1 at once, without waiting for the response.
                    if(rs.getIsLike()==0){
                        likeLesson(UserInfoManager.getInstance(context).getUserId(),lessonId,lvid,false);
                        if(tvZan!=null){
                            tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                            tvZan.setText("已赞("+(rs.getLikeNum()+1)+")");
                        }
                    }
                }
            });


        }else {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**点赞**/
    private void likeLesson(String userId,String id,int lvid,boolean isCancel){
        // The request is fire-and-forget: every callback is empty, so the outcome does not change
        // the screen.
        UserRequest.likeLesson(context, userId, id, lvid,isCancel, new HttpTaskListener(){
            @Override
            public void dataSucceed(String resultJson) {
            }

            @Override
            public void dataSucceedFlag0(String resultJson) {
            }

            @Override
            public void dataError(String errorMsg) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

    /**
     * Passed in through the constructor and kept across recreation by onSaveInstanceState and
     * onCreate.
     */
    String lessonId,courseId;

    boolean isFee;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation, so a fresh instance keeps the constructor
        // values.
        if (savedInstanceState != null) {
            this.lessonId = savedInstanceState.getString("lessonId");
            this.courseId = savedInstanceState.getString("courseId");
            this.isFee = savedInstanceState.getBoolean("isFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonId", this.lessonId);
        outState.putString("courseId", this.courseId);
        outState.putBoolean("isFee", this.isFee);
    }

    /**
     * Also reached through the ViewBinder's debouncing listener on rl_share. It passes no channel
     * to share.
     */
    @OnClick(R.id.rl_share)
    public void onClick() {
        share(null);
    }

    /**分享课程**/
    private void share(String shareChannel) {
        // Every completed share shows a toast, but only a WechatMoments completion records a share
        // log.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");
                if(platformName!=null&&platformName.equals("WechatMoments")){//如果是朋友圈分享成功了
                    // lessonId goes in the videoId slot, and isFee is always false here whatever
                    // the field holds.
                    courseSharedLog(UserInfoManager.getInstance(context).getUserId(),courseId,lessonId,false);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // Falls back to a fixed icon when the lesson has no cover. The assignment persists, so
        // later shares use it too.
        if (TextUtils.isEmpty(teacHeadUrl)) {
            teacHeadUrl = "http://static.example/static/images/icon_share.jpg";
        }
        // With site URL S, lessonId 7 and userId 42, this gives S +
        // "/Course/courseShare?id=7&share_puid=42".
        String shareUrl=h5SiteUrl+"/Course/courseShare?id="+lessonId+"&share_puid="+UserInfoManager.getInstance(context).getUserId();
        // The title reads "我正在学习《title》", and the lesson intro is the share text.
        shareManager.showShare(context, shareChannel,false, shareUrl, "我正在学习《" + shareTitle + "》", teacHeadUrl, currInfo);
    }


    /**分享记录**/
    private void courseSharedLog(String userId,String courseId,String videoId,boolean isFee){
        // On success the activity's share flag is set. This casts context, so it relies on the
        // same host type as onAttach.
        UserRequest.courseSharedLog(context, userId, courseId, videoId,isFee, new HttpTaskListener(){
            @Override
            public void dataSucceed(String resultJson) {
                ((CurriPlay_Activity)context).setShare(true);
            }

            @Override
            public void dataSucceedFlag0(String resultJson) {

            }

            @Override
            public void dataError(String errorMsg) {

            }
        });
    }

    /**
     * Requests a play auth for episode vid/lvId of this lesson. Only a parsable success updates
     * lvid and the highlight. If the host and mBean exist, it then stops the current video,
     * records the new section and replays with the returned auth and lvid, in that order. Errors
     * and flag-0 replies change nothing.
     */
    public void GetVideoAuth(Context context, final int position, final String vid, final int lvId, boolean isEnabledPlay) {
        UserRequest.GetVideoAuth(context, UserInfoManager.getInstance(context).getUserId(), lessonId,vid, lvId, isEnabledPlay, new HttpTaskListener() {
            @Override
            public void dataSucceed(String resultJson) {
                GetVideoAuthBean getVideoAuthBean = new Gson().fromJson(resultJson, GetVideoAuthBean.class);
                if (getVideoAuthBean != null && getVideoAuthBean.getRs() != null) {
                    // lvid changes only on success, so after a failure the same item can be tapped
                    // again.
                    lvid=lvId;
                    videoSectionAdapter.setCurrentPosition(position);
                    if(curriPlay_activity!=null&&mBean!=null){
                        //                当前播放视频
                        curriPlay_activity.setStop();
                        curriPlay_activity.setPlaySecontion(position, lvId);
                        curriPlay_activity.setRePlayVideo(vid, getVideoAuthBean.getRs().getPlayAuth(),getVideoAuthBean.getRs().getLvid());
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String resultJson) {

            }

            @Override
            public void dataError(String errorMsg) {
            }
        });
    }

    /**
     * Syncs the highlight to an episode. lvid is stored even before initView, but scrolling and
     * highlighting wait until the adapter exists.
     */
    public void setSectionPlay(int position, int lvid) {
        this.lvid=lvid;
        if (videoSectionAdapter != null) {
            mRv.scrollToPosition(position);
            videoSectionAdapter.setCurrentPosition(position);
        }
    }



}
