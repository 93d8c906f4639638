package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

import java.util.List;

/**
 * Grid of design-type names for the type filter. One cell is marked as chosen (the first until
 * setTempPosition moves it). Taps go to the OnMyItemClickListener with the tapped cell when one is
 * set, else to the grid's OnItemClickListener.
 */
public class DesignerType_Adapter extends BaseAdapter {

    private final Context context;
    private final List<String> texts;
    /**
     * Index of the chosen cell. It is 0 until setTempPosition changes it, and a value outside
     * 0..getCount()-1 marks no cell.
     */
    private int tempPosition = 0;
    private OnMyItemClickListener onMyItemClickListener;

    public DesignerType_Adapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_pop_select_gv, null);
            hold.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        hold.tv.setText(texts.get(position));
        // Both branches set background and color, because a recycled cell may still have the other
        // look.
        if (position == tempPosition) {
            hold.tv.setBackgroundResource(R.drawable.gv_bg_pressed);
            hold.tv.setTextColor(Color.parseColor("#00B062"));
        } else {
            hold.tv.setBackgroundResource(R.drawable.gv_bg_normal);
            hold.tv.setTextColor(Color.parseColor("#333333"));
        }
        if (onMyItemClickListener != null) {
            // A new listener is bound on every call, so a recycled cell reports its current
            // position, not the one it was first drawn for.
            hold.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMyItemClickListener.onItemClick(hold.tv, position);
                }
            });
        } else {
            // Without a listener here, taps go to the grid's own OnItemClickListener.
            hold.tv.setOnClickListener(null);
            // setOnClickListener makes the view clickable even when passed null. A clickable cell
            // would keep the tap from reaching the grid.
            hold.tv.setClickable(false);
        }
        return convertView;
    }

    /** Marks the cell at position as chosen from the next redraw on. */
    public void setTempPosition(int position) {
        this.tempPosition = position;
    }

    /**
     * Cells read the listener when they are drawn. Set it before the grid draws, or cells already
     * shown keep the old handling until redrawn.
     */
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.onMyItemClickListener = listener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(TextView text, int position);
    }

    static class Hold {
        TextView tv;
    }
}
