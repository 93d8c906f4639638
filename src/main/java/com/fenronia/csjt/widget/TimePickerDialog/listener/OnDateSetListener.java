package com.fenronia.csjt.widget.TimePickerDialog.listener;

import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;

/**
 * Told the picked time when the user confirms the time picker.
 */
public interface OnDateSetListener {

    /**
     * @param millseconds the picked date at 00:00 local time; fields the picker does not show
     *                    are the first month or day
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
