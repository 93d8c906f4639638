package com.fenronia.csjt.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adds rounded text labels (tags) to a flow layout. Labels are built in code.
 */
public class CustomLableUtils {

    /** Color of the tag labels when the caller gives none. */
    private static final String TAG_COLOR = "#FFAD1C";
    /** Marks a tag that only shows a value and cannot be picked. */
    private static final String NOT_SELECTABLE = "false";

    /**
     * The state a tag label carries in its view tag: whether it is picked, and its tag id.
     */
    public static class Hold {
        /**
         * Whether the tag is picked. Taps flip it, and callers read it back from the view tag.
         */
        public boolean tag;
        public String tabId;

        public Hold(boolean tag, String tabId) {
            this.tag = tag;
            this.tabId = tabId;
        }
    }

    private CustomLableUtils() {
    }

    /**
     * A chosen value. It goes in before the layout's last child (the add button), and tapping it
     * removes it again.
     */
    public static void addLable(Context context, final ViewGroup layout, String text, String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as "" or
        // "red1".
        final TextView label = createLabel(context, text, Color.parseColor(color));
        paint(label, Color.parseColor(color), false);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeView(label);
            }
        });
        // With [a, b, add] the count is 3, so the label goes at index 2, before the add button. An
        // empty layout gets index 0.
        int index = Math.max(layout.getChildCount() - 1, 0);
        layout.addView(label, index, params(context));
    }

    /**
     * A tag with its Hold. Tags with an id can be picked and unpicked by tapping; a tabId of
     * "false" shows the tag only.
     */
    public static void addLable(Context context, ViewGroup layout, String text, boolean selected, String tabId) {
        addLable(context, layout, text, selected, tabId, TAG_COLOR);
    }

    public static void addLable(Context context, ViewGroup layout, String text, boolean selected,
                                String tabId, String color) {
        final int labelColor = Color.parseColor(color);
        final TextView label = createLabel(context, text, labelColor);
        // The Hold is the label's view tag. Callers find picked tags and their ids through it.
        final Hold hold = new Hold(selected, tabId);
        label.setTag(hold);
        paint(label, labelColor, selected);
        // Tags marked "false" get no click listener, so their look never changes.
        if (!NOT_SELECTABLE.equals(tabId)) {
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hold.tag = !hold.tag;
                    // The Hold and the look are changed together, so what is shown always matches
                    // what is read back.
                    paint(label, labelColor, hold.tag);
                }
            });
        }
        layout.addView(label, params(context));
    }

    private static TextView createLabel(Context context, String text, int color) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = SizeUtil.dip2px(context, 10);
        int v = SizeUtil.dip2px(context, 4);
        label.setPadding(h, v, h, v);
        return label;
    }

    /** Picked: filled with the color, white text. Otherwise: outlined, text in the color. */
    private static void paint(TextView label, int color, boolean selected) {
        // A new drawable on every paint, so labels never share or leak background state.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(SizeUtil.dip2px(label.getContext(), 12));
        background.setStroke(SizeUtil.dip2px(label.getContext(), 1), color);
        background.setColor(selected ? color : Color.TRANSPARENT);
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : color);
    }

    private static ViewGroup.MarginLayoutParams params(Context context) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp margin on every side leaves 10 dp between neighbouring labels.
        int m = SizeUtil.dip2px(context, 5);
        lp.setMargins(m, m, m, m);
        return lp;
    }
}
