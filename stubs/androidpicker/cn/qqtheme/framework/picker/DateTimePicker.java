// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day wheels (month and day limited by the date range and the month's length),
 * optionally followed by 24-hour hour / minute wheels. Values are reported as strings, the year
 * with four digits and the others zero-padded to two.
 */
public class DateTimePicker extends WheelPicker {
    /** Date modes. */
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    /** Time modes. */
    public static final int NONE = -1;
    public static final int HOUR_24 = 3;

    private final int dateMode;
    private final int timeMode;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day, hour, minute;
    private int monthLow, dayLow;
    private String[] labels = {"年", "月", "日", "时", "分"};
    private boolean resetWhileWheel = true;
    private OnYearMonthDayTimePickListener listener;
    private android.widget.NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    /** timeMode is HOUR_24 (3) for hour and minute wheels, NONE for date only. */
    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    protected DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /** Texts shown after the year, month, day, hour and minute wheels. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        labels = new String[]{year, month, day, hour, minute};
    }

    /** True: turning a wheel moves the wheels after it to their first item; false: they keep their value. */
    public void setResetWhileWheel(boolean reset) { resetWhileWheel = reset; }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) { this.listener = listener; }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = addWheel(row, labels[0]);
        monthWheel = addWheel(row, labels[1]);
        dayWheel = dateMode == YEAR_MONTH ? null : addWheel(row, labels[2]);
        year = Math.max(startYear, Math.min(year, endYear));
        setItems(yearWheel, range(startYear, endYear), year - startYear);
        fillMonths(false);
        yearWheel.setOnValueChangedListener((w, old, value) -> {
            year = startYear + value;
            fillMonths(resetWhileWheel);
        });
        monthWheel.setOnValueChangedListener((w, old, value) -> {
            month = monthLow + value;
            fillDays(resetWhileWheel);
        });
        if (dayWheel != null) {
            dayWheel.setOnValueChangedListener((w, old, value) -> day = dayLow + value);
        }
        if (timeMode != NONE) {
            hourWheel = addWheel(row, labels[3]);
            minuteWheel = addWheel(row, labels[4]);
            setItems(hourWheel, range(0, 23), hour);
            setItems(minuteWheel, range(0, 59), minute);
        }
    }

    private void fillMonths(boolean reset) {
        monthLow = year == startYear ? startMonth : 1;
        int high = year == endYear ? endMonth : 12;
        month = reset ? monthLow : Math.max(monthLow, Math.min(month, high));
        setItems(monthWheel, range(monthLow, high), month - monthLow);
        fillDays(reset);
    }

    private void fillDays(boolean reset) {
        if (dayWheel == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        dayLow = year == startYear && month == startMonth ? startDay : 1;
        int high = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            high = Math.min(high, endDay);
        }
        day = reset ? dayLow : Math.max(dayLow, Math.min(day, high));
        setItems(dayWheel, range(dayLow, high), day - dayLow);
    }

    @Override
    protected void onSubmit() {
        if (hourWheel != null) {
            hour = hourWheel.getValue();
            minute = minuteWheel.getValue();
        }
        onPicked(String.valueOf(year), pad(month), pad(day), pad(hour), pad(minute));
    }

    /** Hands the picked values to the listener. */
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (listener != null) {
            listener.onDateTimePicked(year, month, day, hour, minute);
        }
    }

    private static List<String> range(int low, int high) {
        List<String> list = new ArrayList<>();
        for (int i = low; i <= high; i++) {
            list.add(i > 999 ? String.valueOf(i) : pad(i));
        }
        return list;
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
