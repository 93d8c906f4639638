/*
 * Shows a list of strings, one per row, and highlights the row at selectPosition. Tapping a row's
 * text stores its position as the selection and reports the tap to an optional
 * OnTextItemClickListner. addImags replaces the shown strings.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class ProvinceList_Adapter extends BaseAdapter {
    Context context;
    /**
     * Starts at 0, so the first row is highlighted until a tap changes it.
     */
    int  selectPosition=0;
    String[] texts;
    public ProvinceList_Adapter(Context context,String[] texts){
        this.texts=texts;
        this.context=context;
    }
    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView. The click listener therefore
        // always belongs to a fresh view.
        View view=View.inflate(context, R.layout.item_province_lv,null);
        final TextView tv_text= view.findViewById(R.id.tv_text);
        tv_text.setText(texts[position]);

        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the selection. The highlight moves when rows are bound again, for
                // example after the caller calls notifyDataSetChanged.
                selectPosition=position;
                if (onTextItemClickListner!=null){
                    onTextItemClickListner.click(tv_text,position);
                }
            }
        });
        // The selected row gets a light grey background with blue text, and every other row gets
        // white with dark grey text.
        if (position==selectPosition){
            tv_text.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tv_text.setTextColor(Color.parseColor("#3BB0F8"));

        }else {
            tv_text.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_text.setTextColor(Color.parseColor("#323232"));

        }
        return view;
    }
    /**
     * Replaces the string array that getCount and getView read. It does not reset selectPosition.
     */
    public void addImags(String[] texts){
        this.texts=texts;
    }
    public  interface  OnTextItemClickListner{
        void click(TextView textView, int position);
    }
    ProvinceList_Adapter.OnTextItemClickListner onTextItemClickListner;
    public void setOnTextItemClickListner(ProvinceList_Adapter.OnTextItemClickListner onTextItemClickListner){
        this.onTextItemClickListner=onTextItemClickListner;
    }
}
