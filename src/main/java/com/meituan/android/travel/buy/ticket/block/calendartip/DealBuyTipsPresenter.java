/*
 * Presenter for the calendar tip view that keeps its CalendarTipModel in step with the whiteboard
 * keys it subscribes to in setBlock. A book-require response fills booking notes and the dealId; a
 * date selection or an EventHolder event posts a BuyTipsModel built from the current dealId and
 * then removes the DealBuyTips key from the whiteboard; a DealBuyTips value delivered under that
 * key becomes the model's value. The three static handle methods are reached through
 * BookRequireDataAction, DateSelectAction and EventAction, and each model write goes through
 * getView().getModel() on the view passed to the constructor.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.EventHolder;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.model.BuyTipsModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealBuyTipsPresenter extends BasePresenter<CalendarTipView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing unless the response and its bookRequireData are both non-null and isSuccess()
     * returns true.
     */
    public static void handleBookRequire(DealBuyTipsPresenter dealBuyTipsPresenter, PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "70ace2eeb48d7f10501b1208ac39f98d", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "70ace2eeb48d7f10501b1208ac39f98d", new Class[]{DealBuyTipsPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
        } else if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.isSuccess()) {
            // With dealInfo null, both note fields become null and needRefresh is still set true.
            BookRequireResponseData.ResponseData responseData = primaryZipResponseData.bookRequireData.data;
            ((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).bookNotes = responseData.dealInfo == null ? null : responseData.dealInfo.getBookNotes();
            ((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).bookNotesV2 = responseData.dealInfo != null ? responseData.dealInfo.getWeakBookNotes() : null;
            ((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).needRefresh = true;
            // dealId is overwritten only when dealInfo exists; otherwise the earlier id, such as
            // one set by handleDateSelect, stays.
            if (responseData.dealInfo != null) {
                ((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).dealId = responseData.dealInfo.getDealId();
            }
        }
    }

    /**
     * Events from the view are ignored; this presenter reacts only to the whiteboard keys
     * subscribed in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    /**
     * The EventHolder's content is never read; any such event re-requests tips for the current
     * dealId with no name text.
     */
    public static void handleEvent(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2, EventHolder eventHolder) {
        if (PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter, ripperBlock2, eventHolder}, null, changeQuickRedirect, true, "153bd51a119026419c405b5c838bf85e", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class, EventHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter, ripperBlock2, eventHolder}, null, changeQuickRedirect, true, "153bd51a119026419c405b5c838bf85e", new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class, EventHolder.class}, Void.TYPE);
            return;
        }
        // The request is posted under the DealBuyTips key, the same key the last subscription in
        // setBlock listens on, with the dealId turned into a string by String.valueOf.
        dealBuyTipsPresenter.postModel(new BuyTipsModel(dealBuyTipsPresenter.getContext(), Event.getKey(DealBuyTips.class), ripperBlock2, String.valueOf(((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).dealId), null));
        // The DealBuyTips entry is removed only after postModel has been called, the same order as
        // in handleDateSelect.
        dealBuyTipsPresenter.resolveWhiteBoard().remove(Event.getKey(DealBuyTips.class));
    }

    /**
     * validUntil from the stock info becomes the model's dealId before the request is built, so
     * the posted id is already the new one.
     */
    public static void handleDateSelect(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2, TicketStockInfo ticketStockInfo) {
        if (PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter, ripperBlock2, ticketStockInfo}, null, changeQuickRedirect, true, "54688bd0ac3e9f15f30c116e7abf8fe3", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter, ripperBlock2, ticketStockInfo}, null, changeQuickRedirect, true, "54688bd0ac3e9f15f30c116e7abf8fe3", new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE);
            return;
        }
        ((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).dealId = ticketStockInfo.validUntil;
        // The name is sent only for unavailable stock: available false with name "A" sends "A",
        // while available true sends null, as handleEvent does.
        String str = !ticketStockInfo.available ? ticketStockInfo.name : null;
        dealBuyTipsPresenter.postModel(new BuyTipsModel(dealBuyTipsPresenter.getContext(), Event.getKey(DealBuyTips.class), ripperBlock2, String.valueOf(((CalendarTipModel) dealBuyTipsPresenter.getView().getModel()).dealId), str));
        dealBuyTipsPresenter.resolveWhiteBoard().remove(Event.getKey(DealBuyTips.class));
    }

    public DealBuyTipsPresenter(Context context, CalendarTipView calendarTipView) {
        super(context, calendarTipView);
        if (PatchProxy.isSupport(new Object[]{context, calendarTipView}, this, changeQuickRedirect, false, "6902e90d974aeb3a2751b05dfbe568d3", 6917529027641081856L, new Class[]{Context.class, CalendarTipView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, calendarTipView}, this, changeQuickRedirect, false, "6902e90d974aeb3a2751b05dfbe568d3", new Class[]{Context.class, CalendarTipView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "6f9a4ae95ac9e5f212d6cef87fd7c22e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "6f9a4ae95ac9e5f212d6cef87fd7c22e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // super.setBlock runs first; the four subscriptions below are added after it.
        super.setBlock(ripperBlock2);
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, BookRequireDataAction.create(this));
        // The key is ShowDialogEvent's, but the payload type is TicketStockInfo, which
        // DateSelectAction casts to.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, DateSelectAction.create(this, ripperBlock2));
        subscribeKey(Event.getKey(EventHolder.class), EventHolder.class, EventAction.create(this, ripperBlock2));
        // Stores a received DealBuyTips as the model value; needRefresh is set before setValue, so
        // the flag is already true when the value changes.
        subscribeKey(Event.getKey(DealBuyTips.class), DealBuyTips.class, new rx.functions.Action1<DealBuyTips>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealBuyTips dealBuyTips) {
                if (PatchProxy.isSupport(new Object[]{dealBuyTips}, this, changeQuickRedirect, false, "342784c9e5aaf4b54e084d71bcde0220", 4611686018427387904L, new Class[]{DealBuyTips.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealBuyTips}, this, changeQuickRedirect, false, "342784c9e5aaf4b54e084d71bcde0220", new Class[]{DealBuyTips.class}, Void.TYPE);
                    return;
                }
                ((CalendarTipModel) DealBuyTipsPresenter.this.getView().getModel()).needRefresh = true;
                ((CalendarTipModel) DealBuyTipsPresenter.this.getView().getModel()).setValue(dealBuyTips);
            }
        });
    }
}
