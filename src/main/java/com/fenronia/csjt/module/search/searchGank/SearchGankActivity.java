/*
 * Searches articles by keyword. It reads a starting keyword from the intent, sets up
 * pull-to-refresh, a footer list and the adapter over mData, then asks SearchGankPresenter for
 * page one. The presenter answers through the SearchGankContract.View callbacks, which replace or
 * extend mData, update the result count, and switch among loading, empty and end-of-list states.
 * initView must run before initListerner and initData, because the listeners and the first request
 * use mPresenter, gankAdapter and mLoadHelpView, which are created there.
 */
package com.fenronia.csjt.module.search.searchGank;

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
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.module.gank.GankAdapter;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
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

/**
 * 搜索设计干货
 */
public class SearchGankActivity extends BaseActivity implements SearchGankContract.View {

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

    /**
     * Extra key shared by newInstance, which writes the keyword, and initView, which reads it.
     */
    private static String KEYWORD = "key";

    // 接口
    SearchGankContract.Presenter mPresenter;

    /**
     * 传递关键字
     *
     * @param context
     * @param keyword
     */
    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchGankActivity.class);

        intent.putExtra(KEYWORD, keyword);

        context.startActivity(intent);
    }

    GankAdapter gankAdapter;

    /**
     * Keyword sent with every refresh, load-more and retry. It is set from the intent, which gives
     * null when no keyword was passed, and is replaced by each non-empty search typed in the edit
     * box.
     */
    private String seackKey = "";   //关键词

    @Override
    protected void initView() {

        mPresenter = new SearchGankPresenter(this);

        seackKey = getIntent().getStringExtra(KEYWORD);

        // The loading and empty overlay wraps the pull-to-refresh layout. initData and the failure
        // callbacks use it, so it must exist before they run.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        //下拉刷新头部
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is both set as the header view and added as a UI handler, so it is drawn and
        // also receives the pull progress.
        ptrLayout.addPtrUIHandler(header);

        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();

        // setItems and addItems change mData in place rather than reassigning it, then call
        // gankAdapter.notify.
        gankAdapter = new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);

            SystemBarUtils.StatusBarLightMode(this);

        } else {
            //4.4版本以下关闭透明状态栏
            setTranslucentStatus(false);
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty. In that state the empty
                // view's click is the only retry path.
                if (mData.size() <= 0) {
                    return false;
                }

                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh asks for page one again and sends the same "0" and 1 arguments as
                // every other request from this screen.
                mPresenter.getItems(true, "0", 1, seackKey);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends clean as false, so the presenter advances its own page counter.
                // No page number is passed from here.
                mPresenter.getItems(false, "0", 1, seackKey);
            }
        });

        // The clicked position indexes mData. That row's id is turned into a string and passed to
        // the presenter, which makes a network call before opening the detail page.
        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 打开新闻详情页面
                mPresenter.toGankDetail("" + mData.get(position).getNewsId());
            }
        });

        // 搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only IME_NULL is handled, the action id that comes with an Enter key press.
                // Other editor actions fall through to return false.
                if (actionId == EditorInfo.IME_NULL) {
                    String key = mEtSearch.getText().toString();
                    // An empty query is rejected before any request is sent, so seackKey keeps the
                    // previous keyword for refresh and load-more.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }
                    seackKey = key;
                    // 关闭软键盘
                    KeyBoardUtils.closeKeybord(SearchGankActivity.this, mEtSearch);

                    // 显示加载layout
                    mLoadHelpView.showLoading("");
                    // The result-count row stays hidden until setItems shows it again with the new
                    // total.
                    mLayoutResult.setVisibility(View.GONE);
                    mPresenter.getItems(true, "0", 1, seackKey);
                }
                // Returning false in every case lets the default editor handling run as well.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // First load, using the keyword from the intent before the user has typed anything.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, "0", 1, seackKey);
    }

    /**
     * 列表数据
     */
    private List<GankBean.RsBean> mData = new ArrayList<>();

    /**
     * 设置数据
     * @param bean
     */
    @Override
    public void setItems(GankBean bean) {
        // A refresh replaces the whole list. The count shows the server's total, not the size of
        // this page: a total of 40 with a page of 15 rows shows 40.
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(bean.getTotalCount() + "");
        mData.clear();
        mData.addAll(bean.getRs());
        gankAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(GankBean bean) {
        // Load-more appends rows without changing the count or the overlay.
        mData.addAll(bean.getRs());
        gankAdapter.notify(seackKey);
    }

    @Override
    public void getItemsFail(String msg) {
        hideSwipeLoading();
        mLoadHelpView.dismiss();
        // With nothing shown, the empty view offers a retry. Otherwise the current rows stay and
        // the footer goes back to its loading state.
        if (mData.isEmpty()) {
            setEmpty();
        } else {
            setLoading();
        }
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ptrLayout is null once the binder's unbind has run, and a response can still arrive
        // after that.
        if (null != ptrLayout) {
            ptrLayout.refreshComplete();
        }

    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        // Tapping the empty view retries page one with the current keyword.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, "0", 1, seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // The footer shows the end text. The presenter's next successful response calls
        // setLoading, which replaces it.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_gank;
    }


}
