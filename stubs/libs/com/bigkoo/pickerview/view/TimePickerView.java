// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a DatePicker in an AlertDialog, limited to the range when one was set. The submit button
 * passes the chosen day to the listener; cancel passes nothing.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String submitText;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, String submitText,
                          Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.submitText = submitText;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        // Only a day is picked. The library's hour, minute and second wheels are not offered.
        DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok),
                        (dialog, which) -> {
                            Calendar chosen = Calendar.getInstance();
                            chosen.clear();
                            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                            listener.onTimeSelect(chosen.getTime(), null);
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
