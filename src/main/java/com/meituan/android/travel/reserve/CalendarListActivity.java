/*
 * Specializes the shared calendar-list screen for choosing a reservation date. After the base
 * onCreate has built the adapter, it gives the adapter a currentNum from the intent and a listener
 * that ends the screen with the tapped date, then picks a title. A tap flows from
 * CalendarDateListener to setSelectedDate to finishWithDate, which returns the date's milliseconds
 * as the result.
 */
package com.meituan.android.travel.reserve;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class CalendarListActivity extends CalendarListCommonActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "currentNum" extra. It stays 0 when that extra is absent.
     */
    private int currentNum;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "74b26cb650ed561256bbe96a6ada6e6c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "74b26cb650ed561256bbe96a6ada6e6c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getIntent().hasExtra("currentNum")) {
            currentNum = getIntent().getIntExtra("currentNum", -1);
        }
        // The base class creates the adapter only when the price map yields a date range. With no
        // prices there is no adapter to configure and no dates are listed to select.
        if (this.calendarAdapter != null) {
            this.calendarAdapter.currentNum = currentNum;
            this.calendarAdapter.dateSelectedListener = CalendarDateListener.create(this);
        }
        // Title precedence: an explicit "title" extra first. Otherwise the plain reserve-time
        // string when no date was preselected (selectedTimeMillis of 0 or less). Otherwise the
        // variant formatted with the preselected date through DateUtils.ymdFormatter.
        String stringExtra = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(stringExtra)) {
            setTitle(stringExtra);
        } else if (this.selectedTimeMillis <= 0) {
            setTitle(getResources().getString(R.string.trip_travel__day_price_reserve_time));
        } else {
            setTitle(getResources().getString(R.string.trip_travel__day_price_reserve_time_plus, DateUtils.ymdFormatter.format(this.selectedTimeMillis)));
        }
    }

    public static void setSelectedDate(CalendarListActivity calendarListActivity, Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendarListActivity, calendar}, null, changeQuickRedirect, true, "3ad54641a23c0231dce3f2c90ec634c8", 4611686018427387904L, new Class[]{CalendarListActivity.class, Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarListActivity, calendar}, null, changeQuickRedirect, true, "3ad54641a23c0231dce3f2c90ec634c8", new Class[]{CalendarListActivity.class, Calendar.class}, Void.TYPE);
        } else {
            // Returns the selected day in milliseconds in the "date" result extra. Any value above
            // -1 makes finishWithDate report RESULT_OK.
            calendarListActivity.finishWithDate(calendar.getTimeInMillis());
        }
    }

    public CalendarListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d3d7dc119c87a727ccc38d0287c021", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d3d7dc119c87a727ccc38d0287c021", new Class[0], Void.TYPE);
        }
    }
}
