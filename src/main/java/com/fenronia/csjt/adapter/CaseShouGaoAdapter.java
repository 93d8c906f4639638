/*
 * Shows desk-list entries as cells with an image and a price. A tap only acts for a logged-in user
 * who owns the entry. A logged-out user is sent to SMS login, and another user's entry does
 * nothing. The owner gets CaseProductDetActivity with the art ids of every entry in this adapter
 * and the tapped position.
 */
package com.fenronia.csjt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.CaseYunYongBean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class CaseShouGaoAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean, CustomerViewHold> {

    public CaseShouGaoAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean> data) {
        super(R.layout.item_case_shougao, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, final CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean item) {
        ImageView ivphoto = helper.getView(R.id.image);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getCreationImg(), ivphoto, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_price, "¥ " + item.getSalePrice());

        // The listener is set on each convert and captures this item and helper, so the ownership
        // check and the position both refer to the row as bound.
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, so getUserId() is only compared after a user is logged
                // in.
                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }

                //判断是否是自己的,不是自己的直接返回
                if (!UserInfoManager.getInstance(v.getContext()).getUserId().equals(item.getUserID() + "")) {
                    return;
                }

                CaseProductTypeBean bean = new CaseProductTypeBean();
                bean.type = "creation";

                List<Integer> list = new ArrayList<>();

                // Art ids are collected in adapter order so that the index matches the position.
                // With entries whose ids are 11, 12 and 13, tapping the second sends [11, 12, 13]
                // and position 1.
                for (CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean data : CaseShouGaoAdapter.this.getData()) {
                    list.add(data.getArtID());
                }

                // getAdapterPosition is read at tap time, so it reflects the row's current place
                // in the list.
                CaseProductDetActivity.newInstance(mContext, 2, list, helper.getAdapterPosition(), bean);
            }
        });


    }

}
