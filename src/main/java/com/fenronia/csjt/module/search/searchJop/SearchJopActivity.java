/*
 * Shows a paged, keyword-filtered job list. The keyword comes from the intent extra, initData asks
 * the presenter for page one, and the presenter answers through the View callbacks to replace,
 * append to, empty or end the list. The same filter fields and seackKey are sent on every request:
 * first load, pull-to-refresh, load-more, the keyboard search action and the empty-view retry.
 * mData is the adapter's list, so setItems and addItems change it in place and then notify.
 * initView must run before initListerner and initData, since they use the presenter, mLoadHelpView
 * and the adapter it creates.
 */
package com.fenronia.csjt.module.search.searchJop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitAdapter;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchJopActivity extends BaseActivity implements SearchJopContract.View {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    SearchJopContract.Presenter mPresenter;
    JobRecruitAdapter jobRecruitAdapter;
    /**
     * The keyword sent with every request. initView overwrites it with the intent extra, which is
     * null if the extra was never put.
     */
    private String seackKey = "";
    /**
     * The same list instance is handed to the adapter, so it must be mutated in place rather than
     * reassigned; item clicks index into it.
     */
    private List<JobRecruitList_Bean.RsBean> mData = new ArrayList<>();

    /**
     * These filter values keep their initial defaults, since nothing in this class assigns them
     * again, so every request sends the same filter.
     */
    private String workArea = "";
    private String workAreaCode = "100000";
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAge = 0;
    private String kwids = "0";
    /**
     * The extra key shared by newInstance, which writes the keyword, and initView, which reads it.
     */
    private static String KEYWORD="key";

    /**
     * Starts the search screen with keyword as the first query; an empty or null keyword leaves
     * the search box unfilled but is still sent as seackKey.
     */
    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchJopActivity.class);
        intent.putExtra(KEYWORD,keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_jop;
    }

    @Override
    protected void initView() {
        // The presenter keeps this activity both as its view and as the context for the network
        // request.
        mPresenter = new SearchJopPresenter(this);
        seackKey = getIntent().getStringExtra(KEYWORD);
        // mLoadHelpView is inherited and is built around ptrLayout; every later showLoading,
        // showEmpty and dismiss call goes through it.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);//刷新动画

        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        jobRecruitAdapter = new JobRecruitAdapter(mData, this);
        mRecyclerView.setAdapter(jobRecruitAdapter);
        // From API 19 the status bar is made translucent, tinted and switched to light mode; on
        // older versions translucency is turned off.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

    }


    @OnClick(R.id.tv_cancel)
    public void onClickView(View view) {
        // Only tv_cancel is bound to this handler, so the switch just closes the screen.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void initListerner() {
        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads page one with the current keyword and filters; the
                // presenter resets its page counter when the first argument is true.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(),workArea,
                        workAreaCode,
                        salaryMin,
                        salaryMax,
                        education,
                        workAge,
                        kwids,seackKey);
            }


            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, so after an empty result only the
                // empty-view retry or a new search can reload; otherwise ViewUtil.booleanRefresh
                // decides from the list's state.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }
        });
        // 上拉更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false makes the presenter request the page after the last one it loaded.
                mPresenter.getItems(false,UserInfoManager.getInstance(context).getUserId(), workArea,
                        workAreaCode,
                        salaryMin,
                        salaryMax,
                        education,
                        workAge,
                        kwids,seackKey);
            }
        });
        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mData, the list the adapter
                // was built with.
                JobRecruitList_Bean.RsBean item = mData.get(position);
                Intent intent = new Intent(context, JobDetailsActivity.class);
                // The detail screen receives only the item's pid, under the "pid" key.
                intent.putExtra("pid", item.getPid());
                startNewActicty(intent);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_UNSPECIFIED starts a search. Every path returns false, so the
                // event is never marked as consumed.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    String key = mEtSearch.getText().toString();
                    // An empty keyword is rejected with a toast and seackKey keeps the previous
                    // keyword, so a later pull-to-refresh or load-more still sends it.
                    if(TextUtils.isEmpty(key)){
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }
                    // The keyword is committed only once it is non-empty. The keyboard is then
                    // closed, the loading view is shown, and the result-count row is hidden until
                    // setItems shows it again.
                    seackKey = key;
                    KeyBoardUtils.closeKeybord(SearchJopActivity.this,mEtSearch);

                    mLoadHelpView.showLoading("");
                    mLayoutResult.setVisibility(View.GONE);
                    mPresenter.getItems(true,UserInfoManager.getInstance(context).getUserId(), workArea,
                            workAreaCode,
                            salaryMin,
                            salaryMax,
                            education,
                            workAge,
                            kwids,seackKey);
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading view and fetches page one with the keyword from the
        // intent.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true,UserInfoManager.getInstance(context).getUserId(), workArea,
                workAreaCode,
                salaryMin,
                salaryMax,
                education,
                workAge,
                kwids,seackKey);
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void setItems(JobRecruitList_Bean list) {
        // The count shows the server's total, not the size of this page: for example, 15 rows can
        // arrive with a total of 40. mData is cleared and refilled rather than replaced, so the
        // adapter keeps the same list, and the loading view is dismissed only after the data is in
        // place.
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(list.getTotalCount() + "");
        mData.clear();
        mData.addAll(list.getRs());
        jobRecruitAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(JobRecruitList_Bean list) {
        // Appends a page without clearing the list; the count row and the loading view keep the
        // state the last refresh left them in.
        mData.addAll(list.getRs());
        jobRecruitAdapter.notify(seackKey);
    }

    @Override
    public void setLoading() {
        // Forwarded to the list footer; the presenter calls it after each non-empty page, and
        // getItemsFail calls it when items are already shown.
        mRecyclerView.setLoading();
    }

    @Override
    public void hideSwipeLoading() {
        // Guards against a callback arriving after unbind has set ptrLayout to null.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        // Hides the count row and shows the empty view, whose click shows the loading view and
        // retries page one with the same keyword and filters.
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true,UserInfoManager.getInstance(context).getUserId(), workArea,
                        workAreaCode,
                        salaryMin,
                        salaryMax,
                        education,
                        workAge,
                        kwids,seackKey);
            }
        });

    }

    @Override
    public void getItemsFail(String msg) {
        // On failure the pull header and the loading view are cleared first. With no items the
        // retryable empty view is shown; otherwise the list stays and the footer is reset.
        hideSwipeLoading();
        mLoadHelpView.dismiss();
        if (mData.isEmpty()) {
            setEmpty();
        } else {
            setLoading();
        }
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Marks the end of the list in the footer, so load-more stops asking for pages.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
}
