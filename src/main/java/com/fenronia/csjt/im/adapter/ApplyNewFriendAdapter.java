/*
 * Binds each friend-request record to an item_new_friends row, showing the sender name, the
 * request message, a circular avatar, a state label or the pending action layout, and a designer
 * or company badge. The agree and user_state views report decisions through the optional
 * OnEventListener as true or false plus the sender and receiver IDs, and the listener does the
 * rest of the work. Tapping the row of a designer sender opens that designer's home page.
 */
package com.fenronia.csjt.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ApplyFriendBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import java.util.List;

public class ApplyNewFriendAdapter extends BaseQuickAdapter<ApplyFriendBean.RsBean.UserInteractiveListBean, CustomerViewHold> {

    /**
     * Stays null until setOnEventListener is called, and clicks on the agree and user_state views
     * are ignored while it is null.
     */
    public OnEventListener mlistener;

    public ApplyNewFriendAdapter(List<ApplyFriendBean.RsBean.UserInteractiveListBean> data) {
        super(R.layout.item_new_friends, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, final ApplyFriendBean.RsBean.UserInteractiveListBean item) {
        holder.setText(R.id.name, item.getSendUserName());
        // A null or empty message falls back to a fixed request text, so the second line is never
        // blank.
        if (!TextUtils.isEmpty(item.getInteractiveMsg())) {
            holder.setText(R.id.time, item.getInteractiveMsg());
        } else {
            holder.setText(R.id.time, "请求添加为好友");
        }
        holder.setGlideCircleImage(R.id.avatar, item.getSendHeaderImg());
        final TextView agreeView = holder.getView(R.id.agree);
        TextView userStateView = holder.getView(R.id.user_state);
        TextView tvStateView = holder.getView(R.id.tv_state);

        LinearLayout layoutStateView = holder.getView(R.id.layout_state);
        // Pending requests (state 0) show the layout holding the agree and user_state views, and
        // the other three states hide it and show only the label text.
        switch (item.getCurstate()) {
            case 0://0待接受，1已接受，2已拒绝，3已过期
                layoutStateView.setVisibility(View.VISIBLE);
                tvStateView.setVisibility(View.GONE);
                break;
            case 1:
                tvStateView.setVisibility(View.VISIBLE);
                layoutStateView.setVisibility(View.GONE);
                tvStateView.setText("已同意");
                break;
            case 2:
                tvStateView.setVisibility(View.VISIBLE);
                layoutStateView.setVisibility(View.GONE);
                tvStateView.setText("已拒绝");
                break;
            case 3:
                tvStateView.setVisibility(View.VISIBLE);
                layoutStateView.setVisibility(View.GONE);
                tvStateView.setText("已过期");
                break;
        }
        // Both badges are set in every branch because the holder may be recycled from a row of
        // another type, and any type other than 1 or 2 hides both.
        switch (item.getUserType()) {
            case 1://设计师
                holder.setVisiable(R.id.tv_designer_flag, true);
                holder.setVisiable(R.id.tv_company_flag, false);
                break;
            case 2://公司
                holder.setVisiable(R.id.tv_designer_flag, false);
                holder.setVisiable(R.id.tv_company_flag, true);
                break;
            default:
                holder.setVisiable(R.id.tv_designer_flag, false);
                holder.setVisiable(R.id.tv_company_flag, false);
                break;
        }
        // Copied into a final local so the anonymous row click listener can read it.
        final int userType = item.getUserType();
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    // true marks acceptance, with the sender ID passed first and the receiver ID
                    // second.
                    mlistener.onItemListener(true, item.getSendUserID(), item.getReciveUserID());
                }
            }
        });
        userStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    // false marks rejection of the same request, with the same argument order as
                    // the agree click.
                    mlistener.onItemListener(false, item.getSendUserID(), item.getReciveUserID());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only designer senders (type 1) lead anywhere, and rows of other types take the
                // click without any action.
                switch (userType) {
                    case 1://设计师
                        // The int sender ID is turned into a String by concatenating an empty
                        // string.
                        DesignerHomePageActivity.newInstance(mContext, item.getSendUserID() + "");
                        break;
                }
            }
        });
    }

    public interface OnEventListener {
        /**
         * isOK tells accept from reject, userID is the request sender and ruserID the receiver,
         * and calls come from view click handlers on the main thread.
         */
        void onItemListener(boolean isOK, int userID, int ruserID);
    }

    public void setOnEventListener(OnEventListener listener) {
        mlistener = listener;
    }
}
