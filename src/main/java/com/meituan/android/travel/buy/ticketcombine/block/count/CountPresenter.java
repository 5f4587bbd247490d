/*
 * Keeps the ticket-count state in a TicketCountBlock's view model in step with values from the
 * shared whiteboard. setBlock must run first: it hands the block to the superclass, then
 * subscribes to the book-require response, two price-stock keys, the close value and the
 * countCache key. Every handler reads the CountState from getView().getModel() and writes into it.
 * Updates to limits or count set needsRefresh, but the close handler sets only currentCount.
 * onEvent writes a ValueIntegerAction's value under the same key the close subscription listens
 * on.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.RefreshOrderEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel.CountState;
import com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel.CountViewModel;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class CountPresenter extends BasePresenter<TicketCountBlock> {

    /**
     * PatchProxy checks this at the top of each method; a reported redirect replaces that method's
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountPresenter(Context context, TicketCountBlock block) {
        super(context, block);
        // super has already run, so a redirect here comes after construction; the constructor has
        // no other body.
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false, "01b3bcaf23bcdb5a962816acdf124046", 6917529027641081856L, new Class[]{Context.class, TicketCountBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false, "01b3bcaf23bcdb5a962816acdf124046", new Class[]{Context.class, TicketCountBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2e90caeef537605659f566407ec396fa", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2e90caeef537605659f566407ec396fa", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The superclass takes the block before any subscription is registered, and the handlers
        // below all reach the state through getView().
        super.setBlock(block);
        // Book-require limits arrive inside the primary zip response. The handler acts only when
        // the response and its bookRequireData are present and isSuccess() is true, and it ignores
        // anything else.
        subscribeKey(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, new Action1<TCPrimaryZipResponseData>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TCPrimaryZipResponseData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "794d90afbf5d83c5be6da1c5c807fee6", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "794d90afbf5d83c5be6da1c5c807fee6", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                } else if (data != null && data.bookRequireData != null && data.bookRequireData.isSuccess()) {
                    CountState countState = ((CountViewModel) getView().getModel()).getValue();
                    int min = data.bookRequireData.data.minimum;
                    int max = data.bookRequireData.data.maximum;
                    TCBookRequireResponseData.LabelRequiredData quantity = data.bookRequireData.data.quantity;
                    // A redirect registered on CountState receives min, max and quantity and takes
                    // the place of the state update below, so none of these fields change in that
                    // case.
                    if (PatchProxy.isSupport(new Object[]{new Integer(min), new Integer(max), quantity}, countState, CountState.changeQuickRedirect, false, "a28065a47bd724645dfebf54a9abefcc", 4611686018427387904L, new Class[]{int.class, int.class, TCBookRequireResponseData.LabelRequiredData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(min), new Integer(max), quantity}, countState, CountState.changeQuickRedirect, false, "a28065a47bd724645dfebf54a9abefcc", new Class[]{int.class, int.class, TCBookRequireResponseData.LabelRequiredData.class}, Void.TYPE);
                        return;
                    }
                    countState.needsRefresh = true;
                    // A maximum of -1 is treated as no upper bound. With min 1 and max -1,
                    // maxCount and maxLimit become Integer.MAX_VALUE (2147483647) and currentCount
                    // starts at 1. With max 5, both limits are 5.
                    countState.maxCount = max == -1 ? Integer.MAX_VALUE : max;
                    countState.minCount = min;
                    // maxLimit starts equal to maxCount; updateStock later sets it from the stock
                    // without touching maxCount.
                    countState.maxLimit = countState.maxCount;
                    countState.label = quantity;
                    // Each successful response resets the selection to the minimum and discards
                    // any earlier count.
                    countState.currentCount = countState.minCount;
                }
            }
        });
        // This key and the RefreshOrderEvent key below both route a PriceStock to updateStock, so
        // either one sets maxLimit from the stock.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new Action1<TCCalendarPriceStockResponseData.PriceStock>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TCCalendarPriceStockResponseData.PriceStock stock) {
                if (PatchProxy.isSupport(new Object[]{stock}, this, changeQuickRedirect, false, "a48ff466de5afaf3ead0bfc5a6840d72", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stock}, this, changeQuickRedirect, false, "a48ff466de5afaf3ead0bfc5a6840d72", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                CountPresenter.updateStock(CountPresenter.this, stock);
            }
        });
        // Unlike updateCount, the close value replaces currentCount but leaves needsRefresh
        // unchanged.
        subscribeKey(Event.getKey(CloseEvent.class), Integer.class, new Action1<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Integer integer) {
                if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "4c7c963fdef4e0e03eef0931e450c922", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "4c7c963fdef4e0e03eef0931e450c922", new Class[]{Integer.class}, Void.TYPE);
                } else {
                    ((CountViewModel) getView().getModel()).getValue().currentCount = integer;
                }
            }
        });
        subscribeKey(Event.getKey(RefreshOrderEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new Action1<TCCalendarPriceStockResponseData.PriceStock>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TCCalendarPriceStockResponseData.PriceStock stock) {
                if (PatchProxy.isSupport(new Object[]{stock}, this, changeQuickRedirect, false, "91003594bcca6440471ca0dbb1baa16d", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stock}, this, changeQuickRedirect, false, "91003594bcca6440471ca0dbb1baa16d", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                CountPresenter.updateStock(CountPresenter.this, stock);
            }
        });
        // Values posted under the literal countCache key reach updateCount through
        // CountCacheAction.
        subscribeKey("countCache", Integer.class, CountCacheAction.create(this));
    }

    /**
     * Writes a new current count and flags the state for refresh. For example, count 3 gives
     * currentCount 3 and needsRefresh true. When the view model holds no state, the call does
     * nothing.
     */
    public static void updateCount(CountPresenter block, Integer count) {
        if (PatchProxy.isSupport(new Object[]{block, count}, null, changeQuickRedirect, true, "106548df27b19976bfcd568983e81586", 4611686018427387904L, new Class[]{CountPresenter.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, count}, null, changeQuickRedirect, true, "106548df27b19976bfcd568983e81586", new Class[]{CountPresenter.class, Integer.class}, Void.TYPE);
            return;
        }
        CountState state = ((CountViewModel) block.getView().getModel()).getValue();
        if (state != null) {
            state.currentCount = count;
            state.needsRefresh = true;
        }
    }

    /**
     * Sets maxLimit to stock.stock and flags a refresh, and ignores a null stock. Only maxLimit
     * changes, so with maxCount 5 and stock 2 the state ends at maxCount 5 and maxLimit 2. The
     * redirect check passes block as the receiver and only stock as an argument.
     */
    public static void updateStock(CountPresenter block, TCCalendarPriceStockResponseData.PriceStock stock) {
        if (PatchProxy.isSupport(new Object[]{stock}, block, changeQuickRedirect, false, "749c4a33af8241071facf1d6bb98d48b", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stock}, block, changeQuickRedirect, false, "749c4a33af8241071facf1d6bb98d48b", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
        } else if (stock != null) {
            CountState state = ((CountViewModel) block.getView().getModel()).getValue();
            state.maxLimit = stock.stock;
            state.needsRefresh = true;
        }
    }

    /**
     * Only ValueIntegerAction events are handled; null and other types have no effect. The value
     * is written to the whiteboard under the CloseEvent key, the same key the close subscription
     * in setBlock reads into currentCount.
     */
    @Override
    public final void onEvent(Object aux) {
        if (PatchProxy.isSupport(new Object[]{aux}, this, changeQuickRedirect, false, "ce0cafb10836d019ffbe078e73770d6f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aux}, this, changeQuickRedirect, false, "ce0cafb10836d019ffbe078e73770d6f", new Class[]{Object.class}, Void.TYPE);
        } else if (aux != null && (aux instanceof ValueIntegerAction)) {
            resolveWhiteBoard().putValue(Event.getKey(CloseEvent.class), ((ValueIntegerAction) aux).value);
        }
    }
}
