/*
 * Shows a begin row and an end row of wheels and, on confirm, passes their values as strings to
 * the OnDateSelectFinished listener. In date mode each row is year, month and day, held inside the
 * allowed smallest and biggest dates, which are given as numbers split by "-". In time mode each
 * row is hour and minute, with no bound. onCreate builds the wheels once, so setType must be
 * called before the first show. Moving a year or month wheel calls back through onChanged into
 * updateDateRange, which rebuilds that row's month and day adapters and keeps each selected value
 * inside them.
 */
package com.zalvaza.bluesky.timepicker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.norretor.echarge.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择开始和结束时间的对话框：日期 yyyy-MM-dd(限定在允许的范围内)或时间 HH:mm
 */
public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    public enum TYPE {
        YEAR_MONTH_DATE, HOUR_MINUTE
    }

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * Bounds and defaults are strings of numbers split by "-" in date mode or ":" in time mode; an
     * empty default means today for a date and 00:00 for a time.
     */
    private final String allowedSmallest;
    private final String allowedBiggest;
    private final String defaultBegin;
    private final String defaultEnd;
    private TYPE type = TYPE.YEAR_MONTH_DATE;
    private OnDateSelectFinished onDateSelectFinished;

    /**
     * Year, month, day or hour, minute wheels of each end.
     */
    private WheelView[] beginWheels;
    private WheelView[] endWheels;
    /**
     * Allowed smallest and biggest date as {year, month, day}; these are parsed only in date mode,
     * the only mode that reads them.
     */
    private int[] smallest;
    private int[] biggest;

    public DoubleTimeSelectDialog(Context context, String allowedSmallest, String allowedBiggest) {
        this(context, allowedSmallest, allowedBiggest, "", "");
    }

    public DoubleTimeSelectDialog(Context context, String allowedSmallest, String allowedBiggest, String defaultBegin, String defaultEnd) {
        super(context);
        this.allowedSmallest = allowedSmallest;
        this.allowedBiggest = allowedBiggest;
        this.defaultBegin = defaultBegin;
        this.defaultEnd = defaultEnd;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_double_time_select);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        LinearLayout llBeginWheels = findViewById(R.id.llBeginWheels);
        LinearLayout llEndWheels = findViewById(R.id.llEndWheels);
        // The wheels are built on the first show, after setType.
        if (type == TYPE.YEAR_MONTH_DATE) {
            smallest = parse(allowedSmallest, "-");
            biggest = parse(allowedBiggest, "-");
            beginWheels = addDateWheels(llBeginWheels, defaultBegin);
            endWheels = addDateWheels(llEndWheels, defaultEnd);
        } else {
            beginWheels = addTimeWheels(llBeginWheels, defaultBegin);
            endWheels = addTimeWheels(llEndWheels, defaultEnd);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Dates come back zero-padded as yyyy-MM-dd, so comparing the strings orders them
                // the same way the dates are ordered.
                String startTime = format(beginWheels);
                String endTime = format(endWheels);
                // A date range is reported in order; a time range may pass midnight.
                if (type == TYPE.YEAR_MONTH_DATE && startTime.compareTo(endTime) > 0) {
                    String earlier = endTime;
                    endTime = startTime;
                    startTime = earlier;
                }
                // The listener is dereferenced without a check, so it must be set before confirm
                // is clicked; cancel is the only branch here that dismisses.
                onDateSelectFinished.onSelectFinished(startTime, endTime);
                break;
        }
    }

    /**
     * Any wheel that is not the begin row's year or month wheel is taken to belong to the end row.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only year and month wheels listen: they bound the months and days.
        updateDateRange(wheel == beginWheels[0] || wheel == beginWheels[1] ? beginWheels : endWheels);
    }

    private WheelView[] addDateWheels(LinearLayout parent, String value) {
        int[] date;
        if (TextUtils.isEmpty(value)) {
            Calendar today = Calendar.getInstance();
            // Calendar counts months from 0, hence the +1 to match the 1-12 month wheel.
            date = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        } else {
            date = parse(value, "-");
        }
        // dateKey packs a date into one ordered number, so a default outside the allowed range is
        // replaced by the nearer bound.
        if (dateKey(date) < dateKey(smallest)) {
            date = smallest;
        } else if (dateKey(date) > dateKey(biggest)) {
            date = biggest;
        }
        // Month and day start at 1-12 and 1-31; updateDateRange then narrows them to the chosen
        // year and month.
        WheelView[] wheels = {
                addWheel(parent, smallest[0], biggest[0], date[0], "%d年"),
                addWheel(parent, 1, 12, date[1], "%02d月"),
                addWheel(parent, 1, 31, date[2], "%02d日")};
        updateDateRange(wheels);
        // Listeners are attached only after the first updateDateRange. While the begin row is
        // built, beginWheels is still null, and onChanged reads it.
        wheels[0].addChangingListener(this);
        wheels[1].addChangingListener(this);
        return wheels;
    }

    private WheelView[] addTimeWheels(LinearLayout parent, String value) {
        // The hour and minute are not range-checked here; select in addWheel clamps them to 0-23
        // and 0-59.
        int[] time = TextUtils.isEmpty(value) ? new int[]{0, 0} : parse(value, ":");
        return new WheelView[]{
                addWheel(parent, 0, 23, time[0], "%02d时"),
                addWheel(parent, 0, 59, time[1], "%02d分")};
    }

    private WheelView addWheel(LinearLayout parent, int min, int max, int value, String format) {
        WheelView wheel = new WheelView(getContext());
        wheel.setAdapter(new NumericWheelAdapter(min, max, format));
        // select clamps the value into min..max, so an out-of-range default lands on the nearest
        // end.
        select(wheel, value);
        // Width 0 with weight 1 gives each wheel of the row an equal share of the row's width.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Limits the month and day wheels to the chosen year and month and to the allowed range.
     */
    private void updateDateRange(WheelView[] wheels) {
        // Month bounds come first because the day bounds depend on the month finally chosen. For
        // example, in the smallest year with smallest month 6, the month wheel offers 6-12. The
        // day wheel starts at the bound's day only in the bound's own month; otherwise it runs
        // from 1 to the month's length, such as 29 for February of a leap year.
        int year = valueOf(wheels[0]);
        setRange(wheels[1], year == smallest[0] ? smallest[1] : 1, year == biggest[0] ? biggest[1] : 12);
        int month = valueOf(wheels[1]);
        Calendar calendar = Calendar.getInstance();
        // Calendar's month is 0-based; day 1 keeps the date inside that month before
        // getActualMaximum reads its length.
        calendar.set(year, month - 1, 1);
        setRange(wheels[2], year == smallest[0] && month == smallest[1] ? smallest[2] : 1,
                year == biggest[0] && month == biggest[1] ? biggest[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads the selected number before swapping adapters, then selects that number again. The same
     * index would mean a different number once min changes. A value outside the new range snaps to
     * its nearest end, so day 31 becomes 30 in a 30-day month.
     */
    private void setRange(WheelView wheel, int min, int max) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        int value = valueOf(wheel);
        wheel.setAdapter(new NumericWheelAdapter(min, max, adapter.getFormat()));
        select(wheel, value);
    }

    private static void select(WheelView wheel, int value) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        // The index is the clamped value minus min: min 1, max 28, value 31 gives 28, which is
        // index 27. setCurrentItem notifies the change listeners, so this can call back into
        // onChanged.
        wheel.setCurrentItem(Math.min(Math.max(value, adapter.getMin()), adapter.getMax()) - adapter.getMin());
    }

    /**
     * Inverse of select: the item index plus the adapter's min.
     */
    private static int valueOf(WheelView wheel) {
        return ((NumericWheelAdapter) wheel.getAdapter()).getMin() + wheel.getCurrentItem();
    }

    private String format(WheelView[] wheels) {
        if (type == TYPE.YEAR_MONTH_DATE) {
            // Locale.US keeps the digits ASCII under any device locale, so the strings stay
            // comparable and can be parsed back.
            return String.format(Locale.US, "%04d-%02d-%02d", valueOf(wheels[0]), valueOf(wheels[1]), valueOf(wheels[2]));
        }
        return String.format(Locale.US, "%02d:%02d", valueOf(wheels[0]), valueOf(wheels[1]));
    }

    private static int[] parse(String value, String separator) {
        // split takes a regex, and "-" and ":" match literally. A non-numeric part makes parseInt
        // throw NumberFormatException, and trim lets surrounding spaces pass.
        String[] parts = value.split(separator);
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i].trim());
        }
        return numbers;
    }

    /**
     * Example: year 1, month 2, day 3 gives 10203. Because months and days stay below 100, keys
     * order like the dates.
     */
    private static int dateKey(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }
}
