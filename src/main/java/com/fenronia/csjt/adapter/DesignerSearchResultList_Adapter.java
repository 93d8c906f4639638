/*
 * Binds designer search results to recycled ListView rows. Each row's child views are looked up
 * once into a Hold kept in the view's tag, and getView then fills them from the bean at that
 * position. setData swaps the whole list; getCount treats a null list as zero rows.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Rows of the designer search result list: avatar, name, area, counts of works, cases and
 * strength, level and the signed / master / overseas / verified marks. Uses the same row layout
 * as the designer list screen.
 */
public class DesignerSearchResultList_Adapter extends BaseAdapter {

    /** Areas longer than this are cut and end with "...". */
    private static final int MAX_AREA_LENGTH = 8;

    private final Context context;
    /**
     * Not final, so setData can replace it; null is allowed and reported as an empty list.
     */
    private List<DesignerSearchList_Bean.RsBean> data;

    public DesignerSearchResultList_Adapter(Context context, List<DesignerSearchList_Bean.RsBean> data) {
        this.context = context;
        this.data = data;
    }

    /** Replaces the rows; call notifyDataSetChanged afterwards. */
    public void setData(List<DesignerSearchList_Bean.RsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is non-null and the position is in range.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay fixed only while the same list is shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        // A row is inflated only when the list offers no recycled view; a recycled view already
        // carries its Hold in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_designer_list, null);
            hold = new Hold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        DesignerSearchList_Bean.RsBean item = data.get(position);
        // A reused row always loads an image (the default avatar, the same fixed resource the
        // designer list uses, when the URL is empty), so it never keeps the previous designer's.
        String img = TextUtils.isEmpty(item.getUserImg()) ? "drawable://2131623943" : item.getUserImg();
        // RoundedBitmapDisplayer(120) rounds the avatar's corners with a 120-pixel radius; fresh
        // options are built on every bind.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(img, hold.ivAvatar,
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        hold.tvName.setText(item.getUserNm());
        String area = item.getArea();
        // Trims long areas. An 18-character area keeps its first 8 characters plus "...", giving
        // 11. A null area skips the cut, and setText(null) shows empty text.
        if (area != null && area.length() > MAX_AREA_LENGTH) {
            area = area.substring(0, MAX_AREA_LENGTH) + "...";
        }
        hold.tvAddress.setText(area);
        // Concatenating with an empty string turns each count into text before it reaches setText.
        hold.tvWorks.setText("" + item.getCreation());
        hold.tvCases.setText("" + item.getCases());
        hold.tvPower.setText("" + item.getStrength());
        // Shows the grade with a "v." prefix; grade 3 reads "v.3".
        hold.tvLevel.setText("v." + item.getGrade());
        // Every mark is set to VISIBLE or GONE on each bind, so a recycled row never keeps another
        // designer's marks. The master and overseas flags are ints, and only the value 1 shows
        // them.
        hold.ivSign.setVisibility(item.isSign() ? View.VISIBLE : View.GONE);
        hold.tvMaster.setVisibility(item.getIsMaster() == 1 ? View.VISIBLE : View.GONE);
        hold.tvForeign.setVisibility(item.getIsForeign() == 1 ? View.VISIBLE : View.GONE);
        hold.tvVerified.setVisibility(item.isEnsure() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class Hold {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvAddress;
        final TextView tvWorks;
        final TextView tvCases;
        final TextView tvPower;
        final TextView tvLevel;
        final ImageView ivSign;
        final TextView tvMaster;
        final TextView tvForeign;
        final TextView tvVerified;

        Hold(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvWorks = view.findViewById(R.id.tv_works);
            tvCases = view.findViewById(R.id.tv_cases);
            tvPower = view.findViewById(R.id.tv_power);
            // The numbered label ids map in order to level, master, overseas and verified; the
            // signed mark has its own image id.
            tvLevel = view.findViewById(R.id.tv_lable1);
            ivSign = view.findViewById(R.id.imv_is_sign);
            tvMaster = view.findViewById(R.id.tv_lable3);
            tvForeign = view.findViewById(R.id.tv_lable4);
            tvVerified = view.findViewById(R.id.tv_lable5);
        }
    }
}
