/*
 * Shows article rows (image, title, category, read count) and highlights a keyword in each title
 * once one has been set through notify. The keyword is adapter-wide state read on every bind, so
 * changing it rebinds all rows.
 */
package com.fenronia.csjt.module.gank;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class GankAdapter extends BaseQuickAdapter<GankBean.RsBean, CustomerViewHold> {

    /**
     * Empty by default, which leaves titles unhighlighted.
     */
    private String keyWord = "";

    public GankAdapter(List<GankBean.RsBean> items) {
        super(R.layout.item_collection_designe, items);
    }

    @Override
    protected void convert(CustomerViewHold helper, GankBean.RsBean item) {
        EmphasisTextView emphasisTextView = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title,item.getNewsTitle());
        helper.setText(R.id.tv_categort,item.getCateName());
        helper.setText(R.id.tv_nums,"阅读 : "+ item.getViewTime());
        helper.setGlideImage(R.id.iv_pic,item.getNewsImg());
        setUpSixthEmphasisTextView(emphasisTextView,keyWord);
    }

    public void notify(String s) {
        keyWord = s;
        notifyDataSetChanged();
    }

    /**
     * Needs the title text already set, so convert calls this after setText; matching is
     * case-sensitive, and a null or empty keyword returns before any highlight setup.
     */
    private void setUpSixthEmphasisTextView( EmphasisTextView emphasisTextView,final String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        emphasisTextView.setTextToHighlight(keyWord);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }
}
