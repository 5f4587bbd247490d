/*
 * Shows a tour deal's departure dates as a grid of price cells inside an inflated FrameLayout, and
 * sends the user to the order page with the deal id and chosen date. The block holds dealId,
 * bookDate, the adapter and an optional analytics listener; CalendarDateItemClickListener changes
 * the selection and bookDate through the static accessors, and both the grid tap and the navigate
 * button end in goToBuy. CalendarAdapter draws each price date from its list and can add one
 * trailing "more" cell. GroupPriceDate is a serializable pair of a more-dates flag and a list of
 * price dates.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import com.meituan.android.travel.utils.TravelUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.android.base.util.DateFormats;
import com.meituan.android.base.util.PriceFormatUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class TravelGroupDealCalendarBlock extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0, the long default, until a date cell is tapped; goToBuy sends whatever value is held
     * at that moment.
     */
    public long bookDate;
    /**
     * Set to -1 by every constructor before initView runs, and passed unchanged as the dealId URI
     * parameter.
     */
    public long dealId;
    public TextView tipsView;
    public GridView dateGrid;
    public TextView emptyTipsView;
    /**
     * Optional; every analytics call is guarded by a null check, so the block works without a
     * listener.
     */
    private DealBlockListener blockInterface;
    /**
     * Read by the tap listener through getAdapter; the grid's highlighted cell follows the
     * isSelected flags of its items.
     */
    public CalendarAdapter adapter;

    /**
     * Returns the value it stored, so a caller can assign and use the date in one expression.
     */
    public static long setBookDate(TravelGroupDealCalendarBlock block, long bookDate) {
        block.bookDate = bookDate;
        return bookDate;
    }

    /**
     * These static accessors let CalendarDateItemClickListener reach private or instance state of
     * a given block.
     */
    public static DealBlockListener getBlockInterface(TravelGroupDealCalendarBlock block) {
        return block.blockInterface;
    }

    public static CalendarAdapter getAdapter(TravelGroupDealCalendarBlock block) {
        return block.adapter;
    }

    public TravelGroupDealCalendarBlock(Context context) {
        super(context);
        // If PatchProxy has a replacement for this constructor, the call is dispatched there and
        // dealId and initView are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a47f372ffffdb19622c7b35c1b7c60b1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a47f372ffffdb19622c7b35c1b7c60b1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The three constructors set up the same state in the same order, so a block built from
        // XML behaves like one built in code.
        this.dealId = -1L;
        initView();
    }

    public TravelGroupDealCalendarBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a8c59f4728f5e8d89105e54b6755c0be", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a8c59f4728f5e8d89105e54b6755c0be", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.dealId = -1L;
        initView();
    }

    public TravelGroupDealCalendarBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9833dffd12178f51ed8a5ea778208b81", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9833dffd12178f51ed8a5ea778208b81", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dealId = -1L;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ea486f84d5147fd079e90c32e660cec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ea486f84d5147fd079e90c32e660cec", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            // Inflation is skipped in the layout editor preview, which leaves tipsView, dateGrid
            // and emptyTipsView null there. With attachToRoot true the views become children of
            // this FrameLayout, so the findViewById calls below find them.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_calendar_block, this, true);
            this.tipsView = (TextView) findViewById(R.id.calendar_tips);
            this.dateGrid = (GridView) findViewById(R.id.calendar_date_layout);
            this.emptyTipsView = (TextView) findViewById(R.id.calendar_empty_tips);
            // The navigate button logs its own event and opens the same order page as a date tap,
            // without changing bookDate.
            findViewById(R.id.calendar_navigate_calendar_page).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26942ae65da476b5ee2287b9f955f5af", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26942ae65da476b5ee2287b9f955f5af", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (TravelGroupDealCalendarBlock.this.blockInterface != null) {
                        TravelGroupDealCalendarBlock.this.blockInterface.onAnalyseEvent("0102100359", TravelGroupDealCalendarBlock.this.getContext().getString(R.string.trip_travel__group_deal_detail_click_calendar_act), 1);
                    }
                    TravelGroupDealCalendarBlock.goToBuy(TravelGroupDealCalendarBlock.this);
                }
            });
        }
    }

    // Opens the order page for the deal with the currently chosen date.
    public static void goToBuy(TravelGroupDealCalendarBlock block) {
        // The static method passes the block as the patch target, since it has no this.
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "af89adc8f9a3a8c83b0995abf38a919c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "af89adc8f9a3a8c83b0995abf38a919c", new Class[0], Void.TYPE);
            return;
        }
        // Built from the block's current fields, for example dealId 42 and bookDate 0 when no date
        // has been tapped yet.
        UriUtils.Builder builder = new UriUtils.Builder("mtp/group/tour/order/buy").appendParam("dealId", block.dealId)
                .appendParam("bookDate", block.bookDate);
        // Uses the block's own context, so the order page opens from whatever screen hosts this
        // view.
        block.getContext().startActivity(builder.toIntent());
    }

    public void setBlockInterface(DealBlockListener dealBlockListener) {
        this.blockInterface = dealBlockListener;
    }

    /**
     * An inner class, so each adapter is tied to the block that creates it; the patch arguments in
     * its constructor include that outer block.
     */
    public final class CalendarAdapter extends BaseListAdapter<PackageTourDeal.StartDateEntity.PriceDate> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * When true, getCount adds one cell after the dates and getView draws it with the "more"
         * layout.
         */
        public boolean showMore;

        @Override
        public final PackageTourDeal.StartDateEntity.PriceDate getItem(int i) {
            return getPriceDate(i);
        }

        public CalendarAdapter(Context context, boolean showMore) {
            super(context);
            // With a patch installed, showMore is left false by the dispatch path.
            if (PatchProxy.isSupport(new Object[]{TravelGroupDealCalendarBlock.this, context, new Byte(showMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0334c85c2ea4433b1f783b1416d6d8a", 6917529027641081856L, new Class[]{TravelGroupDealCalendarBlock.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelGroupDealCalendarBlock.this, context, new Byte(showMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0334c85c2ea4433b1f783b1416d6d8a", new Class[]{TravelGroupDealCalendarBlock.class, Context.class, Boolean.TYPE}, Void.TYPE);
            } else {
                this.showMore = showMore;
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "424d3e0e165f0080db91819cdae3854f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "424d3e0e165f0080db91819cdae3854f", new Class[0], Integer.TYPE)).intValue();
            }
            // Example: three dates with showMore give 4 cells, positions 0–2 for dates and 3 for
            // "more".
            if (this.data == null) {
                return 0;
            }
            // One extra cell for the "more" item.
            return this.showMore ? this.data.size() + 1 : this.data.size();
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "91b78e013e194d4dc64a6d5c20fe1a7a", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "91b78e013e194d4dc64a6d5c20fe1a7a", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // The last position is the "more" cell only when showMore is set; without it every
            // position maps to a date.
            if (this.showMore && i == getCount() - 1) {
                return this.mInflater.inflate(R.layout.trip_travel__tour_group_detail_calendar_item_more, viewGroup, false);
            }
            // The recycled view is not reused; each call inflates a fresh cell, so no state
            // carries over from another position.
            View itemView = this.mInflater.inflate(R.layout.trip_travel__item_group_tour_detail_date_grid, viewGroup, false);
            TextView messageView = (TextView) itemView.findViewById(R.id.message);
            TextView dateView = (TextView) itemView.findViewById(R.id.date);
            TextView priceView = (TextView) itemView.findViewById(R.id.price);
            PackageTourDeal.StartDateEntity.PriceDate priceDate = getPriceDate(i);
            Calendar.getInstance().setTimeInMillis(priceDate.getDate());
            // Selection and tag are cleared first and turned on below only for the selected date.
            itemView.findViewById(R.id.content_layout).setSelected(false);
            itemView.findViewById(R.id.tag).setVisibility(View.GONE);
            if (priceDate != null) {
                // TextUtils.isEmpty also covers a null message, so the date-derived text from
                // DateUtils (its weekday) is used in both cases.
                if (TextUtils.isEmpty(priceDate.getMessage())) {
                    messageView.setText(DateUtils.getChineseWeekday(priceDate.getDate()));
                } else {
                    messageView.setText(priceDate.getMessage());
                }
                dateView.setText(DateFormats.CALENDAR_DATE.formatDate(priceDate.getDate()));
                // The adult price is divided by 100 as a float before formatting, so 129900
                // becomes 1299.0.
                String price = PriceFormatUtils.formatPrice(priceDate.getAdultPrice() / 100.0f);
                priceView.setText(TravelUtils.getPriceText(this.mContext, price, true));
                // Drives the highlight that CalendarDateItemClickListener sets on exactly one
                // date.
                if (priceDate.isSelected()) {
                    itemView.findViewById(R.id.content_layout).setSelected(true);
                    itemView.findViewById(R.id.tag).setVisibility(View.VISIBLE);
                }
            }
            return itemView;
        }

        public final PackageTourDeal.StartDateEntity.PriceDate getPriceDate(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "735e0ac2ad1a785a6eef8044c49e32af", 4611686018427387904L, new Class[]{Integer.TYPE}, PackageTourDeal.StartDateEntity.PriceDate.class)) {
                return (PackageTourDeal.StartDateEntity.PriceDate) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "735e0ac2ad1a785a6eef8044c49e32af", new Class[]{Integer.TYPE}, PackageTourDeal.StartDateEntity.PriceDate.class);
            }
            // Range check against the real dates only: with three dates, index 3 (the "more" cell)
            // returns null.
            if (i < 0 || i >= this.data.size()) {
                return null;
            }
            return this.data.get(i);
        }

        /**
         * Counts real dates only, unlike getCount, which may add the "more" cell.
         */
        public final int getPriceDateCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eafdffaebcb8ea4b6bdf86767c81386", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eafdffaebcb8ea4b6bdf86767c81386", new Class[0], Integer.TYPE)).intValue();
            }
            if (this.data == null) {
                return 0;
            }
            return this.data.size();
        }
    }

    /**
     * Implements Serializable, so its instance fields travel with Java serialization; the static
     * patch field is not part of that state.
     */
    @NoProguard
    public static class GroupPriceDate implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasMore;
        /**
         * Holds the list reference passed in; the constructor, setter and getter do not copy it.
         */
        private List<PackageTourDeal.StartDateEntity.PriceDate> priceDateList;

        public GroupPriceDate(boolean hasMore, List<PackageTourDeal.StartDateEntity.PriceDate> priceDateList) {
            if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), priceDateList}, this, changeQuickRedirect, false, "15539934294ab83d404d8425c434a7cf", 6917529027641081856L, new Class[]{Boolean.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), priceDateList}, this, changeQuickRedirect, false, "15539934294ab83d404d8425c434a7cf", new Class[]{Boolean.TYPE, List.class}, Void.TYPE);
                return;
            }
            this.hasMore = hasMore;
            // The list is stored as given, and no null check is made here.
            this.priceDateList = priceDateList;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<PackageTourDeal.StartDateEntity.PriceDate> getPriceDateList() {
            return priceDateList;
        }

        public void setPriceDateList(List<PackageTourDeal.StartDateEntity.PriceDate> priceDateList) {
            this.priceDateList = priceDateList;
        }
    }
}
