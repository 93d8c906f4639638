/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker with year, month and day wheels; 确定 reports the chosen day at 00:00.
 */
public class TimePickerView extends BasePickerDialog {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        fill(mYear, range(START_YEAR, END_YEAR, "年"));
        fill(mMonth, range(1, 12, "月"));
        NumberPicker.OnValueChangeListener refreshDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays();
            }
        };
        mYear.setOnValueChangedListener(refreshDays);
        mMonth.setOnValueChangedListener(refreshDays);
        setTime(new Date());
    }

    private static String[] range(int from, int to, String unit) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (from + i) + unit;
        }
        return values;
    }

    /** Number of days in the month the year and month wheels show. */
    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mYear.getValue(), mMonth.getValue(), 1);
        fill(mDay, range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    /** Shows the given day on the wheels (today for null). */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        int year = Math.min(Math.max(c.get(Calendar.YEAR), START_YEAR), END_YEAR);
        mYear.setValue(year - START_YEAR);
        mMonth.setValue(c.get(Calendar.MONTH));
        fillDays();
        mDay.setValue(Math.min(c.get(Calendar.DAY_OF_MONTH) - 1, mDay.getMaxValue()));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mYear.getValue(), mMonth.getValue(), mDay.getValue() + 1);
        mListener.onTimeSelect(c.getTime());
    }
}
