/*
 * Shows a lesson's comments in a list with pull-to-refresh and load-more, and lets the user post a
 * comment, reply to one or like one. getCommentList either replaces rsBeanList and the adapter or
 * appends a page to the list. Its callbacks drive the LoadHelpView overlay and stop the refresh
 * and footer spinners. Tapping a row sets the reply target (commentId, level, commmentName); the
 * editor action uses it, and a closed keyboard or a successful post clears it. page, type and the
 * isBuy/isFee/isShare/DesignerShared flags are shared by all handlers, and getCommentList relies
 * on initView having created mLoadHelpView.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommentList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SoftKeyboardStateHelper;
import com.magic.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情-评论
 */

public class CurriPlay_item3_Fragment extends BaseFragment {
    /**
     * These views are assigned by the ViewBinder and set to null on unbind, so code that can run
     * after teardown checks them for null.
     */
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    @Bind(R.id.et_sendCommment)
    EditText etSendCommment;
    @Bind(R.id.tv_allComment)
    TextView tvAllComment;
    @Bind(R.id.tv_techerComment)
    TextView tvTecherComment;
    @Bind(R.id.ll_sendComment)
    LinearLayout llSendComment;
    String courseId;//课程编号
    boolean isFee;//是否收费

    /**
     * Sent with every list and add request as the lesson whose comments are shown.
     */
    String lessonId;
    //评论id
    String commentId = "", level = "", commmentName = "";
    /**
     * Saved and restored with the state; requests read the user id from UserInfoManager at call
     * time instead.
     */
    String uid;
    /**
     * A full reload in getCommentList replaces this with a new adapter; load-more only updates its
     * data.
     */
    private CommonAdapter recyclerViewAdapter;
    /**
     * 加载更多
     **/
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * One-based page to request. Refresh, tab switches, a successful post and the refresh
     * broadcast reset it to 1; load-more increments it before requesting.
     */
    int page = 1;
    /**
     * Comment filter sent to the server: "0" for the all tab, "1" for the teacher tab, as set in
     * onClick.
     */
    String type = "0";
    /**
     * Backing list for the adapter: a full reload replaces it with the server's list object, and
     * load-more appends to it.
     */
    List<CommentList_Bean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * Together with isFee, this gates liking, commenting and replying: those go ahead only if
     * isBuy or isFee is true, otherwise the buy dialog opens.
     */
    private boolean isBuy;
    private boolean isShare = false;


    /**
     * DesignerShared is read only in booleanCanComment, where a value of 1, with isFee true and
     * neither isShare nor isBuy, hides the input bar.
     */
    public CurriPlay_item3_Fragment(String lessonId, String courseId, boolean isFee, boolean isShare, int DesignerShared) {
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.isFee = isFee;
        this.isShare = isShare;
        this.DesignerShared = DesignerShared;
    }

    /**
     * Used when the system recreates the fragment. lessonId, courseId and isFee then come from the
     * saved state in onCreate, while isShare, isBuy and DesignerShared keep their defaults.
     */
    public CurriPlay_item3_Fragment() {

    }

