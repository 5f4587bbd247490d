/*
 * Renders one hot-deal collection as a vertical stack: a title row, a container of DealCellViews
 * that is rebuilt on every setData, and a centered "more" row shown only when the collection has a
 * url. The listener fields are read when an event happens, so clicks use whatever listener is set
 * at that moment. The display listener, however, is called only inside setData, so it must be set
 * before binding to receive those reports. A null collection empties the deal rows and hides the
 * whole view.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * The hot deals under a POI card: the collection's title, one DealCellView per deal and a "more"
 * row when the collection links to more. Each deal reports its display and its click; the more
 * row reports the collection.
 */
public class HotDealListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView titleView;
    private final LinearLayout dealsLayout;
    private final TextView moreView;
    private ItemClickListener<TravelTripSearchResultData.HotDealCollection> moreListener;
    private ItemClickListener<TravelTripSearchResultData.Deal> dealListener;
    private SelectionListener<TravelTripSearchResultData.Deal> displayListener;

    public HotDealListView(Context context) {
        this(context, null);
    }

    public HotDealListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp converted to pixels and shared by the title and more rows; at density 2.0 this
        // gives 24px on the sides and 12px on top and bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        this.titleView = new TextView(context);
        this.titleView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(this.titleView);
        this.dealsLayout = new LinearLayout(context);
        this.dealsLayout.setOrientation(VERTICAL);
        addView(this.dealsLayout);
        this.moreView = new TextView(context);
        this.moreView.setGravity(Gravity.CENTER);
        this.moreView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(this.moreView);
    }

    public void setOnMoreButtonClickListener(ItemClickListener<TravelTripSearchResultData.HotDealCollection> listener) {
        this.moreListener = listener;
    }

    public void setOnDealClickListener(ItemClickListener<TravelTripSearchResultData.Deal> listener) {
        this.dealListener = listener;
    }

    public void setOnDealDisplayListener(SelectionListener<TravelTripSearchResultData.Deal> listener) {
        this.displayListener = listener;
    }

    public void setData(final TravelTripSearchResultData.HotDealCollection collection) {
        // Clearing first means a repeated bind never stacks old cells under new ones, and a null
        // collection leaves no stale cells behind.
        this.dealsLayout.removeAllViews();
        if (collection == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.titleView.setText(collection.title);
        // A null or empty title hides the row instead of leaving blank padding.
        this.titleView.setVisibility(TextUtils.isEmpty(collection.title) ? GONE : VISIBLE);
        List<TravelTripSearchResultData.Deal> deals = collection.dealResults;
        if (deals != null) {
            for (int i = 0; i < deals.size(); i++) {
                final TravelTripSearchResultData.Deal deal = deals.get(i);
                // Null entries are skipped, but position stays the list index, so deals [A, null,
                // B] report B at position 2, not 1.
                if (deal == null) {
                    continue;
                }
                final int position = i;
                DealCellView cellView = new DealCellView(getContext());
                cellView.setData(deal);
                cellView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dealListener != null) {
                            dealListener.onItemClick(deal, position);
                        }
                    }
                });
                this.dealsLayout.addView(cellView);
                // The display report is sent as each cell is added, once per non-null deal on
                // every setData call, not when the cell scrolls into sight.
                if (this.displayListener != null) {
                    this.displayListener.onSelectionChanged(false, deal, position);
                }
            }
        }
        // The more row's click listener captures this call's collection; a later bind with an
        // empty url only hides the row and leaves that listener in place.
        if (TextUtils.isEmpty(collection.url)) {
            this.moreView.setVisibility(GONE);
        } else {
            this.moreView.setVisibility(VISIBLE);
            this.moreView.setText(collection.title);
            this.moreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        // The collection is a single item, so it is reported with position 0.
                        moreListener.onItemClick(collection, 0);
                    }
                }
            });
        }
    }
}
