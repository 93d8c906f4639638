/*
 * Shows the services a designer offers, fetched once when the view is set up. initView reads the
 * designer id from the arguments set by newInstance, attaches an adapter that shares the mData
 * list, and starts the request. The response is parsed into ServiceListBean and either refills the
 * list or switches to an empty state. A null result, a zero flag, an empty list and a failed
 * request all go through setEmpty, whose empty view retries the same request on click.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OfferServiceFragment extends BaseFragment {


    /**
     * Argument key shared by newInstance and initView; both must use this key or the id read back
     * is null.
     */
    private static String DESIGNER_ID = "designer_id";
    @Bind(R.id.ll_present)
    LinearLayout llPresent;


    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    private OfferServiceAdapter offerServiceAdapter;
    /**
     * Handed to the adapter at construction, so it is only ever changed in place (see setItems).
     */
    private List<ServiceListBean.RsBean> mData = new ArrayList<>();

    private String mDesignerId = "";

    DesignerHomePageActivity activity;

    public static Fragment newInstance(String desingerId) {
        Fragment fragment = new OfferServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNER_ID, desingerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_offer_service;
    }

    @Override
    protected void initView() {
        // getArguments is not null-checked here, so the fragment must be created through
        // newInstance.
        mDesignerId = getArguments().getString(DESIGNER_ID);
        mLoadHelpView = new LoadHelpView(llPresent);
        offerServiceAdapter = new OfferServiceAdapter(mData);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(offerServiceAdapter);
        // The request starts as soon as the view is built; initData is left empty.
        getServiceListData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DesignerHomePageActivity; any other context makes this cast throw a
        // ClassCastException.
        activity = (DesignerHomePageActivity) context;
    }

    private void getServiceListData() {
        UserRequest.GetDesignerDetail(context, mDesignerId, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                ServiceListBean serviceListBean = gson.fromJson(data, ServiceListBean.class);
                // A null parse result, which Gson returns for an empty body, is treated the same
                // as a response with flag 0.
                if (serviceListBean == null || serviceListBean.getFlag() == 0) {
                    setEmpty();
                    return;
                }
                List<ServiceListBean.RsBean> rs = serviceListBean.getRs();
                if (rs == null || rs.size() == 0) {
                    setEmpty();
                    return;
                }
                setItems(rs);
                // setItems only touches the adapter, but the end marker needs the view, which is
                // null after unbind if the response arrives after onDestroyView.
                if (mRecyclerView == null) {
                    return;
                }
                // No load-more listener is set in this fragment, so the footer is marked as ended
                // right after the first load.
                mRecyclerView.setEnd("没有更多数据");
                mRecyclerView.setEndTextPadding();
            }

            @Override
            public void dataError(String data) {
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                setEmpty();
            }
        });
    }

    public void setEmpty() {
        // activity is set only in onAttach, so the host call is skipped if the fragment was never
        // attached.
        if (activity != null) {
            activity.switchToInst();
        }
        mLoadHelpView.dismiss();
        // Clicking the empty view reruns getServiceListData with the same designer id.
        mLoadHelpView.showTopEmpty(" 设计师暂不提供服务", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getServiceListData();
            }
        });
    }

    public void setItems(List<ServiceListBean.RsBean> data) {
        // Clearing and refilling mData in place keeps the adapter, which was built on this same
        // list, in sync; assigning a new list to mData would leave the adapter showing the old
        // rows.
        mData.clear();
        mData.addAll(data);
        offerServiceAdapter.notifyDataSetChanged();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
