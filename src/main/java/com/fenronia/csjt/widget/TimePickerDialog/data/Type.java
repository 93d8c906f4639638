package com.fenronia.csjt.widget.TimePickerDialog.data;

/**
 * Which wheels the time picker shows.
 */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY,
    /** Year and month. */
    YEAR_MONTH,
    /** Year only. */
    YEAR
}
