/*
 * Shows a horizontal strip of selectable dates and a more-dates button that opens a
 * PriceCalendarWidget popup, keeping the strip, the popup and the shared DateModel in step.
 * createModel supplies the DateModel, and createView builds the RecyclerView, adapter, listeners
 * and popup. onViewReady copies model state into them on each refresh, provided the model holds
 * dates. A pick from the strip (onDateItemClick) or from the popup (dayClickListener) writes
 * model.selectedDate, updates the adapter's selection and sends a DateInfo to
 * HotelCalendarPresenter. Static helpers let the listener classes reach private state.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;

import java.util.Date;

public class HotelCalendarBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept so centerSelectedDate can scroll by adapter position.
     */
    private LinearLayoutManager layoutManager;
    private ViewGroup container;
    private RecyclerView recyclerView;
    private View moreDateView;
    private CalendarDateAdapter adapter;
    private PriceCalendarWidget calendarWidget;
    /**
     * Set after the first ready pass hands model.dateStates to the popup. Later passes skip
     * setDateMap, so dateStates changes made after that never reach the popup.
     */
    private boolean calendarInitialized;
    /**
     * Created in the constructor because createView passes it to the PriceCalendarWidget it
     * builds.
     */
    private OnDayClickListener dayClickListener;

    public HotelCalendarBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "17f1ae76d7447e58bc98f0296389c28f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "17f1ae76d7447e58bc98f0296389c28f", new Class[]{Context.class}, void.class);
        } else {
            // Handles a day chosen in the popup. Unlike onDateItemClick, it does not skip a date
            // that is already selected, and it sends no DateOption.
            dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DayCard dayCard) {
                    if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false,
                            "0cdaa291e65686f8075b3df67e592126", 4611686018427387904L, new Class[]{DayCard.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false,
                                "0cdaa291e65686f8075b3df67e592126", new Class[]{DayCard.class}, void.class);
                    } else {
                        getCalendarWidget(HotelCalendarBlock.this).dismiss();
                        // The DayCard's Calendar becomes a Date so the same value type is stored
                        // in the model and matched with equals in the adapter lookup.
                        Date date = dayCard.getCalendar().getTime();
                        ((DateModel) getModel()).selectedDate = date;
                        getDateAdapter(HotelCalendarBlock.this).setSelectedDate(date);
                        // Must follow setSelectedDate, because centerSelectedDate searches the
                        // adapter's selectedDate to find where to scroll.
                        scrollToSelectedDate(HotelCalendarBlock.this);
                        ((HotelCalendarPresenter) getPresenter(HotelCalendarBlock.this)).onEvent(new DateInfo(date));
                    }
                }
            };
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "de1bde7dd9cc322602fdac09efdda877", 4611686018427387904L, new Class[0], DateModel.class)
                ? (DateModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "de1bde7dd9cc322602fdac09efdda877", new Class[0], DateModel.class) : new DateModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false,
                "6ff7503f2ccf4e4b17bcf2ba13aff311", 4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this,
                    changeQuickRedirect, false, "6ff7503f2ccf4e4b17bcf2ba13aff311",
                    new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned container is not yet attached to
        // parent.
        ViewGroup container = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__hoteltrip_detail_date_view, parent, false);
        this.container = container;
        recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Item spacing is 3dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 3.0f), 0));
        moreDateView = container.findViewById(R.id.more_date);
        IcebergTracker.clickEvent(moreDateView).bid("b_A1b3X");
        IcebergTracker.bindTag(moreDateView, "tag_exposed_date_more");
        moreDateView.setOnClickListener(MoreDateClickListener.create(this));
        // Starts with no items; onViewReady fills it from the model.
        adapter = new CalendarDateAdapter(getContext2(), null);
        adapter.setOnItemClickListener(DateItemClickListener.create(this));
        recyclerView.setAdapter(adapter);
        // Built here, but it is only shown by onMoreDateClick and only given dates by onViewReady.
        calendarWidget = new PriceCalendarWidget(getContext2(), dayClickListener);
        return container;
    }

    /**
     * Opens the popup anchored to the tapped view and reports a DateOption carrying the localized
     * more-dates text. While the model holds no dates, nothing happens and no event is sent.
     */
    public static void onMoreDateClick(HotelCalendarBlock block, View view) {
        if (PatchProxy.isSupport(new Object[]{block, view}, null, changeQuickRedirect, true,
                "298b30759b4488d3b2f9ec83af4cc695", 4611686018427387904L,
                new Class[]{HotelCalendarBlock.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block, view}, null, changeQuickRedirect, true,
                    "298b30759b4488d3b2f9ec83af4cc695", new Class[]{HotelCalendarBlock.class, View.class},
                    void.class);
            return;
        }
        if (TravelCompatUtils.isCollectionEmpty(((DateModel) block.getModel()).getValue())) return;
        if (block.calendarWidget != null) {
            block.calendarWidget.showPopup(view);
        }
        String moreText = block.getContext2().getString(R.string.trip_travel__more_date);
        ((HotelCalendarPresenter) getPresenter(block)).onEvent(new DateOption(moreText));
    }

    /**
     * Scrolls the strip so the selected date has up to two earlier dates before it. For example,
     * index 5 gives moveTo 3 with a -2dp offset, index 1 gives moveTo 0 with no offset, and index
     * 0 stays at 0. Nothing scrolls when there is no selection or when the selected date is not
     * among the items.
     */
    private void centerSelectedDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5cbeb2cc5804c9989b2820a187e734a5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5cbeb2cc5804c9989b2820a187e734a5", new Class[0], void.class);
            return;
        }
        CalendarDateAdapter dateAdapter = this.adapter;
        // index of the adapter's selected date, -1 if none
        int position = -1;
        // CalendarDateAdapter's own patch redirect is checked first. Without a patch, the items
        // are scanned in order and the first date equal to selectedDate wins.
        if (PatchProxy.isSupport(new Object[0], dateAdapter, CalendarDateAdapter.changeQuickRedirect, false,
                "a71610fc855a25e58050328755f21c82", 4611686018427387904L, new Class[0], int.class)) {
            position = (Integer) PatchProxy.accessDispatch(new Object[0], dateAdapter,
                    CalendarDateAdapter.changeQuickRedirect, false, "a71610fc855a25e58050328755f21c82",
                    new Class[0], int.class);
        } else if (dateAdapter.selectedDate != null) {
            for (int index = 0; index < dateAdapter.getItemCount(); index++) {
                // Date.equals compares exact milliseconds, so a selected date with a different
                // time of day matches no item.
                if (dateAdapter.selectedDate.equals(dateAdapter.getItem(index).date)) {
                    position = index;
                    break;
                }
            }
        }
        if (position >= 0) {
            int moveTo;
            if (position > 1) {
                moveTo = position - 2;
            } else if (position > 0) {
                moveTo = position - 1;
            } else {
                moveTo = 0;
            }
            // Any target other than position 0 is shifted 2dp further left; position 0 uses no
            // offset, so the strip stays flush at its start.
            int offset = moveTo != 0 ? -DensityUtils.dpToPx(getContext2(), 2.0f) : 0;
            layoutManager.scrollToPositionWithOffset(moveTo, offset);
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false,
                "05911ae59dff62804383766eaf3795f1", 4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect,
                    false, "05911ae59dff62804383766eaf3795f1",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        DateModel model = (DateModel) getModel();
        if (TravelCompatUtils.isCollectionEmpty(model.getValue())) {
            return;
        }
        adapter.setItems(model.items);
        adapter.setSelectedDate(model.selectedDate);
        // One-shot flag set by the presenter when it picks a date. Clearing it stops later
        // refreshes from re-centering over the user's own scrolling.
        if (model.initialized) {
            centerSelectedDate();
            model.initialized = false;
        }
        // INVISIBLE, unlike GONE, keeps the button's layout space when it is hidden.
        moreDateView.setVisibility(model.moreVisible ? View.VISIBLE : View.INVISIBLE);
        if (!calendarInitialized) {
            calendarWidget.setDateMap(model.dateStates);
            calendarInitialized = true;
        }
        // Unlike the date map, the popup's selection is resynced on every pass.
        calendarWidget.setSelectedDate(((DateModel)getModel()).selectedDate);
    }

    /**
     * Handles a tap on a strip cell. A null item or a tap on the already-selected date returns
     * early, so repeated taps send no duplicate events. Otherwise the adapter and model are
     * updated first, then the presenter gets a DateInfo followed by a DateOption holding the date
     * formatted with DateUtils.ymdFormatter. The strip is not re-centered here.
     */
    public static void onDateItemClick(HotelCalendarBlock block, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{block, view, new Integer(position)}, null, changeQuickRedirect, true,
                "d0222fcff838bd76a5eed20903130288", 4611686018427387904L,
                new Class[]{HotelCalendarBlock.class, View.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block, view, new Integer(position)}, null, changeQuickRedirect,
                    true, "d0222fcff838bd76a5eed20903130288",
                    new Class[]{HotelCalendarBlock.class, View.class, int.class}, void.class);
            return;
        }
        CalendarDateAdapter adapter = block.adapter;
        DateModel.DateItem item = adapter.getItem(position);
        // item.date is dereferenced here, so every item must carry a non-null date.
        if (item == null || item.date.equals(adapter.selectedDate)) {
            return;
        }
        adapter.setSelectedDate(item.date);
        ((DateModel)block.getModel()).selectedDate = item.date;
        DateInfo dateInfo = new DateInfo(item.date);
        ((HotelCalendarPresenter) getPresenter(block)).onEvent(dateInfo);
        String date = DateUtils.ymdFormatter.format(item.date);
        DateOption dateOption = new DateOption(date);
        ((HotelCalendarPresenter) getPresenter(block)).onEvent(dateOption);
    }

    /**
     * These static accessors let the anonymous popup listener and the listener classes reach
     * private state; each one needs a non-null block.
     */
    public static PriceCalendarWidget getCalendarWidget(HotelCalendarBlock infoBlock) {
        return infoBlock.calendarWidget;
    }

    public static CalendarDateAdapter getDateAdapter(HotelCalendarBlock block) {
        return block.adapter;
    }

    public static void scrollToSelectedDate(HotelCalendarBlock block) {
        block.centerSelectedDate();
    }

    public static BasePresenter getPresenter(HotelCalendarBlock block) {
        return block.getPresenter();
    }
}
