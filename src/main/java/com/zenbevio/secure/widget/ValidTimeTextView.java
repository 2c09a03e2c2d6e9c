/*
 * Expiry date of a credit card, chosen with a date picker rather than typed. The date shows as
 * on the card, "MM/YY"; getValidString gives it without the slash ("MMYY"), or "" while none is
 * chosen. setValidTime sets the earliest year and month the picker offers.
 */
package com.zenbevio.secure.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePayPage;

import java.util.Calendar;
import java.util.Locale;

public class ValidTimeTextView extends TextView {

    private BasePayPage proxy;

    /**
     * Earliest date the picker offers, as a year and a month from 1 to 12.
     */
    private int minYear = 2000;
    private int minMonth = 1;

    /**
     * The chosen date; year 0 while none is chosen.
     */
    private int year = 0;
    private int month = 0;

    public ValidTimeTextView(Context context) {
        super(context);
        init();
    }

    public ValidTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }

    /**
     * @param year  earliest year the picker offers, e.g. 2000
     * @param month earliest month of that year, 1 to 12
     */
    public void setValidTime(int year, int month) {
        this.minYear = year;
        this.minMonth = month;
    }

    /**
     * Opens the picker at the chosen date, or at the current month when none is chosen yet.
     */
    public void selectDate() {
        Calendar initial = Calendar.getInstance();
        if (year > 0) {
            initial.set(year, month - 1, 1);
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                setDate(y, m + 1);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), 1);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(minYear, minMonth - 1, 1);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.show();
    }

    private void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
        if (proxy != null) {
            proxy.onIndexChanged(1);
            proxy.onIndexChanged(2);
        }
    }

    /**
     * The chosen date as "MMYY", e.g. "0728" for July 2028; "" while none is chosen.
     */
    public String getValidString() {
        if (year <= 0) {
            return "";
        }
        return String.format(Locale.US, "%02d%02d", month, year % 100);
    }

    /**
     * The shown text with every space removed.
     */
    public String toStringWithoutBlank() {
        return getText().toString().replace(" ", "");
    }
}
