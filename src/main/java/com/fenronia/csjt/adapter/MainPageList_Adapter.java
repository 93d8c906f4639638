package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CompanyMainPage_Bean;
import com.fenronia.csjt.widget.ErShuRatingBar;

import java.util.List;

/**
 * Evaluations on a company's main page: who wrote it, when, the stars given and the text.
 */
public class MainPageList_Adapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, and getCount then reports no rows. The list is kept as given, so changes to it
     * show at the next redraw.
     */
    private List<CompanyMainPage_Bean.RsBean.CommentsBean> data;

    public MainPageList_Adapter(Context context, List<CompanyMainPage_Bean.RsBean.CommentsBean> data) {
        this.context = context;
        this.data = data;
    }

    /** Replaces the rows; call notifyDataSetChanged afterwards. */
    public void setData(List<CompanyMainPage_Bean.RsBean.CommentsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_main_page_comment, null);
            // Hold looks up the four views once for each inflated row. Recycled rows reuse them
            // through the tag.
            hold = new Hold(convertView);
            // The stars only show the score here.
            hold.ratingBar.setFocusable(false);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        // Every field is set on each call, so a recycled row keeps nothing of its previous
        // comment.
        CompanyMainPage_Bean.RsBean.CommentsBean comment = data.get(position);
        hold.tvName.setText(comment.getEvaluateName());
        hold.tvTime.setText(comment.getCreateTime());
        hold.tvContent.setText(comment.getMessage());
        // The bar takes the index of the last lit star, so n stars is n - 1 (0 stars lights none).
        hold.ratingBar.setRating(Math.round(comment.getStar()) - 1);
        return convertView;
    }

    static class Hold {
        final TextView tvName;
        final TextView tvTime;
        final ErShuRatingBar ratingBar;
        final TextView tvContent;

        Hold(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            ratingBar = view.findViewById(R.id.ratingBar);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
