/* Stand-in for Android-PickerView's TimePickerView, written from this app's calls; not the library's code. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Year, month and day wheels; returnData hands the chosen day (at 00:00) to the listener. */
public class TimePickerView extends BasePickerView {

    static final int START_YEAR = 1900;
    static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final NumberPicker year, month, day;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, int layoutRes,
                          CustomListener customListener, int textColorCenter, int dividerColor) {
        super(context, layoutRes, customListener, textColorCenter, dividerColor);
        this.listener = listener;
        Calendar start = date != null ? date : Calendar.getInstance();
        year = addWheel();
        year.setMinValue(START_YEAR);
        year.setMaxValue(END_YEAR);
        year.setValue(Math.max(START_YEAR, Math.min(END_YEAR, start.get(Calendar.YEAR))));
        month = addWheel();
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(start.get(Calendar.MONTH) + 1);
        day = addWheel();
        day.setMinValue(1);
        updateDays();
        day.setValue(Math.min(start.get(Calendar.DAY_OF_MONTH), day.getMaxValue()));
        year.setOnValueChangedListener((p, o, n) -> updateDays());
        month.setOnValueChangedListener((p, o, n) -> updateDays());
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        // The second argument here is always rootView, while the library's TimePickerView passes
        // the view given to show(View) as the clicked view.
        listener.onTimeSelect(c.getTime(), rootView);
    }
}
