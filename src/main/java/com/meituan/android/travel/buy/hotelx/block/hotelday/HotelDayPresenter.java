/*
 * Turns a combined hotel bean into price-calendar data for the day picker and publishes the chosen
 * day's stock. setBlock subscribes to the combined bean and to a count update. For each complete
 * bean, the stocks are keyed by formatted date, fillDayItems builds one card per date plus a list
 * of in-stock days, and selectDate picks a default from that list. The results go into the view's
 * HotelDayModel, which the view reads when it renders. Both the default pick and user taps reach
 * onEvent as a StockDayEvent, which writes the stock to the whiteboard under
 * price_stock_day_changed_event.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.model.CardModel;
import com.sankuai.common.utils.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public final class HotelDayPresenter extends BasePresenter<HotelDayView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelDayPresenter(Context context, HotelDayView hotelDayView) {
        super(context, hotelDayView);
        // When PatchProxy supports this call, it dispatches it elsewhere. There is no early return
        // here, and super has already run either way.
        if (PatchProxy.isSupport(new Object[]{context, hotelDayView}, this, changeQuickRedirect, false, "836f2b2e8e664b868bcdcf7f2f3e3ca4", 6917529027641081856L, new Class[]{Context.class, HotelDayView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, hotelDayView}, this, changeQuickRedirect, false, "836f2b2e8e664b868bcdcf7f2f3e3ca4", new Class[]{Context.class, HotelDayView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        // When PatchProxy supports this call, the dispatched version replaces the whole body,
        // including super.setBlock and both subscriptions.
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "112702e7049ffe01491943ce1333fca9", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "112702e7049ffe01491943ce1333fca9", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock);
        // Each delivered combined bean rebuilds the whole calendar, so data from an earlier bean
        // in the model is replaced, not merged.
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXCombineBean travelHotelXCombineBean) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "b12d2f2510d25dcae0a02ef6fc076fcb", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "b12d2f2510d25dcae0a02ef6fc076fcb", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                    return;
                }
                // If any piece is missing (the bean, primaryData, its data, the stocks or the
                // holiday map), the bean is dropped silently and the model stays as it was,
                // including ready and shown.
                if (travelHotelXCombineBean != null && travelHotelXCombineBean.primaryData != null && travelHotelXCombineBean.primaryData.data != null && travelHotelXCombineBean.getStocks() != null && travelHotelXCombineBean.stringHolidayHashMap != null) {
                    // The bean's minimum becomes the required quantity that the view's intercept
                    // compares with each day's stock, until a count_changed_event overrides it.
                    int i = travelHotelXCombineBean.primaryData.data.minimum;
                    List stockList = travelHotelXCombineBean.getStocks();
                    // Stocks keyed by their formatted date, in list order
                    LinkedHashMap stockMap;
                    // This check uses HotelPriceUtils' redirect field, so a patch there supplies
                    // the map instead of the loop below.
                    if (PatchProxy.isSupport(new Object[]{stockList}, null, HotelPriceUtils.changeQuickRedirect, true, "f03e30883765454772764aa9f6292959", 4611686018427387904L, new Class[]{List.class}, LinkedHashMap.class)) {
                        stockMap = (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{stockList}, null, HotelPriceUtils.changeQuickRedirect, true, "f03e30883765454772764aa9f6292959", new Class[]{List.class}, LinkedHashMap.class);
                    } else {
                        stockMap = new LinkedHashMap<>();
                        if (!ListUtils.isEmpty(stockList)) {
                            for (TravelHotelXStocks stocks : (List<TravelHotelXStocks>) stockList) {
                                // Two stocks whose dates format to the same key collapse into one
                                // entry: the later stock wins but keeps the first one's position,
                                // because LinkedHashMap keeps insertion order on replace. An empty
                                // list gives an empty map and so an empty calendar.
                                stockMap.put(HotelPriceUtils.formatDate(stocks.date), stocks);
                            }
                        }
                    }
                    HashMap<String, HolidayBean.Holiday> hashMap = travelHotelXCombineBean.stringHolidayHashMap;
                    HotelXExposePriceStockView.PriceCalendarData priceCalendarData = new HotelXExposePriceStockView.PriceCalendarData();
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).count = i;
                    // fillDayItems must run before selectDate, which reads the days list it fills.
                    // selectDate also fires the first StockDayEvent, so the whiteboard gets the
                    // default day before the model is marked ready.
                    HotelDayPresenter.fillDayItems(HotelDayPresenter.this, stockMap, hashMap, priceCalendarData);
                    // Afterwards the model keeps the bean's requested selectedDay, not the date of
                    // the day actually picked. Resetting shown to false lets the view push the new
                    // data on its next render.
                    HotelDayPresenter.selectDate(HotelDayPresenter.this, travelHotelXCombineBean.selectedDay, priceCalendarData);
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).selectedDate = travelHotelXCombineBean.selectedDay;
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).priceStockData = priceCalendarData;
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).ready = true;
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).shown = false;
                }
            }
        });
        // This updates only the required quantity and leaves the calendar data alone, so the new
        // count applies at the next intercept check. A null value is ignored.
        subscribeKey("count_changed_event", Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "ec002b0bd05e8e770dcbe7c312e263a8", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "ec002b0bd05e8e770dcbe7c312e263a8", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                if (num != null) {
                    ((HotelDayModel) HotelDayPresenter.this.getView().getModel()).count = num.intValue();
                }
            }
        });
    }

    /**
     * Resets and fills priceCalendarData from the date-keyed stocks, in map order. Every non-null
     * stock gets a CardModel in calendarPrices under its parsed date, but only stocks above zero
     * get a DayStock in days. The holiday map is looked up with the same date string, and a null
     * map just means no holiday marks.
     */
    public static void fillDayItems(HotelDayPresenter hotelDayPresenter, LinkedHashMap linkedHashMap, Map map, HotelXExposePriceStockView.PriceCalendarData priceCalendarData) {
        if (PatchProxy.isSupport(new Object[]{linkedHashMap, map, priceCalendarData}, hotelDayPresenter, changeQuickRedirect, false, "b2faf62346562733b60720926a35058e", 4611686018427387904L, new Class[]{LinkedHashMap.class, Map.class, HotelXExposePriceStockView.PriceCalendarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linkedHashMap, map, priceCalendarData}, hotelDayPresenter, changeQuickRedirect, false, "b2faf62346562733b60720926a35058e", new Class[]{LinkedHashMap.class, Map.class, HotelXExposePriceStockView.PriceCalendarData.class}, Void.TYPE);
            return;
        }
        // Fresh collections each time, so a repeat call discards earlier days rather than
        // appending to them.
        priceCalendarData.days = new ArrayList();
        priceCalendarData.calendarPrices = new HashMap();
        priceCalendarData.title = "套餐入住日期";
        for (String str : (Set<String>) linkedHashMap.keySet()) {
            TravelHotelXStocks travelHotelXStocks = (TravelHotelXStocks) linkedHashMap.get(str);
            if (travelHotelXStocks != null) {
                Date date = HotelPriceUtils.parseDate(str);
                HolidayBean.Holiday holiday = map == null ? null : (HolidayBean.Holiday) map.get(str);
                String string = hotelDayPresenter.getContext().getString(R.string.trip_travel__hotel_x_price_label, new Object[]{HotelPriceUtils.formatPrice(travelHotelXStocks.price)});
                CardModel cardModel = new CardModel();
                cardModel.setPriceText(string);
                // Stock decides the card. At 0 or less the card is disabled and the sold-out text
                // replaces the price. From 1 to 4 a remaining-count text is added, e.g. stock 3
                // fills the remain string with 3. At 5 or more only the price shows.
                if (travelHotelXStocks.stock <= 0) {
                    cardModel.setEnabled(false);
                    cardModel.setPriceText(hotelDayPresenter.getContext().getString(R.string.trip_travel__lion_sold_out));
                } else if (travelHotelXStocks.stock < 5) {
                    cardModel.setCountText(hotelDayPresenter.getContext().getString(R.string.trip_travel__lion_remain, new Object[]{Integer.valueOf(travelHotelXStocks.stock)}));
                }
                if (!(holiday == null || ListUtils.isEmpty(holiday.details))) {
                    // Only the first holiday or workday detail is shown
                    for (HolidayBean.Holiday.Detail detail : holiday.details) {
                        // Details of other types are skipped. Type 1 sets only the holiday mark,
                        // while type 0 also sets the day text to the detail's displayName.
                        if (detail.holidayType == 1 || detail.holidayType == 0) {
                            cardModel.setHolidayText("休");
                            if (detail.holidayType == 0) {
                                cardModel.setDayText(detail.displayName);
                            }
                            break;
                        }
                    }
                }
                // Sold-out dates still go into calendarPrices, so the calendar can show them
                // disabled even though they never enter days.
                priceCalendarData.calendarPrices.put(date, cardModel);
                if (travelHotelXStocks.stock > 0) {
                    HotelXExposePriceStockView.DayStock dayStock = new HotelXExposePriceStockView.DayStock();
                    dayStock.dayText = DateUtils.monthDayFormatter.format(date);
                    dayStock.monthText = DateUtils.formatDay(date.getTime(), new SimpleDateFormat("yyyy-MM-dd"), false);
                    dayStock.priceText = string;
                    dayStock.stocks = travelHotelXStocks;
                    // stockText is set only when a count text exists, that is, for stock 1 to 4.
                    // The DayStock keeps the full stock entry for later selection.
                    if (!TextUtils.isEmpty(cardModel.getCountText())) {
                        dayStock.stockText = cardModel.getCountText();
                    }
                    priceCalendarData.days.add(dayStock);
                }
            }
        }
    }

    /**
     * Picks the default day within days, which holds only in-stock entries. Relies on findClosestIndexToTime
     * returning a valid index into that list.
     */
    public static void selectDate(HotelDayPresenter hotelDayPresenter, long j, HotelXExposePriceStockView.PriceCalendarData priceCalendarData) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), priceCalendarData}, hotelDayPresenter, changeQuickRedirect, false, "f9de57e1d18b4a05cc9af9fd43835606", 4611686018427387904L, new Class[]{Long.TYPE, HotelXExposePriceStockView.PriceCalendarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), priceCalendarData}, hotelDayPresenter, changeQuickRedirect, false, "f9de57e1d18b4a05cc9af9fd43835606", new Class[]{Long.TYPE, HotelXExposePriceStockView.PriceCalendarData.class}, Void.TYPE);
            return;
        }
        // With no in-stock day there is nothing to pick: this method leaves selectedIndex and
        // selectedDate unset and fires no StockDayEvent, so the whiteboard is not updated.
        if (ListUtils.isEmpty(priceCalendarData.days)) {
            return;
        }
        // The requested time is matched against in-stock days only, so a sold-out requested date
        // resolves to whichever in-stock day findClosestIndexToTime returns.
        priceCalendarData.selectedIndex = HotelPriceUtils.findClosestIndexToTime(j, priceCalendarData.days);
        TravelHotelXStocks travelHotelXStocks = priceCalendarData.days.get(priceCalendarData.selectedIndex).stocks;
        // selectedDate is rebuilt from the picked stock's own date, not from the requested time.
        priceCalendarData.selectedDate = HotelPriceUtils.toDate(travelHotelXStocks.date);
        // Sending the pick through onEvent publishes it the same way as a user tap.
        hotelDayPresenter.onEvent(new StockDayEvent(travelHotelXStocks));
    }

    /**
     * Only StockDayEvent is handled, and any other object passes through with no effect. A second
     * redirect check can take over the publishing step on its own.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2b47670a855712bebad0b03791627e36", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2b47670a855712bebad0b03791627e36", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof StockDayEvent) {
            StockDayEvent stockDayEvent = (StockDayEvent) obj;
            if (PatchProxy.isSupport(new Object[]{stockDayEvent}, this, changeQuickRedirect, false, "eb77d08c18f18393f9272d7b8032f5fa", 4611686018427387904L, new Class[]{StockDayEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{stockDayEvent}, this, changeQuickRedirect, false, "eb77d08c18f18393f9272d7b8032f5fa", new Class[]{StockDayEvent.class}, Void.TYPE);
                return;
            }
            // The chosen stock is written to the resolved whiteboard under
            // price_stock_day_changed_event. This is the presenter's only output for a selection.
            resolveWhiteBoard().putValue("price_stock_day_changed_event", stockDayEvent.stocks);
        }
    }
}