    /**
     * convert reads rows from the rsBeanList field at bind time, not from the argument, so each
     * row shows whatever list the field holds when it is drawn.
     */
    private CommonAdapter getAdapter(List rsBeanList) {
        return new CommonAdapter<CommentList_Bean.RsBean>(context, R.layout.item_curri_commment_list, this.rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                CommentList_Bean.RsBean rsBean = CurriPlay_item3_Fragment.this.rsBeanList.get(position);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                SampleApplicationLike.getApplicationLike().getImagerLoader()
                        .displayImage(rsBean.getHeadImg(), iv_avatar,
                                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer((90))));
                // addTime is in seconds and is scaled to milliseconds before formatting, e.g.
                // 1500000000 becomes 1500000000000, then the yyyy-MM-dd HH:mm:ss text goes to
                // getTimeStr.
                holder.setText(R.id.tv_time, TimeUtil.getTimeStr(TimeUtil.getStringByFormat(Long.valueOf(rsBean.getAddTime()) * 1000, "yyyy-MM-dd HH:mm:ss")));
                holder.setText(R.id.tv_likeCount, "" + rsBean.getLikeNum());
                holder.setText(R.id.tv_name, rsBean.getUserName());
                holder.setText(R.id.tv_content, rsBean.getContent());
                ImageView iv_isLike = holder.getView(R.id.iv_isLike);
                TextView tv_likeCount = holder.getView(R.id.tv_likeCount);
                // Only unliked rows (isLike 0) get a click handler. A liked row shows the other
                // icon and its listener is cleared, because holders are reused across rows.
                if (rsBean.getIsLike() == 0) {
                    iv_isLike.setBackgroundResource(R.mipmap.ic_curri3);

                    iv_isLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                new LoginDialog(context).show();
                                return;
                            }
                            if (!isBuy && !isFee) {
                                showBuyCurriDiolog();
                            } else {
                                // The row's bean and views are passed along so the success
                                // callback can update the count and icon in place without
                                // reloading the list.
                                likeComment(UserInfoManager.getInstance(context).getUserId(), rsBean.getCommentId() + "", false, iv_isLike, tv_likeCount, rsBean);
                            }
                        }
                    });

                } else {
                    iv_isLike.setBackgroundResource(R.mipmap.ic_curri2);
                    iv_isLike.setOnClickListener(null);

                }
                TextView tv_isTeacher = holder.getView(R.id.tv_isTeacher);
                // The teacher badge shows only when isTeacher is 1.
                if (rsBean.getIsTeacher() == 1) {
                    tv_isTeacher.setVisibility(View.VISIBLE);
                } else {
                    tv_isTeacher.setVisibility(View.GONE);
                }

                LinearLayout ll_comment_item = holder.getView(R.id.ll_comment_item);
                // Recycled holders may still hold a quote from a previous row, so it is removed
                // before possibly adding one.
                ll_comment_item.removeAllViews();
                // A quote of the replied-to comment is added only when the parent user name is
                // non-empty, and the loop runs exactly once.
                if (rsBean.getParentUserName() != null && !rsBean.getParentUserName().equals("")) {
                    for (int number = 0; number < 1; number++) {
                        View view = View.inflate(context, R.layout.item_curri_commment_item_list, null);
                        TextView tv = view.findViewById(R.id.tv);
                        String parentUserName = rsBean.getParentUserName();
                        String parentContent = rsBean.getParentContent();
                        SpannableStringBuilder ssb = new SpannableStringBuilder(parentUserName + "：" + parentContent);
                        int start = 0;
                        // Only the name is coloured: for a parent name "Ann" the span covers
                        // indices 0 to 3, and the separator and parent content keep the default
                        // colour.
                        int end = start + parentUserName.length();
                        //span是指，对象和其属性，如ForegroundColorSpan是指对象是前景、属性是color
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv.setText(ssb);
                        ll_comment_item.addView(view);

                    }
                }
            }

        };
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be CurriPlay_Activity; any other host makes this cast throw
        // ClassCastException. The reference lets the buy dialog start a purchase.
        this.activity = (CurriPlay_Activity) context;
    }

    @Override
    protected void initView() {
        // The overlay wraps the list; getCommentList uses it for the loading, empty and error
        // states.
        mLoadHelpView = new LoadHelpView(recycler);
        uid = UserInfoManager.getInstance(context).getUserId();
        recycler.setLoadMoreEnabled(true);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));//LinearLayoutManager：控制布局；
        // This first adapter has no item-click handler. Tap-to-reply is attached only when
        // getCommentList rebuilds the adapter.
        recyclerViewAdapter = getAdapter(rsBeanList);
        recycler.setAdapter(recyclerViewAdapter);

        // The footer is read again whenever the adapter is replaced; load-more and stopLoad set
        // its status.
        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
        //发送评论广播
        IntentFilter inf = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        // Registered on each initView and unregistered in onDestroyView, so the receiver follows
        // the view's lifetime.
        context.registerReceiver(refreshCurriDataReceiver, inf);
    }

    /**
     * 购买课程 activity
     */
    CurriPlay_Activity activity;

    @Override
    protected void initListerne() {
        etSendCommment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts only to IME_NULL, which the editor reports for the Enter key. Every
                // branch returns false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_NULL) {

                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        new LoginDialog(context).show();
                        return false;
                    }
                    if (!isBuy && !isFee) {
                        showBuyCurriDiolog();
                        return false;
                    }
                    String comment = etSendCommment.getText().toString();
                    if (comment == null || comment.equals("")) {
                        ToastUtils.showBottomToast("请输入评论内容");
                        return false;
                    }
                    // An empty commentId means a top-level comment, sent with parent id and level
                    // "0"; otherwise the reply target set by tapping a row is used. The type
                    // argument is "1" in both cases.
                    if (commentId.equals("")) {
                        addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, comment, "0", "0", "1", true);

                    } else {
                        addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, comment, commentId, level, "1", true);

                    }
                    return false;
                }
                return false;
            }

        });
        // Closing the keyboard abandons a pending reply: the hint, text and reply target are
        // reset, so the next send is a top-level comment.
        new SoftKeyboardStateHelper(v).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                if (!commentId.equals("")) {
                    etSendCommment.setHint("说点什么吧...");
                    etSendCommment.setText("");
                    commentId = "";

                    level = "";

                    commmentName = "";
                }

            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 without the loading overlay and replaces
                // the list.
                page = 1;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, false);
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the request, so the server is asked for the next
                // page, and isLoad true makes the result append.
                page++;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, true);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            }
        });

    }

    @Override
    protected void initData() {
        // The first load shows the loading overlay and replaces the list, using the current type
        // and page.
        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", true, false);
    }

    /**
     * isShowLoading decides whether the loading overlay appears first; isLoad chooses append over
     * replace. Callers pass (true, false) from initData, tab clicks and a successful post, (false,
     * false) from refresh and the broadcast, and (false, true) from load-more.
     */
    private void getCommentList(String userId, String lessonId, String type, String page, final boolean isShowLoading, final boolean isLoad) {
        if (isShowLoading)
            mLoadHelpView.showLoading("");
        UserRequest.getCommentList(context, userId, lessonId, type, page, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Each callback stops the refresh and footer spinners first, whatever the outcome.
                stopLoad();
                CommentList_Bean commentList_bean = new Gson().fromJson(result, CommentList_Bean.class);

                List<CommentList_Bean.RsBean> rsBeen = commentList_bean.getRs();
                if (rsBeen != null && rsBeen.size() > 0) {
                    // Append path: the new page joins the current list and the same adapter
                    // redraws.
                    if (isLoad) {
                        rsBeanList.addAll(rsBeen);
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // Replace path: the field now refers to the server's list, a new adapter
                        // is installed and the footer reference is read again from the list.
                        rsBeanList = rsBeen;
                        recyclerViewAdapter = getAdapter(rsBeanList);
                        recycler.setAdapter(recyclerViewAdapter);
                        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
                        // The reply handler is attached to each rebuilt adapter. After the login
                        // and purchase checks, tapping a row stores that comment's id, level and
                        // author as the reply target, clears the input and focuses it with the
                        // keyboard open.
                        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

                                if (!UserInfoManager.getInstance(context).isLogin()) {
                                    new LoginDialog(context).show();
                                    return;
                                }
                                if (!isBuy && !isFee) {
                                    showBuyCurriDiolog();
                                    return;
                                }
                                CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                                etSendCommment.setText("");
                                commentId = rsBean.getCommentId() + "";

                                level = rsBean.getLevel() + "";

                                commmentName = rsBean.getUserName();
                                etSendCommment.requestFocus();
                                etSendCommment.setFocusable(true); // 获取焦点
                                etSendCommment.setFocusableInTouchMode(true);
                                etSendCommment.setHint("回复 " + commmentName + ":");
                                KeyBoardUtils.openKeybord(context, etSendCommment);
                            }
                        });
                    }
                } else {
                    // An empty page during load-more keeps the current rows, while an empty full
                    // reload clears them.
                    if (!isLoad) {
                        rsBeanList.clear();
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // The overlay follows the list after the update. If the list is empty, a retry
                // view repeats this call with the same flags and the current page; otherwise the
                // overlay is removed.
                if (rsBeanList == null || rsBeanList.size() == 0) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                        }
                    });
                } else {
                    mLoadHelpView.dismiss();
                }

            }

            @Override
            public void dataError(String result) {
                stopLoad();
                // On failure the list is left as it was, and the error overlay offers the same
                // retry.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoad();
                // This callback always shows the empty overlay. When the server message is the
                // no-comments text, it also installs a new empty list and adapter so that old rows
                // are not left on screen.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                    }
                });
                CommentList_Bean commentList_bean = new Gson().fromJson(result, CommentList_Bean.class);
                commentList_bean.getRs();
                if (commentList_bean.getMsg().equals("暂无评论！")) {
                    rsBeanList = new ArrayList<>();
                    CommonAdapter adapter = getAdapter(rsBeanList);
                    recycler.setAdapter(adapter);
                    // Same reply handler as the main path, bound to this adapter, except that it
                    // does not clear the input first.
                    adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                new LoginDialog(context).show();
                                return;
                            }
                            if (!isBuy && !isFee) {
                                showBuyCurriDiolog();
                                return;
                            }
                            CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                            commentId = rsBean.getCommentId() + "";

                            level = rsBean.getLevel() + "";

                            commmentName = rsBean.getUserName();
                            etSendCommment.requestFocus();
                            etSendCommment.setFocusable(true); // 获取焦点
                            etSendCommment.setFocusableInTouchMode(true);
                            etSendCommment.setHint("回复 " + commmentName + ":");
                            KeyBoardUtils.openKeybord(context, etSendCommment);
                        }
                    });
                }

            }
        });

    }

    /**
     * 添加评论
     */
    private void addComment(String userId, String lessonId, String content, String commentId, String level, String type, final boolean closeKeyBroad) {
        // closeKeyBroad is passed on to UserRequest. Only dataSucceed acts; the other two
        // callbacks do nothing.
        UserRequest.addComment(context, userId, lessonId, content, commentId, level, type, closeKeyBroad, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataSucceed(String result) {
                //刷新评论列表
                etSendCommment.setHint("说点什么吧...");
                etSendCommment.setText("");
                // Qualified because the parameters commentId and level hide the fields of the same
                // names.
                CurriPlay_item3_Fragment.this.commentId = "";
                CurriPlay_item3_Fragment.this.level = "";
                commmentName = "";
                // After a post, the view switches to the all tab at page 1 and reloads with the
                // overlay to show the updated list.
                page = 1;
                CurriPlay_item3_Fragment.this.type = "0";
                tvAllComment.setTextColor(Color.parseColor("#00B062"));
                tvTecherComment.setTextColor(Color.parseColor("#333333"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", page + "", true, false);
            }

            @Override
            public void dataError(String result) {

            }
        });

    }

    /**
     * 喜欢评论 - 点赞
     */
    private void likeComment(String userId, String commentId, boolean closeKey, final ImageView iv_isLike, final TextView tv_likeCount, final CommentList_Bean.RsBean rsBean) {
        UserRequest.likeComment(context, userId, commentId, closeKey, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {

            }


            @Override
            public void dataSucceed(String result) {
                // The bean and the passed views change in place: isLike becomes 1 and the count
                // goes up by one, e.g. 4 becomes 5.
                rsBean.setIsLike(1);
                rsBean.setLikeNum(rsBean.getLikeNum() + 1);
                iv_isLike.setBackgroundResource(R.mipmap.ic_curri2);
                tv_likeCount.setText(rsBean.getLikeNum() + "");
            }

            @Override
            public void dataError(String result) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The input bar is rechecked on every resume, since setIsBuy and setIsShare can change the
        // flags while the fragment lives.
        booleanCanComment();
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * 是否购买课程
     *
     * @param isBuy
     */
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * 是否能评论
     */
    public void booleanCanComment() {
        // Worked cases: isFee true, isShare false, isBuy false and DesignerShared 1 hide the bar;
        // the same with DesignerShared 0 shows it because isFee is true; isFee and isBuy both
        // false hide it. Each branch checks llSendComment because this can run when the view is
        // not bound.
        if (isFee && !isShare && !isBuy && DesignerShared == 1) {
            if (llSendComment != null)
                llSendComment.setVisibility(View.GONE);
        } else {
            if (isBuy || isFee) {
                if (llSendComment != null)
                    llSendComment.setVisibility(View.VISIBLE);
            } else {
                if (llSendComment != null)
                    llSendComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each tab resets to page 1, records its filter in type, highlights itself, dims the other tab
     * and reloads with the overlay. The ViewBinder's listeners also route tab clicks here.
     */
    @OnClick({R.id.tv_allComment, R.id.tv_techerComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allComment:
                page = 1;
                type = "0";
                if (tvAllComment != null)
                    tvAllComment.setTextColor(Color.parseColor("#00B062"));
                if (tvTecherComment != null)
                    tvTecherComment.setTextColor(Color.parseColor("#333333"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", page + "", true, false);
                break;
            case R.id.tv_techerComment:
                page = 1;
                type = "1";
                if (tvAllComment != null)
                    tvAllComment.setTextColor(Color.parseColor("#333333"));
                if (tvTecherComment != null)
                    tvTecherComment.setTextColor(Color.parseColor("#00B062"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "1", page + "", true, false);
                break;
        }
    }

    private int DesignerShared = 0;

    RefreshCurriDataReceiver refreshCurriDataReceiver;

    /**
     * As an inner class it reads and resets this fragment's page, type and lessonId.
     */
    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // NullPointerException if a broadcast arrives with no action. Reloads the shown filter from page 1.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                page = 1;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unregistering, such as when the receiver is no longer registered, is
        // ignored so the teardown continues.
        if (refreshCurriDataReceiver != null) {
            try {
                context.unregisterReceiver(refreshCurriDataReceiver);
            } catch (Exception e) {

            }
        }
    }

    private void showBuyCurriDiolog() {
        // Cancel does nothing; confirm asks the host activity to start the purchase when one is
        // attached.
        CustomBaseDialog customBaseDialog = new CustomBaseDialog(context, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void submit() {
                //购买课程
                if (activity != null)
                    activity.buyLesson();

            }

            @Override
            public void cancel() {

            }
        });
        customBaseDialog.show();
    }

    /**
     * 结束刷新，加载更多
     */
    private void stopLoad() {
        // Both null checks let this run from network callbacks that arrive after the views are
        // unbound.
        if (recycler != null)
            recycler.setRefreshing(false);
        if (loadMoreFooterView != null)
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the fields written in onSaveInstanceState, and page comes back at its
        // saved value rather than 1.
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getString("lessonId");
            page = savedInstanceState.getInt("page");
            courseId = savedInstanceState.getString("courseId");
            uid = savedInstanceState.getString("uid");
            isFee = savedInstanceState.getBoolean("isFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match those read back in onCreate.
        savedInstanceState.putString("lessonId", lessonId);
        savedInstanceState.putInt("page", page);
        savedInstanceState.putString("courseId", courseId);
        savedInstanceState.putString("uid", uid);
        savedInstanceState.putBoolean("isFee", isFee);
    }

}
