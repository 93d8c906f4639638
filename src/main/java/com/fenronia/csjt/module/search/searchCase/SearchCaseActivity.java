/*
 * Shows case search results for a keyword in a two-column staggered grid. It asks
 * SearchCaseContract.Presenter for pages and gets them back through the View callbacks. The
 * keyword comes from the "key_word" extra set by newInstance and is used by the first load,
 * pull-to-refresh, load-more and the empty-view retry. It is replaced when the user confirms a new
 * term in the search box. setItems replaces the loaded items and shows the total, addItems
 * appends, and getItemsFail shows the empty view only when nothing has been loaded.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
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

public class SearchCaseActivity extends BaseActivity implements SearchCaseContract.View{
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    @Bind(R.id.et_search)
    EditText mEtSearch;

    SearchCaseAdapter searchCaseAdapter;

    SearchCaseContract.Presenter mPresenter;

    /**
     * Passed as the type argument in every getItems call made here.
     */
    private String mTypeStr = "case";

    private List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    /**
     * The same key is written by newInstance and read in initView; both must use this field.
     */
    private static String KEYWORD = "key_word";
    private String seackKey = "";
    /**
     * Defaults until setItems or addItems store the values reported by the presenter; they are
     * read only when building the request for the detail screen.
     */
    private int pageIndex = 1;
    private int pageSize  = 15;

    /**
     * If key is empty, initView leaves the search box blank, but the first fetch still sends that
     * value.
     */
    public static void newInstance(Context context,String key){
        Intent intent = new Intent(context,SearchCaseActivity.class);
        intent.putExtra(KEYWORD,key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        seackKey = getIntent().getStringExtra(KEYWORD);
        // mPresenter and mLoadHelpView are created here and used by the listeners and initData, so
        // those must run after initView.
        mPresenter = new SearchCasePresenter(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The header is both the refresh header view and a UI handler, so it follows the pull
        // progress.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        if (!TextUtils.isEmpty(seackKey)){
            mEtSearch.setText(seackKey);
        }

        // Two spans with orientation 1, the vertical constant of StaggeredGridLayoutManager.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        searchCaseAdapter = new SearchCaseAdapter(mData);
        mRecyclerView.setAdapter(searchCaseAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }




    @OnClick({R.id.tv_cancel})
    public void onClickView(View v) {
        switch (v.getId()) {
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
                // Pull-to-refresh is off while nothing is loaded; otherwise
                // ViewUtil.booleanRefresh decides from the list's state.
                if (mData.size() <= 0){
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every getItems call in this class passes the same fixed trailing arguments;
                // changing one means changing all five calls. The first argument is true for fresh
                // loads and false only for load-more.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(),mTypeStr,
                        seackKey,"0","0","0","0","0","0","0","zhpx");
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(), mTypeStr,
                        seackKey,"0","0","0","0","0","0","0","zhpx");
            }
        });
        searchCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Carries the current paging values and keyword so the detail screen gets the same
                // search.
                CaseProductTypeBean call = new CaseProductTypeBean();
                call.pageSize = pageSize;
                call.pageIndex = pageIndex;
                call.keyword = seackKey;
                List<Integer> ids = new ArrayList<>();
                // Art ids are collected in mData order so position points at the tapped item in
                // ids.
                for (WorksList_Bean.RsBean data : mData) {
                    ids.add(Integer.valueOf(data.getArtId()));
                }
                CaseProductDetActivity.newInstance(context,0,ids,position,call);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_ACTION_UNSPECIFIED runs a search; an empty box shows a toast and
                    // nothing is fetched.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        String key = mEtSearch.getText().toString();
                        if (key == null || key.equals("")){
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        // seackKey is replaced before fetching, so later refreshes, load-more and
                        // retries use the new term. The result header stays hidden until setItems
                        // shows it again.
                        seackKey = key;
                        KeyBoardUtils.closeKeybord(SearchCaseActivity.this,mEtSearch);
                        mLoadHelpView.showLoading("");
                        mLayoutResult.setVisibility(View.GONE);
                        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(),mTypeStr,
                                seackKey,"0","0","0","0","0","0","0","zhpx");
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The loading view is shown before the first fetch and is dismissed in setItems or
        // getItemsFail.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true,UserInfoManager.getInstance(context).getUserId(),mTypeStr,seackKey,
                "0","0","0","0","0","0","0","zhpx");
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_case;
    }

    @Override
    public void setItems(WorksList_Bean list, int pageIndex, int pageSize) {
        // Replaces mData in place so the adapter keeps its reference, then hands the adapter the
        // current keyword through notify.
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        mLayoutResult.setVisibility(View.VISIBLE);
        // Integer total converted to text by concatenating an empty string.
        mTvResultNums.setText(list.getTotalCount()+"");
        mData.clear();
        mData.addAll(list.getRs());
        searchCaseAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(WorksList_Bean list, int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize  = pageSize;
        mData.addAll(list.getRs());
        searchCaseAdapter.notify(seackKey);
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // Checked before ending the refresh because getItemsFail calls this too, so a null
        // ptrLayout must not stop the rest of the failure handling.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true,UserInfoManager.getInstance(context).getUserId(),mTypeStr,
                        seackKey,"0","0","0","0","0","0","0","zhpx");
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Puts the end-of-list message in the footer and adjusts its padding.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void getItemsFail(String message) {
        // Stops the refresh indicator and loading view first. With no items it falls back to the
        // empty view and its retry; otherwise the loaded items stay and the recycler is set back
        // to its loading state.
        hideSwipeLoading();
        mLoadHelpView.dismiss();
        if (mData.isEmpty()) {
            setEmpty();
        } else {
            setLoading();
        }
    }
}
