/*
 * Binds each whitelist entry to a row: the source text and company info depend on the entry type,
 * the logo falls back to a fixed drawable URI when empty, and the verified and VIP badges are
 * picked from the entry's fields. A long press on a row is handed to the listener the activity
 * sets, and the more-data link opens a bottom dialog for the entry's ID.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.dialog.MoreDataBottomDialog;

import java.util.List;

public class PavilionWhiteListAdapter extends BaseQuickAdapter<PavilionWhiteListBean.RsBean, CustomerViewHold> {

    /**
     * Kept so the more-data dialog can be created from the click handler.
     */
    private Context mContext;

    public PavilionWhiteListAdapter(Context context, List<PavilionWhiteListBean.RsBean> data) {
        super(R.layout.item_pavilion_white_list, data);
        mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final PavilionWhiteListBean.RsBean item) {
        // Type "2" shows the info block with the company name, "1" hides it and shows a fixed
        // notice; any other type leaves source, info visibility and name as the recycled row last
        // had them.
        if ("2".equals(item.getType())) {
            helper.setText(R.id.tv_source, "来源：企业申请");
            helper.setVisiable(R.id.ll_info, true);
            helper.setText(R.id.tv_comp_name, item.getName());
        } else if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_source, "来源：自主邀请");
            helper.setVisiable(R.id.ll_info, false);
            helper.setText(R.id.tv_comp_name, " 自主邀请不提供更多资料");
        }

        // An empty or null logo falls back to a bundled drawable so a recycled row never keeps the
        // previous entry's image.
        if (!TextUtils.isEmpty(item.getLogo())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624112", (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }
        helper.setText(R.id.tv_comp_user_name, item.getUserName());

        ImageView verifiedImage = helper.getView(R.id.imv_is_verified);
        if (item.isCertified()) {
            verifiedImage.setBackgroundResource(R.mipmap.ic_has_verified);
        } else {
            verifiedImage.setBackgroundResource(R.mipmap.ic_no_verified);
        }

        ImageView vipImage = helper.getView(R.id.imv_vip_type);
        // Values 2, 3 and 4 get their own badges; 1 and any value outside 1 to 4 use the no-VIP
        // badge.
        switch (item.getVip()) {
            case 1:
                vipImage.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 2:
                vipImage.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3:
                vipImage.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4:
                vipImage.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                vipImage.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }
        // Final so the click handler below can open the dialog for this row's entry.
        final String compUserId = item.getID();
        helper.setText(R.id.tv_comp_user_id,"ID:"+compUserId);
        // Concatenating with an empty string turns the values into text for setText.
        helper.setText(R.id.tv_total_money, "" + item.getMoney());
        helper.setText(R.id.tv_buy_num, "" + item.getNum());
        // The listener is set again on each bind so it refers to this row's current item; the
        // press is consumed only when the activity has set a listener.
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(item);
                    return true;
                }
                return false;
            }
        });
        helper.getView(R.id.tv_more_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreDataBottomDialog moreDataBottomDialog = new MoreDataBottomDialog(mContext,compUserId);
                moreDataBottomDialog.showDialog();
            }
        });
    }

    /**
     * Null until the activity calls setOnLongClickListener; while null, long presses are not
     * consumed.
     */
    private OnLongClickListener onLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    interface OnLongClickListener {
        void onLongClick(PavilionWhiteListBean.RsBean item);
    }
}
