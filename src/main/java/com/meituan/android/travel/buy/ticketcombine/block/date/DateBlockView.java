/*
 * Renders a booking-date block with a title and one of two forms: a single selected date with its
 * price text, or a four-column grid of candidate days. It also owns a price calendar popup. The
 * model is a DateBlockViewModel wrapping DateBlockData, and onViewCreated reads its flags to
 * decide which widgets show. Grid taps come back through DateItemClickListener to onDateItemClick,
 * which updates the model and sends CheckOutDateAction and DateOption to the DatePresenter.
 * Picking a day in the popup sends CheckInDateAction instead. createView must run before
 * onViewCreated or any click handler, since it assigns every view field and the popup.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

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
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarAdapter;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.ticketcombine.block.date.action.CheckInDateAction;
import com.meituan.android.travel.buy.ticketcombine.block.date.action.CheckOutDateAction;
import com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel.DateBlockData;
import com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel.DateBlockViewModel;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.widgets.GridSpacingItemDecoration;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;

public class DateBlockView extends BaseRipperView implements View.OnClickListener {
    /**
     * Each method first asks PatchProxy whether a replacement is installed through this field.
     * When one is, the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView bookDateLabel;
    private RecyclerView bookDateLayout;
    private CalendarAdapter calendarAdapter;
    /**
     * Built in the constructor and handed to the PriceCalendarWidget in createView, so the
     * constructor must have set it before createView runs.
     */
    private OnDayClickListener dayClickListener;
    /**
     * Stays null until createView builds it, which is why dispatchPriceClick checks it.
     */
    private PriceCalendarWidget pricePanel;
    private TextView selectedDateText;
    private TextView selectedPriceText;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8bdd71e00e264f05788e4c27a819efa", 4611686018427387904L, new Class[0], DateBlockViewModel.class)) {
            return (DateBlockViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8bdd71e00e264f05788e4c27a819efa", new Class[0], DateBlockViewModel.class);
        }
        // The block starts from a new DateBlockData whose fields hold their defaults until the
        // presenter side fills them.
        DateBlockData dateBlockData = new DateBlockData();
        return new DateBlockViewModel(dateBlockData);
    }

    public DateBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3cbc9f9bde646f34ba99177e5511f5c0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3cbc9f9bde646f34ba99177e5511f5c0", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The listener is created only when the constructor is not redirected; otherwise it
            // stays null and the popup gets no day callback.
            this.dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DayCard dayCard) {
                    if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "069a23bd3bb66d38d670b34dc59b7a20", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "069a23bd3bb66d38d670b34dc59b7a20", new Class[]{DayCard.class}, Void.TYPE);
                        return;
                    }
                    // Closes the popup first. It then clears dateSelected so the next
                    // onViewCreated shows the single date text instead of the grid. Finally it
                    // reports the chosen day to the presenter as a Date.
                    DateBlockView.this.pricePanel.dismiss();
                    ((DateBlockViewModel) DateBlockView.this.getModel()).getValue().dateSelected = false;
                    ((DatePresenter) DateBlockView.this.getPresenter()).onEvent(new CheckInDateAction(dayCard.getCalendar().getTime()));
                }
            };
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53a9daddd4c01634b37d210a85bde04b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53a9daddd4c01634b37d210a85bde04b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller that receives the returned container
        // attaches it to the parent.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_date, viewGroup, false);
        View root = this.container;
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "890259039e37d211b64b90b137ef9501", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "890259039e37d211b64b90b137ef9501", new Class[]{View.class}, Void.TYPE);
        } else {
            this.bookDateLabel = (TextView) root.findViewById(R.id.book_date_label);
            this.selectedDateText = (TextView) root.findViewById(R.id.selected_date_text);
            this.selectedPriceText = (TextView) root.findViewById(R.id.selected_price_text);
            this.bookDateLayout = (RecyclerView) root.findViewById(R.id.book_date_layout);
            // Four cells per row, with 8dp (converted to pixels) of spacing passed as the first
            // decoration argument and 0 as the second.
            this.bookDateLayout.setLayoutManager(new GridLayoutManager(getContext2(), 4));
            this.bookDateLayout.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 8.0f), 0));
            // The adapter starts with no items; onViewCreated fills it through setItems.
            this.calendarAdapter = new CalendarAdapter(getContext2(), null);
            // Item taps go through DateItemClickListener to the static onDateItemClick with this
            // block.
            this.calendarAdapter.setOnItemClickListener(DateItemClickListener.create(this));
            this.bookDateLayout.setAdapter(this.calendarAdapter);
            // The popup is built once per createView, using the day listener prepared in the
            // constructor.
            this.pricePanel = new PriceCalendarWidget(getContext2(), this.dayClickListener);
            // Both texts route through onClick to dispatchPriceClick, so tapping either opens the
            // popup.
            this.selectedDateText.setOnClickListener(this);
            this.selectedPriceText.setOnClickListener(this);
        }
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c59396bca9b0b5a4e9c01c8cea7efd76", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c59396bca9b0b5a4e9c01c8cea7efd76", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9123a3d6ced01280fb6bbefcad6f1a63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9123a3d6ced01280fb6bbefcad6f1a63", new Class[0], Void.TYPE);
            return;
        }
        // Reads the shared model value; when it is null nothing below runs and only the inflated
        // layout shows.
        DateBlockData value = ((DateBlockViewModel) getModel()).getValue();
        if (value != null) {
            this.bookDateLabel.setText(value.title);
            // The grid is hidden by default, and only the dateSelected path makes it visible
            // again.
            this.bookDateLayout.setVisibility(View.GONE);
            // When showPriceStock is false, only the title is set and the date and price texts
            // keep their current visibility.
            if (value.showPriceStock) {
                if (!value.dateSelected) {
                    // Collapsed form: shows selectedDate formatted by ymdFormatter next to its
                    // price text, then returns before the grid or popup is touched.
                    String format = DateUtils.ymdFormatter.format(value.selectedDate);
                    this.selectedDateText.setText(format);
                    this.selectedPriceText.setText(value.selectedDateText);
                    this.selectedDateText.setVisibility(View.VISIBLE);
                    this.selectedPriceText.setVisibility(View.VISIBLE);
                    return;
                }
                this.bookDateLayout.setVisibility(View.VISIBLE);
                // Grid form: loads the days, highlights selectedDate and passes available and
                // subtitle to the adapter.
                this.calendarAdapter.setItems(value.days);
                this.calendarAdapter.setSelectedDate(value.selectedDate);
                this.calendarAdapter.setMoreInfo(value.available, value.subtitle);
                // expanded works as a once-only flag. dayInfoMap goes into the popup only on the
                // first grid render, so later renders keep the popup's existing map while the
                // selected date is still refreshed every time.
                if (!value.expanded) {
                    this.pricePanel.setDateMap(value.dayInfoMap);
                    value.expanded = true;
                }
                this.pricePanel.setSelectedDate(value.selectedDate);
            }
        }
    }

    /**
     * Static entry used by DateItemClickListener. i is the adapter position, and the view's
     * Integer tag picks the action; views with no tag are ignored.
     */
    public static void onDateItemClick(DateBlockView dateBlockView, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{dateBlockView, view, new Integer(i)}, null, changeQuickRedirect, true, "9945d76f9b3984907cc0f0a4c3e87657", 4611686018427387904L, new Class[]{DateBlockView.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateBlockView, view, new Integer(i)}, null, changeQuickRedirect, true, "9945d76f9b3984907cc0f0a4c3e87657", new Class[]{DateBlockView.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (view.getTag() != null) {
            // Tag 1 selects a listed date, tag 2 opens the price calendar
            switch (((Integer) view.getTag()).intValue()) {
                case 1:
                    // A second redirect check for the listed-date handler, keyed on the position
                    // alone.
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, dateBlockView, changeQuickRedirect, false, "777ac3e978bd1595e6d0be80bb31a0a5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, dateBlockView, changeQuickRedirect, false, "777ac3e978bd1595e6d0be80bb31a0a5", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    CalendarData.CalendarDay item = dateBlockView.calendarAdapter.getItem(i);
                    // A null item or a re-tap of the already highlighted date sends nothing. A new
                    // date moves the adapter highlight and stores the date and price in the model.
                    // It then sends CheckOutDateAction with the Date and DateOption with the same
                    // date as ymd text.
                    if (item != null && !item.date.equals(dateBlockView.calendarAdapter.getSelectedDate())) {
                        dateBlockView.calendarAdapter.setSelectedDate(item.date);
                        ((DateBlockViewModel) dateBlockView.getModel()).getValue().selectedDate = item.date;
                        ((DateBlockViewModel) dateBlockView.getModel()).getValue().selectedDateText = item.price;
                        ((DatePresenter) dateBlockView.getPresenter()).onEvent(new CheckOutDateAction(item.date));
                        ((DatePresenter) dateBlockView.getPresenter()).onEvent(new DateOption(DateUtils.ymdFormatter.format(item.date)));
                        return;
                    }
                    return;
                case 2:
                    // Anchors the price popup to the tapped grid cell.
                    dateBlockView.dispatchPriceClick(view);
                    return;
                // Any other tag value leaves the block unchanged.
                default:
                    return;
            }
        }
    }

    /**
     * Shows the popup anchored at the given view, and does nothing before createView has built the
     * popup.
     */
    private void dispatchPriceClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "31af58a6529f0cca6f5b8bbd83257311", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "31af58a6529f0cca6f5b8bbd83257311", new Class[]{View.class}, Void.TYPE);
        } else if (this.pricePanel != null) {
            this.pricePanel.showPopup(view);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "29f391293e13ced5fcffcace02e2f36c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "29f391293e13ced5fcffcace02e2f36c", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.selected_date_text || view.getId() == R.id.selected_price_text) {
            dispatchPriceClick(view);
        }
    }
}
