/*
 * Runs a date picker made of three wheels, found by the resource names year, month and day inside
 * the given view. initDateTimePicker fills the year wheel with 1900 to 2100 and the month wheel
 * with 1 to 12, then builds the day wheel for the chosen month. A listener on the year and month
 * wheels rebuilds the day wheel whenever scrolling stops, so its length follows the month. getTime
 * reads the three current items back as yyyy-MM-dd. Set screenheight before initDateTimePicker,
 * because each adapter reads it when it is built.
 */
package com.zq.controls.time;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/** 年月日滚轮选择器，视图内需有 id 为 year、month、day 的 WheelView */
public class WheelMain {

    private static final int START_YEAR = 1900;

    private static final int END_YEAR = 2100;

    /** 屏幕高度（px），决定滚轮文字大小 */
    public int screenheight;

    private final Activity activity;

    private final WheelView wvYear;

    private final WheelView wvMonth;

    private final WheelView wvDay;

    public WheelMain(Activity activity, View timePickerView) {
        this.activity = activity;
        wvYear = find(timePickerView, "year");
        wvMonth = find(timePickerView, "month");
        wvDay = find(timePickerView, "day");
    }

    private WheelView find(View view, String name) {
        return (WheelView) view.findViewById(
                activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /** month 从 0 开始（同 Calendar.MONTH） */
    public void initDateTimePicker(int year, int month, int day) {
        wvYear.setViewAdapter(adapter(START_YEAR, END_YEAR, "%d年"));
        // The item index is the year's offset from 1900, so 2024 is item 124.
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setViewAdapter(adapter(1, 12, "%02d月"));
        wvMonth.setCurrentItem(month);
        // Day is 1-based but items start at 0, so day 15 becomes index 14, which updateDays then
        // clamps to the month's length.
        updateDays(day - 1);
        OnWheelScrollListener listener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Keeps the chosen day index but clamps it to the new month. For example, 31
                // January moved to February 2023 gives 28 days, so index 30 becomes 27, the 28th.
                updateDays(wvDay.getCurrentItem());
            }
        };
        wvYear.addScrollingListener(listener);
        wvMonth.addScrollingListener(listener);
    }

    private NumericWheelAdapter adapter(int min, int max, String format) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(activity, min, max, format);
        float density = activity.getResources().getDisplayMetrics().density;
        if (screenheight > 0) {
            // Uses the height in dp divided by 40, with a floor of 14. For example, 1920 px at
            // density 3 gives 640 / 40 = 16.
            adapter.setTextSize(Math.max(14, (int) (screenheight / density / 40)));
        }
        return adapter;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's fields, so only the date set here decides the month's
        // length.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDays(int dayIndex) {
        int days = daysInMonth();
        wvDay.setViewAdapter(adapter(1, days, "%02d日"));
        wvDay.setCurrentItem(Math.min(dayIndex, days - 1));
    }

    /** 选中的日期，yyyy-MM-dd */
    public String getTime() {
        // Clamps again because the day wheel is rebuilt only when scrolling ends. Year or month
        // may have changed while the day wheel still holds a longer month.
        int day = Math.min(wvDay.getCurrentItem() + 1, daysInMonth());
        return String.format(Locale.US, "%04d-%02d-%02d",
                START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1, day);
    }
}
