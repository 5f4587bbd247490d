/*
 * Builds the bookable-date calendar for a deal block from per-date stock data, and turns date
 * picks into DateStockItem events. The constructor starts an asynchronous holiday-map load.
 * setBlock subscribes to SPUDateStockBean events, which StockResultAction hands to
 * onDateStocksLoaded. That method converts the stock entries, then has dealWithBuyDateStock
 * rebuild the today, tomorrow and later-date items, with each DateCell arriving in onDateSelected
 * through CalendarSelectAction. It then picks a default date, posts it and stores the CalendarData
 * in the view's model. The fields todayItem, tomorrowItem and availableItems are rebuilt on each
 * stock load and are read afterwards by findItemForDate and onEvent, so a date pick only works
 * after a stock load.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.android.travel.spu.retrofit.DateRangeFunc;
import com.meituan.android.travel.spu.retrofit.HolidayMapCollector;
import com.meituan.android.travel.spu.retrofit.HolidayNullCheck;
import com.meituan.android.travel.spu.retrofit.ListToObservableFunc;
import com.meituan.android.travel.spu.retrofit.ThrowableToMap;
import com.meituan.android.travel.spu.retrofit.TravelSPUServiceHolder;
import com.meituan.android.travel.spu.retrofit.YearFromMillisFunc;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CalendarPresenter extends BasePresenter<CalendarBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Enabled days other than today and tomorrow, in the order DateCellBuilder delivers them. Only
     * onDateSelected adds to it, and only when a day is bookable, so every entry has enabled set
     * to true.
     */
    private List<CalendarData.CalendarDay> availableItems;
    /**
     * Holiday labels passed to DateCellBuilder. It is replaced by the constructor's asynchronous
     * load and set to null on error. A stock load that arrives before the map is ready builds its
     * cells with whatever value the field holds at that moment.
     */
    private HashMap<String, HolidayBean.Holiday> holidayMap;
    /**
     * Quick-pick entry for the current server day. It stays null until the first
     * dealWithBuyDateStock, so onDateStocksLoaded and findItemForDate read it only after that
     * call.
     */
    private CalendarData.CalendarDay todayItem;
    /**
     * Quick-pick entry for the day after todayItem.
     */
    private CalendarData.CalendarDay tomorrowItem;

    public CalendarPresenter(Context context, CalendarBlockView calendarBlockView) {
        super(context, calendarBlockView);
        // When the dispatch guard is not taken, the holiday map is requested here, before setBlock
        // subscribes to stock data. It is requested only when holidayMap is empty according to
        // CollectionUtils2.isEmpty.
        if (PatchProxy.isSupport(new Object[]{context, calendarBlockView}, this, changeQuickRedirect, false, "9c7721c84fac2c38bcb96c1418261d27", 6917529027641081856L, new Class[]{Context.class, CalendarBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, calendarBlockView}, this, changeQuickRedirect, false, "9c7721c84fac2c38bcb96c1418261d27", new Class[]{Context.class, CalendarBlockView.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.holidayMap)) {
            // Load the holiday map that labels the calendar cells
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc638ae7c347fa47dccaff68710b3db2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc638ae7c347fa47dccaff68710b3db2", new Class[0], Void.TYPE);
            } else {
                (PatchProxy.isSupport(new Object[0], null, TravelSPUServiceHolder.changeQuickRedirect, true, "84f6d125bd6bea9d162e88a89ce54c90", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], null, TravelSPUServiceHolder.changeQuickRedirect, true, "84f6d125bd6bea9d162e88a89ce54c90", new Class[0], Observable.class) : Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(YearFromMillisFunc.getInstance()).flatMap(DateRangeFunc.getInstance()).observeOn(Schedulers.computation()).flatMap(ListToObservableFunc.getInstance()).filter(HolidayNullCheck.getInstance()).reduce(new HashMap(), HolidayMapCollector.getInstance()).onErrorReturn(ThrowableToMap.getInstance())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HashMap<String, HolidayBean.Holiday>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(HashMap<String, HolidayBean.Holiday> hashMap) {
                        HashMap<String, HolidayBean.Holiday> hashMap2 = hashMap;
                        if (PatchProxy.isSupport(new Object[]{hashMap2}, this, changeQuickRedirect, false, "0a3c87b07a97064fc4114d56a292c455", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{hashMap2}, this, changeQuickRedirect, false, "0a3c87b07a97064fc4114d56a292c455", new Class[]{HashMap.class}, Void.TYPE);
                        } else {
                            // The pipeline turns the current server time into a year, expands it
                            // through DateRangeFunc and flattens the list on the computation
                            // scheduler. It drops entries rejected by HolidayNullCheck and folds
                            // the rest into one HashMap with HolidayMapCollector. The result
                            // arrives here on the main thread, replacing the field.
                            CalendarPresenter.this.holidayMap = hashMap2;
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable th) {
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "0cdbb8da1b564245746028cec631f902", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "0cdbb8da1b564245746028cec631f902", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Upstream errors are already turned into a map by ThrowableToMap, so this
                        // branch sees only failures outside that operator. It clears the map so
                        // cells are built without holiday data.
                        CalendarPresenter.this.holidayMap = null;
                    }
                });
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "bccffd0087c3caeccdce4a3ed0f8b964", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "bccffd0087c3caeccdce4a3ed0f8b964", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Every SPUDateStockBean posted to the block reaches onDateStocksLoaded through
        // StockResultAction.
        subscribeType(SPUDateStockBean.class, StockResultAction.create(this));
    }

    /**
     * Static entry point for a stock result, with the presenter passed in explicitly. A null bean,
     * null data or an empty dateStockVOList returns without touching the view, so the previous
     * model stays shown.
     */
    public static void onDateStocksLoaded(CalendarPresenter calendarPresenter, SPUDateStockBean sPUDateStockBean) {
        if (!PatchProxy.isSupport(new Object[]{calendarPresenter, sPUDateStockBean}, null, changeQuickRedirect, true, "d2a5228a78135ac4c31d422d76c334c8", 4611686018427387904L, new Class[]{CalendarPresenter.class, SPUDateStockBean.class}, Void.TYPE)) {
            if (sPUDateStockBean != null && sPUDateStockBean.data != null) {
                SPUDateStockBean.ResponseData responseData = sPUDateStockBean.data;
                ArrayList<SPUDateStockBean.SPUDateStock> arrayList = responseData.dateStockVOList;
                if (!CollectionUtils2.isEmpty(arrayList)) {
                    CalendarData calendarData = new CalendarData();
                    calendarData.fixed = true;
                    List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks;
                    if (PatchProxy.isSupport(new Object[]{arrayList}, calendarPresenter, changeQuickRedirect, false, "65c9394d77bfae647fd9620b1658cc15", 4611686018427387904L, new Class[]{ArrayList.class}, List.class)) {
                        priceStocks = (List) PatchProxy.accessDispatch(new Object[]{arrayList}, calendarPresenter, changeQuickRedirect, false, "65c9394d77bfae647fd9620b1658cc15", new Class[]{ArrayList.class}, List.class);
                    } else {
                        // Each SPUDateStock becomes a PriceStock, with maxStock mapped to stock.
                        // The bookable check in onDateSelected therefore compares maxStock against
                        // minStock.
                        priceStocks = new ArrayList<>();
                        for (int i = 0; i < arrayList.size(); i++) {
                            TicketCalendarPriceStockResponseData.PriceStock priceStock = new TicketCalendarPriceStockResponseData.PriceStock();
                            SPUDateStockBean.SPUDateStock dateStock = arrayList.get(i);
                            priceStock.date = dateStock.date;
                            priceStock.stock = dateStock.maxStock;
                            priceStock.status = dateStock.status;
                            priceStock.minStock = dateStock.minStock;
                            priceStocks.add(priceStock);
                        }
                    }
                    // selectedDate and days are cleared first, so days stays null unless a
                    // bookable date is found below.
                    calendarData.selectedDate = null;
                    calendarData.title = "游玩日期";
                    calendarData.days = null;
                    // Resets todayItem, tomorrowItem and availableItems, then fills dayInfoMap and
                    // those items from the cells. The next line reads the results as soon as this
                    // call returns, so only cells delivered during the subscribe inside it are
                    // counted.
                    calendarPresenter.dealWithBuyDateStock(priceStocks, calendarPresenter.holidayMap, calendarData);
                    // This counts only later dates, not today or tomorrow. For example, one
                    // bookable later date gives a size of 1 and leaves available false, while two
                    // give true.
                    calendarData.available = TravelCompatUtils.getListSize(calendarPresenter.availableItems) > 1;
                    // At least one bookable date exists
                    if (calendarPresenter.todayItem.enabled || calendarPresenter.tomorrowItem.enabled || !TravelCompatUtils.isCollectionEmpty(calendarPresenter.availableItems)) {
                        // The quick-pick list always holds today and tomorrow, even when they are
                        // disabled, plus the first bookable later date if there is one, for at
                        // most three entries.
                        calendarData.days = new ArrayList();
                        calendarData.days.add(calendarPresenter.todayItem);
                        calendarData.days.add(calendarPresenter.tomorrowItem);
                        if (TravelCompatUtils.getListSize(calendarPresenter.availableItems) > 0) {
                            calendarData.days.add(calendarPresenter.availableItems.get(0));
                        }
                        // The preferred date comes from the response in ymd form. If it is empty
                        // or fails to parse, date stays null and the fallback below picks a date.
                        String str = responseData.date;
                        Date date = null;
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                date = DateUtils.ymdFormatter.parse(str);
                            } catch (ParseException e) {
                            }
                        }
                        CalendarData.CalendarDay calendarDay = null;
                        if (date != null) {
                            // Returns the matching enabled day, or null. When the match is a later
                            // date, it also replaces the third quick-pick entry with it.
                            calendarDay = calendarPresenter.findItemForDate(date, calendarData);
                        }
                        // The fallback takes the first enabled entry in days order: today, then
                        // tomorrow, then the first later date. The enclosing condition guarantees
                        // one of these is enabled, because availableItems only holds enabled days,
                        // so a day is always found here.
                        if (calendarDay == null) {
                            Iterator<CalendarData.CalendarDay> it = calendarData.days.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    CalendarData.CalendarDay next = it.next();
                                    if (next.enabled) {
                                        calendarDay = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (calendarDay != null) {
                            calendarData.selectedDate = calendarDay.date;
                            // false marks this as an automatic default. onEvent passes true for a
                            // date the user picked.
                            calendarPresenter.postDateSelection(calendarDay, false);
                        }
                        // The model is set after the selection event is posted, and it carries the
                        // selectedDate chosen above.
                        calendarPresenter.getView().getModel().setValue(calendarData);
                    } else if (calendarPresenter.getContext() instanceof Activity) {
                        // No date is bookable. The notice dialog is shown only for an Activity
                        // context, and otherwise nothing is shown and the model is left unchanged.
                        DialogUtils2.showDialog((Activity) calendarPresenter.getContext(), null, calendarPresenter.getContext().getString(R.string.trip_travel__buy_order_book_date_empty_notice), 0, calendarPresenter.getContext().getString(R.string.trip_travel__back), CalendarDialogClickListener.create(calendarPresenter));
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{calendarPresenter, sPUDateStockBean}, null, changeQuickRedirect, true, "d2a5228a78135ac4c31d422d76c334c8", new Class[]{CalendarPresenter.class, SPUDateStockBean.class}, Void.TYPE);
        }
    }

    /**
     * The context is cast to Activity without a check, so this must only run when the context is
     * an Activity. onDateStocksLoaded checks this before it builds its dialog.
     */
    public static void finishOnDialogClick(CalendarPresenter calendarPresenter, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{calendarPresenter, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "97fe1118ce53f9ab2930f7962ecfc706", 4611686018427387904L, new Class[]{CalendarPresenter.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarPresenter, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "97fe1118ce53f9ab2930f7962ecfc706", new Class[]{CalendarPresenter.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((Activity) calendarPresenter.getContext()).finish();
        }
    }

    private void dealWithBuyDateStock(List<TicketCalendarPriceStockResponseData.PriceStock> list, Map<String, HolidayBean.Holiday> map, CalendarData calendarData) {
        if (PatchProxy.isSupport(new Object[]{list, map, calendarData}, this, changeQuickRedirect, false, "765d84b72603d9b8df92fe2e8b1a3173", 4611686018427387904L, new Class[]{List.class, Map.class, CalendarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, map, calendarData}, this, changeQuickRedirect, false, "765d84b72603d9b8df92fe2e8b1a3173", new Class[]{List.class, Map.class, CalendarData.class}, Void.TYPE);
            return;
        }
        // Today starts disabled with zero stays and becomes enabled only if a cell whose date
        // equals this Date arrives with bookable stock.
        this.todayItem = new CalendarData.CalendarDay();
        this.todayItem.date = DateUtils.toCalendar(ServerTime.currentTimeMillis()).getTime();
        this.todayItem.dayTitle = getContext().getString(R.string.trip_travel__today) + DateUtils.monthDayFormatter.format(this.todayItem.date);
        this.todayItem.maxStay = 0;
        this.todayItem.minStay = 0;
        this.todayItem.enabled = false;
        this.tomorrowItem = new CalendarData.CalendarDay();
        // Tomorrow is today plus 86,400,000 ms, which is 24 hours. Cells match it only through
        // Date.equals, so a cell's Date must equal this value exactly.
        this.tomorrowItem.date = new Date(this.todayItem.date.getTime() + 86400000);
        this.tomorrowItem.dayTitle = getContext().getString(R.string.trip_travel__tomorrow) + DateUtils.monthDayFormatter.format(this.tomorrowItem.date);
        this.tomorrowItem.maxStay = 0;
        this.tomorrowItem.minStay = 0;
        this.tomorrowItem.enabled = false;
        this.availableItems = new ArrayList();
        // A fresh map is made on each load, so labels from an earlier load never carry over.
        calendarData.dayInfoMap = new HashMap<>();
        // Each DateCell built from the price stocks and holidays goes to onDateSelected together
        // with this calendarData.
        new DateCellBuilder(getContext(), list, map).load().subscribe(CalendarSelectAction.create(this, calendarData));
    }

    /**
     * Converts a chosen day back to an SPUDateStock, with its date formatted as ymd, maxStay as
     * maxStock and minStay as minStock. It posts the result keyed by DateStockItem, and the flag
     * tells a user pick (true) apart from the automatic default (false).
     */
    private void postDateSelection(CalendarData.CalendarDay calendarDay, boolean z) {
        if (PatchProxy.isSupport(new Object[]{calendarDay, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "cd40a28d5385d22d2a573b5916fad8f1", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarDay, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "cd40a28d5385d22d2a573b5916fad8f1", new Class[]{CalendarData.CalendarDay.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        SPUDateStockBean.SPUDateStock sPUDateStock = new SPUDateStockBean.SPUDateStock();
        sPUDateStock.date = DateUtils.ymdFormatter.format(calendarDay.date);
        sPUDateStock.maxStock = calendarDay.maxStay;
        sPUDateStock.minStock = calendarDay.minStay;
        postKeyedEvent(Event.getKey(DateStockItem.class), new DateStockItem(sPUDateStock, z));
    }

    /**
     * Handles one DateCell from DateCellBuilder. The cell's data must be a PriceStock, since it is
     * cast without a check. Today and tomorrow are updated in place, and any other date becomes a
     * new day that is kept only when it is bookable.
     */
    public static void onDateSelected(CalendarPresenter calendarPresenter, CalendarData calendarData, DateCellBuilder.DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{calendarPresenter, calendarData, dateCell}, null, changeQuickRedirect, true, "498127b70c7f123dcca5491c7705e627", 4611686018427387904L, new Class[]{CalendarPresenter.class, CalendarData.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarPresenter, calendarData, dateCell}, null, changeQuickRedirect, true, "498127b70c7f123dcca5491c7705e627", new Class[]{CalendarPresenter.class, CalendarData.class, DateCellBuilder.DateCell.class}, Void.TYPE);
            return;
        }
        TicketCalendarPriceStockResponseData.PriceStock priceStock = (TicketCalendarPriceStockResponseData.PriceStock) dateCell.data;
        if (calendarPresenter.todayItem.date.equals(dateCell.date)) {
            calendarPresenter.applyStockToItem(calendarPresenter.todayItem, priceStock);
        } else if (calendarPresenter.tomorrowItem.date.equals(dateCell.date)) {
            calendarPresenter.applyStockToItem(calendarPresenter.tomorrowItem, priceStock);
        } else {
            CalendarData.CalendarDay calendarDay = new CalendarData.CalendarDay();
            calendarDay.date = dateCell.date;
            calendarDay.dayTitle = DateUtils.monthDayFormatter.format(dateCell.date) + dateCell.lunarText;
            calendarDay.maxStay = priceStock.stock;
            calendarDay.minStay = priceStock.minStock;
            // A day is bookable when status is 1, minStock is positive and stock is at least
            // minStock. For example, status 1, minStock 2 and stock 5 is bookable, while stock 1
            // or minStock 0 is not.
            if (priceStock.status == 1 && priceStock.minStock > 0 && priceStock.stock >= priceStock.minStock) {
                calendarDay.enabled = true;
                calendarPresenter.availableItems.add(calendarDay);
            }
        }
        // Every cell gets a display model whether or not it is bookable, so disabled dates still
        // show their labels.
        BuyPriceCalendarModel buyPriceCalendarModel = new BuyPriceCalendarModel();
        if (priceStock.status == 1 && priceStock.minStock > 0 && priceStock.stock >= priceStock.minStock) {
            buyPriceCalendarModel.setEnabled(true);
        } else {
            buyPriceCalendarModel.setEnabled(false);
        }
        // The holiday name wins over dayLabel. When both are empty, no day text is set.
        String str = TextUtils.isEmpty(dateCell.holidayName) ? TextUtils.isEmpty(dateCell.dayLabel) ? null : dateCell.dayLabel : dateCell.holidayName;
        if (!TextUtils.isEmpty(str)) {
            buyPriceCalendarModel.setDayText(str);
        }
        if (dateCell.holiday) {
            buyPriceCalendarModel.setHolidayText("休");
        }
        // The map is keyed by the cell's Date, so a second cell with an equal date replaces the
        // first.
        calendarData.dayInfoMap.put(dateCell.date, buyPriceCalendarModel);
    }

    /**
     * Copies the stock onto an existing day and sets enabled with the same bookable rule as
     * onDateSelected. Because enabled is set in both branches, a day loses its enabled state when
     * its stock no longer qualifies.
     */
    private void applyStockToItem(CalendarData.CalendarDay calendarDay, TicketCalendarPriceStockResponseData.PriceStock priceStock) {
        if (PatchProxy.isSupport(new Object[]{calendarDay, priceStock}, this, changeQuickRedirect, false, "c6aa27dafda81e8e205487f15f04b35b", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarDay, priceStock}, this, changeQuickRedirect, false, "c6aa27dafda81e8e205487f15f04b35b", new Class[]{CalendarData.CalendarDay.class, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
            return;
        }
        calendarDay.maxStay = priceStock.stock;
        calendarDay.minStay = priceStock.minStock;
        if (priceStock.status != 1 || priceStock.minStock <= 0 || priceStock.stock < priceStock.minStock) {
            calendarDay.enabled = false;
        } else {
            calendarDay.enabled = true;
        }
    }

    /**
     * Returns the enabled day that equals the given date and sets it as selectedDate. It returns
     * null when the date is disabled or unknown, and then leaves selectedDate untouched.
     */
    @Nullable
    private CalendarData.CalendarDay findItemForDate(Date date, CalendarData calendarData) {
        if (PatchProxy.isSupport(new Object[]{date, calendarData}, this, changeQuickRedirect, false, "f35bf6dd8092e13fde77549f0afd0345", 4611686018427387904L, new Class[]{Date.class, CalendarData.class}, CalendarData.CalendarDay.class)) {
            return (CalendarData.CalendarDay) PatchProxy.accessDispatch(new Object[]{date, calendarData}, this, changeQuickRedirect, false, "f35bf6dd8092e13fde77549f0afd0345", new Class[]{Date.class, CalendarData.class}, CalendarData.CalendarDay.class);
        } else if (this.todayItem.enabled && this.todayItem.date.equals(date)) {
            calendarData.selectedDate = date;
            return this.todayItem;
        } else if (this.tomorrowItem.enabled && this.tomorrowItem.date.equals(date)) {
            calendarData.selectedDate = date;
            return this.tomorrowItem;
        } else {
            Iterator<CalendarData.CalendarDay> it = this.availableItems.iterator();
            while (it.hasNext()) {
                CalendarData.CalendarDay next = it.next();
                if (next.enabled && next.date.equals(date)) {
                    // The third quick-pick slot shows the matched later date
                    calendarData.days.remove(2);
                    calendarData.days.add(next);
                    calendarData.selectedDate = date;
                    return next;
                }
            }
            return null;
        }
    }

    /**
     * A null event or an event of another type is ignored. DateInfo is a date pick and DateOption
     * is a click to track.
     */
    @Override
    public final void onEvent(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6c98333e78690d2e2ef610324aef6093", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            if (obj == null) {
                return;
            }
            if (obj instanceof DateInfo) {
                Date date = ((DateInfo) obj).date;
                if (!PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "357b690470351d3b7f71a49352c5e262", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
                    // Works on the model last stored by onDateStocksLoaded and marks it fixed
                    // before posting the pick as a user choice.
                    CalendarData calendarData = getView().getModel().getValue();
                    CalendarData.CalendarDay findItemForDate = findItemForDate(date, calendarData);
                    calendarData.fixed = true;
                    postDateSelection(findItemForDate, true);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "357b690470351d3b7f71a49352c5e262", new Class[]{Date.class}, Void.TYPE);
            } else if (obj instanceof DateOption) {
                DateOption dateOption = (DateOption) obj;
                if (!PatchProxy.isSupport(new Object[]{dateOption}, this, changeQuickRedirect, false, "896931fd3f002dbc2d0a8b1aa725fdb6", 4611686018427387904L, new Class[]{DateOption.class}, Void.TYPE)) {
                    // Only records the click with this bid and the travel channel. The selection
                    // itself is left unchanged.
                    IcebergTracker.clickEvent(dateOption.view).bid("c_v3rp26oy_0105_b").channel("travel");
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{dateOption}, this, changeQuickRedirect, false, "896931fd3f002dbc2d0a8b1aa725fdb6", new Class[]{DateOption.class}, Void.TYPE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6c98333e78690d2e2ef610324aef6093", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
