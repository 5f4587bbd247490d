/*
 * Shows a date picker for booking: a four-column grid of day cells filled from a CalendarData
 * model, plus a PriceCalendarWidget popup that gets the model's dayInfoMap. createView builds the
 * grid, its adapter and the popup. onViewReady copies the model into them only when the model's
 * fixed flag is set, then clears that flag. Taps on grid cells reach handleItemClick through
 * CalendarClickListener, and taps inside the popup reach dayClickListener. Both routes log the
 * chosen date and send a DateInfo to the presenter.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.GridSpacingItemDecoration;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public class CalendarBlock extends BaseRipperView<ValueHolder<CalendarData>, DateCalendarPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private ViewGroup rootView;
    private BookCalendarAdapter adapter;
    /**
     * Created in createView, so it is null until then; handleItemClick checks for null before
     * showing it.
     */
    private PriceCalendarWidget popupView;
    private TextView titleView;
    /**
     * Built in the constructor so it already exists when createView hands it to the
     * PriceCalendarWidget.
     */
    private OnDayClickListener dayClickListener;
    public CalendarBlock(Context context) {
        super(context);
        // When PatchProxy reports support, the call goes to accessDispatch and the local body is
        // skipped; every method here follows this pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9260008ec9d6ec864475e57d75bdf413", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9260008ec9d6ec864475e57d75bdf413", new Class[]{Context.class}, Void.TYPE);
        } else {
            dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DayCard dayCard) {
                    if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "e428f7946e603aa24bc0ddc2f9902d9a", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "e428f7946e603aa24bc0ddc2f9902d9a", new Class[]{DayCard.class}, Void.TYPE);
                        return;
                    }
                    // The popup is closed before the event is sent, so it is gone whatever the
                    // presenter does next.
                    popupView.dismiss();

                    Date calendar = dayCard.getCalendar().getTime();
                    LoganTracer.writeLog("BookTicketCalendarView", "UIClick_PopupView", "travelDate:" + DateUtils.ymdFormatter.format(calendar));
                    // Unlike a grid tap, a popup pick does not update the adapter or the model
                    // here; the presenter only receives the new DateInfo.
                    getPresenter().onEvent(new DateInfo(calendar));
                }
            };
        }
    }

    /**
     * Returns an empty holder, so getValue() stays null until it is filled, and onViewReady hides
     * the block until then.
     */
    @Override
    public final ValueHolder<CalendarData> createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "300e4dbe2e3c860b864a2804cb127ffc", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder<CalendarData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "300e4dbe2e3c860b864a2804cb127ffc", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedViewState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedViewState, container}, this, changeQuickRedirect, false, "bc410f6b9df1c73853ddf75a012855b1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedViewState, container}, this, changeQuickRedirect, false, "bc410f6b9df1c73853ddf75a012855b1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the layout is only returned here and is not added to
        // container.
        rootView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__ticket_order_calendar_view, container, false);
        titleView = (TextView) rootView.findViewById(R.id.title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        //创建GridLayout
        GridLayoutManager manager = new GridLayoutManager(getContext2(), 4);
        // With four columns, six days lay out as a row of four and a second row of two.
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 8.0F), 0));
        //创建adapter
        adapter = new BookCalendarAdapter(getContext2(), null);
        // Cell taps go through CalendarClickListener to the static handleItemClick, with this
        // block passed along.
        adapter.setOnItemClickListener(CalendarClickListener.create(this));
        recyclerView.setAdapter(adapter);

        popupView = new PriceCalendarWidget(getContext2(), dayClickListener);
        return rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedViewState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedViewState, container}, this, changeQuickRedirect, false, "5cb90bf8ebe03fe22b875cc87b7dcd30", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedViewState, container}, this, changeQuickRedirect, false, "5cb90bf8ebe03fe22b875cc87b7dcd30", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        CalendarData calendarData = getModel().getValue();
        // An empty model hides the whole block and leaves the adapter and the popup untouched.
        if (calendarData == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // fixed acts as a one-shot marker. Clearing it means a later onViewReady with the same
        // data changes nothing until fixed is set again, and a false flag keeps the current
        // visibility.
        if (calendarData.fixed) {
            calendarData.fixed = false;
            view.setVisibility(View.VISIBLE);
            titleView.setText(calendarData.title);
            adapter.setItems(calendarData.days);
            adapter.setSelectedDate(calendarData.selectedDate);
            adapter.setMoreInfo(calendarData.available, calendarData.subtitle);
            // The day map reaches the popup only while expanded is false. Once expanded is true,
            // later refreshes of the same CalendarData keep the popup's first map.
            if (!calendarData.expanded) {
                popupView.setDateMap(calendarData.dayInfoMap);
                calendarData.expanded = true;
            }
            // Unlike the map, the selected date is pushed to the popup on every refresh that has
            // fixed set.
            popupView.setSelectedDate(calendarData.selectedDate);
        }
    }

    /**
     * Static, yet able to reach the given block's private adapter and popupView. The tag is
     * unboxed by a cast, so it must be an Integer. A null tag, or any value other than 1 or 2,
     * does nothing.
     */
    public static void handleItemClick(CalendarBlock calendarBlock, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{calendarBlock, view, Integer.valueOf(position)}, null, changeQuickRedirect, true, "739f95049b91fd3c797527671614e5fe", 4611686018427387904L, new Class[]{CalendarBlock.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarBlock, view, Integer.valueOf(position)}, null, changeQuickRedirect, true, "739f95049b91fd3c797527671614e5fe", new Class[]{CalendarBlock.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (view.getTag() != null) {
            switch ((int) view.getTag()) {
                // Tag 2 opens the popup anchored at the tapped view. If createView has not run
                // yet, popupView is null and nothing is shown.
                case 2:
                    if (PatchProxy.isSupport(new Object[]{view}, calendarBlock, changeQuickRedirect, false, "ab8faee164820dddfdf9750af095e672", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, calendarBlock, changeQuickRedirect, false, "ab8faee164820dddfdf9750af095e672", new Class[]{View.class}, Void.TYPE);
                        break;
                    }
                    if (calendarBlock.popupView != null) {
                        calendarBlock.popupView.showPopup(view);
                    }
                    break;
                // Tag 1 selects the day at position; for example, position 3 takes the fourth
                // CalendarDay from the adapter.
                case 1:
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, calendarBlock, changeQuickRedirect, false, "92d52c36aecd2333099f1aeb3a113834", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, calendarBlock, changeQuickRedirect, false, "92d52c36aecd2333099f1aeb3a113834", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        CalendarData.CalendarDay calendarDay = calendarBlock.adapter.getItem(position);
                        // Tapping the day that is already selected, or a position with no item,
                        // sends no event and changes nothing.
                        if (calendarDay != null && !calendarDay.date.equals(calendarBlock.adapter.getSelectedDate())) {
                            calendarBlock.adapter.setSelectedDate(calendarDay.date);
                            // The model is updated along with the adapter, so both agree on the
                            // selected date at the next refresh.
                            calendarBlock.getModel().getValue().selectedDate = calendarDay.date;

                            LoganTracer.writeLog("BookTicketCalendarView", "UIClick_Block", "travelDate:" + DateUtils.ymdFormatter.format(calendarDay.date));
                            calendarBlock.getPresenter().onEvent(new DateInfo(calendarDay.date));
                        }
                    }
                    break;
            }
        }
    }
}
