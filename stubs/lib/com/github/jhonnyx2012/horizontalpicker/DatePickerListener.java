/*
 * Stand-in for the listener of the horizontal date picker library
 * (com.github.jhonnyx2012.horizontalpicker), which is not served here. Only the member the app
 * uses.
 */
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

/**
 * Told the day chosen in a HorizontalPicker.
 */
public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
