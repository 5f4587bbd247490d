/*
 * Maintains the refund and advance-booking tip for an order. applyPrimaryData caches the channel
 * and advance-booking settings on the block and publishes a new TipInfo to the view's model.
 * Ticket and calendar events then relabel that TipInfo, rebuild the hint when a travel date is
 * required, post a RefundTipModel and ask the whiteBoard for RefundTip data, which applyRefundTip
 * merges back. The cached fields stay false, null or 0 until primary data arrives, so the event
 * handlers depend on it.
 */
package com.meituan.android.travel.buy.book.block.tips;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.android.travel.buy.common.block.tip.RefundTipModel;
import com.meituan.android.travel.buy.common.block.tip.RefundTipView;
import com.meituan.android.travel.buy.common.block.tip.TipInfo;
import com.meituan.android.travel.buy.common.block.tip.TipPresenter;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.utils.TicketDateTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundTipsBlock extends TipPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to build each RefundTipModel; the same value also goes to the base constructor.
     */
    private long orderId;
    private BookRequireResponseData.AdvanceBuyTime frontierTime2;// 提前预定时间
    /**
     * Passed with frontierTime2 to formatAdvanceBuyHint; stays 0 until a response requires a
     * travel date.
     */
    private int validDays2;
    /**
     * Channel from the last successful primary response, forwarded into each RefundTipModel; 0
     * before that.
     */
    private long channel2;
    /**
     * Decides whether the event handlers rebuild the advance-booking hint; reset to false when the
     * response has no required travel date.
     */
    private boolean travelDateRequired;

    public RefundTipsBlock(Context context, RefundTipView refundTipView, long orderId) {
        super(context, refundTipView, orderId);
        // If a patch is registered on changeQuickRedirect, PatchProxy runs it instead of the body;
        // setBlock and each static handler open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, refundTipView, new Long(orderId)}, this, changeQuickRedirect, false, "e1b05ec78dc2e8eb0dac771c51487818", 6917529027641081856L, new Class[]{Context.class, RefundTipView.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, refundTipView, new Long(orderId)}, this, changeQuickRedirect, false, "e1b05ec78dc2e8eb0dac771c51487818", new Class[]{Context.class, RefundTipView.class, Long.TYPE}, Void.TYPE);
        } else {
            this.orderId = orderId;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3556f1a4323ca1548b0e7845d7206de8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3556f1a4323ca1548b0e7845d7206de8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class receives the block before any subscription below is made.
        super.setBlock(block);

        subscribeType(PrimaryZipResponseData.class, PrimaryZipAction.create(this));

        // Ticket updates arrive under the ShowDialogEvent key but carry TicketStockInfo; both
        // adapters keep the ripper block so the handlers can put it into RefundTipModel.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, TicketEventAction.create(this, block));
        subscribeKey(Event.getKey(CalendarExtra.class), CalendarExtra.class, CalendarEventAction.create(this, block));

        // RefundTip is the type whose key the event handlers request from the whiteBoard.
        subscribeType(RefundTip.class, RefundTipAction.create(this));
    }

    /**
     * Does nothing; the payloads this block uses come through the subscriptions made in setBlock.
     */
    @Override
    public final void onEvent(Object event) {

    }

    public static void applyPrimaryData(RefundTipsBlock block, PrimaryZipResponseData zipResponseData) {
        if (PatchProxy.isSupport(new Object[]{block, zipResponseData}, null, changeQuickRedirect, true, "65acf6a35f66b0d67ff37d3da1c6cd7e", 4611686018427387904L, new Class[]{RefundTipsBlock.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, zipResponseData}, null, changeQuickRedirect, true, "65acf6a35f66b0d67ff37d3da1c6cd7e", new Class[]{RefundTipsBlock.class, PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }

        // A null response, a missing book-require part or an unsuccessful result leaves the cached
        // fields and the current TipInfo untouched.
        if (zipResponseData == null || zipResponseData.bookRequireData == null || !zipResponseData.bookRequireData.isSuccess()) {
            return;
        }

        BookRequireResponseData.ResponseData data = zipResponseData.bookRequireData.data;
        // 缓存频道
        block.channel2 = data.channel;

        // A fresh TipInfo replaces the old one, so the label, tipText and message set by earlier
        // events are lost until those events run again.
        TipInfo info = new TipInfo();

        // 处理提前预定信息
        BookRequireResponseData.LabelRequiredData travelDate = data.travelDate;
        // When travelDate.required is true, the tip becomes visible with the deal's book notes.
        // When travelDate is null or not required, the tip is hidden, but frontierTime2 and
        // validDays2 keep their earlier values.
        if (travelDate != null && travelDate.required) {
            block.travelDateRequired = true;
            block.frontierTime2 = data.frontierTime;
            block.validDays2 = data.validDays;
            info.visible = true;
            info.bookNotes = data.dealInfo != null ? data.dealInfo.getBookNotes() : null;
        } else {
            block.travelDateRequired = false;
            info.visible = false;
        }

        // Reads the whiteBoard's dealChanged entry as a Boolean, with false passed as the third
        // argument, before publishing the TipInfo.
        info.dealChanged = block.whiteBoard.getValue("dealChanged", Boolean.class, false);
        block.getView().getModel().setValue(info);
    }

    public static void handleTicketEvent(RefundTipsBlock block, RipperBlock2 ripperBlock, TicketStockInfo data) {
        if (PatchProxy.isSupport(new Object[]{block, ripperBlock, data}, null, changeQuickRedirect, true, "991c22629e9a3586fcc44dec50a1f0b2", 4611686018427387904L, new Class[]{RefundTipsBlock.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, ripperBlock, data}, null, changeQuickRedirect, true, "991c22629e9a3586fcc44dec50a1f0b2", new Class[]{RefundTipsBlock.class, RipperBlock2.class, TicketStockInfo.class}, Void.TYPE);
            return;
        }

        // The event is a no-op while the model holds no TipInfo, or when the payload is null or
        // its name is empty.
        TipInfo info = block.getView().getModel().getValue();
        if (info != null && data != null && !TextUtils.isEmpty(data.name)) {
            // 1.更新标题文案
            String label = info.label = data.name;
            if (block.travelDateRequired) {
                // For example, with travelDateRequired true and the name "Adult", the hint is
                // rebuilt from frontierTime2, "Adult" and validDays2. changed is true only when
                // the text differs from the old one, and TextUtils.equals treats two nulls as
                // equal.
                CharSequence tipText = TicketDateTextUtils.formatAdvanceBuyHint(block.getContext(), block.frontierTime2, label, block.validDays2);
                info.changed = !TextUtils.equals(tipText, info.tipText);
                info.tipText = tipText;
            }
            // 2.替换信息
            String skuName = data.name;
            // The model is built with the same RefundTip key that is requested from the whiteBoard
            // right after it is posted.
            RefundTipModel model = new RefundTipModel(block.getContext(), Event.getKey(RefundTip.class), ripperBlock, block.orderId, skuName, block.channel2);
            block.postModel(model);

            // 3.通知whiteBoard
            block.resolveWhiteBoard().requestData(Event.getKey(RefundTip.class));
        }
    }

    /**
     * Mirrors handleTicketEvent for calendar selections, with CalendarExtra.name as the new label
     * and the same null and empty-name guards.
     */
    public static void handleCalendarEvent(RefundTipsBlock block, RipperBlock2 ripperBlock2, CalendarExtra data) {
        if (PatchProxy.isSupport(new Object[]{block, ripperBlock2, data}, null, changeQuickRedirect, true, "1e7a314765833a41945a0855a1eb4f38", 4611686018427387904L, new Class[]{RefundTipsBlock.class, RipperBlock2.class, CalendarExtra.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, ripperBlock2, data}, null, changeQuickRedirect, true, "1e7a314765833a41945a0855a1eb4f38", new Class[]{RefundTipsBlock.class, RipperBlock2.class, CalendarExtra.class}, Void.TYPE);
            return;
        }

        TipInfo info = block.getView().getModel().getValue();
        if (info != null && data != null && !TextUtils.isEmpty(data.name)) {
            // 1.更新标题文案
            String label = info.label = data.name;
            if (block.travelDateRequired) {
                CharSequence tipText = TicketDateTextUtils.formatAdvanceBuyHint(block.getContext(), block.frontierTime2, label, block.validDays2);
                info.changed = !TextUtils.equals(tipText, info.tipText);
                info.tipText = tipText;
            }
            // 2.替换信息
            String skuName = info.label;
            RefundTipModel model = new RefundTipModel(block.getContext(), Event.getKey(RefundTip.class), ripperBlock2, block.orderId, skuName, block.channel2);
            block.postModel(model);

            // 3.通知whiteBoard
            block.resolveWhiteBoard().requestData(Event.getKey(RefundTip.class));
        }
    }

    public static void applyRefundTip(RefundTipsBlock block, RefundTip data) {
        if (PatchProxy.isSupport(new Object[]{block, data}, null, changeQuickRedirect, true, "64c6632ee26b49bce182dd67542f6f70", 4611686018427387904L, new Class[]{RefundTipsBlock.class, RefundTip.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, data}, null, changeQuickRedirect, true, "64c6632ee26b49bce182dd67542f6f70", new Class[]{RefundTipsBlock.class, RefundTip.class}, Void.TYPE);
            return;
        }

        TipInfo info = block.getView().getModel().getValue();
        // Updates the TipInfo already on the model in place. Old message "A" with data.message "A"
        // gives changed false; data null with old message "A" gives changed true and clears the
        // message and color.
        if (info != null) {
            info.changed = !TextUtils.equals(data == null ? null : data.message, info.message);
            info.message = data == null ? null : data.message;
            info.color = data != null ? data.color : null;
        }
    }
}
