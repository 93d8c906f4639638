/*
 * Binds works search results to list rows: title, user name, view count, an award icon, a large
 * photo and a rounded avatar, with the price view always hidden. The adapter holds the current
 * search keyword and highlights it in the title of every row it binds. Callers change the list
 * data and then call notify, which stores the keyword and redraws all rows.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class SearchCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    /**
     * Starts empty, so no highlight is applied until notify supplies a keyword.
     */
    private String keyWord = "";

    public SearchCaseAdapter(List<WorksList_Bean.RsBean> list) {
        super(R.layout.item_tabhome_recycler, list);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        EmphasisTextView tvEmphasis = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_browserCount, item.getViewTimes() + "");
        ((TextView) helper.getView(R.id.tv_price)).setVisibility(View.GONE);

        //设置关键字
        setUpSixthEmphasisTextView(tvEmphasis, keyWord);


        // Both branches set visibility because rows are recycled, and a row that once showed the
        // award icon would otherwise keep it; a flag of 1 shows the icon and any other value hides
        // it.
        if (item.getPrizeFlag() == 1)
            (helper.getView(R.id.iv_jiang)).setVisibility(View.VISIBLE);
        else
            (helper.getView(R.id.iv_jiang)).setVisibility(View.GONE);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(),
                (ImageView) helper.getView(R.id.iv_photo),
                SampleApplicationLike.getApplicationLike().getOptions());
        // RoundedBitmapDisplayer(90) rounds the avatar with a 90-pixel corner radius; the large
        // photo uses the default options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(),
                (ImageView) helper.getView(R.id.iv_itemAvatar),
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }

    /**
     * 设置关键字
     * @param keyWord
     */
    public void notify(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }


    private void setUpSixthEmphasisTextView(EmphasisTextView noCaseSensitiveHighlightTextView, String keyWord) {
        // A null or empty keyword returns early, so the title stays plain text.
        if (TextUtils.isEmpty(keyWord)) return;
        noCaseSensitiveHighlightTextView.setTextToHighlight(keyWord);
        noCaseSensitiveHighlightTextView.setTextHighlightColor(android.R.color.holo_red_light);
        noCaseSensitiveHighlightTextView.setCaseInsensitive(false);
        noCaseSensitiveHighlightTextView.setHighlightMode(HighlightMode.TEXT);
        noCaseSensitiveHighlightTextView.highlight();
    }


}
