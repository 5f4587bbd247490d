/*
 * Shows a horizontal strip of dates with a "more" entry that opens a PriceCalendarWidget popup.
 * onViewReady renders the DateModel into the strip and the calendar. A date can be picked either
 * by tapping a strip item or by picking a day in the calendar. Both routes store the date in
 * model.selectedDate, mark it in the adapter and send a DateInfo event to the DatePresenter. A
 * calendar pick also dismisses the popup and scrolls the strip to the chosen date. The listener
 * classes reach this view's state through its static helpers.
 */
package com.meituan.android.travel.buy.lion.session.date;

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
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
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

public class SessionDateView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewGroup rootView;

    private TextView titleView;
    private View titleDividerView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DateAdapter adapter;
    private View moreDateView;

    /**
     * Created in the constructor and passed to the calendar in createView, so it exists before the
     * calendar is built.
     */
    private OnDayClickListener dayClickListener;
    /**
     * Built in createView, opened by onMoreDateClick and dismissed when a day in it is picked.
     */
    private PriceCalendarWidget dateSelector;

    /**
     * Set on the first non-empty render, so onViewReady passes the date map to the calendar only
     * once per view instance. Later changes to dateStates do not reach the calendar through
     * onViewReady.
     */
    private boolean holidaysApplied;

    /**
     * These static accessors let the anonymous day listener reach private fields and the
     * presenter.
     */
    public static PriceCalendarWidget getDateSelector(SessionDateView sessionView) {
        return sessionView.dateSelector;
    }

    public static DateAdapter getAdapter(SessionDateView sessionView) {
        return sessionView.adapter;
    }

    public static LinearLayoutManager getLayoutManager(SessionDateView sessionView) {
        return sessionView.layoutManager;
    }

    public static BasePresenter getPresenterOf(SessionDateView sessionView) {
        return sessionView.getPresenter();
    }

    public SessionDateView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3822c66dd73ed22b79cdfeadd6afb4eb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3822c66dd73ed22b79cdfeadd6afb4eb", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Handles a day picked in the calendar. It updates the selection, scrolls the strip
            // and sends only a DateInfo event, while a strip tap also sends a DateOption.
            this.dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DayCard dayCard) {
                    if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "5b51e62fb0bae44731836ee43f719279", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "5b51e62fb0bae44731836ee43f719279", new Class[]{DayCard.class}, Void.TYPE);
                        return;
                    }
                    // The popup is dismissed before any state changes.
                    getDateSelector(SessionDateView.this).dismiss();
                    Date date = dayCard.getCalendar().getTime();
                    ((DateModel) getModel()).selectedDate = date;
                    getAdapter(SessionDateView.this).setSelectedDate(date);
                    DateAdapter dateAdapter = getAdapter(SessionDateView.this);
                    int selectedPosition;
                    // Finds the adapter position of the selected date by a linear scan comparing
                    // each item's date with Date.equals. It gives -1 when nothing is selected or
                    // no item matches.
                    if (PatchProxy.isSupport(new Object[0], dateAdapter, DateAdapter.changeQuickRedirect, false, "8f7ee4aeab25163fced7357853e0ce46", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                        selectedPosition = ((Integer) PatchProxy.accessDispatch(new Object[0], dateAdapter, DateAdapter.changeQuickRedirect, false, "8f7ee4aeab25163fced7357853e0ce46", new Class[0], Integer.TYPE)).intValue();
                    } else {
                        selectedPosition = -1;
                        if (dateAdapter.selectedDate != null) {
                            int count = dateAdapter.getItemCount();
                            for (int i = 0; i < count; i++) {
                                if (dateAdapter.selectedDate.equals(dateAdapter.getItem(i).date)) {
                                    selectedPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    // A date picked in the calendar but not present in the strip items leaves the
                    // scroll as it was. The selection and the event still go ahead.
                    if (selectedPosition >= 0) {
                        // keep up to two dates before the selected one in view
                        if (selectedPosition > 1) {
                            selectedPosition -= 2;
                        } else if (selectedPosition > 0) {
                            selectedPosition--;
                        }
                        int block;
                        // For example, selected index 5 scrolls to index 3 with a negative offset
                        // of 2dp. Index 1 and index 0 both scroll to index 0 with no offset, so
                        // the strip starts flush with its edge.
                        if (selectedPosition == 0) {
                            block = 0;
                        } else {
                            block = -DensityUtils.dpToPx(SessionDateView.this.getContext2(), 2.0f);
                        }
                        // scrollToPositionWithOffset places the position at the given offset from
                        // the start edge. The negative value pushes it 2dp past that edge.
                        getLayoutManager(SessionDateView.this).scrollToPositionWithOffset(selectedPosition, block);
                    }
                    ((DatePresenter) getPresenterOf(SessionDateView.this)).onEvent(new DateInfo(date));
                }
            };
        }
    }

    /**
     * onViewReady and the click handlers cast getModel to DateModel, so the model supplied here
     * must be a DateModel.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08736e759a8e77469e86fd39fb2c8f7", 4611686018427387904L, new Class[0], DateModel.class) ? (DateModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08736e759a8e77469e86fd39fb2c8f7", new Class[0], DateModel.class) : new DateModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "03a4ac78100d372c71c6cc74f8f257db", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "03a4ac78100d372c71c6cc74f8f257db", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without attaching it to parent. The root is returned so the caller can attach
        // it.
        this.rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__lion_date_view, parent, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.titleDividerView = this.rootView.findViewById(R.id.title_divider);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        // Horizontal, not reversed, so items run from the start edge that the scroll offsets refer
        // to.
        this.layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 4.0f), 0));
        this.moreDateView = this.rootView.findViewById(R.id.more_date);
        IcebergTracker.bindTag(this.moreDateView, "tag_exposed_date_more");
        this.moreDateView.setOnClickListener(MoreDateClickListener.create(this));
        // The adapter starts with no items. onViewReady fills it once the model holds price
        // stocks.
        this.adapter = new DateAdapter(getContext2(), null);
        this.adapter.setOnItemClickListener(DateItemClickListener.create(this));
        this.recyclerView.setAdapter(this.adapter);
        // Uses dayClickListener, which the constructor set, so every calendar day pick reaches the
        // listener above.
        this.dateSelector = new PriceCalendarWidget(getContext2(), this.dayClickListener);
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "b1065c2fe399e9b76eb43baac5d99309", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "b1065c2fe399e9b76eb43baac5d99309", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A null or empty title hides both title and divider; otherwise both are shown.
        DateModel model = (DateModel) getModel();
        if (TextUtils.isEmpty(model.title)) {
            this.titleView.setVisibility(View.GONE);
            this.titleDividerView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(model.title);
            this.titleView.setVisibility(View.VISIBLE);
            this.titleDividerView.setVisibility(View.VISIBLE);
        }
        // Nothing below runs while the price-stock value is null or empty, so rendering an empty
        // model leaves the strip and calendar unchanged.
        if (!TravelCompatUtils.isCollectionEmpty(model.getValue())) {
            // The strip shows model.items, not the price stocks. The stocks only decide whether to
            // render.
            this.adapter.setItems(model.items);
            this.adapter.setSelectedDate(model.selectedDate);
            // The "more" entry is INVISIBLE when hidden, so it still takes its space.
            this.moreDateView.setVisibility(model.moreVisible ? View.VISIBLE : View.INVISIBLE);
            if (!this.holidaysApplied) {
                this.dateSelector.setDateMap(model.dateStates);
                this.holidaysApplied = true;
            }
            // The selection is pushed to the calendar on every render, unlike the date map.
            this.dateSelector.setSelectedDate(((DateModel) getModel()).selectedDate);
        }
    }

    /**
     * Does nothing until price stocks are loaded. After that it opens the calendar anchored to the
     * tapped view, if the calendar exists, and sends a DateOption carrying the localized more-date
     * string.
     */
    public static void onMoreDateClick(SessionDateView sessionView, View view) {
        if (PatchProxy.isSupport(new Object[]{sessionView, view}, null, changeQuickRedirect, true, "977dfc1a7c091ae30e333b8129a05efa", 4611686018427387904L, new Class[]{SessionDateView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionView, view}, null, changeQuickRedirect, true, "977dfc1a7c091ae30e333b8129a05efa", new Class[]{SessionDateView.class, View.class}, Void.TYPE);
        } else if (!TravelCompatUtils.isCollectionEmpty(((DateModel) sessionView.getModel()).getValue())) {
            if (sessionView.dateSelector != null) {
                sessionView.dateSelector.showPopup(view);
            }
            ((DatePresenter) sessionView.getPresenter()).onEvent(new DateOption(sessionView.getContext2().getString(R.string.trip_travel__more_date)));
        }
    }

    /**
     * Ignores a position with no item and a tap on the already-selected date. Otherwise it updates
     * the adapter and model selection, then sends DateInfo followed by a DateOption holding the
     * date formatted by ymdFormatter. It does not scroll the strip.
     */
    public static void onDateItemClick(SessionDateView sessionView, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{sessionView, view, Integer.valueOf(position)}, null, changeQuickRedirect, true, "9ffce61fcdbcec0cfc4798e648f02318", 4611686018427387904L, new Class[]{SessionDateView.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionView, view, Integer.valueOf(position)}, null, changeQuickRedirect, true, "9ffce61fcdbcec0cfc4798e648f02318", new Class[]{SessionDateView.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateModel.DateItem dateItem = sessionView.adapter.getItem(position);
        // Calls equals on dateItem.date, so every strip item must have a non-null date.
        if (dateItem != null && !dateItem.date.equals(sessionView.adapter.selectedDate)) {
            sessionView.adapter.setSelectedDate(dateItem.date);
            ((DateModel) sessionView.getModel()).selectedDate = dateItem.date;
            ((DatePresenter) sessionView.getPresenter()).onEvent(new DateInfo(dateItem.date));
            ((DatePresenter) sessionView.getPresenter()).onEvent(new DateOption(DateUtils.ymdFormatter.format(dateItem.date)));
        }
    }
}
