/*
 * Keeps a ticket count within the stock limits of a date. Once the block is set, a date-stock
 * payload makes applyDateStock build a fresh TicketCountModel, pick a stock and clamp the count,
 * and a calendar pick makes syncCalendarSelection narrow that model's range. The model sits in the
 * view's ValueHolder, and the later paths read it back through getValue. Settled counts leave as
 * keyed CountUpdateEvent posts, ranges as IndexChangedEvent, and limit hits as ToastEvent
 * messages.
 */
package com.meituan.android.travel.dealdetail.spu.block.ticketcount;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.ToastEvent;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountModel;
import com.meituan.android.travel.buy.common.event.IndexChangedEvent;
import com.meituan.android.travel.dealdetail.spu.block.calendar.DateStockItem;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class TicketCountPresenter extends BasePresenter<TicketCountView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TicketCountPresenter(android.content.Context context, TicketCountView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, TicketCountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "", new Class[]{Context.class, TicketCountView.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Date-stock payloads are matched by their type and calendar picks by the DateStockItem
        // event key; both actions call back into this presenter's static handlers.
        subscribeType(SPUDateStockBean.class, DateStockAction.create(this));
        subscribeKey(Event.getKey(DateStockItem.class), DateStockItem.class, CalendarSelectAction.create(this));
    }

    /**
     * Does nothing when config, its data or its dateStockVOList is null or empty. Otherwise it
     * replaces the view's model instead of updating it, so an earlier minimum, maximum and count
     * are not carried over.
     */
    public static void applyDateStock(TicketCountPresenter presenter, SPUDateStockBean config) {
        SPUDateStockBean.SPUDateStock matchedStock;
        if (PatchProxy.isSupport(new Object[]{presenter, config}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TicketCountPresenter.class, SPUDateStockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, config}, null, changeQuickRedirect, true, "", new Class[]{TicketCountPresenter.class, SPUDateStockBean.class}, Void.TYPE);
        } else if (config != null && config.data != null) {
            SPUDateStockBean.ResponseData payload = config.data;
            ArrayList<SPUDateStockBean.SPUDateStock> stocks = payload.dateStockVOList;
            if (!CollectionUtils2.isEmpty(stocks)) {
                // Trimming lets a date with stray spaces still match; a blank or null date skips
                // the date search.
                String targetDate = payload.date == null ? null : payload.date.trim();
                // Prefer the stock of the requested date, else the first available one
                findStock:
                if (PatchProxy.isSupport(new Object[]{stocks, targetDate}, presenter, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class, String.class}, SPUDateStockBean.SPUDateStock.class)) {
                    matchedStock = (SPUDateStockBean.SPUDateStock) PatchProxy.accessDispatch(new Object[]{stocks, targetDate}, presenter, changeQuickRedirect, false, "", new Class[]{ArrayList.class, String.class}, SPUDateStockBean.SPUDateStock.class);
                } else {
                    // If no stock carries the date, control falls through to the status search
                    // instead of giving up.
                    if (!TextUtils.isEmpty(targetDate)) {
                        int i = 0;
                        while (true) {
                            if (i >= stocks.size()) {
                                break;
                            }
                            SPUDateStockBean.SPUDateStock candidate = stocks.get(i);
                            if (TextUtils.equals(targetDate, candidate.date)) {
                                matchedStock = candidate;
                                break findStock;
                            }
                            i++;
                        }
                    }
                    // Picks the first stock whose status equals 1, in list order. Each break
                    // findStock jumps past the null assignment below.
                    for (int i2 = 0; i2 < stocks.size(); i2++) {
                        SPUDateStockBean.SPUDateStock candidate2 = stocks.get(i2);
                        if (candidate2.status == 1) {
                            matchedStock = candidate2;
                            break findStock;
                        }
                    }
                    matchedStock = null;
                }
                // The model goes to the view before its fields are filled; the assignments below
                // change this same object.
                TicketCountModel countModel = new TicketCountModel();
                presenter.getView().getModel().setValue(countModel);
                countModel.label = "";
                countModel.limited = true;
                // A non-positive amount leaves the model's initial count for the clamp.
                int defaultAmount = payload.amount;
                if (defaultAmount > 0) {
                    countModel.count = defaultAmount;
                }
                if (matchedStock != null) {
                    // The minimum is at least 1, so a minStock of 0 still asks for one ticket;
                    // without a matched stock, both limits keep the model's initial values.
                    countModel.minimum = Math.max(matchedStock.minStock, 1);
                    countModel.maximum = matchedStock.maxStock;
                }
                // Example: amount 5, minStock 0 and maxStock 3 give minimum 1, maximum 3 and count
                // clamp(5, 1, 3) = 3.
                countModel.count = presenter.clamp(countModel.count, countModel.minimum, countModel.maximum);
                presenter.postKeyedEvent(Event.getKey(CountUpdateEvent.class), new CountUpdateEvent(countModel.count, false));
            }
        }
    }

    /**
     * Requires selectedItem and its stock to be non-null; does nothing until applyDateStock has
     * put a model in the view.
     */
    public static void syncCalendarSelection(TicketCountPresenter presenter, DateStockItem selectedItem) {
        if (PatchProxy.isSupport(new Object[]{presenter, selectedItem}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TicketCountPresenter.class, DateStockItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, selectedItem}, null, changeQuickRedirect, true, "", new Class[]{TicketCountPresenter.class, DateStockItem.class}, Void.TYPE);
            return;
        }
        SPUDateStockBean.SPUDateStock selectedStock = selectedItem.stock;
        TicketCountModel countModel = presenter.getView().getModel().getValue();
        if (countModel != null) {
            countModel.maximum = selectedStock.maxStock;
            countModel.minimum = selectedStock.minStock;
            // The toast fires only when the count is above the new maximum; a count below the new
            // minimum is raised without a message.
            if (countModel.count > countModel.maximum) {
                String message = presenter.getContext().getString(R.string.trip_travel__travel_buy_order_date_max_toast, Integer.valueOf(selectedStock.maxStock));
                presenter.postEvent(new ToastEvent(message));
            }
            int nextCount = presenter.clamp(countModel.count, countModel.minimum, countModel.maximum);
            // The range event is posted on every selection, even when the count stays put.
            presenter.postEvent(new IndexChangedEvent(countModel.minimum, countModel.maximum));
            // Example: count 4 with a new maxStock of 2 shows the toast, clamps to 2 and posts
            // CountUpdateEvent(2, false); count 2 in range 1 to 3 posts nothing more.
            if (countModel.count != nextCount) {
                countModel.count = nextCount;
                presenter.postKeyedEvent(Event.getKey(CountUpdateEvent.class), new CountUpdateEvent(countModel.count, false));
            }
        }
    }

    /**
     * Tests the maximum first, so it wins when minimum exceeds maximum: clamp(5, 1, 3) = 3,
     * clamp(0, 1, 3) = 1, clamp(5, 4, 2) = 2.
     */
    public final int clamp(int count, int minimum, int maximum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(minimum), new Integer(maximum)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(minimum), new Integer(maximum)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (count > maximum) {
            return maximum;
        }
        if (count >= minimum) {
            return count;
        }
        return minimum;
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof CountChangedEvent) {
                CountChangedEvent event = (CountChangedEvent) obj;
                // The count is stored before it is announced, so a later calendar pick clamps the
                // count now shown.
                getView().getModel().getValue().count = event.count;
                postKeyedEvent(Event.getKey(CountUpdateEvent.class), new CountUpdateEvent(event.count, event.byUser));
            }
            if (obj instanceof ContactTypeAction) {
                // A ContactTypeAction comes from the view's onMaxClick, and its value fills the
                // out-of-max message; a ContactSelectAction likewise comes from onMinClick.
                String str = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_max, ((ContactTypeAction) obj).value);
                postEvent(new ToastEvent(str));
            }
            if (obj instanceof ContactSelectAction) {
                String str2 = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_min, ((ContactSelectAction) obj).value);
                postEvent(new ToastEvent(str2));
            }
        }
    }
}
