/*
 * Shows each saved search keyword as one item_search_key row by writing the string into tv_key;
 * the list passed to the constructor is what the rows display.
 */
package com.fenronia.csjt.module.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<String,CustomerViewHold>{

    public SearchKeyAdapter(List<String> data) {
        super(R.layout.item_search_key, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, String item) {
        helper.setText(R.id.tv_key,item.toString());
    }
}
