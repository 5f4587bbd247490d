/*
 * Shows a vertical month-by-month price calendar inside a popup window. The constructor stores the
 * context and listeners and builds the view once: it inflates the layout, registers a
 * CalendarAdapterFactory so the calendar asks createAdapter for each month's adapter, and installs
 * the popup and its close button. Callers then feed days through highlightDays or setDateMap,
 * which both turn dates into China-time Calendar keys and go through updateCalendar to build a
 * fresh CalendarConfig and refresh the view. setSelectedDate keeps the chosen day for every later
 * config, and showPopup and dismiss open and close the window.
 */
package com.meituan.android.travel.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.PriceDayCard;
import com.meituan.android.travel.buy.lion.session.date.MonthCardBackground;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.calendarcard.monthcardadapter.BaseMonthCardAdapter;
import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;
import com.meituan.widget.calendarcard.monthcardbackground.BaseMonthCardBackground;
import com.meituan.widget.interfaces.CalendarCallback;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.model.CardModel;
import com.meituan.widget.model.style.CalendarStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.vertical.VerticalCalendar;
import com.meituan.widget.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PriceCalendarWidget {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Day to mark as selected, in China time, where null means none. It is kept here so each new
     * CalendarConfig built by updateCalendar can be given it again.
     */
    private Calendar selectedDate;
    private VerticalCalendar calendarView;
    private FadePopupWindow popupWindow;
    private Context context;
    private OnDayClickListener onDayClickListener;
    private CalendarCallback calendarCallback;
    /**
     * Distance in pixels from the top of the popup to the calendar content, set to 120dp before
     * initView reads it.
     */
    private int topMargin;
    /**
     * Null until the first updateCalendar; each update replaces it with a new config.
     */
    private CalendarConfig calendarConfig;

    /**
     * Month adapter that lays out each month with price day cells. The calendar library calls its
     * overrides to size rows and to create each day cell and the month background.
     */
    private final class PriceMonthCardAdapter extends BaseMonthCardAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The super call has to come first, so the PatchProxy check here runs after the base
         * adapter is already built.
         */
        public PriceMonthCardAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{PriceCalendarWidget.this, context}, this, changeQuickRedirect, false, "a498fe985d4420483112a52bf1f4dcc6", 6917529027641081856L, new Class[]{PriceCalendarWidget.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PriceCalendarWidget.this, context}, this, changeQuickRedirect, false, "a498fe985d4420483112a52bf1f4dcc6", new Class[]{PriceCalendarWidget.class, Context.class}, Void.TYPE);
            }
        }

        /**
         * Every row is 72dp tall, whatever the row index.
         */
        public final int getRowHeight(int i) {
            return (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e1796c4417c88dd95667b908c143fc94", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e1796c4417c88dd95667b908c143fc94", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : CollectionUtils2.dpToPx(72);
        }

        public final DayCard createDayCard(Context context) {
            return (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5cd07d90919ac0e695586274db8c13da", 4611686018427387904L, new Class[]{Context.class}, DayCard.class)) ? (DayCard) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5cd07d90919ac0e695586274db8c13da", new Class[]{Context.class}, DayCard.class) : new PriceDayCard(context);
        }

        public final BaseMonthCardBackground createBackground(Context context) {
            return (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "107507be7182bbc4402d85b9d580a477", 4611686018427387904L, new Class[]{Context.class}, BaseMonthCardBackground.class)) ? (BaseMonthCardBackground) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "107507be7182bbc4402d85b9d580a477", new Class[]{Context.class}, BaseMonthCardBackground.class) : new MonthCardBackground(context);
        }
    }

    /**
     * Same as the three-argument form with no CalendarCallback. Because this(...) must come first,
     * the full setup, including initView, has already run before this constructor's own patch
     * check.
     */
    public PriceCalendarWidget(Context context, OnDayClickListener onDayClickListener) {
        this(context, onDayClickListener, null);
        if (PatchProxy.isSupport(new Object[]{context, onDayClickListener}, this, changeQuickRedirect, false, "9ba74910fb4dbd886114bd3b43ad277e", 6917529027641081856L, new Class[]{Context.class, OnDayClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onDayClickListener}, this, changeQuickRedirect, false, "9ba74910fb4dbd886114bd3b43ad277e", new Class[]{Context.class, OnDayClickListener.class}, Void.TYPE);
        }
    }

    public PriceCalendarWidget(Context context, OnDayClickListener onDayClickListener, CalendarCallback calendarCallback) {
        // If PatchProxy reports a patch for this constructor, the patch runs instead, and the
        // early return leaves every field unset and no view built.
        if (PatchProxy.isSupport(new Object[]{context, onDayClickListener, calendarCallback}, this, changeQuickRedirect, false, "063e6402e718eab7f3adb447b4b28618", 6917529027641081856L, new Class[]{Context.class, OnDayClickListener.class, CalendarCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onDayClickListener, calendarCallback}, this, changeQuickRedirect, false, "063e6402e718eab7f3adb447b4b28618", new Class[]{Context.class, OnDayClickListener.class, CalendarCallback.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.onDayClickListener = onDayClickListener;
        this.calendarCallback = calendarCallback;
        // Set before initView, which uses it as the popup content's top margin.
        this.topMargin = CollectionUtils2.dpToPx(120);
        initView();
    }

    /**
     * Static so that CalendarAdapterFactory can reach it. It builds the inner adapter bound to the
     * given widget and restricts selection to one day. It also hands over the widget's day-click
     * listener and its callback, which is null when the two-argument constructor was used.
     */
    public static MonthCardAdapter createAdapter(PriceCalendarWidget priceCalendarWidget, Context context) {
        if (PatchProxy.isSupport(new Object[]{priceCalendarWidget, context}, null, changeQuickRedirect, true, "5d2518265602f5cfe56301dcc1687146", 4611686018427387904L, new Class[]{PriceCalendarWidget.class, Context.class}, MonthCardAdapter.class)) {
            return (MonthCardAdapter) PatchProxy.accessDispatch(new Object[]{priceCalendarWidget, context}, null, changeQuickRedirect, true, "5d2518265602f5cfe56301dcc1687146", new Class[]{PriceCalendarWidget.class, Context.class}, MonthCardAdapter.class);
        }
        PriceMonthCardAdapter priceMonthCardAdapter = priceCalendarWidget.new PriceMonthCardAdapter(context);
        priceMonthCardAdapter.selectMode = CalendarUtils.SelectMode.SINGLE;
        priceMonthCardAdapter.setCalendarCallback(priceCalendarWidget.calendarCallback);
        priceMonthCardAdapter.setOnDayClickListener(priceCalendarWidget.onDayClickListener);
        return priceMonthCardAdapter;
    }

    /**
     * Builds the view tree once per widget. It is called only from the constructor, after the
     * fields it reads are set.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84c6369f35c6eb1b1d20c7650fa364c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84c6369f35c6eb1b1d20c7650fa364c6", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with a null parent gives the root no layout params from a parent; they are
        // supplied below through setContentView.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__lion_price_calendar, null);
        this.calendarView = (VerticalCalendar) inflate.findViewById(R.id.calendar);
        // The factory is registered before refresh so that this first refresh can already obtain
        // month adapters from createAdapter.
        this.calendarView.setAdapterFactory(CalendarAdapterFactory.create(this));
        this.calendarView.refresh();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, this.topMargin, 0, 0);
        this.popupWindow = new FadePopupWindow(this.context);
        // The popup is given an Activity only when the context is one; any other context skips
        // this step.
        if (this.context instanceof Activity) {
            this.popupWindow.setActivity((Activity) this.context);
        }
        this.popupWindow.setContentView(inflate, layoutParams);
        inflate.findViewById(R.id.close).setOnClickListener(CloseClickListener.create(this));
    }

    /**
     * Rebuilds the calendar from a day-to-model map. A new CalendarConfig with title format,
     * header, styling and an empty extra map replaces the old one, the stored selection is
     * reapplied, and the view is refreshed with it.
     */
    private void updateCalendar(Map<Calendar, CardModel> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "16fd27e8d2f45c3a1126ed89a164a694", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "16fd27e8d2f45c3a1126ed89a164a694", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Month titles come out as, for example, 2024年 03月 for March 2024, formatted in China time
        // like the map keys.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年 MM月", Locale.CHINA);
        simpleDateFormat.setTimeZone(DateUtils.chinaTimeZone);
        this.calendarConfig = new CalendarConfig(map);
        CalendarConfig config = this.calendarConfig;
        config.setTitleFormat(simpleDateFormat);
        config.setHeaderLayout(R.layout.trip_travel__calendarcard_header_view);
        config.extraMap = new HashMap();
        config.style = new CalendarStyle();
        config.style.themeColor = "#F9504C";
        config.style.themeTextColor = "#FFFFFF";
        config.style.weekStyleRes = R.style.trip_trip__price_calendar_week_style;
        config.style.weekSpacing = new CalendarStyle.Spacing(CollectionUtils2.dpToPx(23), 0);
        // Applied before setConfig so the refresh below already shows the selection; with no
        // selection, the new config is left without one.
        if (this.selectedDate != null) {
            this.calendarConfig.setSelectedDate(this.selectedDate);
        }
        this.calendarView.setConfig(this.calendarConfig);
        this.calendarView.refresh();
    }

    /**
     * Marks 90 consecutive days starting at the given date, each mapped to one shared, freshly
     * constructed CardModel, then rebuilds the calendar. For a date of 1 March the keys run from 1
     * March through 29 May, each keeping the time of day of the given date.
     */
    public final void highlightDays(Date date, int i) {
        if (PatchProxy.isSupport(new Object[]{date, new Integer(90)}, this, changeQuickRedirect, false, "3f7577434db07bf8dbde6d1374695725", 4611686018427387904L, new Class[]{Date.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, new Integer(90)}, this, changeQuickRedirect, false, "3f7577434db07bf8dbde6d1374695725", new Class[]{Date.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap();
        CardModel cardModel = new CardModel();
        Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
        instance.setTime(date);
        // Step back one day so the first loop pass lands on the given date.
        instance.add(5, -1);
        for (int i2 = 0; i2 < 90; i2++) {
            instance.add(5, 1);
            // Cloning is needed because the same Calendar keeps advancing; storing it directly
            // would make every key one object ending on the last day.
            hashMap.put((Calendar) instance.clone(), cardModel);
        }
        updateCalendar(hashMap);
    }

    /**
     * Converts each Date key into a China-time Calendar with the same instant and passes the
     * result to updateCalendar. A null map is ignored and leaves the current calendar as it is,
     * while an empty map still rebuilds it from an empty map.
     */
    public final void setDateMap(Map<Date, CardModel> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "8c445a0bee368cbd9afd377bba29ab5f", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "8c445a0bee368cbd9afd377bba29ab5f", new Class[]{Map.class}, Void.TYPE);
        } else if (map != null) {
            Map hashMap = new HashMap();
            for (Map.Entry entry : map.entrySet()) {
                Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
                instance.setTime((Date) entry.getKey());
                hashMap.put(instance, entry.getValue());
            }
            updateCalendar(hashMap);
        }
    }

    /**
     * Stores the selection, or clears it for null, and pushes it into the current config when one
     * exists. Later updateCalendar calls reapply it to each new config.
     */
    public final void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "e31884c489d437538c0986f97b321049", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "e31884c489d437538c0986f97b321049", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        if (date == null) {
            this.selectedDate = null;
        } else {
            this.selectedDate = Calendar.getInstance(DateUtils.chinaTimeZone);
            this.selectedDate.setTime(date);
        }
        if (this.calendarConfig != null) {
            this.calendarConfig.setSelectedDate(this.selectedDate);
        }
    }

    /**
     * Static entry point for CloseClickListener; closes the popup of the given widget.
     */
    public static void onCloseClicked(PriceCalendarWidget priceCalendarWidget, View view) {
        if (PatchProxy.isSupport(new Object[]{priceCalendarWidget, view}, null, changeQuickRedirect, true, "45aaa8f27676d906d655b43e1a80c31b", 4611686018427387904L, new Class[]{PriceCalendarWidget.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceCalendarWidget, view}, null, changeQuickRedirect, true, "45aaa8f27676d906d655b43e1a80c31b", new Class[]{PriceCalendarWidget.class, View.class}, Void.TYPE);
        } else {
            priceCalendarWidget.popupWindow.dismiss();
        }
    }

    /**
     * Opens the popup anchored on the given view, with the enter and exit animations loaded from
     * resources on each call.
     */
    public final void showPopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8f67394ca8cd7736f7ce3d972ae84d18", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8f67394ca8cd7736f7ce3d972ae84d18", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.popupWindow.show(view, AnimationUtils.loadAnimation(this.context, R.anim.trip_travel__popup_window_bottom_in), AnimationUtils.loadAnimation(this.context, R.anim.trip_travel__popup_window_bottom_out));
    }

    /**
     * Closes the popup, the same way the close button does.
     */
    public final void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d6f981a2b12c0eaa7a32a1644508dd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d6f981a2b12c0eaa7a32a1644508dd9", new Class[0], Void.TYPE);
        } else {
            this.popupWindow.dismiss();
        }
    }
}
