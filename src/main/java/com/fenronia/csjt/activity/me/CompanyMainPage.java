/*
 * Shows a company profile page: avatar, name, number, area, star rating, tag labels and a list of
 * comments, filled in from the response of `getCompanyMainPage` when `initData` runs. `initView`
 * chooses whose page it is from the "userId" intent extra. On one's own page it shows the
 * create-project button; on another user's page it shows a message or add-friend button. It also
 * prepares the header image and the list adapter, and `initData` relies on the `userId` that
 * `initView` stored. `onTouch` and `replyImage` give the header image a pull-to-zoom while the
 * scroll view sits at the top. Reaching the bottom of the scroll view calls `lv.more()`, and
 * `isMore` keeps a second page request from starting before `getMoreComment` returns.
 */
package com.fenronia.csjt.activity.me;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.CreateProject_Activity;
import com.fenronia.csjt.adapter.MainPageList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CompanyMainPage_Bean;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;
import com.fenronia.csjt.widget.MyScrollView;
import com.example.loadmorelistview.EListView;
import com.example.loadmorelistview.NoScrollEListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CompanyMainPage extends BaseActivity implements View.OnTouchListener {
    /**
     * Comment page number: it starts at 1 and is incremented before each load-more request, so the
     * first extra request asks for page 2.
     */
    int pageIndex = 1;
    /**
     * Cleared when a load-more starts and set back only when `getMoreComment` succeeds; after an
     * error or flag-0 reply it stays false, and reaching the bottom starts no further loads.
     */
    boolean isMore = true;
    /**
     * Id of the profile shown; taken from the intent extra, or the logged-in user's own id when
     * the extra is null or empty.
     */
    String userId;
    /**
     * Only assigned when a non-empty `userId` extra is passed; otherwise it stays null.
     */
    String userType;
    MainPageList_Adapter mainPageList_adapter;
    /*action bar*/
    @Bind(R.id.rl_titlebar)
    RelativeLayout titleBar;
    /*image*/
    @Bind(R.id.img)
    ImageView img;
    /*流式布局*/
    @Bind(R.id.fl)
    FlowLayout fl;
    /*list view */
    @Bind(R.id.lv)
    NoScrollEListView lv;
    /*comments */
    List<CompanyMainPage_Bean.RsBean.CommentsBean> comments;

    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.tv_companyNumber)
    TextView tvCompanyNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_senP)
    TextView tvSenP;
    @Bind(R.id.tv_senM)
    TextView tvSenM;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_projectCount)
    TextView tvProjectCount;
    @Bind(R.id.tv_commentCount)
    TextView tvCommentCount;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
/**
 * Last profile payload received; null until `getCompanyMainPage` gets a response with a non-null
 * `rs`.
 */
