/*
 * Stand-in for the horizontal date picker view of com.github.jhonnyx2012.horizontalpicker, which
 * is not served here. A small working strip of days with only the members the app calls.
 */
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.util.Locale;

/**
 * A scrollable row of days, from offset days before today to days days after it. The chosen day
 * is drawn in a different colour and reported to the listener.
 */
public class HorizontalPicker extends HorizontalScrollView {

    private static final int MARKED_BACKGROUND = Color.rgb(0x15, 0x65, 0xC0);
    private static final int MARKED_TEXT = Color.WHITE;
    private static final int DAY_BACKGROUND = Color.WHITE;
    private static final int DAY_TEXT = Color.DKGRAY;

    private DatePickerListener listener;
    private int days = 120;
    private int offset = 7;
    private DateTime start;
    private LinearLayout strip;
    private TextView marked;

    public HorizontalPicker(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Number of days shown from today on.
     */
    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    /**
     * Number of days shown before today.
     */
    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Builds the strip of days; call after the setters.
     */
    public void init() {
        removeAllViews();
        marked = null;
        start = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        strip = new LinearLayout(getContext());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        int width = dp(52);
        int margin = dp(2);
        for (int i = 0; i < offset + days; i++) {
            final DateTime day = start.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setPadding(0, dp(6), 0, dp(6));
            cell.setBackgroundColor(DAY_BACKGROUND);
            cell.setTextColor(DAY_TEXT);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate(day);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            strip.addView(cell, params);
        }
        addView(strip);
    }

    /**
     * Marks the given day when the strip shows it, scrolls to it and tells the listener.
     */
    public void setDate(DateTime date) {
        if (strip != null) {
            if (marked != null) {
                marked.setBackgroundColor(DAY_BACKGROUND);
                marked.setTextColor(DAY_TEXT);
                marked = null;
            }
            int index = Days.daysBetween(start.toLocalDate(), date.toLocalDate()).getDays();
            if (index >= 0 && index < strip.getChildCount()) {
                marked = (TextView) strip.getChildAt(index);
                marked.setBackgroundColor(MARKED_BACKGROUND);
                marked.setTextColor(MARKED_TEXT);
                final View cell = marked;
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(Math.max(0, cell.getLeft() - (getWidth() - cell.getWidth()) / 2), 0);
                    }
                });
            }
        }
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
