/*
 * Renders one row per company in the visit list and lets the user invite a company that is not yet
 * whitelisted. convert fills in the logo, name, certification badge and membership badge, then
 * shows either the invite button or the whitelisted label according to isWhitelist. Tapping invite
 * weighs the row's vip level against code, which the owner sets through setCode and which is zero
 * until then. The tap either confirms and calls visitCompanyJoin or shows the quota message. A
 * successful invite flips the item's whitelist flag and redraws the list, so the row swaps its
 * button for the label.
 */
package com.fenronia.csjt.module.whiteList.visit;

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
import com.fenronia.csjt.bean.VisitCompanyListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VisitCompanyJoinAdapter extends BaseQuickAdapter<VisitCompanyListBean.RsBean, CustomerViewHold> {
    /**
     * Context used for the dialogs and for reading the current shop id.
     */
    private Context mContext;
    /**
     * Read only by the invite click handler; while it stays 0, every tap goes to the confirm
     * dialog.
     */
    private int code;

    public VisitCompanyJoinAdapter(Context context, List<VisitCompanyListBean.RsBean> data) {
        super(R.layout.item_visit_company_join, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final VisitCompanyListBean.RsBean item) {
        //头像
        if (!TextUtils.isEmpty(item.getLogo())) {
            // A non-empty logo loads through the app-wide image loader with the shared display
            // options.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            // An empty or null logo falls back to a fixed drawable URI, so a reused row view does
            // not keep showing another company's logo.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624112", (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }
        //名称
        helper.setText(R.id.tv_comp_user_name, item.getUserName());
        ImageView imv_is_verified = helper.getView(R.id.imv_is_verified);
        // Both branches set a background because row views are reused, and the badge must not
        // carry over from a previous item.
        if (item.isCertified()) {
            imv_is_verified.setBackgroundResource(R.mipmap.ic_has_verified);
        } else {
            imv_is_verified.setBackgroundResource(R.mipmap.ic_no_verified);
        }
        ImageView imv_vip_type = helper.getView(R.id.imv_vip_type);
        // Any vip value outside 2 to 4, including 1 and 0, gets the non-member badge.
        switch (item.getVip()) {
            case 1://默认会员
                imv_vip_type.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 2://高级会员
                imv_vip_type.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3://黄金会员
                imv_vip_type.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4://全球会员
                imv_vip_type.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                imv_vip_type.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }
        //id
        helper.setText(R.id.tv_comp_user_id, "ID:" + item.getUserID());
        //邀请
        TextView tv_join_list = helper.getView(R.id.tv_join_list);
        TextView tv_is_white_comp = helper.getView(R.id.tv_is_white_comp);
        // Both views are set on every bind so that exactly one is visible, whatever state the
        // reused view had before.
        if (item.isWhitelist()) {//邀请过了
            tv_join_list.setVisibility(View.GONE);
            tv_is_white_comp.setVisibility(View.VISIBLE);
        } else {
            tv_join_list.setVisibility(View.VISIBLE);
            tv_is_white_comp.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and captures this row's item, so a tap acts on
        // the data currently shown rather than on an earlier item.
        tv_join_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a vip 1 company with code 3 gets the quota message, while vip 2 with
                // code 3, or vip 1 with code 0, gets the confirm dialog.
                if (item.getVip() > 1 || getCode() <= 0) {
                    BaseDialog.showDialg(mContext, "邀请企业查看私馆作品", "邀请后，企业将有权查看您的私馆作品，请确认您对该企业有足够的了解", "确认邀请", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // The request runs only after the user presses the confirm button.
                            visitCompanyJoin(item);
                        }
                    });
                } else {
                    ShowMsgDialog.showDialg(mContext, "您的白名单暂只支持5名非会员企业，当前名额已满", "关闭");
                }
            }
        });
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 邀请企业查看私馆
     */
    private void visitCompanyJoin(final VisitCompanyListBean.RsBean item) {
        // The inviting side is the logged-in user's shop id, and the invited side is the row's
        // user id.
        String comUserId = UserInfoManager.getInstance(mContext).getShopId();
        String operateUserId = item.getUserID();
        UserRequest.PostInvitationBusiness(mContext, comUserId, operateUserId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Gson yields null for an empty body, so that case returns without any toast.
                CommonRsBean mCommonBean = new Gson().fromJson(result, CommonRsBean.class);
                if (mCommonBean == null) return;
                if (mCommonBean.getFlag() == 1) {//邀请成功
                    ToastUtils.showBottomToast("邀请成功");
                    // Setting the flag on the bean and redrawing makes convert hide the invite
                    // button and show the label for this row.
                    item.setWhitelist(true);
                    notifyDataSetChanged();
                    // Lets EventBus subscribers listening for REFRESH_WHITE_LIST reload their
                    // whitelist data.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_WHITE_LIST, null));
                } else {
                    // For any flag other than 1, the server's own message is shown.
                    ToastUtils.showBottomToast(mCommonBean.getMsg());
                }
            }

            @Override
            public void dataError(String pMessage) {
                ToastUtils.showBottomToast("邀请失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // The flag-0 callback parses the body the same way, and a parsed flag of 1 still
                // counts as success, but here no refresh event is posted.
                CommonRsBean mCommonBean = new Gson().fromJson(result, CommonRsBean.class);
                if (mCommonBean == null) return;
                if (mCommonBean.getFlag() == 1) {//邀请成功
                    ToastUtils.showBottomToast("邀请成功");
                    item.setWhitelist(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showBottomToast(mCommonBean.getMsg());
                }
            }
        });
    }
}