CompanyMainPage_Bean.RsBean companyMainPage_beanRs;
    @Override
    protected int getView() {
        return R.layout.activity_company_main_page;
    }

    @Override
    protected void initView() {
        // Wraps `rlParent` so empty and error states with a retry can cover the page; it is
        // dismissed only after a response that carries data.
        mLoadHelpView=new LoadHelpView(rlParent);
        userId = getIntent().getStringExtra("userId");
        // A missing or empty extra means the user is viewing their own page, so the message button
        // is hidden and the create-project button is shown instead.
        if (getIntent().getStringExtra("userId")==null||getIntent().getStringExtra("userId").equals("")){
            userId = UserInfoManager.getInstance(context).getUserId();
            tvSenM.setVisibility(View.GONE);
            tvSenP.setVisibility(View.VISIBLE);
        }else {
            userId = getIntent().getStringExtra("userId");
            userType=getIntent().getStringExtra("userType");

            // Requires a "userType" extra whenever "userId" is passed, since `equals` is called on
            // it directly.
            if (userType.equals("1")){
                tvSenM.setVisibility(View.VISIBLE);
                tvSenP.setVisibility(View.GONE);
                // The label set here is what `onClick` later compares against to decide between
                // opening a chat and sending a friend invitation.
                if (isFriends(userId)) {//去发消息
                    tvSenM.setText("发消息");
                } else {//去加好友
                    tvSenM.setText("加好友");
                }
            }else {
                tvSenM.setVisibility(View.VISIBLE);
                tvSenP.setVisibility(View.GONE);
                if (isFriends(userId)) {//去发消息
                    tvSenM.setText("发消息");
                } else {//去加好友
                    tvSenM.setText("加好友");
                }
            }

        }

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("更多");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        ratingBar.setFocusable(false);
        ratingBar.setRetingBarSize(17, 8, 8);

        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        // `getWidth()` returns 0 until layout has run, so the measurement is posted to run after
        // layout; until then `imageWidth` stays 0, and both the zoom in `onTouch` and the scroll
        // view use this baseline.
        img.post(new Runnable() {
            @Override
            public void run() {
                imageWidth = img.getWidth();
                scrollView.setImageWidth(imageWidth);
            }
        });

        scrollView.setTitleBarView(titleBar);
        // Touches on the scroll view, not on the image, drive the zoom, so a downward drag
        // anywhere on the page while at the top enlarges the header.
        scrollView.setOnTouchListener(this);

        // The adapter starts on an empty list; `getCompanyMainPage` later swaps in the server's
        // comments through `setData`.
        comments = new ArrayList<>();
        mainPageList_adapter = new
                MainPageList_Adapter(context, comments);
        lv.setAdapter(mainPageList_adapter);
    }

    @Override
    protected void initListerner() {
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // `pageIndex` is incremented before the request and is not decremented on failure;
                // with a page size of "5", the first call requests page 2.
                pageIndex++;
                getMoreComment(userId, "5", pageIndex + "");
            }
        });
        scrollView.setOnScrollToBottomLintener(new MyScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Loads only at the bottom and only when no page is pending; clearing `isMore`
                // first stops repeated bottom events from starting parallel loads.
                if (isBottom) {// 滑动到了底部
                    if (isMore) {
                        isMore = false;
                        lv.more();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Passes the viewer's own id and the profile's id; on one's own page the two are equal.
        getCompanyMainPage(UserInfoManager.getInstance(context).getUserId(), userId);
    }

    private int imageWidth = 0;
    /**
     * Y coordinate recorded when a drag begins at scroll position 0; zoom distance is measured
     * from it.
     */
    private float mFirstPosition = 0;
    /**
     * True while a zoom drag is under way, so later MOVE events keep scaling without re-checking
     * the scroll position or resetting the start point.
     */
    private Boolean mScaling = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    //ScrollView在顶部时记录起始位置
                    if (scrollView.getScrollY() == 0) {
                        mFirstPosition = event.getY();
                    } else {
                        break;
                    }
                }
                //根据滑动的距离，乘以一个系数，来放大图片
                int distance = (int) ((event.getY() - mFirstPosition) * 0.6);
                // An upward drag from the start point does not shrink the image below its
                // baseline; the event goes to the scroll view instead.
                if (distance < 0) {
                    break;
                }
                mScaling = true;
                layoutParams.width = imageWidth + distance;
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.size_default_height) + distance;
                img.setLayoutParams(layoutParams);
                // Consuming the move keeps the scroll view from scrolling while the image is being
                // stretched.
                return true;
            // On release the zoom state ends and the image animates back to size; returning false
            // still lets the scroll view handle the up event.
            case MotionEvent.ACTION_UP:
                mScaling = false;
                replyImage();
                break;
        }
        return false;
    }

    /**
     * 回弹动画，使图片恢复大小
     */
    public void replyImage() {
        // The starting size is captured once, and every animation frame interpolates from it
        // toward the baseline width and default height.
        final ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        final float w = img.getLayoutParams().width;// 图片当前宽度
        final float h = img.getLayoutParams().height;// 图片当前高度
        final float newW = imageWidth;// 图片原宽度
        final float newH = getResources().getDimensionPixelSize(R.dimen.size_default_height);// 图片原高度
        // Drives a 0-to-1 fraction over 200 ms, and the listener turns that fraction into sizes.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: current width 460 with baseline 400 gives 460 − 60 × 0.5 = 430 at the
                // midpoint and exactly 400 at the end; height shrinks the same way.
                float cVal = (Float) animation.getAnimatedValue();
                layoutParams.width = (int) (w - (w - newW) * cVal);
                layoutParams.height = (int) (h - (h - newH) * cVal);
                img.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Single handler for the three buttons wired in the view binder; `tv_senP` opens project
     * creation.
     */
    @OnClick({R.id.tv_senM, R.id.tv_senP, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_senP:
                startNewActicty(new Intent(context, CreateProject_Activity.class));
                break;
            case R.id.tv_senM:/*发消息 或 加好友*/
                // The button text set in `initView` selects the branch: message text opens a chat,
                // anything else sends a friend invitation.
                if (tvSenM.getText().toString().equals("发消息")) {
                    ContactList_Bean.RsBean rsBean = null;
                    String friendList = UserInfoManager.getInstance(context).getFriendList();
                    Gson gson = new Gson();
                    // The friend list is cached as a JSON string; Gson returns null for null or
                    // empty input, hence the null checks before reading `rs`.
                    ContactList_Bean contactList_bean = gson.fromJson(friendList, ContactList_Bean.class);
                    if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
                        List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();
                        for (ContactList_Bean.RsBean b : rs) {
                            // Appending "" turns the stored id into a string so it can be compared
                            // with the `userId` extra whatever its field type.
                            if ((b.getUserId() + "").equals(userId)) {
                                rsBean = b;
                                break;
                            }
                        }
                    }
                    // If the user is no longer in the cached list, the tap does nothing instead of
                    // opening a chat without a name or avatar.
                    if (rsBean != null) {
                        startActivity(new Intent(context, ChatActivity.class)
                                .putExtra("userId", userId)
                                .putExtra("nickName", rsBean.getNickName())
                                .putExtra("headimg",rsBean.getHeaderImg())
                        );
                    }
                } else {
                    // Inviting oneself is refused first; then the IM contact cache is checked, so
                    // an existing contact gets a notice instead of a second invitation.
                    if (UserInfoManager.getInstance(context).getUserId().equals(userId)) {
                        ToastUtils.showBottomToast("不能添加自己为好友");
                        return;
                    }
                    if (DemoHelper.getInstance().getContactList().containsKey(userId)) {
                        //let the user know the contact already in your contact list
                        ToastUtils.showBottomToast("已经是好友啦！");
                        return;
                    }
                    // An empty phone means the invitation is addressed by user id alone.
                    inviteContact("", userId);
                }
                break;
            // The "更多" button set up in `initView` has no action yet.
            case R.id.tv_right:
                break;
        }
    }

    /**
     * Sends the invitation through the app server first; a success or flag-0 reply then also sends
     * an IM contact request with a fixed greeting, and the IM result is ignored.
     */
    public void inviteContact(String phone, final String inviteUserId) {
        UserRequest.inviteContact(context, phone, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("发送成功");
                // For a target id of "0" only the server invitation is sent, with no IM request.
                if (!inviteUserId.equals("0")) {
                    ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        });
    }

    /**
     * `userId` is the viewer and `ruserId` the profile owner; the response fills every header view
     * and, if present, the first page of comments.
     */
    public void getCompanyMainPage(String userId, final String ruserId) {
        UserRequest.getCompanyMainPage(context, userId, ruserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                CompanyMainPage_Bean companyMainPage_bean = gson.fromJson(result, CompanyMainPage_Bean.class);
                if (companyMainPage_bean.getRs()!=null){
                    companyMainPage_beanRs = companyMainPage_bean.getRs();
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(companyMainPage_beanRs.getUserImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
                    companyName.setText(companyMainPage_beanRs.getCompanyName());
                    tvCompanyNumber.setText("企业编号：" + companyMainPage_beanRs.getUserId());
                    // A null or empty area shows "未知" instead of a blank field.
                    if (companyMainPage_beanRs.getArea()!=null&&!companyMainPage_beanRs.getArea().equals("")){
                        tvAddress.setText(companyMainPage_beanRs.getArea());
                    }else {
                        tvAddress.setText("未知");
                    }
                    tvProjectCount.setText("TA的项目(" + companyMainPage_beanRs.getProjectCount() + ")");
                    tvCommentCount.setText("评价（" + companyMainPage_beanRs.getCommentCount() + ")");
                    ratingBar.setRating(companyMainPage_beanRs.getStarNum());
                    List<CompanyMainPage_Bean.RsBean.EvaluateTagsBean> evaluateTags = companyMainPage_beanRs.getEvaluateTags();
                    if (evaluateTags != null && evaluateTags.size() != 0) {
                        for (CompanyMainPage_Bean.RsBean.EvaluateTagsBean b : evaluateTags) {
                            // Each tag becomes one label reading "title(total)", for example
                            // "守时(3)", appended to the flow layout.
                            CustomLableUtils.addLable(context, fl, b.getTitle() + "(" + b.getTotal() + ")", false, "false");
                        }
                    }
                    List<CompanyMainPage_Bean.RsBean.CommentsBean> tempComments = companyMainPage_beanRs.getComments();
                    // Comments are replaced only when the response has some; otherwise the adapter
                    // keeps its empty list.
                    if (tempComments != null && tempComments.size() != 0) {
                        comments = tempComments;
                        mainPageList_adapter.setData(comments);
                        mainPageList_adapter.notifyDataSetChanged();
                    }

                    mLoadHelpView.dismiss();
                }else {
                    // A response without `rs` shows the empty state; its retry re-reads the viewer
                    // id and reuses the same profile id.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getCompanyMainPage(UserInfoManager.getInstance(context).getUserId(),ruserId);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                // A request error shows the error state with the same retry as the empty case.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCompanyMainPage(UserInfoManager.getInstance(context).getUserId(),ruserId);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCompanyMainPage(UserInfoManager.getInstance(context).getUserId(),ruserId);
                    }
                });
            }
        });
    }

    /**
     * 加载更多评论
     */
    public void getMoreComment(final String userId, String pageSize, String pageIndex) {
        // Completes the load-more cycle: every outcome stops the list's loading footer, but only
        // success sets `isMore` again so that the next bottom scroll can fetch another page.
        UserRequest.getMoreComment(context, userId, pageSize, pageIndex, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                lv.stopLoadMore();
                isMore = true;
            }

            @Override
            public void dataError(String result) {
                lv.stopLoadMore();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                lv.stopLoadMore();
            }
        });
    }

    /****************
     * 判断是否是好友
     *****************/
    private boolean isFriends(String fromUserId) {
        // Looks up the id in the cached friend-list JSON; a missing, empty or unparsable list and
        // any unmatched id all give false.
        String friendList = UserInfoManager.getInstance(context).getFriendList();
        Gson gson = new Gson();
        ContactList_Bean contactList_bean = gson.fromJson(friendList, ContactList_Bean.class);
        if (contactList_bean != null && (contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0)) {
            List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();
            for (ContactList_Bean.RsBean b : rs) {
                if ((b.getUserId() + "").equals(fromUserId)) {
                    return true;
                }
            }
        }
        return false;
    }


}
