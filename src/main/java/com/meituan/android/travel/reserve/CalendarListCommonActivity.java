/*
 * Shows a scrolling month-by-month calendar of priced days and returns one chosen date to the
 * caller. onCreate parses the day price and stock maps from the intent and hands them to
 * CalendarHolidayUtils. It then derives the first and last priced days and builds the week header.
 * When a range exists, it builds a CalendarListAdapter covering every month in that range and asks
 * the holiday service about the years involved, so the list can be redrawn with holiday data.
 * State is shared through static fields (selectedCalendar here, CalendarView.currentCalendar) as
 * well as instance fields. Both ways out end in finishWithDate: back passes -1 for
 * RESULT_CANCELED, and a subclass can pass a real time for RESULT_OK.
 */
package com.meituan.android.travel.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CalendarHolidayUtils;
import com.meituan.android.travel.widgets.CalendarListAdapter;
import com.meituan.android.travel.widgets.CalendarView;
import com.meituan.android.travel.widgets.CalendarWeekItem;
import com.meituan.android.travel.widgets.PinnedHeaderListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class CalendarListCommonActivity extends TravelCompatActivity {
    /**
     * Static description of the onBackPressed execution. It is built once in the static
     * initializer and used to create the join point on every back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last priced day of the current range. Being static, it is shared by all instances and
     * overwritten by each onCreate that finds a range; requestTravelCalendarHoliday reads its
     * year.
     */
    public static Calendar selectedCalendar;
    /**
     * Null unless onCreate finds a two-element date range. Subclasses and HolidayLoadedCallback
     * use it.
     */
    protected CalendarListAdapter calendarAdapter;
    /**
     * Start of the priced range in milliseconds, or 0 when there is none. The adapter's first
     * month comes from it.
     */
    private long minTimeMillis;
    /**
     * Preselected time from the "date" extra; 0 or less means none.
     */
    protected long selectedTimeMillis;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "616fe225a842b3086db0b6a3b4766211", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "616fe225a842b3086db0b6a3b4766211", new Class[0], Void.TYPE);
        } else {
            // Must run at class load so that ajc$tjp_0 exists before any back press.
            ajc$preClinit();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c244f22d8538761e2427e5d5c0f178", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c244f22d8538761e2427e5d5c0f178", new Class[0], Void.TYPE);
            return;
        }
        // Back presses go through AspectHelper's around advice rather than calling finishWithDate
        // directly. The advice runs the real body itself.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onBackPressed_aroundBody0(CalendarListCommonActivity calendarListCommonActivity, JoinPoint joinPoint) {
        // The real back behaviour: -1 marks no selection, so the caller gets RESULT_CANCELED. The
        // superclass onBackPressed is not called.
        calendarListCommonActivity.finishWithDate(-1L);
    }

    private static final void onBackPressed_aroundBody1$advice(CalendarListCommonActivity calendarListCommonActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the fragment manager's saved-state flag before going back
        try {
            // Reaches the framework FragmentManagerImpl's mStateSaved field by reflection. A
            // manager with that flag set throws IllegalStateException for transactions committed
            // after state was saved. Any failure here is swallowed, so the back press still
            // completes.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs the real body only after the flag has been reset.
        onBackPressed_aroundBody0(calendarListCommonActivity, proceedingJoinPoint);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CalendarListCommonActivity.java", CalendarListCommonActivity.class);
        // Records the signature of onBackPressed for the join point that onBackPressed creates.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.reserve.CalendarListCommonActivity", "", "", "", "void"), 177);
    }

    public CalendarListCommonActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a193f06f08d94bfefe2995a0ca1bbf38", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a193f06f08d94bfefe2995a0ca1bbf38", new Class[0], Void.TYPE);
        }
    }

    private View buildWeekTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13988a3e4054c9ee379980a5940955f9", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13988a3e4054c9ee379980a5940955f9", new Class[0], View.class);
        }
        // Orientation 0 is LinearLayout.HORIZONTAL, so the seven day headers sit in one row.
        LinearLayout buildWeekViewRoot = buildWeekViewRoot(0);
        buildWeekViewRoot.setBackgroundColor(getResources().getColor(R.color.trip_travel__selector_black));
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        for (int i = 0; i < 7; i++) {
            // Each cell gets a seventh of the display width in pixels plus one, so integer
            // division cannot leave the row short. On a 1080-pixel display, 1080/7 is 154, so
            // cells are 155 wide and the seven together reach 1085. The height is 30dp converted
            // to pixels, and i is the day index 0 to 6.
            buildWeekViewRoot.addView(new CalendarWeekItem(this, (defaultDisplay.getWidth() / 7) + 1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics()), i));
        }
        return buildWeekViewRoot;
    }

    private LinearLayout buildWeekViewRoot(int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "1b5618fa2e103f62b7e15728a79dd41a", 4611686018427387904L, new Class[]{Integer.TYPE}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "1b5618fa2e103f62b7e15728a79dd41a", new Class[]{Integer.TYPE}, LinearLayout.class);
        }
        LinearLayout linearLayout = new LinearLayout(this);
        // Full width and content height; the caller chooses the orientation.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(orientation);
        return linearLayout;
    }

    /** Number of calendar months from the start month to the end month. */
    private int calculateMonthCount(long startMillis, long endMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, false, "f4cbbc2a944585f8839d47a5f136dccf", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, false, "f4cbbc2a944585f8839d47a5f136dccf", new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Compares only year and month (fields 1 and 2 are Calendar.YEAR and Calendar.MONTH, with
        // months counted from 0), so days are ignored. For a start in March and an end in February
        // of the next year: (1) * 12 = 12, then 1 + 12 - 2 = 11. The result is a difference, so
        // the caller adds 1 to include both end months.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endMillis);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startMillis);
        int yearMonths = (endCalendar.get(1) - startCalendar.get(1)) * 12;
        return endCalendar.get(2) + yearMonths - startCalendar.get(2);
    }

    public final void finishWithDate(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "484ba4cfc9fbaee6c09004e455601621", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "484ba4cfc9fbaee6c09004e455601621", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("date", j);
        // Any value from 0 upward counts as a chosen date; only negatives, such as back's -1,
        // cancel. The extra is set in both cases, so callers always find a "date".
        if (j > -1) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "de2c7f066d0b738ff08f78c814cb1550", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "de2c7f066d0b738ff08f78c814cb1550", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("day_price_map");
        // A missing or empty "day_price_map" extra leaves map null. That later skips the date
        // range, the adapter and the holiday request. The map's String key set feeds getDateRange.
        Map map = !TextUtils.isEmpty(stringExtra) ? (Map) TravelGsonHelper.getGson().fromJson(stringExtra, new TypeToken<Map<String, Double>>() {
        }.getType()) : null;
        String stringExtra2 = intent.getStringExtra("day_stock_map");
        // Stock counts are parsed the same way and may be null independently of prices.
        // setPriceData receives both maps, either of which may be null.
        CalendarHolidayUtils.setPriceData(map, TextUtils.isEmpty(stringExtra2) ? null : (Map) TravelGsonHelper.getGson().fromJson(stringExtra2, new TypeToken<Map<String, Integer>>() {
        }.getType()));
        // j becomes the last priced day. It and minTimeMillis both stay 0 unless getDateRange
        // returns exactly two values, first and last.
        long j = 0;
        this.minTimeMillis = 0L;
        long[] dateRange = map != null ? CalendarHolidayUtils.getDateRange(map.keySet()) : null;
        if (dateRange != null && dateRange.length == 2) {
            this.minTimeMillis = dateRange[0];
            j = dateRange[1];
        }
        this.selectedTimeMillis = intent.getLongExtra("date", 0L);
        if (this.selectedTimeMillis <= 0) {
            // With no "date" extra, the shared static currentCalendar is reset to the epoch and so
            // does not keep a time left from an earlier screen.
            CalendarView.currentCalendar.setTimeInMillis(0L);
        } else {
            CalendarView.currentCalendar.setTimeInMillis(this.selectedTimeMillis);
        }
        setContentView(R.layout.trip_travel__activtiy_calendar_list);
        PinnedHeaderListView pinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.listview);
        ((LinearLayout) findViewById(R.id.week_list_container)).addView(buildWeekTitleView());
        // Without a range, no adapter is set and no holiday request is made, so subclasses must
        // cope with a null calendarAdapter.
        if (j != 0) {
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTimeInMillis(j);
            // The month count is inclusive: a range from March to the next February gives 11 + 1 =
            // 12 months, starting at minTimeMillis's month.
            this.calendarAdapter = new CalendarListAdapter(this, this.minTimeMillis, calculateMonthCount(this.minTimeMillis, j) + 1);
            pinnedHeaderListView.setAdapter(this.calendarAdapter);
            // Called only after selectedCalendar has been set above, because the request reads its
            // year.
            requestTravelCalendarHoliday();
        }
    }

    /**
     * Fetches holiday data for the years from the current one to selectedCalendar's year, joined
     * by a comma into the {time} path segment. The service is built from the VOLGA Retrofit unless
     * a patch supplies it. The call runs on the io scheduler, delivers on the main thread and
     * passes through bindLifecycle(). Success goes to HolidayLoadedCallback and errors go to
     * HolidayLoadErrorCallback. selectedCalendar must be non-null.
     */
    public void requestTravelCalendarHoliday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d15f2129ed70e379d1d4954073709526", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d15f2129ed70e379d1d4954073709526", new Class[0], Void.TYPE);
            return;
        }
        // Years from the current one to the last selectable one, e.g. "2017,2018"
        String str = String.valueOf(Calendar.getInstance().get(1)) + "," + String.valueOf(selectedCalendar.get(1));
        (PatchProxy.isSupport(new Object[]{str}, null, TravelReserveRetrofitRequest.changeQuickRedirect, true, "faf19761f5af95b29ccac48b00b58924", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str}, null, TravelReserveRetrofitRequest.changeQuickRedirect, true, "faf19761f5af95b29ccac48b00b58924", new Class[]{String.class}, Observable.class) : (PatchProxy.isSupport(new Object[0], null, TravelReserveRetrofitRequest.changeQuickRedirect, true, "a4d866d7062c9f6ea5515494b36a1e5e", 4611686018427387904L, new Class[0], TravelReserveRetrofitRequest.IReserveRetrofitRequest.class) ? (TravelReserveRetrofitRequest.IReserveRetrofitRequest) PatchProxy.accessDispatch(new Object[0], null, TravelReserveRetrofitRequest.changeQuickRedirect, true, "a4d866d7062c9f6ea5515494b36a1e5e", new Class[0], TravelReserveRetrofitRequest.IReserveRetrofitRequest.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TravelReserveRetrofitRequest.IReserveRetrofitRequest.class)).getTravelCalendarHolidayData(str)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new HolidayLoadedCallback(this), new HolidayLoadErrorCallback(this));
    }
}
