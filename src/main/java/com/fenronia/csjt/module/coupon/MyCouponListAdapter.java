/*
 * Renders each coupon row in a list where every row shares one state, 0, 1 or 2, fixed at
 * construction. convert fills price, title and validity dates, then picks one of six styling
 * helpers by state and coupon type (1 or 2); each helper first applies the shared usable or
 * unusable look and then sets that type's own texts and backgrounds. It also wires the use button
 * to the designer list, and a tap on the bottom bar shows or hides the detail text, swapping the
 * arrow and bar background to match.
 */
package com.fenronia.csjt.module.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

public class MyCouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {

    /**
     * Holds 0, 1 or 2 for every row this adapter draws; any other value skips the styling switch
     * and makes the expand toggle use the usable-coupon backgrounds.
     */
    private int mState;

    public MyCouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data, int state) {
        super(R.layout.item_my_coupon_list, data);
        mState = state;
    }

    @Override
    protected void convert(final CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {
        helper.setText(R.id.tv_price, item.getMoney() + "");
        helper.setText(R.id.tv_name, item.getCouponsTitle());
        // Start and end times are multiplied by 1000 to turn seconds into milliseconds before
        // formatting, e.g. 86400 becomes 86400000; the long literal makes the product long so
        // large values do not overflow int.
        helper.setText(R.id.tv_valid_date, DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd") + "-" + DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd"));

        // 1.卡劵状态(0是未使用,1是已使用,2是已过期)
        switch (mState) {
            case 0:
                // Type 1 and type 2 get different helpers; a type outside these leaves the row's
                // views as they were.
                if (item.getCouponsType() == 1) {
                    couponCommonNoUse(helper);
                } else if (item.getCouponsType() == 2) {
                    couponDirectorNoUse(helper);
                }
                break;
            case 1:

                if (item.getCouponsType() == 1) {
                    couponCommonHaveUsed(helper);
                } else if (item.getCouponsType() == 2) {
                    couponDirectorHaveUsed(helper);
                }
                break;
            case 2:
                if (item.getCouponsType() == 1) {
                    couponCommonOutOfDate(helper);
                } else if (item.getCouponsType() == 2) {
                    couponDirectorOutOfDate(helper);
                }
                break;
        }

        // 2.点击使用按钮跳转到设计师列表
        helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DesignerListActivity.class));
            }
        });

        //3.点击展开的卡片详情
        final TextView tvInfo = helper.getView(R.id.tv_info);

        helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tvInfo.getVisibility() == View.VISIBLE) {

                    tvInfo.setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                    // Usable rows keep their type's bar image (down1 or high_down when collapsed,
                    // the down2 variants when expanded), while used and expired rows switch
                    // between the not_used pair, matching what the styling helpers set at first.
                    if (mState != 1 && mState != 2) {
                        if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }

                    } else {
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
                    }

                } else {

                    tvInfo.setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                    if (mState != 1 && mState != 2) {
                        if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }

                    } else {
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                    }
                }
            }
        });
    }

    /**
     * 普通优惠卷未使用
     */
    private void couponCommonNoUse(CustomerViewHold helper) {
        // The top and bottom backgrounds are set here because canUseCouponStyle leaves them alone,
        // and a recycled row may still carry the not_used ones.
        canUseCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
    }

    /**
     * 高级优惠卷可用
     */
    private void couponDirectorNoUse(CustomerViewHold helper) {
        canUseCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师、总监设计师\n3.不适用范围：海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
    }

    /**
     * 普通优惠卷已使用
     */
    private void couponCommonHaveUsed(CustomerViewHold helper) {
        // unusableCouponStyle already sets the not_used backgrounds and shows imv_used; this
        // helper then picks the stamp image for that view.
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师");
    }

    /**
     * 高级优惠卷已使用
     */
    private void couponDirectorHaveUsed(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师、总监设计师\n3.不适用范围：海外设计师");
    }

    /**
     * 普通优惠卷已过期
     */
    private void couponCommonOutOfDate(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        // Same as the used case except the imv_used stamp shows the out-of-date image.
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师");
    }

    /**
     * 高级优惠卷已过期
     */
    private void couponDirectorOutOfDate(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师、总监设计师\n3.不适用范围：海外设计师");
    }

    /**
     * 可用优惠卷样式
     */
    private void canUseCouponStyle(CustomerViewHold helper) {
        // Each style helper sets the colors of tv_unit, tv_price, tv_name, tv_contract,
        // tv_valid_date and tv_info and both visibility flags, so a recycled view moving between
        // usable and unusable rows keeps no stale look.
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_use, Color.parseColor("#F96650"));
        helper.setVisiable(R.id.tv_use, true);
        helper.setVisiable(R.id.imv_used, false);
        helper.setTextColor(R.id.tv_info, Color.parseColor("#999999"));
    }

    /**
     * 不可用优惠卷样式
     */
    private void unusableCouponStyle(CustomerViewHold helper) {
        // Hides the use button and shows the stamp view, whose image the calling helper sets
        // afterwards.
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
        helper.setVisiable(R.id.tv_use, false);
        helper.setVisiable(R.id.imv_used, true);
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
    }
}
