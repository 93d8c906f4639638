/*
 * Backs a ListView of plain strings, reusing each row through a tag holder. A tap on a row's text
 * reports the text, the row index and the adapter-wide parent position to a listener set from
 * outside.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

import java.util.List;

/**
 * 城市列表每一项的adapter
 */
public class CityList_Adapter extends BaseAdapter {

    List<String> texts;
    Context context;
    private int parentPosition = 0;

    public CityList_Adapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the string; callers read texts themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Hold hold;
        // First use inflates the row and stores the holder in the tag; recycled rows fetch the
        // holder back instead of searching again.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_city_lv, null);
            hold.tv_text = convertView.findViewById(R.id.tv_text);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        hold.tv_text.setText(texts.get(position));
        hold.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTextItemClickListner != null) {
                    // parentPosition is read when tapped, not when bound, so a later
                    // setParentPosition applies to rows already on screen.
                    onTextItemClickListner.click(texts.get(position), position, parentPosition);
                }
            }
        });
        return convertView;
    }

    /**
     * Swaps the list only; the caller must call notifyDataSetChanged for the ListView to redraw.
     */
    public void setData(List<String> textList) {
        this.texts = textList;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    private class Hold {
        TextView tv_text;
    }

    OnTextItemClickListner onTextItemClickListner;

    public void setOnTextItemClickListner(OnTextItemClickListner onTextItemClickListner) {
        this.onTextItemClickListner = onTextItemClickListner;
    }

    public interface OnTextItemClickListner {
        void click(String text, int selPosition, int parentPosition);
    }
}
