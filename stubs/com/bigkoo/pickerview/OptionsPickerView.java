/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A picker of one option from a first list and, when a second list is given, one from the list
 * that belongs to the first choice (linked) or from its first list (not linked). 确定 reports the
 * chosen indexes; the third index is always 0.
 */
public class OptionsPickerView<T> extends BasePickerDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private ArrayList<T> mOptions1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> mOptions2;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel2.setVisibility(View.GONE);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    fillSecond(newVal);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        mOptions1 = options1Items == null ? new ArrayList<T>() : options1Items;
        mOptions2 = options2Items;
        mLinkage = linkage;
        fill(mWheel1, labels(mOptions1));
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        fillSecond(mWheel1.getValue());
    }

    public void setSelectOptions(int option1, int option2) {
        if (option1 >= mWheel1.getMinValue() && option1 <= mWheel1.getMaxValue()) {
            mWheel1.setValue(option1);
        }
        fillSecond(mWheel1.getValue());
        if (option2 >= mWheel2.getMinValue() && option2 <= mWheel2.getMaxValue()) {
            mWheel2.setValue(option2);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.mListener = listener;
    }

    private void fillSecond(int option1) {
        if (mOptions2 == null || mOptions2.isEmpty()) {
            return;
        }
        int index = mLinkage ? option1 : 0;
        ArrayList<T> list = index >= 0 && index < mOptions2.size() ? mOptions2.get(index) : null;
        fill(mWheel2, labels(list));
    }

    private static String[] labels(ArrayList<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit() {
        if (mListener == null || mOptions1.isEmpty()) {
            return;
        }
        int option2 = mOptions2 == null ? 0 : mWheel2.getValue();
        mListener.onOptionsSelect(mWheel1.getValue(), option2, 0);
    }
}
