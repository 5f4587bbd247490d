/*
 * Shows a calendar block as a four-column grid of days plus a popup price calendar, and turns taps
 * on either into events for the presenter. createView builds the grid, its adapter and the popup,
 * and onViewReady copies the model's CalendarData into them when the data's fixed flag is set.
 * Grid taps arrive through CalendarItemClickListener at handleItemClick, which branches on the
 * tapped view's Integer tag: one branch selects a day, the other opens the popup. The grid path
 * writes the new date into both the adapter and the model before posting events, while a day
 * picked in the popup only closes it and posts a DateInfo.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.GridSpacingItemDecoration;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;

import java.util.Date;

public class CalendarBlockView extends BaseRipperView<ValueHolder<CalendarData>, CalendarPresenter> {
    /**
     * Class-wide hook: each method below first asks PatchProxy whether the hook supports the call,
     * and if it does, forwards the arguments and returns without running the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView with no items; onViewReady fills it and sets its selected date, and
     * handleItemClick reads days from it by position.
     */
    private CalendarAdapter adapter;
    /**
     * Built in the constructor, before createView runs, because the popup created there receives
     * this listener.
     */
    private OnDayClickListener dayClickListener;
    private ViewGroup container;
    private RecyclerView recyclerView;
    private TextView titleView;

    /**
     * Created in createView and null until then, which is why the more-date branch of
     * handleItemClick checks it before showing it.
     */
    private PriceCalendarWidget popupView;

    public CalendarBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e46baa74ea50d4d543989a90591c6eb5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e46baa74ea50d4d543989a90591c6eb5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Handles a day picked in the popup: it closes the popup, logs the date in year-month-day
        // form, then sends the presenter a DateInfo. Unlike the grid path, it does not itself
        // write the model's selectedDate or the adapter's selection.
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.widget.interfaces.OnDayClickListener
            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "e08bc92e96c1ae229a8bcb97c8e9bb51", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "e08bc92e96c1ae229a8bcb97c8e9bb51", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                CalendarBlockView.getPopupView(CalendarBlockView.this).dismiss();
                Date date = dayCard.getCalendar().getTime();
                LoganTracer.writeLog("CalendarView", "UIClick_PopupView", "travelDate:" + DateUtils.ymdFormatter.format(date));
                ((CalendarPresenter) CalendarBlockView.presenterOf(CalendarBlockView.this)).onEvent(new DateInfo(date));
            }
        };
    }

    /**
     * Static accessor so the anonymous popup listener can reach the private popup field.
     */
    public static PriceCalendarWidget getPopupView(CalendarBlockView view) {
        return view.popupView;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<CalendarData> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27be675924e5354526c0b48b2bcfc7c1", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27be675924e5354526c0b48b2bcfc7c1", new Class[0], ValueHolder.class);
        }
        return new ValueHolder<>();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle savedInstanceState, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, root}, this, changeQuickRedirect, false, "01a97c28bb63d221ead2165aaabe71c1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, root}, this, changeQuickRedirect, false, "01a97c28bb63d221ead2165aaabe71c1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned container is attached by the caller
        // and not here.
        this.container = (ViewGroup) LayoutInflater.from(root.getContext()).inflate(R
                .layout.trip_travel__ticket_order_calendar_view2, root, false);
        this.titleView = (TextView) this.container.findViewById(R.id.title);
        this.recyclerView = (RecyclerView) this.container.findViewById(R.id.recycler_view);
        // Days are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext2(), 4);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // 8dp, converted to pixels for this screen's density, is the spacing passed to the grid
        // decoration.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 8.0f), 0));
        // Starts without items; onViewReady later supplies data.days.
        this.adapter = new CalendarAdapter(getContext2(), null);
        this.adapter.setOnItemClickListener(CalendarItemClickListener.create(this));
        this.recyclerView.setAdapter(this.adapter);
        // The popup gets the listener built in the constructor, so any day picked inside it goes
        // through that callback.
        this.popupView = new PriceCalendarWidget(getContext2(), this.dayClickListener);
        // Tags the root view with a fixed string for the tracking library.
        IcebergTracker.bindTag(this.container, "calender");
        return this.container;
    }

    /**
     * Routes a grid tap by the Integer tag on the tapped view. A view with no tag is ignored, and
     * any tag other than the two handled values does nothing.
     */
    public static void handleItemClick(CalendarBlockView view, View clickView, int position) {
        if (PatchProxy.isSupport(new Object[]{view, clickView, Integer.valueOf(position)}, null, changeQuickRedirect, true, "95f9dad45be1050d4805480e724722b1", 4611686018427387904L, new Class[]{CalendarBlockView.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickView, Integer.valueOf(position)}, null, changeQuickRedirect, true, "95f9dad45be1050d4805480e724722b1", new Class[]{CalendarBlockView.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (clickView.getTag() != null) {
            switch (((Integer) clickView.getTag()).intValue()) {
                case 1:
                    // A second hook check for the day branch, made against the block instance
                    // instead of the static call.
                    if (PatchProxy.isSupport(new Object[]{clickView, Integer.valueOf(position)}, view, changeQuickRedirect, false, "74df810e977b553d27e97f3dcc05f8a1", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickView, Integer.valueOf(position)}, view, changeQuickRedirect, false, "74df810e977b553d27e97f3dcc05f8a1", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    CalendarData.CalendarDay day = view.adapter.getItem(position);
                    // Tapping the day that is already selected, or a position with no item,
                    // changes nothing and posts no event. Example: if the selected date is the 5th
                    // and the 5th is tapped again, the branch returns without effect.
                    if (day != null && !day.date.equals(view.adapter.selectedDate)) {
                        // The adapter and the model are updated before any event goes out, so
                        // anything that reads the model during those events already sees the new
                        // date.
                        view.adapter.setSelectedDate(day.date);
                        view.getModel().getValue().selectedDate = day.date;
                        LoganTracer.writeLog("CalendarView", "UIClick_Block", "travelDate:" + DateUtils.ymdFormatter.format(day.date));
                        // Two events follow: a DateInfo carrying the date, then a DateOption
                        // titled with the same formatted date and holding the tapped view.
                        view.getPresenter().onEvent(new DateInfo(day.date));
                        String title = DateUtils.ymdFormatter.format(day.date);
                        DateOption event = new DateOption(title);
                        event.view = clickView;
                        view.getPresenter().onEvent(event);
                        return;
                    }
                    return;
                case 2:
                    if (!PatchProxy.isSupport(new Object[]{clickView}, view, changeQuickRedirect, false, "c635365c24a897abbcce71a07aff1249", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        // The popup exists only after createView; before that, the DateOption
                        // below is still posted.
                        if (view.popupView != null) {
                            view.popupView.showPopup(clickView);
                        }
                        // This branch's DateOption uses a fixed string resource as its title
                        // instead of a formatted date.
                        String title2 = view.getContext2().getString(R.string.trip_travel__more_date);
                        DateOption event2 = new DateOption(title2);
                        event2.view = clickView;
                        view.getPresenter().onEvent(event2);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{clickView}, view, changeQuickRedirect, false, "c635365c24a897abbcce71a07aff1249", new Class[]{View.class}, Void.TYPE);
                    return;
                default:
                    return;
            }
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ea7ed993ea52b880378326cbb23297d6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ea7ed993ea52b880378326cbb23297d6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Null data hides the block. Data with fixed false leaves the view untouched.
        // Clearing fixed means each update is applied only once.
        CalendarData data = getModel().getValue();
        if (data != null) {
            if (data.fixed) {
                data.fixed = false;
                view.setVisibility(View.VISIBLE);
                this.titleView.setText(data.title);
                this.adapter.setItems(data.days);
                this.adapter.setSelectedDate(data.selectedDate);
                this.adapter.hasFooter = data.available;
                // The popup's date map is only set once
                if (!data.expanded) {
                    this.popupView.setDateMap(data.dayInfoMap);
                    data.expanded = true;
                }
                // Unlike the date map, the popup's selected date is refreshed on every applied
                // update.
                this.popupView.setSelectedDate(data.selectedDate);
                return;
            }
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Static accessor used by the popup listener to reach the presenter; that caller casts the
     * result to CalendarPresenter.
     */
    public static BasePresenter presenterOf(CalendarBlockView x0) {
        return x0.getPresenter();
    }
}
