/*
 * Each row is filled from one InviteMessage. The sender's nickname and avatar come from
 * EaseUserUtils, whose provider DemoHelper.init points at the local contact store. When no profile
 * is found, the row falls back to the raw sender id and a null image address. The status text is
 * chosen from the message's status.
 */
package com.fenronia.csjt.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Rows of the received friend invitations: who sent it, the message, and what became of it.
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

    private final Context context;

    /**
     * textViewResourceId only goes to ArrayAdapter; getView inflates em_row_invite_msg itself.
     */
    public NewFriendsMsgAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows look up their views once and keep them in the tag; recycled rows reuse the
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.em_row_invite_msg, null);
            holder = new ViewHolder();
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.reason = convertView.findViewById(R.id.message);
            holder.status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InviteMessage msg = getItem(position);
        // Null when the sender is not in the contact store.
        EaseUser user = EaseUserUtils.getUserInfo(msg.getFrom());
        // Shows the nickname only when it is present and not empty; otherwise it shows the sender
        // id.
        holder.name.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : msg.getFrom());
        holder.reason.setText(msg.getReason());
        // A null address is passed for unknown senders, so the image comes from the loader's
        // options; 90 is the corner radius in pixels.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(user == null ? null : user.getAvatar(),
                holder.avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        // AGREED and REFUSED get their own text; every other status, including null, shows as
        // waiting.
        if (msg.getStatus() == InviteMessage.InviteMessageStatus.AGREED) {
            holder.status.setText("已同意");
        } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.REFUSED) {
            holder.status.setText("已拒绝");
        } else {
            holder.status.setText("等待验证");
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView reason;
        TextView status;
    }
}
