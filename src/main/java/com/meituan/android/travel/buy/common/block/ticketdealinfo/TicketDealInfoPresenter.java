/*
 * Fills the shared DealInfoState from bus events and reports clicks as statistics. setBlock
 * registers two subscriptions: the combined primary response copies validity, channel, deal info
 * and the sent-order flag into the state, and deal modification results set the failure flag. Both
 * mark the state for refresh, so the view redraws on its next onViewReady. onEvent turns the
 * view's click marker into a click statistics event carrying the deal id.
 */
package com.meituan.android.travel.buy.common.block.ticketdealinfo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class TicketDealInfoPresenter extends BasePresenter<TicketDealInfoView> {
    public TicketDealInfoPresenter(Context context, TicketDealInfoView view) {
        super(context, view);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);

        subscribeType(PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            @Override
            public final void call(PrimaryZipResponseData data) {
                // A failed or incomplete booking response returns early, leaving the previous
                // state untouched and no refresh flagged.
                if (data == null || data.bookRequireData == null || !data.bookRequireData.isSuccess() || data.bookRequireData.data == null) {
                    return;
                }
                DealInfoState state = ((TicketDealInfoModel) getView().getModel()).getValue();
                state.validModel = data.bookRequireData.data.isValidModel();
                state.channel = data.bookRequireData.data.channel;
                state.dealInfo = data.bookRequireData.data.dealInfo;

                if (state.dealInfo != null) {
                    // A whiteboard title overrides the response's title; an absent or empty title
                    // keeps the one from the response.
                    String title = whiteBoard.getValue("title", String.class, "");
                    if (!TextUtils.isEmpty(title)) {
                        state.dealInfo.setTitle(title);
                    }
                }
                //是否已发货（于价格接口）
                if (data.calendarPriceData != null && data.calendarPriceData.isSuccess()){
                  // Only a successful price response updates the flag; otherwise the previous
                  // value stays.
                  state.hasSendOrder = data.calendarPriceData.data.hasSendOrder;
                }

                // Flagged last, after every field is written, so the view sees a complete state.
                state.needsRefresh = true;
            }
        });

        subscribeKey(Event.getKey(DealModifyInfo.class), DealModifyInfo.class, new Action1<DealModifyInfo>() {
            @Override
            public final void call(DealModifyInfo dealModifyInfo) {
                DealInfoState state = ((TicketDealInfoModel) getView().getModel()).getValue();
                if (state == null) {
                    return;
                }
                // A null result counts as a failure, the same as an unsuccessful one.
                if (dealModifyInfo != null && dealModifyInfo.isSuccess()){
                    state.dealModifyFailed = false;
                } else {
                    state.dealModifyFailed = true;
                }
                state.needsRefresh = true;
            }
        });
    }

    @Override
    public final void onEvent(Object e) {
        if (e == null) {
            return;
        } else if (e instanceof TicketDealInfoConstants) {
            // Each click resets the whiteboard's "dealChanged" value to false before the
            // statistics event is built.
            whiteBoard.putValue("dealChanged", false);
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_YJBoS";
            eventInfo.event_type = "click";
            Map<String, Object> map = new HashMap<>();

            DealInfoState state = ((TicketDealInfoModel) getView().getModel()).getValue();
            BookRequireResponseData.DealInfo dealInfo = state.dealInfo;
            // Without deal info the event is still posted, with an empty label map.
            if (dealInfo != null) {
                map.put("deal_id", dealInfo.getDealId());
            }
            eventInfo.val_lab = map;
            StatisticsEvent statisticsEvent = new StatisticsEvent();
            statisticsEvent.eventInfo = eventInfo;
            postEvent(statisticsEvent);
        }
    }
}
