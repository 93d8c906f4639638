/*
 * Shows a paged list of partner records for the current user, asking UserRequest.PartnerList for
 * pages of 15. The first refresh runs from initView and later pages from the load-more listener.
 * Both paths go through updateData, which sets mPage before getPartnerList sends it. The request
 * callbacks replace or append rows, mark the last page, or show an empty view. They also move
 * mPage back when a later page fails. The type argument chooses the empty view and whether the
 * commission total goes to the host activity.
 */
package com.fenronia.csjt.module.partner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.PartnerListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyPartnerListFragment extends BaseFragment {

  /**
   * Backing list given to the adapter. It is changed in place, so the adapter keeps working on the
   * same instance.
   */
  private List<PartnerListBean.RsBean> mData = new ArrayList<>();
  /**
   * Read from the arguments in initView. 0 selects the commission total and the big-logo empty
   * view; any other value selects the retryable empty view.
   */
  private int mType = 0;

  private MyPartnerListAdapter partnerListAdapter;
  @Bind(R.id.recycler_view)
  RecyclerViewWithFooter mRecyclerView;
  /**
   * One-based page number sent with each request. It is reset to 1 on refresh and moved back by
   * one when a later page fails.
   */
  private int mPage = 1;
  private int pageSize = 15;
  /**
   * Set in onAttach. The host must be a MyPartnerListActivity, or the cast there throws.
   */
  private MyPartnerListActivity mActivity;
  private static String PARTNER_TYPE = "partner_type";

  /**
   * Puts the type in the arguments that initView reads, so the fragment needs to be created here
   * and not with the bare constructor.
   */
  public static Fragment newInstance(int type) {
    MyPartnerListFragment myPartnerListFragment = new MyPartnerListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(PARTNER_TYPE, type);
    myPartnerListFragment.setArguments(bundle);
    return myPartnerListFragment;
  }

  @Override
  protected void initView() {
    mType = getArguments().getInt(PARTNER_TYPE, 0);
    mLoadHelpView = new LoadHelpView(mRecyclerView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(
        new RecycleViewDivider(getActivity(), 0,
            DimenUtil.dip2px(10.0F)));

    partnerListAdapter = new MyPartnerListAdapter(mData, mType);
    mRecyclerView.setAdapter(partnerListAdapter);
    updateData(true);
  }

  /**
   * A refresh goes back to page 1 and shows the loading view. Load-more first advances the page,
   * for example from 2 to 3, so the request asks for the next page.
   */
  private void updateData(boolean isFresh) {
    if (isFresh) {
      mPage = 1;
      mLoadHelpView.showLoading("");
    } else {
      mPage ++;
    }
    String userId = UserInfoManager.getInstance(context).getUserId();
    getPartnerList(isFresh, userId, mType);
  }

  @Override
  protected int getLayoudID() {
    return R.layout.fragment_my_partner_list;
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mActivity = (MyPartnerListActivity) context;
  }

  @Override
  protected void initListerne() {
    mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        updateData(false);
      }
    });
  }

  public void getPartnerList(final boolean isFresh, String userId , int type) {
    UserRequest.PartnerList(context, userId, type, mPage , pageSize , false,
        new HttpTaskListener() {
          @Override
          public void dataSucceed(String json) {
            mLoadHelpView.dismiss();
            PartnerListBean partnerListBean = new Gson().fromJson(json, PartnerListBean.class);
            // An unparsed reply or a flag of 0 returns here. The loading view is already dismissed
            // and the list is left unchanged.
            if (partnerListBean == null || partnerListBean.getFlag() == 0) {
              return;
            }
            Double commissionTotal = partnerListBean.getCommissionTotal();
            if (mActivity != null) {
              // Only type 0 reports the commission total to the host activity.
              if (mType == 0) mActivity.showTotalMoney(commissionTotal + "");
            }
            List<PartnerListBean.RsBean> rs = partnerListBean.getRs();
            // With no rows, a refresh shows the empty view for this type, and a later page only
            // marks the end of the list.
            if (rs == null || rs.size() == 0) {
              if (isFresh) {
                if (mType == 0) {
                  setHomeEmpty();
                } else {
                  setPageEmpty();
                }
              } else {
                setLoadMoreIsLastPage();
              }
              return;
            }
            if (isFresh) {
              setItems(rs);
              setLoading();
            } else {
              setLoading();
              addItems(rs);
            }
            // A short page ends paging. With pageSize 15, 15 rows leave load-more open, while 7
            // rows mark the last page.
            boolean isLastPage = rs.size() < pageSize;
            if (isLastPage) setLoadMoreIsLastPage();
          }

          @Override
          public void dataError(String json) {
            // A failed later page undoes the increment from updateData, for example taking page 3
            // back to 2, so the next load-more asks for it again. The guard keeps mPage from going
            // below 1.
            if (!isFresh) {
              if (mPage > 1) mPage --;
              setLoading();
              return;
            }
            if (mType == 0) {
              setHomeEmpty();
            } else {
              setPageEmpty();
            }
          }

          @Override
          public void dataSucceedFlag0(String json) {
            if (!isFresh) {
              if (mPage > 1) mPage --;
              setLoading();
              return;
            }
            if (mType == 0) {
              setHomeEmpty();
            } else {
              setPageEmpty();
            }
          }
        });
  }

  public void setItems(List<PartnerListBean.RsBean> items) {
    mData.clear();
    mData.addAll(items);
    partnerListAdapter.notifyDataSetChanged();
    mLoadHelpView.dismiss();
  }

  public void addItems(List<PartnerListBean.RsBean> items) {
    mData.addAll(items);
    partnerListAdapter.notifyDataSetChanged();

  }

  public void setLoading() {
    mRecyclerView.setLoading();
  }

  public void setHomeEmpty() {
    mLoadHelpView.dismiss();
    // Its click calls CommonUtil.getServiceTime and does not reload the list.
    mLoadHelpView.showBigLogoEmpty("您暂时还没有客户呢，快去邀请好友吧～", R.mipmap.ic_no_partner_data,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CommonUtil.getServiceTime(context);
          }
        });
  }

  public void setPageEmpty() {
    mLoadHelpView.dismiss();
    // Its click starts a fresh reload from page 1.
    mLoadHelpView.showEmpty("暂无数据", "", 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateData(true);
      }
    });
  }

  public void setLoadMoreIsLastPage() {
    mRecyclerView.setEnd("没有更多数据");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}
