/*
 * Drives the ticket-quantity row: it turns the booking-requirement response into a
 * TicketCountModel with a minimum, a maximum and a starting count, narrows the maximum whenever
 * stock information arrives, and relays count changes and out-of-range taps from TicketCountView.
 * setBlock subscribes PrimaryDataCallback to PrimaryZipResponseData and TicketDataCallback to
 * TicketStockInfo under the ShowDialogEvent key, and both forward into the static handlers here.
 * onPrimaryDataLoaded has to run first, because it creates the model and stores maxCount, and
 * onTicketDataChanged reads both. Each count the presenter settles on is published with
 * postKeyedEvent under the CloseEvent key, and overflow notices go out as KeyEvent2 tips.
 */
package com.meituan.android.travel.buy.ticket.block.ticketcount;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountModel;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.IndexChangedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.utils.TravelLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TicketCountPresenter extends BasePresenter<TicketCountView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound taken from the booking response; it is kept so that onTicketDataChanged can cap
     * the stock-based maximum with it.
     */
    private int maxCount;
    /**
     * Lower bound taken from the booking response; the model uses it raised to at least 1.
     */
    private int minCount;
    private String limitOrderDesc;
    private String limitQuantityDesc;

    public TicketCountPresenter(Context context, TicketCountView ticketCountView) {
        super(context, ticketCountView);
        if (PatchProxy.isSupport(new Object[]{context, ticketCountView}, this, changeQuickRedirect, false, "1368a5fc466e30280f061398a3b4fd7c", 6917529027641081856L, new Class[]{Context.class, TicketCountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ticketCountView}, this, changeQuickRedirect, false, "1368a5fc466e30280f061398a3b4fd7c", new Class[]{Context.class, TicketCountView.class}, Void.TYPE);
        }
    }

    // Values above max become max; otherwise values below min become min.
    public final int clampCount(int count, int min, int max) {
        // Example: clampCount(7, 1, 5) gives 5 and clampCount(0, 1, 5) gives 1; when min is above
        // max, as in (3, 4, 2), the max test comes first and the result is 2.
        return PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "cbefc6761c480895f7381da191a37cca", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "cbefc6761c480895f7381da191a37cca", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue() : count <= max ? count >= min ? count : min : max;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "1c120f204a9c580fcf70940b5e076e55", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "1c120f204a9c580fcf70940b5e076e55", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Primary data is matched by type alone, and stock data by the ShowDialogEvent key plus
        // type; each callback holds this presenter and calls back into the static handlers below.
        subscribeType(PrimaryZipResponseData.class, PrimaryDataCallback.create(this));
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, TicketDataCallback.create(this));
    }

    public static void onPrimaryDataLoaded(TicketCountPresenter ticketCountPresenter, PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{ticketCountPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "793de05d2c5d0f59bad15c0ea1dc90db", 4611686018427387904L, new Class[]{TicketCountPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketCountPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "793de05d2c5d0f59bad15c0ea1dc90db", new Class[]{TicketCountPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }
        // Returns without change when the response, its booking data or its success flag is
        // missing, so any model set earlier stays in place.
        if (primaryZipResponseData == null || primaryZipResponseData.bookRequireData == null || !primaryZipResponseData.bookRequireData.isSuccess()) {
            return;
        }
        BookRequireResponseData.ResponseData responseData = primaryZipResponseData.bookRequireData.data;
        BookRequireResponseData.LabelRequiredData labelRequiredData = responseData.quantity;
        // Also returns when quantity is absent or not required, so no new model is created.
        if (labelRequiredData == null || !labelRequiredData.required) {
            return;
        }
        ticketCountPresenter.maxCount = responseData.maximum;
        ticketCountPresenter.minCount = responseData.minimum;
        ticketCountPresenter.limitOrderDesc = responseData.limitOrderDesc;
        ticketCountPresenter.limitQuantityDesc = responseData.limitQuantityDesc;
        TicketCountModel ticketCountModel = new TicketCountModel();
        // The model is installed on the view's holder before its fields are filled in, so the
        // holder and the assignments below refer to the same object.
        ticketCountPresenter.getView().getModel().setValue(ticketCountModel);
        ticketCountModel.channel = responseData.channel;
        ticketCountModel.label = labelRequiredData.label;
        ticketCountModel.limited = true;
        // The minimum is raised to 1, so a response minimum of 0 or less still requires at least
        // one ticket.
        ticketCountModel.minimum = Math.max(ticketCountPresenter.minCount, 1);
        ticketCountModel.maximum = ticketCountPresenter.maxCount;
        // Sources for the starting count, in order: a positive "amount" on the whiteboard (default
        // 0), then a positive cached quantity, then the count the new model starts with; each is
        // clamped to the range.
        int intValue = ticketCountPresenter.resolveWhiteBoard().getValue("amount", Integer.class, (Object) 0).intValue();
        if (intValue > 0) {
            ticketCountModel.count = ticketCountPresenter.clampCount(intValue, ticketCountModel.minimum, ticketCountModel.maximum);
            // Only the whiteboard path warns: for example, amount 8 with range 1..5 clamps to 5,
            // and since 5 < 8 a tip naming 5 is posted.
            if (ticketCountModel.count < intValue) {
                ticketCountPresenter.postEvent(new KeyEvent2(ticketCountPresenter.getContext().getString(R.string.trip_travel__buy_ticket_amount_exceed_tip, Integer.valueOf(ticketCountModel.count)), true));
            }
            TravelLog.logInfo("NewTicketCountPresenter", "default count from dispatch, count: ", Integer.valueOf(intValue), " final count: ", Integer.valueOf(ticketCountModel.count));
        } else if (primaryZipResponseData.cacheData != null && primaryZipResponseData.cacheData.quantity > 0) {
            ticketCountModel.count = ticketCountPresenter.clampCount(primaryZipResponseData.cacheData.quantity, ticketCountModel.minimum, ticketCountModel.maximum);
            TravelLog.logInfo("NewTicketCountPresenter", "default count from cache, count: ", Integer.valueOf(primaryZipResponseData.cacheData.quantity), " final count: ", Integer.valueOf(ticketCountModel.count));
        } else {
            ticketCountModel.count = ticketCountPresenter.clampCount(ticketCountModel.count, ticketCountModel.minimum, ticketCountModel.maximum);
            TravelLog.logInfo("NewTicketCountPresenter", "auto default count, count: ", Integer.valueOf(ticketCountModel.count));
        }
        // The settled count is published under the CloseEvent key on every path that gets this
        // far.
        ticketCountPresenter.postKeyedEvent(Event.getKey(CloseEvent.class), Integer.valueOf(ticketCountModel.count));
    }

    public static void onTicketDataChanged(TicketCountPresenter ticketCountPresenter, TicketStockInfo ticketStockInfo) {
        if (PatchProxy.isSupport(new Object[]{ticketCountPresenter, ticketStockInfo}, null, changeQuickRedirect, true, "33c2720b587571dab109daf442225701", 4611686018427387904L, new Class[]{TicketCountPresenter.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketCountPresenter, ticketStockInfo}, null, changeQuickRedirect, true, "33c2720b587571dab109daf442225701", new Class[]{TicketCountPresenter.class, TicketStockInfo.class}, Void.TYPE);
            return;
        }
        // Stock data that arrives before onPrimaryDataLoaded has built a model is ignored, and so
        // is null stock data.
        TicketCountModel ticketCountModel = ticketCountPresenter.getView().getModel().getValue();
        if (ticketCountModel == null || ticketStockInfo == null) {
            return;
        }
        // If the current count already exceeds the stock, the maximum becomes the stock figure and
        // a tip naming it is posted; otherwise the maximum is the smaller of the stock and
        // maxCount. Example: count 4 with stock 3 gives maximum 3 and a tip; count 2 with stock 3
        // and maxCount 5 gives maximum 3 and no tip.
        if (ticketCountModel.count > ticketStockInfo.minCount) {
            ticketCountModel.maximum = ticketStockInfo.minCount;
            ticketCountPresenter.postEvent(new KeyEvent2(ticketCountPresenter.getContext().getString(R.string.trip_travel__buy_ticket_amount_exceed_tip, Integer.valueOf(ticketStockInfo.minCount)), true));
        } else {
            ticketCountModel.maximum = Math.min(ticketStockInfo.minCount, ticketCountPresenter.maxCount);
        }
        // A low-stock tip is set only when stock is below 10; at 10 or more, tips becomes null,
        // and the view then hides the tips text.
        ticketCountModel.tips = PatchProxy.isSupport(new Object[]{new Integer(ticketStockInfo.minCount)}, ticketCountPresenter, changeQuickRedirect, false, "eae8eb916d64405059fe3233e72fccbf", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(ticketStockInfo.minCount)}, ticketCountPresenter, changeQuickRedirect, false, "eae8eb916d64405059fe3233e72fccbf", new Class[]{Integer.TYPE}, String.class) : ticketStockInfo.minCount < 10 ? new StringBuilder().append(ticketCountPresenter.getContext().getString(R.string.trip_travel__order_rest_tip_new_buy_ticket, Integer.valueOf(ticketStockInfo.minCount))).toString() : null;
        // The count is clamped to the new range. IndexChangedEvent always announces the range, but
        // the count is republished only when clamping changed it: count 4 in range 1..3 becomes 3,
        // and 3 is posted.
        int clampCount = ticketCountPresenter.clampCount(ticketCountModel.count, ticketCountModel.minimum, ticketCountModel.maximum);
        ticketCountPresenter.postEvent(new IndexChangedEvent(ticketCountModel.minimum, ticketCountModel.maximum));
        if (ticketCountModel.count != clampCount) {
            ticketCountModel.count = clampCount;
            ticketCountPresenter.postKeyedEvent(Event.getKey(CloseEvent.class), Integer.valueOf(ticketCountModel.count));
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "180c195a247374f8ddfa1060cf19447f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "180c195a247374f8ddfa1060cf19447f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // These are independent checks rather than else-if branches, so each action type is tested
        // on its own.
        if (obj != null) {
            if (obj instanceof ValueIntegerAction) {
                ValueIntegerAction valueIntegerAction = (ValueIntegerAction) obj;
                // A ValueIntegerAction from onNumChanged writes the count into the model and
                // republishes it; this requires onPrimaryDataLoaded to have set a model first.
                getView().getModel().getValue().count = valueIntegerAction.value;
                postKeyedEvent(Event.getKey(CloseEvent.class), valueIntegerAction.value);
            }
            if (obj instanceof ContactTypeAction) {
                ContactTypeAction contactTypeAction = (ContactTypeAction) obj;
                // ContactTypeAction comes from onMaxClick and ContactSelectAction from onMinClick;
                // each shows an out-of-range tip built from the action's value.
                postEvent(new KeyEvent2(getContext().getString(R.string.trip_travel__travel_buy_order_out_of_max, contactTypeAction.value)));
            }
            if (obj instanceof ContactSelectAction) {
                ContactSelectAction contactSelectAction = (ContactSelectAction) obj;
                postEvent(new KeyEvent2(getContext().getString(R.string.trip_travel__travel_buy_order_out_of_min, contactSelectAction.value)));
            }
        }
    }
}
