/*
 * Turns the combined booking response into order-level display state and follow-up events.
 * setBlock subscribes for PrimaryZipResponseData, so each such value reaches fillOrderLevels
 * through OrderLevelAction. When the response says order levels are required and both parts
 * succeeded, it stores a fresh OrderLevelState in the view's model. It then posts, in this order,
 * a ShowDialogEvent-keyed stock info, an IndexChangedEvent and a CloseEvent-keyed quantity. The
 * bookSource passed to the constructor is the only per-instance state, and it becomes the stock
 * info's name.
 */
package com.meituan.android.travel.buy.ticket.block.lion;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.IndexChangedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderLevelPresenter extends BasePresenter<OrderLevelView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookSource;

    public OrderLevelPresenter(Context context, OrderLevelView orderLevelView, String str) {
        super(context, orderLevelView);
        // super must run first, so bookSource is only set when no patch takes over the
        // constructor.
        if (PatchProxy.isSupport(new Object[]{context, orderLevelView, str}, this, changeQuickRedirect, false, "fc6226da6a1dabb963fa64905fc8f631", 6917529027641081856L, new Class[]{Context.class, OrderLevelView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderLevelView, str}, this, changeQuickRedirect, false, "fc6226da6a1dabb963fa64905fc8f631", new Class[]{Context.class, OrderLevelView.class, String.class}, Void.TYPE);
        } else {
            this.bookSource = str;
        }
    }

    /**
     * Generic events are ignored; this presenter reacts only to the typed subscription made in
     * setBlock.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "95fb0042d3eaf341474476a352bce27e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "95fb0042d3eaf341474476a352bce27e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The subscription is registered after super.setBlock, so the block is already attached
        // when it is made.
        super.setBlock(ripperBlock2);
        subscribeType(PrimaryZipResponseData.class, OrderLevelAction.create(this));
    }

    public static void fillOrderLevels(OrderLevelPresenter orderLevelPresenter, PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{orderLevelPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "d2f57e81c963be6e1a671ff5dbd43749", 4611686018427387904L, new Class[]{OrderLevelPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderLevelPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "d2f57e81c963be6e1a671ff5dbd43749", new Class[]{OrderLevelPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
        } else if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.isSuccess() && primaryZipResponseData.bookRequireData.data.orderLevelRequired && primaryZipResponseData.orderLevelData != null && primaryZipResponseData.orderLevelData.isSuccess()) {
            OrderLevelResponseData.ResponseData responseData = primaryZipResponseData.orderLevelData.data;
            OrderLevelState orderLevelState = new OrderLevelState();
            orderLevelState.levels = responseData.orderLevels;
            // Setting visible to true tells OrderLevelView to rebuild its text on its next
            // onViewReady; the view clears the flag afterwards.
            orderLevelState.visible = true;
            // The whole model value is replaced with the new state rather than the old state being
            // edited.
            orderLevelPresenter.getView().getModel().setValue(orderLevelState);
            // For example, with bookSource "x" and priceByCent 1500, listeners on the
            // ShowDialogEvent key receive name "x", maxCount 1500 and minCount Integer.MAX_VALUE.
            TicketStockInfo ticketStockInfo = new TicketStockInfo();
            ticketStockInfo.name = orderLevelPresenter.bookSource;
            ticketStockInfo.maxCount = responseData.priceByCent;
            ticketStockInfo.minCount = Integer.MAX_VALUE;
            orderLevelPresenter.postKeyedEvent(Event.getKey(ShowDialogEvent.class), ticketStockInfo);
            // The same quantity is passed as both IndexChangedEvent arguments and is then posted
            // again, boxed as an Integer, under the CloseEvent key. For example, a quantity of 2
            // gives IndexChangedEvent(2, 2) followed by a CloseEvent-keyed 2.
            orderLevelPresenter.postEvent(new IndexChangedEvent(responseData.quantity, responseData.quantity));
            orderLevelPresenter.postKeyedEvent(Event.getKey(CloseEvent.class), Integer.valueOf(responseData.quantity));
        }
    }
}
