/*
 * Shows a horizontal strip of dates plus a popup price calendar, keeps the DateModel selection in
 * step with both, and reports each selection to the DateCalendarBlock presenter. createView builds
 * the views and wires the adapter and listeners; onViewReady then fills them from the model or
 * hides the block. There are three ways in: strip clicks go through DateItemClickListener to
 * onDateItemClick, popup day picks go through dayClickListener, and the "more" link goes through
 * MoreClickListener to onMoreClick, which opens the popup. Each date selection parses a price from
 * text, writes selectedDate, hint and selectedLabel into the model, moves the adapter highlight,
 * scrolls the strip and sends a DateInfo to the presenter.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public class GroupDealDateBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup rootView;
    private PriceCalendarWidget calendarView;
    private TextView titleView;
    private TextView subtitleView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView moreView;
    private RelativeLayout moreLayout;
    private DateCalendarAdapter adapter;
    /**
     * Set once the popup has received the model's dateStates, so later onViewReady calls keep that
     * first date map instead of reloading it.
     */
    private boolean initialized;
    /**
     * Built in the constructor, before createView hands it to the PriceCalendarWidget; it runs
     * when a day is picked in the popup.
     */
    private OnDayClickListener dayClickListener;

    public GroupDealDateBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d41c7e47a17e2ae82d0d722b28eaba54", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d41c7e47a17e2ae82d0d722b28eaba54", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DayCard dayCard) {
                    if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "0c20d2033b3f06c0d8b7683be20287be", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "0c20d2033b3f06c0d8b7683be20287be", new Class[]{DayCard.class}, Void.TYPE);
                        return;
                    }
                    // The popup closes before the try block, so it closes even when the price
                    // below cannot be parsed.
                    if (GroupDealDateBlock.this.calendarView != null) {
                        GroupDealDateBlock.this.calendarView.dismiss();
                    }
                    Date date = dayCard.getCalendar().getTime();
                    try {
                        // Price text starts with a currency sign
                        double parseDouble = Double.valueOf(dayCard.getPriceInfo().getPriceText().substring(1)).doubleValue();
                        // hint becomes the month-day text and selectedLabel the weekday name;
                        // onViewReady later joins the two into the subtitle.
                        if (GroupDealDateBlock.this.getModel() != null) {
                            ((DateModel) GroupDealDateBlock.this.getModel()).selectedDate = date;
                            ((DateModel) GroupDealDateBlock.this.getModel()).hint = DateUtils.monthDayFormatter.format(date);
                            ((DateModel) GroupDealDateBlock.this.getModel()).selectedLabel = DateUtils.getChineseWeekday(date.getTime());
                        }
                        // Moves the strip highlight to the day picked in the popup. Unlike a strip
                        // click, this path sends no DateOption and also runs when the day is
                        // already selected.
                        if (GroupDealDateBlock.this.adapter != null) {
                            GroupDealDateBlock.this.adapter.setSelectedDate(date);
                            GroupDealDateBlock.this.scrollToPosition(GroupDealDateBlock.this.adapter.findSelectedPosition());
                        }
                        ((DateCalendarBlock) GroupDealDateBlock.this.getPresenter()).onEvent(new DateInfo(date, parseDouble));
                    } catch (Exception e) {
                    }
                }
            };
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2dede0d3e4f1067a65665496eb607c9", 4611686018427387904L, new Class[0], DateModel.class) ? (DateModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2dede0d3e4f1067a65665496eb607c9", new Class[0], DateModel.class) : new DateModel();
    }

    @Override
    public final int getLayoutId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e5ea6ec2c94b4df303c3957e26e50a2", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e5ea6ec2c94b4df303c3957e26e50a2", new Class[0], Integer.TYPE)).intValue() : (TravelCompatUtils.isCollectionEmpty(((DateModel) getModel()).items) ? 8 : 0);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "dcb157393a309799af0d3342aef2a46a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "dcb157393a309799af0d3342aef2a46a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.rootView = (ViewGroup) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_group_deal_date, (ViewGroup) null);
        this.calendarView = new PriceCalendarWidget(getContext2(), this.dayClickListener);
        this.titleView = (TextView) this.rootView.findViewById(R.id.group_deal_date_title);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.group_deal_date_subtitle);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.group_deal_date_recycler_view);
        this.moreView = (TextView) this.rootView.findViewById(R.id.group_deal_date_more);
        this.moreLayout = (RelativeLayout) this.rootView.findViewById(R.id.group_deal_date_more_layout);
        this.moreView.setTextColor(-10328730);
        this.moreView.setTextSize(13.0f);
        // Horizontal and not reversed, so position 0 is the leftmost date; the decoration below
        // puts 3dp between items.
        this.layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext2(), 3.0f), 0));
        this.moreView.setOnClickListener(MoreClickListener.create(this));
        // The adapter starts empty and onViewReady supplies the items from the model, so
        // createView must run first.
        this.adapter = new DateCalendarAdapter(getContext2(), null);
        this.adapter.setOnItemClickListener(DateItemClickListener.create(this));
        this.recyclerView.setAdapter(this.adapter);
        return this.rootView;
    }

    /**
     * With no dates in the model, this does nothing. Otherwise it shows the popup anchored at the
     * clicked view and sends the presenter a DateOption built from the trip_travel__more_date
     * string.
     */
    public static void onMoreClick(GroupDealDateBlock groupDealDateBlock, View view) {
        if (PatchProxy.isSupport(new Object[]{groupDealDateBlock, view}, null, changeQuickRedirect, true, "f905513318205b241e8c0591b555e4a1", 4611686018427387904L, new Class[]{GroupDealDateBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupDealDateBlock, view}, null, changeQuickRedirect, true, "f905513318205b241e8c0591b555e4a1", new Class[]{GroupDealDateBlock.class, View.class}, Void.TYPE);
        } else if (!TravelCompatUtils.isCollectionEmpty(((DateModel) groupDealDateBlock.getModel()).items)) {
            if (groupDealDateBlock.calendarView != null) {
                groupDealDateBlock.calendarView.showPopup(view);
            }
            ((DateCalendarBlock) groupDealDateBlock.getPresenter()).onEvent(new DateOption(groupDealDateBlock.getContext2().getString(R.string.trip_travel__more_date)));
        }
    }

    /**
     * i is the adapter position. A null item, or a click on the date already selected, does
     * nothing. The price is parsed before any state changes, so bad hint text leaves everything as
     * it was. On success, the presenter gets a DateInfo with the date and price, then a DateOption
     * with the date in ymdFormatter form, and the strip scrolls to the item.
     */
    public static void onDateItemClick(GroupDealDateBlock groupDealDateBlock, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{groupDealDateBlock, view, new Integer(i)}, null, changeQuickRedirect, true, "c56f9f12cdc0ffa914be1d8bdabc5109", 4611686018427387904L, new Class[]{GroupDealDateBlock.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupDealDateBlock, view, new Integer(i)}, null, changeQuickRedirect, true, "c56f9f12cdc0ffa914be1d8bdabc5109", new Class[]{GroupDealDateBlock.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateModel.DateItem item = groupDealDateBlock.adapter.getItem(i);
        if (item != null && !item.date.equals(groupDealDateBlock.adapter.selectedDate)) {
            try {
                // Same rule as the popup: the item's hint minus its first character, so a hint of
                // ¥899 gives 899.0.
                double parseDouble = Double.valueOf(item.hint.substring(1)).doubleValue();
                groupDealDateBlock.adapter.setSelectedDate(item.date);
                ((DateModel) groupDealDateBlock.getModel()).selectedDate = item.date;
                ((DateModel) groupDealDateBlock.getModel()).hint = item.subtitle;
                ((DateModel) groupDealDateBlock.getModel()).selectedLabel = item.dateText;
                ((DateCalendarBlock) groupDealDateBlock.getPresenter()).onEvent(new DateInfo(item.date, parseDouble));
                ((DateCalendarBlock) groupDealDateBlock.getPresenter()).onEvent(new DateOption(DateUtils.ymdFormatter.format(item.date)));
                groupDealDateBlock.scrollToPosition(i);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f5fb60a8d83625f74477166fb46c5594", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f5fb60a8d83625f74477166fb46c5594", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // With a null model or an empty item list, the whole block is set to GONE. Otherwise the
        // title, subtitle, strip items and selection, more-link visibility and the popup's
        // selected date are applied, the strip scrolls to the selection and the root is shown.
        super.onViewReady(view, bundle, viewGroup);
        DateModel dateModel = (DateModel) getModel();
        if (dateModel != null && !TravelCompatUtils.isCollectionEmpty(dateModel.items)) {
            this.titleView.setText(dateModel.title);
            // The subtitle is rewritten only when both hint and selectedLabel are non-empty;
            // otherwise the earlier text stays.
            if (!TextUtils.isEmpty(dateModel.hint) && !TextUtils.isEmpty(dateModel.selectedLabel)) {
                this.subtitleView.setText(getContext2().getResources().getString(R.string.trip_travel__group_deal_date_calendar_sub_title, dateModel.hint, dateModel.selectedLabel));
            }
            this.adapter.setItems(dateModel.items);
            this.adapter.setSelectedDate(dateModel.selectedDate);
            // INVISIBLE rather than GONE keeps the space of the more area when it is hidden.
            this.moreLayout.setVisibility(dateModel.moreVisible ? View.VISIBLE : View.INVISIBLE);
            if (!this.initialized) {
                this.calendarView.setDateMap(dateModel.dateStates);
                this.initialized = true;
            }
            // Unlike the date map, the popup's selected date is set on every refresh, so it
            // follows selections made in the strip.
            this.calendarView.setSelectedDate(((DateModel) getModel()).selectedDate);
            scrollToPosition(this.adapter.findSelectedPosition());
            this.rootView.setVisibility(View.VISIBLE);
            return;
        }
        this.rootView.setVisibility(View.GONE);
    }

    // Scrolls so that the item before the given one stays partly visible
    private void scrollToPosition(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4315ae7eb1be683eeda147ada008e5f8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4315ae7eb1be683eeda147ada008e5f8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i >= 0) {
            // Targets the previous item: position 5 scrolls to 4 with a -2dp offset, so item 4
            // starts 2dp past the left edge and peeks in. Position 0 stays at 0 with offset 0, and
            // negative positions, such as a findSelectedPosition result below zero, cause no
            // scroll.
            if (i > 0) {
                i--;
            }
            this.layoutManager.scrollToPositionWithOffset(i, i == 0 ? 0 : -DensityUtils.dpToPx(getContext2(), 2.0f));
        }
    }
}
