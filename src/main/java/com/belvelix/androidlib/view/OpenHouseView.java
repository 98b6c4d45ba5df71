/*
 * Shows an open house's dates: a day-of-month badge, a weekday with a start–end time range, and a
 * short month-day with an ordinal suffix, all formatted in the house's own time zone. Time format
 * follows the system 12/24-hour setting. In the layout editor, mock data fills the views so the
 * preview is not empty.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvelix.androidlib.mock.MockData;
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils;
import com.obdato.android.lib.R;

import java.util.TimeZone;

public class OpenHouseView extends FrameLayout {
    private static final String TAG = OpenHouseView.class.getSimpleName();
    private TextView iconView;
    private TextView dayTimeView;
    private TextView dateView;

    public OpenHouseView(Context context) {
        super(context);

        initViews();
    }

    public OpenHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public void setOpenHouse(OpenHouse house) {
        // Reads the system time setting; if it is not set, the default of 12 picks 12-hour format.
        boolean is12HourFormat = (Settings.System.getInt( //
                getContext().getContentResolver(), Settings.System.TIME_12_24, 12) == 12);//
        TimeZone timeZone = house.getTimeZone();
        String dayOfMonthText = DateUtils.DateToString.formatDayOfMonthInZone(house.getStartDate(), timeZone);
        iconView.setText(dayOfMonthText);
        dayTimeView.setText(DateUtils.DateToString.formatWeekdayInZone(house.getStartDate(), timeZone) + " " + //
                DateUtils.DateToString.formatTimeInZone(house.getStartDate(), timeZone, is12HourFormat) + " - " + //
                DateUtils.DateToString.formatTimeInZone(house.getEndDate(), timeZone, is12HourFormat));
        // The badge text is reused to get the day number for the suffix, so the formatter must
        // return only digits, aside from surrounding whitespace.
        int dayOfMonth = Integer.parseInt(dayOfMonthText.trim());
        dateView.setText(DateUtils.DateToString.formatShortMonthDayInZone(house.getStartDate(), timeZone)
                + ScheduleTourScreenUtils.INSTANCE.getSuffix(dayOfMonth));
    }

    private void initViews() {
        inflate(getContext(), R.layout.open_house_view, this);
        iconView = (TextView) findViewById(R.id.open_house_icon);
        dayTimeView = (TextView) findViewById(R.id.open_house_day_time);
        dateView = (TextView) findViewById(R.id.open_house_date);

        if (isInEditMode()) {
            setOpenHouse(MockData.getOpenHouse());
        }
    }
}
