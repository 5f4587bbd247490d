/*
 * Keeps the deal-info block's DealInfoState in step with server data and title edits, and reports
 * clicks. After setBlock, a successful bookRequire response overwrites the validity, channel and
 * deal info, replaces the deal title with any non-empty whiteboard "title", and copies the
 * whiteboard dealChanged flag into orderSubmitted. A DealModifyInfo event records whether the
 * title edit failed. Both handlers set needsRefresh instead of redrawing, and onEvent clears
 * dealChanged and posts a click statistics event carrying the deal id.
 */
package com.meituan.android.travel.buy.ticket.block.dealinfo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.DealInfoState;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoModel;
import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class DealInfoPresenter extends BasePresenter<TicketDealInfoBlock> {
    public DealInfoPresenter(Context context, TicketDealInfoBlock view) {
        super(context, view);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);

        // 请求结果回调更新 DealInfo
        subscribeType(
                PrimaryZipResponseData.class,
                new Action1<PrimaryZipResponseData>() {
                    @Override
                    public void call(PrimaryZipResponseData primaryZipResponseData) {
                        if (primaryZipResponseData != null
                                && primaryZipResponseData.bookRequireData != null
                                && primaryZipResponseData.bookRequireData.isSuccess()
                                && primaryZipResponseData.bookRequireData.data != null) {
                            // Mutates the state object already held by the view's model instead of
                            // replacing it, so the view sees these fields on its next read.
                            final DealInfoState stateData = (DealInfoState) getView().getModel().getValue();
                            final BookRequireResponseData bookRequireResponseData = primaryZipResponseData.bookRequireData;
                            stateData.validModel = bookRequireResponseData.data.isValidModel();
                            stateData.channel = bookRequireResponseData.data.channel;
                            stateData.dealInfo = bookRequireResponseData.data.dealInfo;
                            if (stateData.dealInfo != null) {
                                // A non-empty whiteboard title overrides the server title; the ""
                                // default leaves the server title unchanged.
                                String title = resolveWhiteBoard().getValue("title", String.class, "");
                                if (!TextUtils.isEmpty(title)) {
                                    stateData.dealInfo.setTitle(title);
                                }
                            }
                            // hasSendOrder changes only when the calendar price call also
                            // succeeded; otherwise the earlier value stays.
                            if (primaryZipResponseData.calendarPriceData != null && primaryZipResponseData.calendarPriceData.isSuccess()) {
                                stateData.hasSendOrder = primaryZipResponseData.calendarPriceData.data.hasSendOrder;
                            }
                            // Defaults to false when the whiteboard holds no dealChanged entry.
                            stateData.orderSubmitted = resolveWhiteBoard().getValue("dealChanged", Boolean.class, false);
                            // Tells the view to redraw from the state; the modify handler below
                            // sets the same flag.
                            stateData.needsRefresh = true;
                        }
                    }
                }
        );

        //标题 修改提交状态更新
        subscribeKey(Event.getKey(DealModifyInfo.class), DealModifyInfo.class, new Action1<DealModifyInfo>() {
            @Override
            public void call(DealModifyInfo dealModifyInfo) {
                final DealInfoState stateData = (DealInfoState) getView().getModel().getValue();
                if (stateData != null) {
                    // A null event counts as a failure, just like an unsuccessful one.
                    if (dealModifyInfo != null && dealModifyInfo.isSuccess()) {
                        stateData.dealModifyFailed = false;
                    } else {
                        stateData.dealModifyFailed = true;
                    }
                    stateData.needsRefresh = true;
                }
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        // Only TicketDealInfoConstants events are handled; all other events are ignored.
        if (event != null && event instanceof TicketDealInfoConstants) {
            // 重置 dealChanged 并上报点击事件
            resolveWhiteBoard().putValue("dealChanged", false);
            final EventInfo ei = new EventInfo();
            ei.val_bid = "b_YJBoS";
            ei.event_type = "click";
            final Map<String, Object> labInfo = new HashMap<>();
            // Here the model is cast to TicketDealInfoModel to read dealInfo; when dealInfo is
            // null the label map stays empty and the event is still posted.
            BookRequireResponseData.DealInfo dealInfo = ((TicketDealInfoModel) getView().getModel()).getValue().dealInfo;
            if (dealInfo != null) {
                labInfo.put("deal_id", dealInfo.getDealId());
            }
            ei.val_lab = labInfo;
            StatisticsEvent is = new StatisticsEvent();
            is.eventInfo = ei;
            postEvent(is);
        }
    }
}
