/*
 * Binds one partner row: register date, member badge, signed or unsigned state with earnings,
 * rounded avatar, name, role flag and phone. The member level from getMembers drives two things.
 * Any value of 1 or more counts as signed and shows the join date and commission. The exact values
 * 1 to 4 choose the badge image.
 */
package com.fenronia.csjt.module.partner;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PartnerListBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyPartnerListAdapter extends BaseQuickAdapter<PartnerListBean.RsBean, CustomerViewHold> {
    public MyPartnerListAdapter(List<PartnerListBean.RsBean> data, int type) {
        super(R.layout.item_my_partner, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, PartnerListBean.RsBean item) {
        helper.setText(R.id.tv_register_date, "注册：" + item.getAddTime());
        //是否会员  0 1 2 3 4
        int index = item.getMembers();
        // Signed means level >= 1, so a level of 5 or more still shows as signed with earnings but
        // falls through to the default badge below.
        if (index >= 1) {
            helper.setVisiable(R.id.ll_has_signed, true);
            helper.setVisiable(R.id.tv_no_signed, false);
            helper.setText(R.id.tv_join_vip_date, item.getStartTime());
            helper.setVisiable(R.id.tv_earnings_money, true);
            // The commission gets 元 appended; for example, 12.5 shows as 12.5元.
            helper.setText(R.id.tv_earnings_money, item.getCommission() + "元");
            helper.setVisiable(R.id.tv_no_earnings, false);
        } else {
            // Every view set in the signed branch is reset here as well, since recycled rows can
            // still hold a previous partner's text and visibility.
            helper.setVisiable(R.id.ll_has_signed, false);
            helper.setVisiable(R.id.tv_no_signed, true);
            helper.setText(R.id.tv_join_vip_date, "");
            helper.setVisiable(R.id.tv_earnings_money, false);
            helper.setText(R.id.tv_earnings_money, "");
            helper.setVisiable(R.id.tv_no_earnings, true);
        }

        ImageView imv_vip_type = helper.getView(R.id.imv_vip_type);
        // The default case covers 0, negative values and anything above 4, all of which show the
        // no-vip icon.
        switch (index) {//   0非会员，1普通会员，2高级会员，3黄金会员，4全球会员
            case 1:
                imv_vip_type.setBackgroundResource(R.mipmap.icon_common_vip);
                break;
            case 2:
                imv_vip_type.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3:
                imv_vip_type.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4:
                imv_vip_type.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                imv_vip_type.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }

        //头像
        ImageView imageView = helper.getView(R.id.imv_head_account);
        // A null or empty headImg falls back to a fixed drawable resource id. Both paths use
        // RoundedBitmapDisplayer(90) to round the avatar.
        if (item.getHeadImg() == null || item.getHeadImg().equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624158", imageView, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }

        helper.setText(R.id.tv_user_name, item.getUserName());
        int type = item.getUserType();
        // userType 1 shows only the designer flag, 2 shows only the company flag, and any other
        // value hides both.
        switch(type){
            case 1:
                helper.setVisiable(R.id.tv_designer_flag,true);
                helper.setVisiable(R.id.tv_company_flag,false);
                break;
            case 2:
                helper.setVisiable(R.id.tv_designer_flag,false);
                helper.setVisiable(R.id.tv_company_flag,true);
                break;
            default:
                helper.setVisiable(R.id.tv_designer_flag,false);
                helper.setVisiable(R.id.tv_company_flag,false);
                break;
        }
        helper.setText(R.id.tv_user_phone, item.getMobile());
    }

}
