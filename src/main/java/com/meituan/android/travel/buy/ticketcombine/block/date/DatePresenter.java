/*
 * Drives the travel-date block: it turns a primary response into DateBlockData for the view and
 * reacts to date picks. setBlock subscribes to the primary response, to price stocks under the
 * ShowDialogEvent and RefreshOrderEvent keys, and to the "dateCache" key. handlePrimaryZip builds
 * up to three quick-pick days and a per-date price map by passing each DateCellBuilder cell to
 * addPriceCalendarItem. A picked date goes through handleDateSelected to onEvent, which publishes
 * that date's price stock and stores the action in pendingAction, to be replayed once the next
 * primary response is applied. Each method first asks PatchProxy whether a patch replaces it.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.common.event.RefreshOrderEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.block.date.action.CheckInDateAction;
import com.meituan.android.travel.buy.ticketcombine.block.date.action.CheckOutDateAction;
import com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel.DateBlockData;
import com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel.DateBlockViewModel;
import com.meituan.android.travel.buy.ticketcombine.buried.TicketCombineTracker;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatePresenter extends BasePresenter<DateBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last CheckInDateAction or CheckOutDateAction stored by onEvent; handlePrimaryZip feeds it
     * back to onEvent after each calendar update that reaches setValue while it is non-null, so
     * the choice is re-applied to the new view data.
     */
    private Object pendingAction;

    public DatePresenter(Context context, DateBlockView view) {
        super(context, view);

        // Patch hook: if PatchProxy reports a replacement for the constructor it is dispatched,
        // but the base constructor has already run in either case.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "e4f02f03999d2d471697dad98d039c08", 6917529027641081856L, new Class[]{Context.class, DateBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "e4f02f03999d2d471697dad98d039c08", new Class[]{Context.class, DateBlockView.class}, Void.TYPE);
            return;
        }

    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "e858e0d75e5ec0170f9a751e59ae3fb2", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "e858e0d75e5ec0170f9a751e59ae3fb2", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each primary response object of this type reaches handlePrimaryZip through
        // PrimaryZipCallback.
        subscribeType(com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData.class, PrimaryZipCallback.create(this));
        // A price stock under the ShowDialogEvent key becomes the selection on the current view
        // data; onEvent publishes one for a CheckOutDateAction and handlePrimaryZip for a
        // preselected day.
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(ShowDialogEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new rx.functions.Action1<TCCalendarPriceStockResponseData.PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TCCalendarPriceStockResponseData.PriceStock priceStock) {
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "aa958ee0a23fa84297a67b4ab4b9ca56", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "aa958ee0a23fa84297a67b4ab4b9ca56", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                // Reads whatever DateBlockData the view holds at this moment; applyPriceStock
                // writes into that object directly and never calls setValue.
                DateBlockData viewModel = (DateBlockData) getView().getModel().getValue();
                applyPriceStock(DatePresenter.this, priceStock, viewModel);
            }
        });
        // The RefreshOrderEvent key is the one onEvent writes for a CheckInDateAction; the same
        // selection update runs here.
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(RefreshOrderEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new rx.functions.Action1<TCCalendarPriceStockResponseData.PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TCCalendarPriceStockResponseData.PriceStock priceStock) {
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "80d83a8831653aaf2b6c7b7919023718", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "80d83a8831653aaf2b6c7b7919023718", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                DateBlockData viewModel = (DateBlockData) getView().getModel().getValue();
                applyPriceStock(DatePresenter.this, priceStock, viewModel);
                // Cleared only after the selection is written, whereas the ShowDialogEvent path
                // leaves dateSelected unchanged.
                viewModel.dateSelected = false;
            }
        });
        // Date strings published under "dateCache" reach handleDateSelected through
        // DateCacheCallback.
        subscribeKey("dateCache", String.class, DateCacheCallback.create(this));
    }

    /**
     * Rebuilds the block's DateBlockData from one primary response. Nothing changes unless
     * bookRequireData succeeded and carries dealInfo. When travelDate is required, the calendar is
     * built and new data is set only if at least one cell was delivered; otherwise a notice dialog
     * is shown and the view keeps its old data. When it is not required, only a title is set and
     * showPriceStock is false.
     */
    public static void handlePrimaryZip(DatePresenter datePresenter, com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{datePresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "895fa520dc6a2e6abf418ee2ead0d142", 4611686018427387904L, new Class[]{DatePresenter.class, com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "895fa520dc6a2e6abf418ee2ead0d142", new Class[]{DatePresenter.class, com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData.class}, Void.TYPE);
            return;
        }
        if (primaryZipResponseData == null) {
            return;
        }
        final TCBookRequireResponseData bookRequireResponseData = primaryZipResponseData.bookRequireData;
        if (bookRequireResponseData != null && bookRequireResponseData.isSuccess()
                && bookRequireResponseData.data.dealInfo != null) {
            final DateBlockData viewModel = new DateBlockData();

            // updateTime holds the deal id; onEvent later passes it to
            // TicketCombineTracker.trackDateUsage.
            viewModel.updateTime = bookRequireResponseData.data.dealInfo.getDealId();

            TCBookRequireResponseData.LabelRequiredData dateData = bookRequireResponseData.data.travelDate;
            if (dateData != null && dateData.required) {
                viewModel.showPriceStock = true;
                List<TCCalendarPriceStockResponseData.PriceStock> priceStocks = null;
                // A failed calendar request leaves priceStocks null and subtitle unset, and the
                // builder below still runs with the null list.
                if (primaryZipResponseData.calendarPriceData != null && primaryZipResponseData.calendarPriceData.isSuccess()) {
                    viewModel.subtitle = primaryZipResponseData.calendarPriceData.data.lowestPriceOfMoreDays;
                    priceStocks = primaryZipResponseData.calendarPriceData.data.priceStocks;
                }
                viewModel.priceStockList = priceStocks;
                Map holidays = primaryZipResponseData.holidays;
                viewModel.title = dateData.label;
                // A fresh build marks the date as selected; the RefreshOrderEvent subscription
                // clears this flag again.
                viewModel.dateSelected = true;

                // Reset before the build; selectedDate and selectedDateText stay null unless the
                // refundable branch below picks a day.
                viewModel.selectedDate = null;
                viewModel.selectedDateText = null;
                viewModel.days = null;
                viewModel.fixed = false;

                // calendar
                if (PatchProxy.isSupport(new Object[]{priceStocks, holidays, viewModel}, datePresenter, changeQuickRedirect, false, "26a217131c57e37a183e86b7cdb4bf3a", 4611686018427387904L, new Class[]{List.class, Map.class, DateBlockData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStocks, holidays, viewModel}, datePresenter, changeQuickRedirect, false, "26a217131c57e37a183e86b7cdb4bf3a", new Class[]{List.class, Map.class, DateBlockData.class}, Void.TYPE);
                } else {
                    viewModel.days = new ArrayList<CalendarData.CalendarDay>();
                    viewModel.dayInfoMap = new HashMap<>();
                    viewModel.priceStockByDate = new HashMap<Date, TCCalendarPriceStockResponseData.PriceStock>();

                    // Today comes from server time rather than the device clock, so the today and
                    // tomorrow labels follow the server's date.
                    final Date today = DateUtils.toCalendar(ServerTime.currentTimeMillis()).getTime();
                    // Tomorrow is today plus exactly 86,400,000 ms (24 h); addPriceCalendarItem
                    // compares both with Date.equals, so a cell matches only at the identical
                    // millisecond.
                    final Date tomorrow = new Date(today.getTime() + 86400000L);

                    // Each emitted DateCell goes through DateSessionCallback into
                    // addPriceCalendarItem, filling days, dayInfoMap and priceStockByDate on this
                    // viewModel; the lines after subscribe read those containers and see only the
                    // cells delivered by then.
                    new DateCellBuilder<>(datePresenter.getContext(), priceStocks, holidays)
                            .load()
                            .subscribe(DateSessionCallback.create(datePresenter, viewModel, today, tomorrow));
                }

                // dayInfoMap holds every cell, in stock or not, while days holds at most three;
                // for example 4 cells give expanded true and 3 give false.
                viewModel.expanded = TravelCompatUtils.getMapSize(viewModel.dayInfoMap) > 3;

                // An empty day map means no calendar cell was delivered, so the block shows a
                // notice instead of a calendar.
                final boolean dateInfoValid = !TravelCompatUtils.isMapEmpty(viewModel.dayInfoMap);
                if (dateInfoValid) {
                    int refundType = bookRequireResponseData.data.dealInfo.refundType;
                    boolean refundable;
                    if (PatchProxy.isSupport(new Object[]{new Integer(refundType)}, datePresenter, changeQuickRedirect, false, "565c9873694cea1e67ddf00070174d49", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
                        refundable = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(refundType)}, datePresenter, changeQuickRedirect, false, "565c9873694cea1e67ddf00070174d49", new Class[]{int.class}, boolean.class)).booleanValue();
                    } else {
                        // Every refund type except REFUND_NO counts as refundable, comparing the
                        // int with the enum's ordinal; only refundable deals get a preselected
                        // day.
                        refundable = refundType != BookRequireResponseData.RefundType.REFUND_NO.ordinal();
                    }
                    if (refundable) {
                        // preselect the first bookable day
                        for (CalendarData.CalendarDay calendarDay : viewModel.days) {
                            if (calendarDay.enabled) {
                                viewModel.selectedDate = calendarDay.date;
                                viewModel.selectedDateText = calendarDay.price;
                                if (PatchProxy.isSupport(new Object[]{calendarDay}, datePresenter, changeQuickRedirect, false, "944e84234eef28b0cf5905b7734ebc05", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{calendarDay}, datePresenter, changeQuickRedirect, false, "944e84234eef28b0cf5905b7734ebc05", new Class[]{CalendarData.CalendarDay.class}, Void.TYPE);
                                } else {
                                    TCCalendarPriceStockResponseData.PriceStock priceStock = new TCCalendarPriceStockResponseData.PriceStock();
                                    // The price stock is rebuilt from the day: maxStay carries the
                                    // price and minStay the stock, as addPriceCalendarItem stored
                                    // them.
                                    priceStock.date = DateUtils.ymdFormatter.format(calendarDay.date);
                                    priceStock.price = calendarDay.maxStay;
                                    priceStock.stock = calendarDay.minStay;
                                    // Published under the ShowDialogEvent key, which setBlock
                                    // routes to applyPriceStock.
                                    datePresenter.postKeyedEvent(com.meituan.android.ripperweaver.event.Event.getKey(ShowDialogEvent.class), priceStock);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // The dialog needs an Activity; with any other context no notice appears, but
                    // the method still returns without setting view data.
                    if (datePresenter.getContext() instanceof Activity) {
                        DialogUtils2.showDialog((Activity) datePresenter.getContext(), null, datePresenter.getContext().getString(R.string.trip_travel__buy_order_book_date_empty_notice), 0, datePresenter.getContext().getString(R.string.trip_travel__back), DateDialogClickListener.create(datePresenter));
                    }
                    return;
                }

                // The view data is published only after the calendar and any preselection are
                // complete.
                DateBlockViewModel blockViewModel = (DateBlockViewModel) datePresenter.getView().getModel();
                blockViewModel.setValue(viewModel);

                // Replays the stored action so its date is looked up in the new priceStockByDate;
                // pendingAction is not cleared here, so it is replayed again on each later update.
                if (datePresenter.pendingAction != null) {
                    datePresenter.onEvent(datePresenter.pendingAction);
                }
            } else {
                // Travel date not required: the title falls back to a fixed string when the label
                // is missing or empty, and no calendar is built.
                viewModel.title = dateData == null ? null : dateData.label;
                if (TextUtils.isEmpty(viewModel.title)) {
                    viewModel.title = datePresenter.getContext().getString(R.string.trip_travel__mtp_order_pay_result_travel_date_use);
                }
                viewModel.showPriceStock = false;
                DateBlockViewModel blockViewModel = (DateBlockViewModel) datePresenter.getView().getModel();
                blockViewModel.setValue(viewModel);
            }
        }
    }

    /**
     * Finishes the hosting Activity, ignoring the dialog and button index; the cast means it must
     * only run with an Activity context.
     */
    public static void closeOnDialogClick(DatePresenter datePresenter, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{datePresenter, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "0fe77dd93592b69b16861b5b8a171914", 4611686018427387904L, new Class[]{DatePresenter.class, DialogInterface.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePresenter, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "0fe77dd93592b69b16861b5b8a171914", new Class[]{DatePresenter.class, DialogInterface.class, int.class}, Void.TYPE);
            return;
        }
        ((Activity) datePresenter.getContext()).finish();
    }

    /**
     * Writes a price stock into the given view data as the current selection: the date string is
     * parsed with ymdFormatter, and the price goes through centsToYuan and formatYuan into the
     * price-label string with an empty second argument. The label is updated even when the date
     * fails to parse.
     */
    public static void applyPriceStock(DatePresenter datePresenter, TCCalendarPriceStockResponseData.PriceStock priceStock, DateBlockData viewModel) {
        if (PatchProxy.isSupport(new Object[]{priceStock, viewModel}, datePresenter, changeQuickRedirect, false, "f8b8694515b49a0765fae66f55b8aceb", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class, DateBlockData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceStock, viewModel}, datePresenter, changeQuickRedirect, false, "f8b8694515b49a0765fae66f55b8aceb", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class, DateBlockData.class}, Void.TYPE);
            return;
        }
        try {
            viewModel.selectedDate = DateUtils.ymdFormatter.parse(priceStock.date);
        } catch (ParseException e) {
            // an unparsable date keeps the previous selection
        }
        String priceLabel = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.price));
        viewModel.selectedDateText = datePresenter.getContext().getString(R.string.trip_travel__lion_price_label, priceLabel, "");
    }

    /**
     * Turns a picked date string into an action for onEvent. It does nothing when no view data is
     * set, when price stock is hidden, or when the string does not parse. A date equal to a
     * quick-pick day becomes a CheckOutDateAction, which publishes under ShowDialogEvent; any
     * other date becomes a CheckInDateAction, which publishes under RefreshOrderEvent when that
     * date has stock.
     */
    public static void handleDateSelected(DatePresenter datePresenter, String date) {
        if (PatchProxy.isSupport(new Object[]{datePresenter, date}, null, changeQuickRedirect, true, "0b825a2716c3c2993c17574dbaf97433", 4611686018427387904L, new Class[]{DatePresenter.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePresenter, date}, null, changeQuickRedirect, true, "0b825a2716c3c2993c17574dbaf97433", new Class[]{DatePresenter.class, String.class}, Void.TYPE);
            return;
        }
        DateBlockViewModel blockViewModel = (DateBlockViewModel) datePresenter.getView().getModel();
        DateBlockData viewModel = blockViewModel.getValue();
        if (viewModel == null || !viewModel.showPriceStock) {
            return;
        }
        Date currentDate;
        try {
            currentDate = DateUtils.ymdFormatter.parse(date);
        } catch (ParseException e) {
            return;
        }
        // Matching uses Date.equals, so the parsed date must equal a day's date to the
        // millisecond; since days holds at most three entries, a date past the first three
        // in-stock dates falls through to check-in.
        for (CalendarData.CalendarDay day : viewModel.days) {
            if (currentDate.equals(day.date)) {
                datePresenter.onEvent(new CheckOutDateAction(currentDate));
                return;
            }
        }
        datePresenter.onEvent(new CheckInDateAction(currentDate));
    }

    /**
     * Handles one calendar cell, whose data must be a TCCalendarPriceStockResponseData.PriceStock.
     * It may add a quick-pick day to days and always puts a BuyPriceCalendarModel into dayInfoMap
     * and the price stock into priceStockByDate, both keyed by the cell date, so a repeated date
     * replaces the earlier entries.
     */
    public static void addPriceCalendarItem(DatePresenter datePresenter, DateBlockData viewModel, Date today, Date tomorrow, DateCellBuilder.DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{datePresenter, viewModel, today, tomorrow, dateCell}, null, changeQuickRedirect, true, "43f5b6c2a285fb9d1fd2c2f1ede8da86", 4611686018427387904L, new Class[]{DatePresenter.class, DateBlockData.class, Date.class, Date.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePresenter, viewModel, today, tomorrow, dateCell}, null, changeQuickRedirect, true, "43f5b6c2a285fb9d1fd2c2f1ede8da86", new Class[]{DatePresenter.class, DateBlockData.class, Date.class, Date.class, DateCellBuilder.DateCell.class}, Void.TYPE);
            return;
        }
        TCCalendarPriceStockResponseData.PriceStock priceStock = (TCCalendarPriceStockResponseData.PriceStock) dateCell.data;
        String priceLabel = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.price));
        String priceText = datePresenter.getContext().getString(R.string.trip_travel__lion_price_label, priceLabel, "");

        // Only the first three in-stock cells, in delivery order, become quick-pick days; a cell
        // with zero or negative stock never does.
        if (priceStock.stock > 0 && viewModel.days.size() < 3) {
            CalendarData.CalendarDay day = new CalendarData.CalendarDay();
            day.date = dateCell.date;
            String monthDay = DateUtils.monthDayFormatter.format(dateCell.date);
            // Today and tomorrow get a word prefix before the month-day text; other days get the
            // month-day text followed by the cell's lunar text.
            if (today.equals(dateCell.date)) {
                day.dayTitle = datePresenter.getContext().getString(R.string.trip_travel__today) + monthDay;
            } else if (tomorrow.equals(dateCell.date)) {
                day.dayTitle = datePresenter.getContext().getString(R.string.trip_travel__tomorrow) + monthDay;
            } else {
                day.dayTitle = monthDay + dateCell.lunarText;
            }
            day.price = priceText;
            // minStay and maxStay carry stock and price here; handlePrimaryZip reads them back the
            // same way when it preselects a day.
            day.minStay = priceStock.stock;
            day.maxStay = priceStock.price;
            day.activated = false;
            day.enabled = true;

            viewModel.days.add(day);
        }

        BuyPriceCalendarModel model = new BuyPriceCalendarModel();
        // Every cell gets a model: zero or negative stock shows the sold-out text and is disabled.
        if (priceStock.stock <= 0) {
            model.setPriceText(datePresenter.getContext().getString(R.string.trip_travel__lion_sold_out));
            model.setEnabled(false);
        } else {
            model.setPriceText(priceText);
            model.setEnabled(true);
            // A remaining count appears only for stock 1 to 9; for example stock 5 shows the count
            // and stock 10 shows none.
            if (priceStock.stock < 10) {
                model.setCountText(datePresenter.getContext().getString(R.string.trip_travel__lion_remain, priceStock.stock));
            }
        }
        // Holiday cells get a fixed one-character marker as holiday text.
        if (dateCell.holiday) {
            model.setHolidayText("休");
        }
        String dateLabel = null;
        // holidayName takes priority over dayLabel; with both empty no day text is set.
        if (!TextUtils.isEmpty(dateCell.holidayName)) {
            dateLabel = dateCell.holidayName;
        } else if (!TextUtils.isEmpty(dateCell.dayLabel)) {
            dateLabel = dateCell.dayLabel;
        }
        if (!TextUtils.isEmpty(dateLabel)) {
            model.setDayText(dateLabel);
        }
        model.isActive = false;

        viewModel.dayInfoMap.put(dateCell.date, model);
        viewModel.priceStockByDate.put(dateCell.date, priceStock);
    }

    /**
     * Handles the two date actions against the current view data, which must already be set
     * because its priceStockByDate is read; other non-null event types pass through without
     * effect.
     */
    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "294acb3e5222051c39ee1d11a2a51e9f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "294acb3e5222051c39ee1d11a2a51e9f", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        if (event == null) {
            return;
        }

        DateBlockData viewModel = (DateBlockData) getView().getModel().getValue();

        if (event instanceof CheckInDateAction) {
            CheckInDateAction actionEvent = (CheckInDateAction) event;

            TCCalendarPriceStockResponseData.PriceStock priceStock = viewModel.priceStockByDate.get(actionEvent.date);
            // Check-in needs positive stock; a date missing from the map or sold out is ignored
            // and not stored. The value goes under the RefreshOrderEvent key that setBlock
            // subscribes to.
            if (priceStock != null && priceStock.stock > 0) {
                //获取到日期成功，通知其他模块开始刷新数据
                whiteBoard.putValue(com.meituan.android.ripperweaver.event.Event.getKey(RefreshOrderEvent.class), priceStock);
                // 暂存 event, 等待 primary.zip 接口刷新过来之后, 再次触发 event
                pendingAction = event;
            }
        } else if (event instanceof CheckOutDateAction) {
            CheckOutDateAction actionEvent = (CheckOutDateAction) event;

            TCCalendarPriceStockResponseData.PriceStock priceStock = viewModel.priceStockByDate.get(actionEvent.date);
            // Check-out only needs the date to be in the map, so a sold-out date still takes this
            // path; the value goes out through resolveWhiteBoard under the ShowDialogEvent key
            // that setBlock routes to applyPriceStock.
            if (priceStock != null) {
                resolveWhiteBoard().putValue(com.meituan.android.ripperweaver.event.Event.getKey(ShowDialogEvent.class), priceStock);

                // 暂存 event, 等待 primary.zip 接口刷新过来之后, 再次触发 event
                pendingAction = event;

                // Tracking gets the deal id kept in updateTime, the full price stock list from the
                // last response, and the chosen stock.
                TicketCombineTracker.trackDateUsage(viewModel.updateTime,viewModel.priceStockList, priceStock);
            }
        }
    }
}
