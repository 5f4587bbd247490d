/*
 * Shows a horizontal strip of selectable dates with a "more" link that opens a popup price
 * calendar, and keeps the DateModel and the GroupTourCalendarBlock presenter in step with
 * whichever date is picked. createView builds the views and routes strip and "more" clicks back
 * into this block through the two listener classes; onViewReady then binds the model, so it must
 * run after createView. A pick in the calendar or in the strip updates the model's selectedDate,
 * hint and selectedLabel, moves the adapter's selection, scrolls the strip and posts a DateInfo
 * event.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;

import java.util.Date;
import java.util.List;

public class GroupDealDateBlock extends BaseRipperView {

    private ViewGroup rootLayout;
    private PriceCalendarWidget calendarCard;
    private TextView titleView;
    private TextView subtitleView;
    private RecyclerView recyclerView;
    private TextView moreView;
    private RelativeLayout moreLayout;
    private LinearLayoutManager layoutManager;

    private GroupTourDateAdapter adapter;
    private boolean calendarInitialized;

    private OnDayClickListener dayClickListener;

    public GroupDealDateBlock(Context context) {
        super(context);
        // Handles a pick in the popup calendar: closes it, fills the model with the date, its
        // month-day text and weekday label, syncs the strip, then reports date and price to the
        // presenter.
        dayClickListener = new OnDayClickListener() {
            @Override
            public void onClick(DayCard card) {
                if (calendarCard != null) {
                    calendarCard.dismiss();
                }
                Date date = card.getCalendar().getTime();
                // Drops the first character of the day's price text and parses the rest, falling
                // back to 0.0 when it is not a number; the text must have at least one character.
                double price = PriceUtils.parseDoubleOrDefault(card.getPriceInfo().getPriceText().substring(1), 0.0);
                if (getModel() != null) {
                    ((DateModel) getModel()).selectedDate = date;
                    ((DateModel) getModel()).hint = DateUtils.monthDayFormatter.format(date);
                    ((DateModel) getModel()).selectedLabel = DateUtils.getChineseWeekday(date.getTime());
                }
                if (adapter != null) {
                    adapter.setDate(date);
                    // Keeps the strip in step with the calendar pick; a negative position from the
                    // adapter leaves the scroll unchanged.
                    scrollToPosition(adapter.getDatePosition());
                }
                ((GroupTourCalendarBlock)getPresenter()).onEvent(new DateInfo(date, price));

            }
        };
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_group_deal_date, null);
        calendarCard = new PriceCalendarWidget(getContext(), dayClickListener);
        titleView = (TextView) rootLayout.findViewById(R.id.group_deal_date_title);
        titleView.getPaint().setFakeBoldText(false);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_h15));
        subtitleView = (TextView) rootLayout.findViewById(R.id.group_deal_date_subtitle);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_14));
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.group_deal_date_recycler_view);
        moreView = (TextView) rootLayout.findViewById(R.id.group_deal_date_more);
        moreLayout = (RelativeLayout) rootLayout.findViewById(R.id.group_deal_date_more_layout);
        moreView.setTextColor(0xFF626566);
        moreView.setTextSize(13);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext(), 3.0f), 0));
        moreView.setOnClickListener(DateMoreClickListener.create(this));

        adapter = new GroupTourDateAdapter(getContext(), null);
        adapter.setOnItemClickListener(DateItemClickListener.create(this));
        recyclerView.setAdapter(adapter);

        rootLayout.setBackgroundColor(0xFFFFFFFF);

        return rootLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        super.onViewReady(view, savedInstanceState, container);

        DateModel model = (DateModel) getModel();

        // With no model or an empty value list the whole block is hidden and nothing else is
        // bound.
        if (model == null || TravelCompatUtils.isCollectionEmpty(model.getValue())) {
            rootLayout.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(model.title)) {
            titleView.setText(model.title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.subtitle)) {
            subtitleView.setText(getContext().getResources().getString(R.string.trip_travel__format_parentheses_str, model.subtitle));
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        adapter.setItems(model.items);
        // Items and selected date are set before the scroll below, which reads the selected
        // position back from the adapter.
        adapter.setDate(model.selectedDate);

        moreLayout.setVisibility(model.moreVisible ? View.VISIBLE : View.INVISIBLE);

        // The calendar's date map is set on the first bind only, so later dateStates are not
        // pushed to it; the selected date is refreshed on every bind.
        if (!calendarInitialized) {
            calendarCard.setDateMap(model.dateStates);
            calendarInitialized = true;
        }
        calendarCard.setSelectedDate(((DateModel) getModel()).selectedDate);

        scrollToPosition(adapter.getDatePosition());

        rootLayout.setVisibility(View.VISIBLE);
    }

    private void scrollToPosition(int position){
        if (position < 0) {
            return;
        }

        // 让前一项出现在最左侧, 不是第0项时再左移 2dp
        if (position > 0) {
            position--;
        }
        // Example: a selected position 3 becomes 2 with a -2dp offset, so item 2 sits 2dp past the
        // left edge; positions 0 and 1 both scroll to 0 with no offset.
        int offset = position != 0 ? -DensityUtils.dpToPx(getContext(), 2.0f) : 0;
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    public void onMoreClick(View view) {
        // Only acts when the model holds dates: shows the calendar popup anchored to the clicked
        // view and reports a "more date" option to the presenter.
        if (!TravelCompatUtils.isCollectionEmpty((List) ((DateModel) getModel()).getValue())) {
            if (calendarCard != null) {
                calendarCard.showPopup(view);
            }
            String label = getContext().getString(R.string.trip_travel__more_date);
            ((GroupTourCalendarBlock) getPresenter()).onEvent(new DateOption(label));
        }
    }

    public void onItemClick(View view, int position) {
        DateModel.DateItem dateItem = adapter.getItem(position);
        // Ignores a missing item and a click on the already selected date, so repeat taps send no
        // events.
        if (dateItem != null && !dateItem.date.equals(adapter.date)) {
            // Price comes from the item's hint minus its first character, parsed with 0.0 as
            // fallback.
            double price = PriceUtils.parseDoubleOrDefault(dateItem.hint.substring(1), 0.0);
            adapter.setDate(dateItem.date);
            ((DateModel) getModel()).selectedDate = dateItem.date;
            ((DateModel) getModel()).hint = dateItem.subtitle;
            ((DateModel) getModel()).selectedLabel = dateItem.dateText;
            ((GroupTourCalendarBlock) getPresenter()).onEvent(new DateInfo(dateItem.date, price));

            // A second event carries the date as a year-month-day label, sent after the DateInfo
            // event.
            String label = DateUtils.ymdFormatter.format(dateItem.date);
            ((GroupTourCalendarBlock) getPresenter()).onEvent(new DateOption(label));

            scrollToPosition(position);
        }
    }

    @Override
    public final int getLayoutId() {
        // Returns the View.GONE constant when the model's value list is empty and 0 otherwise; the
        // model must already exist here.
        if (TravelCompatUtils.isCollectionEmpty((List) ((DateModel) getModel()).getValue())) {
            return View.GONE;
        }
        return 0;
    }

    @Override
    public final ValueHolder createModel() {
        // Each block starts with a fresh DateModel, which onViewReady and the click handlers cast
        // getModel() back to.
        return new DateModel();
    }
}
