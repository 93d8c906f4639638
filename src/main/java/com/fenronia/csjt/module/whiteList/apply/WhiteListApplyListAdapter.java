/*
 * Binds each access request to a row and lets the shop owner approve or reject it. convert fills
 * the row from the bean: name, logo, contact, certification and VIP badges, ID, optional message,
 * purchase totals and the status area. It then wires the refuse, accept and more-data clicks.
 * Refuse and accept each ask for confirmation in a dialog before auditVisitApply sends the
 * decision. On a success flag the bean's status is changed in memory and the whole list is
 * redrawn, so the row switches from buttons to a status label without reloading.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.MoreDataBottomDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

/**
 * 私馆申请列表适配器
 */
public class WhiteListApplyListAdapter extends BaseQuickAdapter<PavilionWhiteListBean.RsBean, CustomerViewHold> {
    private Context mContext;

    public WhiteListApplyListAdapter(Context context, List<PavilionWhiteListBean.RsBean> list) {
        super(R.layout.item_white_list_apply_list, list);
        // Kept for the dialogs, image loading and requests started from row clicks.
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final PavilionWhiteListBean.RsBean item) {
        //设置公司名称
        helper.setText(R.id.tv_comp_name, item.getName());
        //设置公司图标
        if (!TextUtils.isEmpty(item.getLogo())) {
            // A non-empty logo URL is loaded through the app-wide image loader with its shared
            // options. An empty one shows a fixed drawable URI instead, so a recycled row always
            // gets a new image.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                    item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624112",
                    (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }
        //设置公司联系人用户名
        helper.setText(R.id.tv_comp_user_name, item.getUserName());
        //设置是否认证
        ImageView ivIsVerified = helper.getView(R.id.imv_is_verified);
        boolean isCertified = item.isCertified();
        // Both branches set a background, so a recycled row never keeps the previous item's badge.
        if (isCertified) {
            ivIsVerified.setBackgroundResource(R.mipmap.ic_has_verified);
        } else {
            ivIsVerified.setBackgroundResource(R.mipmap.ic_no_verified);
        }
        //设置vip类型
        ImageView ivVipType = helper.getView(R.id.imv_vip_type);
        int vip = item.getVip();
        // Values 0 and 1, and any value outside 0 to 4, all use the no-VIP icon; only 2, 3 and 4
        // get distinct badges.
        switch (vip) {
            case 0:
                ivVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 1:
                ivVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 2:
                ivVipType.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3:
                ivVipType.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4:
                ivVipType.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                ivVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }
        //设置ID
        final String compUserId = item.getID();
        helper.setText(R.id.tv_comp_user_id, "ID:" + compUserId);
        //设置留言
        TextView textView = helper.getView(R.id.tv_words);
        // Visibility is set in both branches because rows are recycled, and a hidden message line
        // must reappear for an item that has one.
        if (TextUtils.isEmpty(item.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("留言：" + item.getContent());
        }
        //设置已购金额
        helper.setText(R.id.tv_total_money, "" + item.getMoney());
        //设置已购件数
        helper.setText(R.id.tv_buy_num, "" + item.getNum());
        //设置拒绝/接受按钮
        TextView tvRefuse = helper.getView(R.id.tv_refuse);
        TextView tvAccept = helper.getView(R.id.tv_accept);
        TextView tvStatus = helper.getView(R.id.tv_status_msg);
        // 1未审批 2已通过 3已拒绝
        int status = item.getStatus();
        // Status 1 shows both buttons and hides the label; 2 and 3 hide the buttons and show the
        // matching label. Values outside 1 to 3 match no case and leave the three views as they
        // were.
        switch (status) {
            case 1:
                tvRefuse.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                break;
            case 2:
                tvRefuse.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已通过");
                break;
            case 3:
                tvRefuse.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已拒绝");
                break;
        }
        // Listeners are set on every bind, replacing those left from the row's previous item, so
        // each click acts on the item bound last.
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.showDialg(mContext, "拒绝私馆白名单申请", "只有通过您同意的企业才能查看您的私馆作品",
                        "拒绝申请", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                // Audit type 0 is refuse and 1 is accept; auditVisitApply maps
                                // them to statuses 3 and 2.
                                auditVisitApply(item, 0);  //拒绝
                            }
                        });
            }
        });
        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.showDialg(mContext, "同意私馆白名单申请", "只有通过您同意的企业才能查看您的私馆作品",
                        "接受申请", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                auditVisitApply(item, 1); //同意
                            }
                        });
            }
        });
        //点击更多数据
        View tvMoreData = helper.getView(R.id.tv_more_data);
        tvMoreData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bottom dialog for the company whose ID is shown in this row.
                new MoreDataBottomDialog(mContext, compUserId).showDialog();
            }
        });
    }

    /**
     * 白名单申请审批   0拒绝   1同意
     *
     * @param auditType
     */
    private void auditVisitApply(final PavilionWhiteListBean.RsBean item, final int auditType) {
        // The request carries the logged-in user's id and the item's aID, not the company ID shown
        // in the row.
        String userId = UserInfoManager.getInstance(mContext).getUserId();
        String aID = item.getaID();
        UserRequest.AuditVisitApply(mContext, userId, aID, auditType, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonStr) {
                CommonRsBean baseBean = new Gson().fromJson(jsonStr, CommonRsBean.class);
                if (baseBean == null) return;
                // Only flag 1 updates the row. For example, accepting turns status 1 into 2, so
                // the next bind hides both buttons and shows the passed label. Any other flag only
                // shows the server's message.
                if (baseBean.getFlag() == 1) {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                    if (auditType == 1) {//同意
                        item.setStatus(2);
                    } else if (auditType == 0) {//拒绝
                        item.setStatus(3);
                    }
                    // The whole list is redrawn because the item's position is not tracked here.
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }

            @Override
            public void dataError(String jsonStr) {
                // No state changes on this path, so the buttons stay in place for another try.
                ToastUtils.showBottomToast("审批失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String jsonStr) {
                // This callback never changes the item's status; at most it shows the message and
                // redraws the list.
                CommonRsBean baseBean = new Gson().fromJson(jsonStr, CommonRsBean.class);
                if (baseBean == null) return;
                if (baseBean.getFlag() == 1) {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
    }
}
