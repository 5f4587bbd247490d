/*
 * Drives the ticket count row. Booking data arriving as PrimaryZipResponseData creates a
 * TicketCountModel with limits, tips and a clamped count. Later stock info narrows the maximum
 * against the available stock. Order limits from the booking data are kept in fields so the stock
 * step can rebuild caps and tips, and stock updates do nothing until a model exists. Counts chosen
 * in the view come back through onEvent. Settled counts are posted under the CloseEvent key, and
 * limit tips are posted as KeyEvent2.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.IndexChangedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TicketCountPresenter extends BasePresenter<TicketCountView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Order limits copied from the booking data. They stay 0 or null until onPrimaryZipData
     * accepts a response, and onTicketAmount reuses them to rebuild the cap and tips.
     */
    private int maxQuantity;
    private int minQuantity;
    private String limitOrderDesc;
    private String limitQuantityDesc;

    public TicketCountPresenter(Context context, TicketCountView view) {
        super(context, view);
        // Java requires super first, so the redirect check can only follow it. When PatchProxy
        // reports a redirect, accessDispatch runs in place of the rest of the body, a guard each
        // method in this class repeats.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "2441cf38148c760a871a12924b5a998d",
                6917529027641081856L, new Class[]{Context.class, TicketCountView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "2441cf38148c760a871a12924b5a998d",
                    new Class[]{Context.class, TicketCountView.class}, void.class);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "38b7ab720c700907d99d36a39a1e7b18",
                4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "38b7ab720c700907d99d36a39a1e7b18",
                    new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        super.setBlock(block);
        // Booking data reaches onPrimaryZipData and stock info keyed by ShowDialogEvent reaches
        // onTicketAmount, each through a small Action1 adapter holding this presenter.
        subscribeType(PrimaryZipResponseData.class, ZipDataSubscriber.create(this));
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, TicketAmountSubscriber.create(this));
    }

    public static void onPrimaryZipData(TicketCountPresenter presenter, PrimaryZipResponseData data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, null, changeQuickRedirect, true, "1e070f5cce01ed2d09326d2662e86c15",
                4611686018427387904L, new Class[]{TicketCountPresenter.class, PrimaryZipResponseData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, null, changeQuickRedirect, true, "1e070f5cce01ed2d09326d2662e86c15",
                    new Class[]{TicketCountPresenter.class, PrimaryZipResponseData.class}, void.class);
            return;
        }
        // A missing or unsuccessful booking response leaves the limits and any existing model
        // untouched.
        if (data == null || data.bookRequireData == null || !data.bookRequireData.isSuccess())
            return;
        BookRequireResponseData.ResponseData responseData = data.bookRequireData.data;
        BookRequireResponseData.LabelRequiredData quantity = responseData.quantity;
        // When the quantity is not required no model is set here, so on a first response the view
        // keeps its null model and stays hidden.
        if (quantity == null || !quantity.required) {
            return;
        }
        presenter.maxQuantity = responseData.maximum;
        presenter.minQuantity = responseData.minimum;
        presenter.limitOrderDesc = responseData.limitOrderDesc;
        presenter.limitQuantityDesc = responseData.limitQuantityDesc;
        // A new model is built for every accepted response; its count starts at 0 and is settled
        // below.
        final TicketCountModel model = new TicketCountModel();
        presenter.getView().getModel().setValue(model);
        model.channel = responseData.channel;
        model.label = quantity.label;
        model.limited = true;
        model.tips = presenter.buildTipText(presenter.limitOrderDesc, presenter.limitQuantityDesc, presenter.maxQuantity, presenter.maxQuantity);
        // The minimum is never below 1, so a minQuantity of 0 or less still yields 1.
        model.minimum = Math.max(presenter.minQuantity, 1);
        model.maximum = presenter.maxQuantity;
        // A count saved earlier under "amount" takes precedence; 0, the default when nothing is
        // stored, means there is no earlier choice.
        int lastCount = presenter.resolveWhiteBoard().getValue("amount", Integer.class, 0);
        if (lastCount > 0) {
            // With min 1, max 5 and a stored 8, the count becomes 5, and since 5 < 8 a tip naming
            // 5 is posted.
            model.count = presenter.clampQuantity(lastCount, model.minimum, model.maximum);
            if (model.count < lastCount) {
                String tip = presenter.getContext().getString(R.string.trip_travel__buy_ticket_amount_exceed_tip, model.count);
                presenter.postEvent(new KeyEvent2(tip, true));
            }
        } else {
            // The fresh count is 0, so this yields the minimum; with minQuantity 2 the count
            // starts at 2.
            model.count = presenter.clampQuantity(model.count, model.minimum, model.maximum);
        }
        // The settled count is published under the CloseEvent key even when it equals the stored
        // one.
        presenter.postKeyedEvent(Event.getKey(CloseEvent.class), model.count);
    }

    public static void onTicketAmount(TicketCountPresenter presenter, TicketStockInfo stockInfo) {
        if (PatchProxy.isSupport(new Object[]{presenter, stockInfo}, null, changeQuickRedirect, true, "096d7d3b02901d7dbb963bc1c37e4012",
                4611686018427387904L, new Class[]{TicketCountPresenter.class, TicketStockInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, stockInfo}, null, changeQuickRedirect, true, "096d7d3b02901d7dbb963bc1c37e4012",
                    new Class[]{TicketCountPresenter.class, TicketStockInfo.class}, void.class);
            return;
        }
        // The model comes from onPrimaryZipData, so stock that arrives before it, or for a booking
        // with no required quantity, is ignored.
        TicketCountModel model = presenter.getView().getModel().getValue();
        if (model == null || stockInfo == null)
            return;
        // If the count already exceeds stock, the cap is stock and a tip is shown; otherwise the
        // order limit also applies. With limit 5 and stock 3, a count of 4 gives maximum 3 with a
        // tip, and a count of 2 gives maximum 3 silently.
        // The stock comes in minCount; the posters of the chosen day put its price in maxCount.
        if (model.count > stockInfo.minCount) {
            model.maximum = stockInfo.minCount;
            String tip = presenter.getContext().getString(R.string.trip_travel__buy_ticket_amount_exceed_tip, stockInfo.minCount);
            presenter.postEvent(new KeyEvent2(tip, true));
        } else {
            model.maximum = Math.min(stockInfo.minCount, presenter.maxQuantity);
        }
        // Tips are rebuilt against the stock, so a limit above the stock replaces the quantity
        // text with the remaining-stock tip.
        model.tips = presenter.buildTipText(presenter.limitOrderDesc, presenter.limitQuantityDesc, presenter.maxQuantity, stockInfo.minCount);
        // With min 1, max 3 and count 4 this gives 3. That differs from 4, so the model is updated
        // and the new count is posted. An unchanged count posts only the range event.
        int clamped = presenter.clampQuantity(model.count, model.minimum, model.maximum);
        // The new range is posted whether or not the count moves.
        presenter.postEvent(new IndexChangedEvent(model.minimum, model.maximum));
        if (model.count != clamped) {
            model.count = clamped;
            presenter.postKeyedEvent(Event.getKey(CloseEvent.class), model.count);
        }
    }

    /**
     * Joins the two limit texts with a full-width comma and returns null when both are empty. The
     * quantity text gives way to the remaining-stock tip when maximum exceeds stockCount. With
     * order text A, quantity text B, maximum 10 and stock 3, the result is A, the comma, then the
     * rest tip for 3. When the quantity text is empty, maximum and stock do not matter.
     */
    private String buildTipText(String limitOrderDesc, String limitQuantityDesc, int maximum, int stockCount) {
        if (PatchProxy.isSupport(new Object[]{limitOrderDesc, limitQuantityDesc, new Integer(maximum), new Integer(stockCount)}, this,
                changeQuickRedirect, false, "027b7f8190eb3d1de9166d34c9461d67", 4611686018427387904L,
                new Class[]{String.class, String.class, int.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{limitOrderDesc, limitQuantityDesc, new Integer(maximum), new Integer(stockCount)},
                    this, changeQuickRedirect, false, "027b7f8190eb3d1de9166d34c9461d67",
                    new Class[]{String.class, String.class, int.class, int.class}, String.class);
        }
        if (TextUtils.isEmpty(limitOrderDesc) && TextUtils.isEmpty(limitQuantityDesc)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(limitOrderDesc)) {
            builder.append(limitOrderDesc);
        }
        if (!TextUtils.isEmpty(limitQuantityDesc)) {
            if (!TextUtils.isEmpty(limitOrderDesc)) {
                builder.append("，");
            }
            if (maximum > stockCount) {
                builder.append(getContext().getString(R.string.trip_travel__order_rest_tip, stockCount));
            } else {
                builder.append(limitQuantityDesc);
            }
        }
        return builder.toString();
    }

    /**
     * Checks the maximum before the minimum. When minimum exceeds maximum, the result depends on
     * the side: with range 3..2, a quantity of 5 gives 2 and a quantity of 1 gives 3. A quantity
     * within range is returned as is.
     */
    public final int clampQuantity(int quantity, int minimum, int maximum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(quantity), new Integer(minimum), new Integer(maximum)}, this,
                changeQuickRedirect, false, "e4eea05941d96117d1f4d467165f62c7", 4611686018427387904L,
                new Class[]{int.class, int.class, int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(quantity), new Integer(minimum), new Integer(maximum)},
                    this, changeQuickRedirect, false, "e4eea05941d96117d1f4d467165f62c7",
                    new Class[]{int.class, int.class, int.class}, int.class);
        }
        return quantity > maximum ? maximum : quantity < minimum ? minimum : quantity;
    }

    @Override
    public void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5a2fe4f328dfd1214cf0a1ca036cf126",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5a2fe4f328dfd1214cf0a1ca036cf126",
                    new Class[]{Object.class}, void.class);
            return;
        }
        if (event == null)
            return;
        // The three type checks are independent ifs. A count from the view updates the model in
        // place and is then posted under the CloseEvent key.
        if (event instanceof ValueIntegerAction) {
            ValueIntegerAction action = (ValueIntegerAction) event;
            TicketCountModel model = getView().getModel().getValue();
            model.count = action.value;
            postKeyedEvent(Event.getKey(CloseEvent.class), action.value);
        }
        if (event instanceof ContactTypeAction) {
            ContactTypeAction action = (ContactTypeAction) event;
            // A tap past the maximum shows the out-of-max tip formatted with the action's value.
            String tip = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_max, action.value);
            postEvent(new KeyEvent2(tip));
        }
        if (event instanceof ContactSelectAction) {
            ContactSelectAction action = (ContactSelectAction) event;
            // A tap past the minimum shows the out-of-min tip formatted with the action's value.
            String tip = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_min, action.value);
            postEvent(new KeyEvent2(tip));
        }
    }
}
