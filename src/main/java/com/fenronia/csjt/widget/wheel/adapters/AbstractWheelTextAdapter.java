package com.fenronia.csjt.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Wheel adapter whose items are texts. Each item view is either a TextView made here
 * (TEXT_VIEW_ITEM_RESOURCE) or a layout inflated from itemResource, in which the text goes to the
 * view with id itemTextResource (or to the root itself when that id is NO_RESOURCE). The item at
 * currentIndex is drawn with text size maxsize, the others with minsize (both in sp).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Item resource meaning "make a plain TextView in code". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** No resource given. */
    protected static final int NO_RESOURCE = 0;

    /**
     * The top byte 0xFF is the alpha channel, so the colour is fully opaque.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentIndex;
    protected int maxsize;
    protected int minsize;
    /**
     * Read only when getView builds a TextView in code, so setTextColor affects views made after
     * the call, not ones already made.
     */
    private int textColor = DEFAULT_TEXT_COLOR;

    /** Every text view this adapter has created, in creation order. */
    private final ArrayList<View> arrayList = new ArrayList<>();
    /**
     * Created on the first register call and null until then, which is why unregister checks for
     * null.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /** Text shown for the item at index. */
    protected abstract CharSequence getItemText(int index);

    /** Id of the TextView inside the item layout that gets the text. */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** Colour given to the TextViews this adapter makes in code. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The text views made so far, for restyling the visible items. */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gives null instead of a view, so callers must handle a null item.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view keeps its layout and only its text and size are reset below, so every
        // item view must come from the same itemResourceId.
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            // A recycled TextView passes through here many times, but it is added to the list only
            // once.
            if (!arrayList.contains(textView)) {
                arrayList.add(textView);
            }
            CharSequence text = getItemText(index);
            // A null item text is shown as an empty string instead of failing.
            textView.setText(text == null ? "" : text);
            // Set on every bind because a recycled view may last have shown the current item at
            // maxsize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxsize : minsize);
        }
        return convertView;
    }

    /** Blank item used above the first and below the last item; as tall as a real one. */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            textView.setText("");
            // Uses the same size as unselected items, so the blank slot is as tall as they are.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, minsize);
        }
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    private View getView(int resource, ViewGroup parent) {
        // NO_RESOURCE also gets the TextView built in code.
        if (resource == TEXT_VIEW_ITEM_RESOURCE || resource == NO_RESOURCE) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(textColor);
            textView.setMaxLines(1);
            // 8dp above and below, converted to pixels for this display; at density 2.0 that is
            // 16px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return textView;
        }
        // attachToRoot is false: the parent only supplies layout params and the view is returned
        // unattached.
        return inflater.inflate(resource, parent, false);
    }

    private TextView getTextView(View view, int textResource) {
        // With no text id, the root must itself be a TextView; any other root gives null and the
        // item gets no text.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        if (textResource != NO_RESOURCE) {
            View found = view.findViewById(textResource);
            if (found instanceof TextView) {
                return (TextView) found;
            }
        }
        return null;
    }
}
