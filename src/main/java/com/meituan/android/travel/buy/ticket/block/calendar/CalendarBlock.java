/*
 * Shows a travel-date picker made of a fixed horizontal row of date items plus a popup price
 * calendar, and reports each chosen date to the presenter as a DateInfo. createView builds the
 * views, the adapter and the popup widget, and onViewReady later fills them from the CalendarDay
 * held in the model, so createView must run before onViewReady or before any tap reaches
 * handleClick. Taps on the row come back through CalendarItemClickListener into handleClick, which
 * tells item taps from the show-more entry by the view's Integer tag, while taps inside the popup
 * go through dayClickListener. Each method first asks PatchProxy whether a runtime patch replaces
 * it and, if so, forwards the call and skips its own body.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;

import java.util.Date;

public class CalendarBlock extends BaseRipperView<ValueHolder<CalendarDay>, CalendarPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup calendarContainer;
    private TextView titleView, chooseDateView;
    private RecyclerView recyclerView;
    private CalendarAdapter dateAdapter;
    private PriceCalendarWidget calendarWidget;
    /**
     * Built in the constructor, so it already exists when createView hands it to the
     * PriceCalendarWidget.
     */
    private OnDayClickListener dayClickListener;


    public CalendarBlock(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2afcba2f9181677e7289d70d06416f56", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2afcba2f9181677e7289d70d06416f56", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Unlike an item tap in handleClick, this path leaves the adapter's selection and the
        // model's date untouched; it only closes the popup, logs the day and notifies the
        // presenter.
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "bd69aca135c4fb48b88e048f21eaacd0", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "bd69aca135c4fb48b88e048f21eaacd0", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                CalendarBlock.this.calendarWidget.dismiss();
                // The Calendar of the tapped day card gives one Date that feeds both the
                // year-month-day log text and the DateInfo event.
                Date time = dayCard.getCalendar().getTime();
                LoganTracer.writeLog("CalendarView", "UIClick_PopupView", "travelDate:" + DateUtils.ymdFormatter.format(time));
                CalendarBlock.this.getPresenter().onEvent(new DateInfo(time));
            }
        };
    }

    @Override
    public final ValueHolder<CalendarDay> createModel() {
        // Starts as an empty holder whose value stays null, which keeps the block hidden in
        // onViewReady until a CalendarDay is stored.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dee0717f08a09ed7c4c2f2abc2833d0", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dee0717f08a09ed7c4c2f2abc2833d0", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8df102a1b6d1e23ff0341b2826c443c6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8df102a1b6d1e23ff0341b2826c443c6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned container is not yet added to
        // viewGroup here.
        this.calendarContainer = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__new_ticket_order_calendar_view, viewGroup, false);
        this.titleView = (TextView) this.calendarContainer.findViewById(R.id.title);
        this.chooseDateView = (TextView) this.calendarContainer.findViewById(R.id.choose_date);
        this.recyclerView = (RecyclerView) this.calendarContainer.findViewById(R.id.recycler_view);
        // Turning off horizontal scrolling keeps the row fixed: items that do not fit cannot be
        // reached by swiping.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext2()) {
            @Override
            public final boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a transparent 8dp gap between items, converted to pixels by
        // CollectionUtils2.dpToPx.
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext2().getResources(), R.color.transparent, CollectionUtils2.dpToPx(8), 0));
        // The adapter starts without items; onViewReady supplies them through setItems.
        this.dateAdapter = new CalendarAdapter(getContext2(), null);
        this.dateAdapter.setOnItemClickListener(CalendarItemClickListener.create(this));
        this.recyclerView.setAdapter(this.dateAdapter);
        // Created once per view and reused; onViewReady only pushes the price map to it while a
        // CalendarDay's selectable flag is still false.
        this.calendarWidget = new PriceCalendarWidget(getContext2(), this.dayClickListener);
        return this.calendarContainer;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2088fd88e674f2e0b3c6d9d036302092", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2088fd88e674f2e0b3c6d9d036302092", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Three outcomes: no value hides the block; a value with soldOut set is rendered and
        // soldOut is cleared; a value whose soldOut is already false leaves the views as they are.
        CalendarDay value = getModel().getValue();
        if (value == null) {
            // Nothing is shown without a CalendarDay.
            view.setVisibility(View.GONE);
        } else if (value.soldOut) {
            // Clearing soldOut first means a later onViewReady with the same value changes nothing
            // until something sets the flag again.
            value.soldOut = false;
            view.setVisibility(View.VISIBLE);
            // The parent viewGroup is made visible as well, not only this block's own view.
            viewGroup.setVisibility(View.VISIBLE);
            // A null or empty title falls back to the default travel-date string resource.
            if (TextUtils.isEmpty(value.title)) {
                this.titleView.setText(getContext2().getString(R.string.trip_travel__mtp_order_pay_result_travel_date_use));
            } else {
                this.titleView.setText(value.title);
            }
            // The choose-date hint shows only while no date is selected: date null shows it, any
            // non-null date hides it.
            if (value.date == null) {
                this.chooseDateView.setVisibility(View.VISIBLE);
            } else {
                this.chooseDateView.setVisibility(View.GONE);
            }
            this.dateAdapter.setItems(value.items);
            this.dateAdapter.setSelectedDate(value.date);
            this.dateAdapter.setShowMore(value.enabled, value.subtitle);
            // selectable works as a once-only guard here: the first render pushes priceMap and
            // sets the flag true, so later renders of the same value skip setDateMap but still
            // update the selected date below.
            if (!value.selectable) {
                this.calendarWidget.setDateMap(value.priceMap);
                value.selectable = true;
            }
            this.calendarWidget.setSelectedDate(value.date);
        }
    }

    /**
     * Dispatches a tap by the Integer tag on the tapped view: 1 for the date item at position i, 2
     * for the show-more entry; an untagged view or any other tag does nothing.
     */
    public static void handleClick(CalendarBlock calendarBlock, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{calendarBlock, view, new Integer(i)}, null, changeQuickRedirect, true, "afefd25da794f784470da253ddb98774", 4611686018427387904L, new Class[]{CalendarBlock.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarBlock, view, new Integer(i)}, null, changeQuickRedirect, true, "afefd25da794f784470da253ddb98774", new Class[]{CalendarBlock.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (view.getTag() != null) {
            switch (((Integer) view.getTag()).intValue()) {
                // a date item was tapped
                case 1:
                    // A patch registered for the date-item handler takes over here and the default
                    // handling is skipped.
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, calendarBlock, changeQuickRedirect, false, "18dc977f0aaa87d0b464fe458c6dce29", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, calendarBlock, changeQuickRedirect, false, "18dc977f0aaa87d0b464fe458c6dce29", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    CalendarDay.DayItem item = calendarBlock.dateAdapter.getItem(i);
                    // Ignores a null item and a tap on the date that is already selected, so
                    // re-tapping the same day sends no duplicate event, log or tracking.
                    if (item == null || item.date.equals(calendarBlock.dateAdapter.getSelectedDate())) {
                        return;
                    }
                    calendarBlock.dateAdapter.setSelectedDate(item.date);
                    // The stored CalendarDay is updated in place so its date agrees with the
                    // adapter's new selection.
                    calendarBlock.getModel().getValue().date = item.date;
                    LoganTracer.writeLog("CalendarView", "UIClick_Block", "travelDate:" + DateUtils.ymdFormatter.format(item.date));
                    calendarBlock.getPresenter().onEvent(new DateInfo(item.date));
                    String format = DateUtils.ymdFormatter.format(item.date);
                    // Reports the tapped position together with the item's stamp and the same
                    // formatted date used in the log.
                    OrderEventTracker.trackDealPosition(i, String.valueOf(item.stamp), format);
                    return;
                // the entry that shows the full calendar was tapped
                case 2:
                    if (PatchProxy.isSupport(new Object[]{view}, calendarBlock, changeQuickRedirect, false, "03ebd3230682f4fac5de0d714a4d0054", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, calendarBlock, changeQuickRedirect, false, "03ebd3230682f4fac5de0d714a4d0054", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // calendarWidget is null until createView has run; in that case the popup is
                    // skipped but the tracking below still runs.
                    if (calendarBlock.calendarWidget != null) {
                        calendarBlock.calendarWidget.showPopup(view);
                    }
                    OrderEventTracker.trackMoreDates(String.valueOf(calendarBlock.getModel().getValue().timestamp));
                    return;
                default:
                    return;
            }
        }
    }
}
