/*
 * Shows a strip of up to three day cells with price and stock text, plus a "more" link that opens
 * a price calendar popup. setData fills the cells from a PriceCalendarData, picking a three-day
 * window that holds the selected day, and hands the calendar its price map. A cell tap goes
 * through an ItemN listener to a static onItemNClick and then to selectStock, which asks the
 * intercept listener, checks the cell, notifies the click listener and syncs the calendar date. A
 * calendar pick goes the other way: dayInterceptListener may block it, and dayClickListener
 * rebinds the cells through updateSelection and notifies the click listener.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.android.travel.widgets.CheckableRelativeLayout;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.interfaces.OnDayInterceptListener;
import com.meituan.widget.model.CardModel;
import com.meituan.widget.utils.DensityUtils;
import com.sankuai.common.utils.ListUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class HotelXExposePriceStockView extends LinearLayout {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; when such a check
     * returns true, the matching accessDispatch call runs instead of the code that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView moreView;
    private CheckableRelativeLayout item1Layout;
    private CheckableRelativeLayout item2Layout;
    private CheckableRelativeLayout item3Layout;
    /**
     * Held by reference: setData stores the caller's object, and the calendar listeners and
     * updateSelection write its selectedDate and selectedIndex directly.
     */
    private PriceCalendarData data;
    private OnStockClickListener clickListener;
    private OnStockInterceptListener interceptListener;
    /**
     * Built once in the constructor; setData, selectStock, onMoreClick and the calendar listeners
     * all drive this one instance.
     */
    private PriceCalendarWidget calendarWidget;
    private View calendarView;
    private OnDayInterceptListener dayInterceptListener;

    private OnDayClickListener dayClickListener;

    public HotelXExposePriceStockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4de32fd5982d1f7fe0c846680263de26", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4de32fd5982d1f7fe0c846680263de26", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both calendar listeners are assigned before calendarWidget is built, because the widget
        // constructor receives these fields; building it first would pass nulls.
        dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "00d2c04830bff68064c2b88e0fd94f8e", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "00d2c04830bff68064c2b88e0fd94f8e", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                // Closes the popup, then turns the picked date into an index in data.days and
                // rebinds the three cells around that index.
                calendarWidget.dismiss();
                Date date = dayCard.getCalendar().getTime();
                data.selectedDate = date;
                int index = HotelPriceUtils.findClosestIndexToDate(data.selectedDate, data.days);
                updateSelection(index);
                // The listener gets the stocks and price of the day at the resolved index, which
                // is the same day now checked in the strip.
                if (clickListener != null) {
                    clickListener.onSelected(data.days.get(index).stocks, data.days.get(index).price);
                }
            }
        };
        dayInterceptListener = new OnDayInterceptListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final boolean onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "0c1b016322f876cdc233c996613b6adf", 4611686018427387904L, new Class[]{DayCard.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "0c1b016322f876cdc233c996613b6adf", new Class[]{DayCard.class}, Boolean.TYPE);
                }
                Date time = dayCard.getCalendar().getTime();
                // selectedDate is written before the intercept decision, so it changes even when
                // the pick is then blocked.
                data.selectedDate = time;
                int index = HotelPriceUtils.findClosestIndexToDate(data.selectedDate, data.days);
                // True only when an intercept listener exists and claims the day's stocks; the
                // inflated calendar layout is passed as the view argument.
                return interceptListener != null && interceptListener.intercept(data.days.get(index).stocks, calendarView);
            }
        };
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1b854e380918b7c6de5e3077da15de6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1b854e380918b7c6de5e3077da15de6", new Class[0], Void.TYPE);
        } else {
            // Inflated with attachToRoot true, so the layout's children join this view and the
            // findViewById calls below can reach them.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hotel_x_hotel_day, this, true);
            titleView = (TextView)findViewById(R.id.title);
            moreView = (TextView)findViewById(R.id.more);
            item1Layout = (CheckableRelativeLayout)findViewById(R.id.item1);
            item2Layout = (CheckableRelativeLayout)findViewById(R.id.item2);
            item3Layout = (CheckableRelativeLayout)findViewById(R.id.item3);
            // Tags that IcebergTracker uses to tell the three cells and the more link apart.
            IcebergTracker.bindTag(item1Layout, "hotel_x_hotel_day_item1");
            IcebergTracker.bindTag(item2Layout, "hotel_x_hotel_day_item2");
            IcebergTracker.bindTag(item3Layout, "hotel_x_hotel_day_item3");
            IcebergTracker.bindTag(moreView, "hotel_x_hotel_day_more");
            // Each cell gets its own listener class, which forwards the click with this view to
            // the matching static onItemNClick.
            this.item1Layout.setOnClickListener(Item1ClickListener.create(this));
            this.item2Layout.setOnClickListener(Item2ClickListener.create(this));
            this.item3Layout.setOnClickListener(Item3ClickListener.create(this));
            this.moreView.setOnClickListener(MoreClickListener.create(this));
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44660a5c3f712104b4e0056bc0cae90a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44660a5c3f712104b4e0056bc0cae90a", new Class[0], Void.TYPE);
            } else {
                // Inflated with no parent; only its close button is wired here.
                calendarView = LayoutInflater.from(this.getContext()).inflate(R.layout.trip_travel__lion_price_calendar, null);
                calendarWidget = new PriceCalendarWidget(this.getContext(), dayClickListener, dayInterceptListener);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, DensityUtils.dpToPx(getContext(), 140.0f), 0, 0);
                this.calendarView.findViewById(R.id.close).setOnClickListener(CloseClickListener.create(this));
            }
        }
    }
    /**
     * Receives the stocks and price of the day chosen by a cell tap or a calendar pick; if it is
     * null, selections still update the strip but nobody is told.
     */
    public void setClickedListener(OnStockClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Consulted before either kind of selection; a true return cancels it.
     */
    public void setInterCeptListener(OnStockInterceptListener listener) {
        this.interceptListener = listener;
    }

    /**
     * Nothing is rendered when data is null or has no days, and the strip keeps whatever it showed
     * before; data is still stored either way.
     */
    public void setData(PriceCalendarData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4274b0edab6d1b1de3f65ad64b4dbe18", 4611686018427387904L, new Class[]{PriceCalendarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4274b0edab6d1b1de3f65ad64b4dbe18", new Class[]{PriceCalendarData.class}, Void.TYPE);
            return;
        }
        this.data = data;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a35832b71eda6e5b952b05f238bd950", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a35832b71eda6e5b952b05f238bd950", new Class[0], Void.TYPE);
        } else if (this.data != null && !ListUtils.isEmpty(this.data.days)) {
            this.titleView.setText(this.data.title);
            int size;
            int selIndex;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8742a1e8e09f997f8a603b1ff44cbc6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8742a1e8e09f997f8a603b1ff44cbc6c", new Class[0], Void.TYPE);
            } else {
                // Show up to three consecutive days, keeping the selected one visible
                selIndex = this.data.selectedIndex;
                size = this.data.days.size();
                // A negative selectedIndex (the default -1) binds no cells and leaves their
                // visibility as it was.
                if (selIndex >= 0) {
                    if (size >= 3) {
                        this.item2Layout.setVisibility(View.VISIBLE);
                        this.item3Layout.setVisibility(View.VISIBLE);
                        // Example with 5 days: selIndex 4 shows days 2, 3, 4 with the third cell
                        // checked; selIndex 3 shows 2, 3, 4 with the middle one checked; selIndex
                        // 1 shows 1, 2, 3 with the first one checked. The two end cases pull the
                        // window back so it never runs past the list.
                        if (selIndex == size - 1) {
                            bindItem(this.item1Layout, this.data.days.get(size - 3), false);
                            bindItem(this.item2Layout, this.data.days.get(size - 2), false);
                            bindItem(this.item3Layout, this.data.days.get(size - 1), true);
                        } else if (selIndex == size - 2) {
                            bindItem(this.item1Layout, this.data.days.get(size - 3), false);
                            bindItem(this.item2Layout, this.data.days.get(size - 2), true);
                            bindItem(this.item3Layout, this.data.days.get(size - 1), false);
                        } else {
                            bindItem(this.item1Layout, this.data.days.get(selIndex), true);
                            bindItem(this.item2Layout, this.data.days.get(selIndex + 1), false);
                            bindItem(this.item3Layout, this.data.days.get(selIndex + 2), false);
                        }
                    } else if (size == 2) {
                        // With two days the checked cell follows selIndex directly.
                        bindItem(this.item1Layout, this.data.days.get(0), selIndex == 0);
                        bindItem(this.item2Layout, this.data.days.get(1), selIndex == 1);
                        this.item2Layout.setVisibility(View.VISIBLE);
                        // Unused slots are INVISIBLE, so they keep their space in the row instead
                        // of collapsing.
                        this.item3Layout.setVisibility(View.INVISIBLE);
                    } else if (size == 1) {
                        bindItem(this.item1Layout, this.data.days.get(0), true);
                        this.item2Layout.setVisibility(View.INVISIBLE);
                        this.item3Layout.setVisibility(View.INVISIBLE);
                    }
                }
            }


            // 0 and 4 are View.VISIBLE and View.INVISIBLE: the more link shows only when there are
            // more than three days; otherwise it is hidden but keeps its space.
            int i = this.data.days.size() > 3 ? 0 : 4;
            this.moreView.setVisibility(i);
            // The price map goes to the calendar once per PriceCalendarData object; calling
            // setData again with the same object skips it, while a new object with the flag false
            // sends it again.
            if (!this.data.pricesLoaded) {
                this.calendarWidget.setDateMap(this.data.calendarPrices);
                this.data.pricesLoaded = true;
            }

        // Runs on every render that has days, so the calendar's highlighted date follows
        // data.selectedDate.
        calendarWidget.setSelectedDate(this.data.selectedDate);
        }
    }

    /**
     * color is a color resource id, resolved through the context's resources, not a packed ARGB
     * value.
     */
    public void setTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "cbe23fdd26ac2be52592a4109c332ad5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "cbe23fdd26ac2be52592a4109c332ad5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setTextColor(this.getContext().getResources().getColor(color));
        }
    }

    /**
     * The tag that bindItem set carries the DayStock; a cell that was never bound has no DayStock
     * tag, so the tap is ignored. The number passed to selectStock is the cell's 1-based position.
     */
    public static void onItem1Click(HotelXExposePriceStockView view, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "8cbcaa795ba1ca862772888855533b4e", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "8cbcaa795ba1ca862772888855533b4e", new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE);
        } else if (clickedView.getTag() instanceof DayStock) {
            view.selectStock((DayStock) clickedView.getTag(), 1);
        }
    }

    /**
     * Same path as onItem1Click, for the second cell.
     */
    public static void onItem2Click(HotelXExposePriceStockView view, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "e2b6124701859c529eb4fa9d044fb24c", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "e2b6124701859c529eb4fa9d044fb24c", new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE);
        } else if (clickedView.getTag() instanceof DayStock) {
            view.selectStock((DayStock) clickedView.getTag(), 2);
        }
    }

    /**
     * Same path as onItem1Click, for the third cell.
     */
    public static void onItem3Click(HotelXExposePriceStockView view, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "1053e0b9dd3b66fbb27bc0b8209728e4", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "1053e0b9dd3b66fbb27bc0b8209728e4", new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE);
        } else if (clickedView.getTag() instanceof DayStock) {
            view.selectStock((DayStock) clickedView.getTag(), 3);
        }
    }

    /**
     * Opens the calendar popup anchored to the tapped more link, but only after data with at least
     * one day has been set.
     */
    public static void onMoreClick(HotelXExposePriceStockView view, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "7f2d693c4a5d197b3350c3e90af1422d", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "7f2d693c4a5d197b3350c3e90af1422d", new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE);
        } else if (view.data != null && !ListUtils.isEmpty(view.data.days) && view.calendarWidget != null) {
            view.calendarWidget.showPopup(clickedView);
        }
    }

    /**
     * Dismisses the popup when its close button is tapped.
     */
    public static void onCloseClick(HotelXExposePriceStockView view, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "1bf7c6e952be6178b535116c5edc4984", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView}, null, changeQuickRedirect, true, "1bf7c6e952be6178b535116c5edc4984", new Class[]{HotelXExposePriceStockView.class, View.class}, Void.TYPE);
        } else {
            view.calendarWidget.dismiss();
        }
    }

    /**
     * Renders one DayStock into a cell and tags the cell with it, so the click handlers can read
     * it back; highlight sets the cell's checked state.
     */
    private void bindItem(CheckableRelativeLayout view, DayStock day, boolean highlight) {
        if (PatchProxy.isSupport(new Object[]{view, day, new Byte(highlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e65315bf920396f23f93603f4eb38c91", 4611686018427387904L, new Class[]{CheckableRelativeLayout.class, DayStock.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, day, new Byte(highlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e65315bf920396f23f93603f4eb38c91", new Class[]{CheckableRelativeLayout.class, DayStock.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        view.setTag(day);
        ((TextView)view.findViewById(R.id.day)).setText(this.getResources().getString(R.string.trip_travel__format_two_str_connect, day.monthText, day.dayText));
        TextView price = (TextView)view.findViewById(R.id.price);
        TextView stock = (TextView)view.findViewById(R.id.stock);
        // When only stockText is set, no branch runs and
        // both views keep their earlier visibility and text.
        if (TextUtils.isEmpty(day.priceText) && TextUtils.isEmpty(day.stockText)) {
            price.setVisibility(View.GONE);
            stock.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(day.priceText) && !TextUtils.isEmpty(day.stockText)) {
            price.setVisibility(View.VISIBLE);
            stock.setVisibility(View.VISIBLE);
            // Long prices shrink both texts: a 7-character priceText such as 1234567 drops to 11
            // (sp, the unit of setTextSize(float)), while 123456 stays at 13.
            if (day.priceText.length() >= 7) {
                price.setTextSize(11.0F);
                stock.setTextSize(11.0F);
            } else {
                price.setTextSize(13.0F);
                stock.setTextSize(13.0F);
            }

            price.setText(day.priceText);
            stock.setText(day.stockText);
        } else if (!TextUtils.isEmpty(day.priceText) && TextUtils.isEmpty(day.stockText)) {
            price.setVisibility(View.VISIBLE);
            if (day.priceText.length() >= 7) {
                price.setTextSize(11.0F);
            } else {
                price.setTextSize(13.0F);
            }

            price.setText(day.priceText);
            stock.setVisibility(View.GONE);
        }

        view.setChecked(highlight);
    }

    /**
     * A null day, or an intercept listener returning true for the day's stocks and this view,
     * stops here with no change. Otherwise the tapped cell is checked, the click listener is told
     * and the calendar date is synced. Unlike the calendar path, this leaves data.selectedIndex
     * and data.selectedDate untouched.
     */
    private void selectStock(DayStock day, int item) {
        if (PatchProxy.isSupport(new Object[]{day, item}, this, changeQuickRedirect, false, "42178d511358fc4f5e3db3985ce38839", 4611686018427387904L, new Class[]{DayStock.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{day, item}, this, changeQuickRedirect, false, "42178d511358fc4f5e3db3985ce38839", new Class[]{DayStock.class, Integer.TYPE}, Void.TYPE);
        } else if (day != null && (this.interceptListener == null || !this.interceptListener.intercept(day.stocks, this))) {
            // item is the 1-based position of the tapped layout
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0756dd43bea1da257ffaaa870d97ff5c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0756dd43bea1da257ffaaa870d97ff5c", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                this.item1Layout.setChecked(item == 1);
                this.item2Layout.setChecked(item == 2);
                this.item3Layout.setChecked(item == 3);
            }
            if (this.clickListener != null) {
                this.clickListener.onSelected(day.stocks, day.price);
            }

            // When stocks is present, its date field is read as epoch milliseconds for the
            // calendar's selected date.
            if (day.stocks != null) {
                this.calendarWidget.setSelectedDate(new Date(day.stocks.date));
            } else {
                this.calendarWidget.setSelectedDate(new Date(day.price));
            }

        }
    }

    /**
     * Stores item as selectedIndex and rebinds all three cells around it. Examples: item 0 shows
     * days 0, 1, 2 with the first checked; item 1 shows 0, 1, 2 with the middle checked; item 5
     * shows 3, 4, 5 with the third checked. The cases for 0 and 1 read days 0 to 2, and a negative
     * item is stored but binds nothing.
     */
    private void updateSelection(int item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "801825e1ae1eb608b0204a673f076152", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "801825e1ae1eb608b0204a673f076152", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.data.selectedIndex = item;
            if (item >= 0) {
                if (item == 1) {
                    this.bindItem(this.item1Layout, this.data.days.get(0), false);
                    this.bindItem(this.item2Layout, this.data.days.get(1), true);
                    this.bindItem(this.item3Layout, this.data.days.get(2), false);
                } else if (item == 0) {
                    this.bindItem(this.item1Layout, this.data.days.get(0), true);
                    this.bindItem(this.item2Layout, this.data.days.get(1), false);
                    this.bindItem(this.item3Layout, this.data.days.get(2), false);
                } else if (item >= 2) {
                    this.bindItem(this.item1Layout, this.data.days.get(item - 2), false);
                    this.bindItem(this.item2Layout, this.data.days.get(item - 1), false);
                    this.bindItem(this.item3Layout, this.data.days.get(item), true);
                }

            }
        }
    }

    /**
     * Mutable model shared between the caller and this view; the view writes selectedIndex,
     * selectedDate and pricesLoaded back into it.
     */
    public static class PriceCalendarData {
        public List<DayStock> days;
        /**
         * -1 means no selection, and setData then binds no cells.
         */
        public int selectedIndex = -1;
        public String title;
        public Date selectedDate;
        public Map<Date, CardModel> calendarPrices;
        /**
         * Set by setData once it has handed calendarPrices to the calendar.
         */
        public boolean pricesLoaded;

        public PriceCalendarData() {
        }
    }

    /**
     * Return true to cancel a selection; view is this strip for cell taps and the inflated
     * calendar layout for calendar picks.
     */
    public interface OnStockInterceptListener {
        boolean intercept(TravelHotelXStocks stocks, View view);
    }

    /**
     * Called after a selection goes through; price is the chosen day's DayStock.price.
     */
    public interface OnStockClickListener {
        void onSelected(TravelHotelXStocks stocks, long price);
    }

    /**
     * One day's cell content: the four strings are shown as they are, while stocks and price go to
     * the listeners. stocks may be null, and selectStock checks for that.
     */
    public static class DayStock {
        public String dayText;
        public String monthText;
        public String priceText;
        public String stockText;
        public TravelHotelXStocks stocks;
        public long price;

        public DayStock() {
        }
    }
}
