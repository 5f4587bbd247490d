/*
 * Turns a completed group-tour order result into the date calendar's model, and reports the
 * price-stock entry for whichever date is selected. setBlock subscribes to OrderResult2. Each
 * complete result is copied into a GroupTourCalendarBean, kept in calendarBean, and, if it has
 * price stocks, converted into a SessionEvent of ticket-style price stocks that applySession loads
 * into the DateModel. applySession then preselects a date and passes it to onEvent, which looks
 * the date up in calendarBean and posts the matching PriceStocksBean under the GroupTourEventUtil
 * key. Most methods first offer the call to PatchProxy and skip their own body when it reports a
 * handler.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.grouptour.block.calendar.bean.GroupTourCalendarBean;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean.PriceStocksBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel.OrderResult2;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.lion.session.date.DateModel.DateItem;
import com.meituan.android.travel.buy.lion.session.date.DatePresenter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Relies on the view model being a DateModel. calendarBean is the only state this subclass adds,
 * and onEvent dereferences it, so it has to be set before any DateInfo is handled.
 */
public final class GroupTourCalendarBlock extends DatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bean built from the latest complete OrderResult2, replaced on every such result even when it
     * carries no price stocks.
     */
    private GroupTourCalendarBean calendarBean;

    public GroupTourCalendarBlock(Context context, BaseRipperView ripperView, String postTag) {
        super(context, ripperView, null);
        // A registered patch for this constructor is dispatched after the superclass call; the
        // constructor has no body of its own.
        if (PatchProxy.isSupport(new Object[]{context, ripperView, null}, this, changeQuickRedirect, false, "20db06f3c460050fc9e0e8f3d7ffd948", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView, null}, this, changeQuickRedirect, false, "20db06f3c460050fc9e0e8f3d7ffd948", new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "29280b8be5f9ee15df3218eb8b836229", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "29280b8be5f9ee15df3218eb8b836229", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(ripperBlock);
            // Runs for every delivered OrderResult2, so each later result rebuilds the calendar
            // and overwrites the one built from the earlier result.
            subscribeType(OrderResult2.class, new Action1<OrderResult2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(OrderResult2 orderResult2) {
                    if (PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "48c053d8a820ca57e318c4b01a7f7bd2", 4611686018427387904L, new Class[]{OrderResult2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "48c053d8a820ca57e318c4b01a7f7bd2", new Class[]{OrderResult2.class}, Void.TYPE);
                    } else if (orderResult2 != null && orderResult2.isComplete()) {
                        // Null or incomplete results are ignored, leaving the calendar as it was.
                        GroupTourCalendarBlock groupTourCalendarBlock = GroupTourCalendarBlock.this;
                        GroupTourCalendarBean groupTourCalendarBean;
                        if (PatchProxy.isSupport(new Object[0], orderResult2, OrderResult2.changeQuickRedirect, false, "d34a3af66346fdcd83ebe08980ae45a6", 4611686018427387904L, new Class[0], GroupTourCalendarBean.class)) {
                            groupTourCalendarBean = (GroupTourCalendarBean) PatchProxy.accessDispatch(new Object[0], orderResult2, OrderResult2.changeQuickRedirect, false, "d34a3af66346fdcd83ebe08980ae45a6", new Class[0], GroupTourCalendarBean.class);
                        } else {
                            // Without price stock data the bean keeps null price stocks and a
                            // BookExt with no titles, and the empty-stock check below then skips
                            // the session update.
                            groupTourCalendarBean = new GroupTourCalendarBean();
                            BookExt bookExt = new BookExt();
                            if (orderResult2.priceStock != null) {
                                groupTourCalendarBean.priceStocksBeans = orderResult2.priceStock.getPriceStocks();
                                // An empty title or notice from the server is replaced by a fixed
                                // default text, so the calendar header is not left blank.
                                bookExt.setDateTitle(TextUtils.isEmpty(orderResult2.priceStock.getTitle()) ? "请选择出行日期" : orderResult2.priceStock.getTitle());
                                bookExt.setDateSubTitle(TextUtils.isEmpty(orderResult2.priceStock.getNotice()) ? "提前一天的23点前预定" : orderResult2.priceStock.getNotice());
                                groupTourCalendarBean.travelType = orderResult2.priceStock.getTravelType();
                            }
                            groupTourCalendarBean.holidays = orderResult2.holidays;
                            groupTourCalendarBean.bookExt = bookExt;
                        }
                        // Stored before the session is applied because applySession ends by
                        // calling onEvent, which searches this bean for the selected date.
                        groupTourCalendarBlock.calendarBean = groupTourCalendarBean;
                        if (GroupTourCalendarBlock.this.calendarBean != null && !CollectionUtils2.isEmpty(GroupTourCalendarBlock.this.calendarBean.priceStocksBeans)) {
                            GroupTourCalendarBlock sessionBlock = GroupTourCalendarBlock.this;
                            GroupTourCalendarBean currentBean = GroupTourCalendarBlock.this.calendarBean;
                            SessionEvent sessionEvent;
                            // Convert the group tour price stocks into a calendar session
                            if (PatchProxy.isSupport(new Object[0], currentBean, GroupTourCalendarBean.changeQuickRedirect, false, "1c13174a1af2e2ba5703bc6d0f94ea51", 4611686018427387904L, new Class[0], SessionEvent.class)) {
                                sessionEvent = (SessionEvent) PatchProxy.accessDispatch(new Object[0], currentBean, GroupTourCalendarBean.changeQuickRedirect, false, "1c13174a1af2e2ba5703bc6d0f94ea51", new Class[0], SessionEvent.class);
                            } else if (CollectionUtils2.isEmpty(currentBean.priceStocksBeans)) {
                                sessionEvent = null;
                            } else {
                                sessionEvent = new SessionEvent();
                                sessionEvent.holidays = currentBean.holidays;
                                sessionEvent.bookExt = currentBean.bookExt;
                                List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks = new ArrayList<>();
                                // Each group-tour entry maps to one ticket-style PriceStock in the
                                // same order, keeping its date string; the chosen price is copied
                                // unconverted into priceByCent.
                                for (PriceStocksBean stocksBean : currentBean.priceStocksBeans) {
                                    TicketCalendarPriceStockResponseData.PriceStock priceStock = new TicketCalendarPriceStockResponseData.PriceStock();
                                    priceStock.date = stocksBean.getDate();
                                    // A missing price or stock object leaves that field at the
                                    // PriceStock default rather than dropping the entry, so the
                                    // date is still added to the session.
                                    if (stocksBean.getPrice() != null) {
                                        priceStock.priceByCent = stocksBean.getPrice().getAdult();
                                        // travel type 2 uses the child price
                                        if (currentBean.travelType == 2) {
                                            priceStock.priceByCent = stocksBean.getPrice().getChild();
                                        }
                                    }
                                    if (stocksBean.getStock() != null) {
                                        priceStock.stock = stocksBean.getStock().getTotal();
                                    }
                                    priceStocks.add(priceStock);
                                }
                                sessionEvent.priceStocks = priceStocks;
                            }
                            sessionBlock.applySession(sessionEvent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "66838af9a62675c7a7c04957f5c6f1e5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "66838af9a62675c7a7c04957f5c6f1e5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The superclass handles the event first; the lookup below runs only for DateInfo events.
        super.onEvent(obj);
        if (obj != null && (obj instanceof DateInfo)) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09fb064a4db58a324fea81a4c6dac111", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09fb064a4db58a324fea81a4c6dac111", new Class[0], Void.TYPE);
                return;
            }
            // The date is read from the view model, not from the DateInfo; applySession sets
            // selectedDate before calling this method, so on that path the two agree.
            Date date = ((DateModel) getView().getModel()).selectedDate;
            if (date != null) {
                // Uses the same formatter as the bookDate match in applySession, and the result is
                // compared by exact string equality with each bean's date, so a bean whose date is
                // in another format never matches.
                String dateString = DateUtils.ymdFormatter.format(date);
                GroupTourCalendarBean groupTourCalendarBean = this.calendarBean;
                PriceStocksBean priceStocksBean;
                if (PatchProxy.isSupport(new Object[]{dateString}, groupTourCalendarBean, GroupTourCalendarBean.changeQuickRedirect, false, "8e376591ce6f69cb05db7a9c3741192d", 4611686018427387904L, new Class[]{String.class}, PriceStocksBean.class)) {
                    priceStocksBean = (PriceStocksBean) PatchProxy.accessDispatch(new Object[]{dateString}, groupTourCalendarBean, GroupTourCalendarBean.changeQuickRedirect, false, "8e376591ce6f69cb05db7a9c3741192d", new Class[]{String.class}, PriceStocksBean.class);
                } else {
                    priceStocksBean = null;
                    if (!CollectionUtils2.isEmpty(groupTourCalendarBean.priceStocksBeans)) {
                        // Linear search in list order; the first bean with a matching date wins,
                        // and no match leaves priceStocksBean null.
                        Iterator<PriceStocksBean> it = groupTourCalendarBean.priceStocksBeans.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            PriceStocksBean next = it.next();
                            if (TextUtils.equals(next.getDate(), dateString)) {
                                priceStocksBean = next;
                                break;
                            }
                        }
                    }
                }
                if (priceStocksBean != null) {
                    // Nothing is posted when the selected date has no entry, so no event goes out
                    // for a date without price data.
                    postKeyedEvent(Event.getKey(GroupTourEventUtil.class), priceStocksBean);
                }
            }
        }
    }

    /**
     * Loads a session into the DateModel: price stocks, optional titles, the rebuilt item list, a
     * preselected date and the flag for showing more dates. When bookExt is null the previous
     * title and subtitle are kept.
     */
    @Override
    public final void applySession(SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "743af5bb6cbea9d4e0f77f238e6e06f7", 4611686018427387904L, new Class[]{SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "743af5bb6cbea9d4e0f77f238e6e06f7", new Class[]{SessionEvent.class}, Void.TYPE);
            return;
        }
        List<TicketCalendarPriceStockResponseData.PriceStock> list = sessionEvent.priceStocks;
        Map<String, HolidayBean.Holiday> map = sessionEvent.holidays;
        DateModel dateModel = (DateModel) getView().getModel();
        dateModel.setPriceStocks(list);
        if (sessionEvent.bookExt != null) {
            dateModel.title = sessionEvent.bookExt.getDateTitle();
            dateModel.subtitle = sessionEvent.bookExt.getDateSubTitle();
        }
        // Selection and items are cleared first, so a session with no price stocks leaves no stale
        // selection, and the selection step below is skipped.
        dateModel.selectedDate = null;
        dateModel.items = null;
        if (!ListUtils.isEmpty(list)) {
            // buildPriceList, inherited from DatePresenter, is handed the price stocks, the
            // holiday map and the model; items is read back from the model afterwards.
            buildPriceList(list, map, dateModel);
        }
        if (!ListUtils.isEmpty(dateModel.items)) {
            // Preselect the stored booking date if present, otherwise the first item
            int i = 0;
            // The bookDate value on the white board is compared with each item's formatted date,
            // and an empty value or no match keeps index 0. For example, with three items and
            // bookDate equal to the second item's date, i becomes 1.
            String str = resolveWhiteBoard().getValue("bookDate", String.class);
            if (!TextUtils.isEmpty(str)) {
                int index = 0;
                while (true) {
                    if (index >= dateModel.items.size()) {
                        break;
                    }
                    DateItem dateItem = dateModel.items.get(index);
                    if (TextUtils.equals(str, DateUtils.ymdFormatter.format(dateItem.date))) {
                        i = index;
                        break;
                    }
                    index++;
                }
            }
            // Hint, label and date all come from the same chosen item, so the header and the
            // selection describe one date.
            dateModel.hint = dateModel.items.get(i).subtitle;
            dateModel.selectedLabel = dateModel.items.get(i).dateText;
            dateModel.selectedDate = dateModel.items.get(i).date;
            // Drops the first character of the chosen item's hint, the one the adapter renders at
            // 8 dip, and parses the rest as the price, defaulting to 0.0 when it does not parse.
            // Calling onEvent directly makes the preselected date post its price-stock entry the
            // same way any other DateInfo would.
            onEvent(new DateInfo(dateModel.selectedDate, PriceUtils.parseDoubleOrDefault(dateModel.items.get(i).hint.substring(1), 0.0d)));
        }
        int count = ListUtils.size(dateModel.items);
        boolean moreVisible = false;
        // More dates are offered only beyond three items: four items set moreVisible to true,
        // while three or fewer, including none, leave it false.
        if (count > 3) {
            moreVisible = true;
        }
        dateModel.moreVisible = moreVisible;
    }
}
