/*
 * Shows one designer's works in a two-column grid inside a NestedScrollView, above three summary
 * counts passed in through arguments. newInstance packs the designer id and the counts into a
 * Bundle, and initView reads them back. initView also builds the presenter and the adapter over
 * the shared mData list. initData asks for page one, and reaching the bottom of the scroll view
 * asks for the next page. This continues until the presenter reports the last page. The presenter
 * calls back setItems, addItems, setLoading, setEmpty and setLoadMoreIsLastPage, and those
 * callbacks change mData and the footer state.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lvr.library.layoutManager.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DesignerProductFragment extends BaseFragment implements DesignerProductContract.View, OnLoadMoreListener {
    DesignerProductAdapter caseAdapter;
    public LoadHelpView mLoadHelpView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    /**
     * setItems and addItems change this list in place and then notify, so the adapter built on it
     * must read this same list.
     */
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    DesignerProductContract.Presenter mPresenter;
    private String mDesignerId = "0";
    /**
     * Starts true and is cleared only by setLoadMoreIsLastPage, after which scrolling to the
     * bottom shows the end text instead of requesting.
     */
    private boolean hasMore= true;//是否有更多的数据
    private static String DESIGNERID = "designer_id";

    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    @Bind(R.id.tv_sale_precent)
    TextView mTvSalePrecent;
    @Bind(R.id.tv_has_sale)
    TextView mTvHasSale;
    @Bind(R.id.tv_onsale)
    TextView mTvOnSale;
    private String inSaleNum;
    private String saleEndNum;
    private String adoptionRate;

    /**
     * The three counts are stored under literal keys that initView must read back with the same
     * spelling.
     */
    public static Fragment newInstance(String designerId,String inSaleNum,String saleEndNum,String adoptionRate) {
        DesignerProductFragment fragment = new DesignerProductFragment();
        Bundle bundle=new Bundle();
        bundle.putString(DESIGNERID,designerId);
        bundle.putString("inSaleNum",inSaleNum);
        bundle.putString("saleEndNum",saleEndNum);
        bundle.putString("adoptionRate",adoptionRate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_product;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two calls are paired over the
        // fragment's life.
        EventBus.getDefault().register(this);
        if (getArguments()!=null){
            mDesignerId=getArguments().getString(DESIGNERID);
            inSaleNum = getArguments().getString("inSaleNum");
            saleEndNum = getArguments().getString("saleEndNum");
            adoptionRate = getArguments().getString("adoptionRate");
        }
        mLoadHelpView=new LoadHelpView(mRecyclerView);
        mPresenter=new DesignerProductPresenter(this);
        // Two columns, vertical; the outer scroll view does the scrolling, so the grid lays out at
        // full height.
        FullyGridLayoutManager manager=new FullyGridLayoutManager(2,GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // 列表嵌在 NestedScrollView 中，由外层负责滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        caseAdapter=new DesignerProductAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
        // Runs after the arguments are read, so the summary views show the values passed to
        // newInstance.
        setData(inSaleNum,saleEndNum,adoptionRate);
    }

    @Override
    protected void initListerne() {
        // Uses caseAdapter, so initView must have run before this.
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                //登录处理
                if (!UserInfoManager.getInstance(view.getContext()).isLogin()){
                    SmsLoginActivity.newInstance(view.getContext(),false);
                    return;
                }
                String userid=UserInfoManager.getInstance(v.getContext()).getUserId();
                // The click goes on only when the logged-in user's id equals the designer id
                // shown; any other user's click does nothing.
                if (!userid.equals(mDesignerId))return;

                CaseProductTypeBean bean=new CaseProductTypeBean();
                bean.duserId=mDesignerId;
                bean.type="creation";
                // 15 matches the presenter's page size, so the detail screen can ask for more
                // works in the same page steps.
                bean.pageSize=15;
                List<Integer> list=new ArrayList<>();
                // Collects every loaded work id in display order. Because the position indexes the
                // same mData, the detail screen opens at the clicked work and can move through the
                // others.
                for (WorksList_Bean.RsBean bean1:mData){
                    list.add(bean1.getArtId());
                }
                CaseProductDetActivity.newInstance(context,1,list,position,bean);
            }
        });

        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when the scroll offset equals the child's height minus the
                // viewport. For example, a 2000 px child in an 800 px view gives 1200, and only
                // scrollY exactly 1200 triggers a load.
                int scrollHeight = view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight();
                if (scrollY == scrollHeight) {
                    if(hasMore){
                        mPresenter.getItems(false,mDesignerId);
                    }else {
                        if (mRecyclerView != null) {
                            mRecyclerView.setEnd("没有更多数据");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getItems(true,mDesignerId);
    }

    @Override
    public void setItems(List<WorksList_Bean.RsBean> list) {
        mData.clear();
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }


    @Override
    public void addItems(List<WorksList_Bean.RsBean> list) {
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // Called when a refresh returns no items, or on a flagged refresh response.
        mLoadHelpView.dismiss();
        // Dismisses any current state first, then shows the empty placeholder at the top with no
        // text, image or action.
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        //没有更多数据了
        hasMore=false;
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventObject event){
        int what=event.what;
    }
    /**
     * Each text is set only when it is non-empty and its view is bound, so calling this before
     * binding or after unbind does nothing.
     */
    public void setData(String inSaleNum, String saleEndNum, String adoptionRate) {
        if (!TextUtils.isEmpty(inSaleNum)&&mTvOnSale!=null)mTvOnSale.setText(inSaleNum);
        if (!TextUtils.isEmpty(saleEndNum)&&mTvHasSale!=null)mTvHasSale.setText(saleEndNum);
        if (!TextUtils.isEmpty(adoptionRate)&&mTvSalePrecent!=null)mTvSalePrecent.setText(adoptionRate);
    }

}
