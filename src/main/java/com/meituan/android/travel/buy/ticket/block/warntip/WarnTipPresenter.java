/*
 * Connects the warning tip to page data. setBlock registers three subscriptions. The primary
 * response fills the shared WarnTipModel. A selected stock item starts a DealModifyInfoLoader
 * request under the DealModifyInfo key. The loaded DealModifyInfo is stored as the model's value
 * for the view to render. onEvent handles the dismiss signal from the view by clearing the
 * whiteboard's dealChanged flag and posting a click statistic. A load starts only after the
 * primary response has set hasSendOrder to true, and by then it has also set sourceId if a
 * provider exists.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class WarnTipPresenter extends BasePresenter<WarnTipView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When this is null, applyPrimaryZipData leaves sourceId unchanged. On a fresh model that
     * value is 0, which sendDealModifyEvent sends as "0".
     */
    private DealIdProvider dealIdProvider;

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "6808662a849955711b3d7363029a69b0", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "6808662a849955711b3d7363029a69b0", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        subscribeType(PrimaryZipResponseData.class, PrimaryZipCallback.create(this));
        // The block passed here becomes the RipperBlock of every loader that sendDealModifyEvent
        // creates for this subscription.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, WarnTipDealCallback.create(this, block));
        // This listens on the same key each DealModifyInfoLoader is built with. A loaded value, or
        // null after an error, becomes the model value that WarnTipView.onViewReady reads.
        subscribeKey(Event.getKey(DealModifyInfo.class), DealModifyInfo.class, new rx.functions.Action1<DealModifyInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealModifyInfo dealModifyInfo) {
                if (PatchProxy.isSupport(new Object[]{dealModifyInfo}, this, changeQuickRedirect, false, "56988b081774fb454794b037a7da0532", 4611686018427387904L, new Class[]{DealModifyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealModifyInfo}, this, changeQuickRedirect, false, "56988b081774fb454794b037a7da0532", new Class[]{DealModifyInfo.class}, Void.TYPE);
                } else {
                    ((WarnTipModel) WarnTipPresenter.this.getView().getModel()).setValue(dealModifyInfo);
                }
            }
        });
    }

    public static void applyPrimaryZipData(WarnTipPresenter presenter, PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{presenter, primaryZipResponseData}, null, changeQuickRedirect, true, "9a32a49a72e6e20aada2d91527f51393", 4611686018427387904L, new Class[]{WarnTipPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, primaryZipResponseData}, null, changeQuickRedirect, true, "9a32a49a72e6e20aada2d91527f51393", new Class[]{WarnTipPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }
        // Nothing is updated unless the book-require part is present and succeeded. Otherwise
        // every model field keeps its previous value.
        if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.isSuccess()) {
            BookRequireResponseData.ResponseData responseData = primaryZipResponseData.bookRequireData.data;
            ((WarnTipModel) presenter.getView().getModel()).bookNotes = responseData.dealInfo != null ? responseData.dealInfo.getBookNotes() : null;
            // The value defaults to false when the whiteboard has no entry. onEvent writes false
            // back after a dismiss, so the badge does not return on the next response.
            boolean booleanValue = presenter.whiteBoard.getValue("dealChanged", Boolean.class, Boolean.valueOf(false)).booleanValue();
            ((WarnTipModel) presenter.getView().getModel()).dealChanged = booleanValue;
            // hasSendOrder is refreshed only when the calendar-price part also succeeded, and
            // otherwise keeps its prior value. It gates both the view's visibility and
            // sendDealModifyEvent.
            if (primaryZipResponseData.calendarPriceData != null && primaryZipResponseData.calendarPriceData.isSuccess()) {
                ((WarnTipModel) presenter.getView().getModel()).hasSendOrder = primaryZipResponseData.calendarPriceData.data.hasSendOrder;
            }
            ((WarnTipModel) presenter.getView().getModel()).dealId = responseData.dealInfo == null ? 0L : responseData.dealInfo.getDealId();
            // sourceId, not dealId, is what sendDealModifyEvent sends as the request's deal id.
            if (presenter.dealIdProvider != null) {
                ((WarnTipModel) presenter.getView().getModel()).sourceId = presenter.dealIdProvider.getDealId();
            }
        }
    }

    public static void sendDealModifyEvent(WarnTipPresenter presenter, RipperBlock2 block, TicketStockInfo ticketStockInfo) {
        if (PatchProxy.isSupport(new Object[]{presenter, block, ticketStockInfo}, null, changeQuickRedirect, true, "21f091f4ed13b23bb2712f9a147dc826", 4611686018427387904L, new Class[]{WarnTipPresenter.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, block, ticketStockInfo}, null, changeQuickRedirect, true, "21f091f4ed13b23bb2712f9a147dc826", new Class[]{WarnTipPresenter.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE);
            return;
        }
        WarnTipModel model = (WarnTipModel) presenter.getView().getModel();
        // A load starts only when both conditions hold. For example, hasSendOrder true with
        // selected false does nothing, so the last loaded notice stays.
        if (model.hasSendOrder && ticketStockInfo.selected) {
            // The stock item's validUntil becomes selectedId and is then passed as the loader's
            // date argument.
            model.selectedId = ticketStockInfo.validUntil;
            long sourceId = ((WarnTipModel) presenter.getView().getModel()).sourceId;
            long selectedId = model.selectedId;
            String name = ticketStockInfo.name;
            String key = Event.getKey(DealModifyInfo.class);
            // Both ids are stringified. For example, sourceId 1234 and selectedId 20000 give
            // dealId "1234" and date "20000", with the item's name as the source.
            presenter.postModel(new DealModifyInfoLoader(presenter.getContext(), key, block, String.valueOf(sourceId), String.valueOf(selectedId), name));
            // requestData uses the same key the new loader was posted with. The result comes back
            // through the DealModifyInfo subscription registered in setBlock.
            presenter.resolveWhiteBoard().requestData(key);
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "49f8794525d23e1554db97ebeb046300", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "49f8794525d23e1554db97ebeb046300", new Class[]{Object.class}, Void.TYPE);
        } else if (event == null || !(event instanceof TicketDealInfoConstants)) {
        } else {
            this.whiteBoard.putValue("dealChanged", Boolean.valueOf(false));
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_YJBoS";
            eventInfo.event_type = "click";
            Map<String, Object> hashMap = new HashMap();
            // deal_id is added only when a DealModifyInfo value is present. Otherwise the
            // statistic carries an empty label map.
            if (((WarnTipModel) getView().getModel()).getValue() != null) {
                hashMap.put("deal_id", ((WarnTipModel) getView().getModel()).dealId);
            }
            eventInfo.val_lab = hashMap;
            StatisticsEvent statisticsEvent = new StatisticsEvent();
            statisticsEvent.eventInfo = eventInfo;
            postEvent(statisticsEvent);
        }
    }

    /**
     * Supplies the id stored as sourceId, which becomes the deal id parameter of the modification
     * request.
     */
    public interface DealIdProvider {
        long getDealId();
    }

    protected WarnTipPresenter() {
        super(null, null);
    }
}
