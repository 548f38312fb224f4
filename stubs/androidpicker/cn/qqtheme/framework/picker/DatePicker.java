// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** Year / month / day (or, in mode YEAR_MONTH, year / month) wheels without time. */
public class DatePicker extends DateTimePicker {
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /** mode is YEAR_MONTH_DAY (0) or YEAR_MONTH (1). */
    public DatePicker(Activity activity, int mode) {
        super(activity, mode, NONE);
    }

    public void setRangeStart(int year, int month, int day) { setDateRangeStart(year, month, day); }

    /**
     * Two arguments always mean year and month here; in AndroidPicker they mean month and day when
     * the picker is in MONTH_DAY mode, which this class does not offer.
     */
    public void setRangeStart(int year, int month) { setDateRangeStart(year, month, 1); }

    public void setRangeEnd(int year, int month, int day) { setDateRangeEnd(year, month, day); }

    public void setRangeEnd(int year, int month) { setDateRangeEnd(year, month, 31); }

    public void setSelectedItem(int year, int month, int day) { setSelectedItem(year, month, day, 0, 0); }

    public void setSelectedItem(int year, int month) { setSelectedItem(year, month, 1, 0, 0); }

    public void setLabel(String year, String month, String day) { setLabel(year, month, day, "", ""); }

    /** An OnYearMonthDayPickListener, or an OnYearMonthPickListener for mode YEAR_MONTH. */
    public void setOnDatePickListener(OnDatePickListener listener) { this.listener = listener; }

    @Override
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
