package com.fenronia.csjt.module.shield.company;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenronia.csjt.bean.MsgListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShieldCompanyPresenter implements ShieldCompanyContract.Presenter {
    private ShieldCompanyContract.View mContractView;
    private Context context;
    /**
     * The page counters are never advanced here, since the whole list comes at once.
     */
    private int mPage = 1;
    private int pageSize = 15;

    public ShieldCompanyPresenter(ShieldCompanyFragment shieldCompanyFragment) {
        this.mContractView = shieldCompanyFragment;
        // The fragment's context may still be null if the presenter is built before it is
        // attached.
        this.context = shieldCompanyFragment.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(boolean refresh, String userId, int type) {
        // No request exists for the shield lists: they hold what the add screens picked, kept on
        // the device for each user and type.
        List<MsgListBean.RsBean> list = load(userId, type);
        // Replaces the list (or shows the empty view), ends any pull-to-refresh animation, and
        // marks the list as finished, in that order, on every call.
        if (list.isEmpty()) {
            mContractView.setEmpty();
        } else {
            mContractView.setItems(list);
        }
        mContractView.hideSwipeLoading();
        mContractView.setLoadMoreIsLastPage();
    }

    @Override
    public void addItem(String userId, int type, String name) {
        List<MsgListBean.RsBean> list = load(userId, type);
        for (MsgListBean.RsBean item : list) {
            if (name.equals(item.getTitle())) {
                return;
            }
        }
        MsgListBean.RsBean rsBean = new MsgListBean.RsBean();
        rsBean.setTitle(name);
        rsBean.setMsg("单向屏蔽");
        list.add(rsBean);
        prefs().edit().putString(userId + "_" + type, new Gson().toJson(list)).apply();
    }

    private List<MsgListBean.RsBean> load(String userId, int type) {
        List<MsgListBean.RsBean> list = new Gson().fromJson(prefs().getString(userId + "_" + type, ""),
                new TypeToken<List<MsgListBean.RsBean>>() {
                }.getType());
        return list == null ? new ArrayList<MsgListBean.RsBean>() : list;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("shield", Context.MODE_PRIVATE);
    }

}
