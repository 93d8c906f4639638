/*
 * Searches demands by keyword and lists them with pull-to-refresh and load-more. The first keyword
 * comes from the launch intent, and initData requests the first page. Later searches come from the
 * keyboard action, refreshes come from pulling down or tapping retry on the empty view, and more
 * pages load when the list reaches its footer. The adapter shares the activity's mData list, and
 * the presenter replies through the View methods, which replace or append mData and then call the
 * adapter's notify with the current keyword so matching titles are highlighted.
 */
package com.fenronia.csjt.module.search.searchDemand;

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
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.FindDemandList_Bean;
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

/**
 * 搜索需求
 */
public class SearchDemandActivity extends BaseActivity implements SearchDemandContract.View {

    /**
     * Intent extra key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static String KEYWORD = "key";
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

    SearchDemandContract.Presenter mPresenter;
    SearchDemandAdapter demandAdapter;
    /**
     * Keyword of the latest search, used for every request and for highlighting; it changes only
     * on a non-empty keyboard search.
     */
    private String seackKey = "";

    /**
     * The same list instance the adapter displays, so clearing or adding here changes what the
     * adapter shows once notify runs.
     */
    private List<FindDemandList_Bean.RsBean.DemandInfoListBean> mData = new ArrayList<>();

    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchDemandActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mPresenter = new SearchDemandPresenter(this);
        // Null when the extra was not supplied; the isEmpty check below then leaves the search box
        // blank.
        seackKey = getIntent().getStringExtra(KEYWORD);
        // Loading and empty states are drawn over the pull-to-refresh layout.
        this.mLoadHelpView = new LoadHelpView(ptrLayout);


        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is registered both as the drawn view and as a UI handler, so it follows the
        // pull progress.
        ptrLayout.addPtrUIHandler(header);

        if (!TextUtils.isEmpty(seackKey)) mEtSearch.setText(seackKey);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();

        demandAdapter = new SearchDemandAdapter(mData);
        mRecyclerView.setAdapter(demandAdapter);

        ///实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager=new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else {
            setTranslucentStatus(false);
        }


    }

    /*点击事件*/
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
                // Pull-to-refresh is refused while the list is empty; in that case the empty
                // view's retry starts the reload instead.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passing true resets paging in the presenter; the two "0" strings go in as page
                // and pageSize.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });

        demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly because the adapter shows that same list.
                FindDemandList_Bean.RsBean.DemandInfoListBean bean = mData.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", "" + bean.getId()).putExtra("status", bean.getTaskStatus()));
            }
        });

        //搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_UNSPECIFIED starts a search; returning false in every case
                // leaves the editor's default handling in place.
                if (i != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    return false;
                }
                String key = mEtSearch.getText().toString();
                // An empty box shows a toast asking for a keyword and keeps the previous seackKey.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showBottomToast("请输入关键字");
                    return false;
                }
                seackKey = key;
                //隐藏键盘
                KeyBoardUtils.closeKeybord(SearchDemandActivity.this, mEtSearch);
                mLoadHelpView.showLoading("");
                // The results bar stays hidden until setItems shows it again with new data.
                mLayoutResult.setVisibility(View.GONE);
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
    }

    @Override
    public void setItems(FindDemandList_Bean.RsBean data) {
        mLayoutResult.setVisibility(View.VISIBLE);
        // Shows the server's total count, not the size of this page.
        mTvResultNums.setText(data.getTotalCount() + "");
        mData.clear();
        mData.addAll(data.getDemandInfoList());
        // notify stores the keyword and redraws every row, highlighting it in each title.
        demandAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(FindDemandList_Bean.RsBean data) {
        mData.addAll(data.getDemandInfoList());
        demandAdapter.notify(seackKey);
    }

    @Override
    public void getItemsFail(String des) {
        hideSwipeLoading();
        mLoadHelpView.dismiss();
        // des is not shown; with no rows loaded the empty view appears, otherwise the list footer
        // is reset with setLoading.
        if (mData.isEmpty()) {
            setEmpty();
        } else {
            setLoading();
        }
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void hideSwipeLoading() {
        // The null check covers a call that arrives after unbind has cleared the view fields.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        // Tapping the empty view retries the search from the first page with the current keyword.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // The footer shows a "no more data" text.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_demand;
    }

    @Override
    public void showSwipeLoading() {

    }
}
