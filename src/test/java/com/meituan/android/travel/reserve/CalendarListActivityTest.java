/*
 * A single test builds a price map for the 10th and 20th of next month in GMT+8 and opens the
 * picker with the 10th as the picked date. It checks the title and that the list holds exactly one
 * month header and one CalendarView. It then taps the 20th and checks the result code and the date
 * handed back. day searches the view tree for the tappable day.
 */
package com.meituan.android.travel.reserve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel-date picker: opened with the days that have a price and the day picked before, it
 * shows the months of those days, titled with the picked day; a tapped day goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarListActivityTest {

    /**
     * Depth-first search returning the first TextView that is enabled and shows exactly the given
     * text, or null. Disabled days with the same number are skipped.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && view.isEnabled() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = day(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsThePricedMonthAndReturnsTheTappedDay() {
        TimeZone china = TimeZone.getTimeZone("GMT+8:00");
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ymd.setTimeZone(china);
        // Moving a month ahead keeps both days after today: for example, run on 15 March, first is
        // 10 April and last is 20 April.
        Calendar first = Calendar.getInstance(china);
        first.add(Calendar.MONTH, 1);
        first.set(Calendar.DAY_OF_MONTH, 10);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, 20);
        // The map keys are yyyy-MM-dd strings in GMT+8, so on that example they read the 10th and
        // 20th of April with prices 120.0 and 99.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarListActivity.class)
                .putExtra("day_price_map", "{\"" + ymd.format(first.getTime()) + "\":120.0,\"" + ymd.format(last.getTime()) + "\":99.0}")
                .putExtra("date", first.getTimeInMillis()).putExtra("currentNum", 2);
        CalendarListActivity activity = Robolectric.buildActivity(CalendarListActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.trip_travel__day_price_reserve_time_plus, ymd.format(first.getTime())), activity.getTitle().toString());
        ListView list = (ListView) activity.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        CalendarView month = null;
        // Every row that is not a CalendarView must be a header showing the month number; MONTH is
        // zero-based, hence the + 1, so April shows "4".
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, list);
            if (view instanceof CalendarView) {
                month = (CalendarView) view;
            } else {
                assertEquals(String.valueOf(first.get(Calendar.MONTH) + 1), ((TextView) view.findViewById(R.id.calendar_header_text_month)).getText().toString());
            }
        }
        // One header plus one month view, since both priced days fall in the same month.
        assertEquals(2, adapter.getCount());

        day(month, "20").performClick();

        // The tap alone must close the screen with RESULT_OK, with no confirm step.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the month view's days are local days
        assertEquals(ymd.format(last.getTime()), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(shadowOf(activity).getResultIntent().getLongExtra("date", -1)));
    }
}
