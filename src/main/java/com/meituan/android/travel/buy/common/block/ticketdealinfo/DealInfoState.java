/*
 * Holds the deal info block's mutable state, which the presenter fills from responses and the view
 * reads, and adapts it to the detail widget's data interface. createOrderDetail returns an
 * anonymous adapter that reads these fields at each getter call rather than copying them, so later
 * changes to dealInfo, validModel, channel or orderSubmitted show through.
 */
package com.meituan.android.travel.buy.common.block.ticketdealinfo;

import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.widgets.TextInfoPopup;
import com.meituan.android.travel.widgets.TravelOrderDetailView;

import java.util.Collections;
import java.util.List;

public final class DealInfoState {
    public BookRequireResponseData.DealInfo dealInfo;
    public int channel;
    public boolean validModel;
    /**
     * Drives isBriefInfoShown in the adapter.
     */
    public boolean orderSubmitted = false;
    /**
     * Set true by the presenter's handlers and cleared by the view when it redraws, so each
     * handled event causes one redraw.
     */
    public boolean needsRefresh = false;
    //是否已发送订单
    public boolean hasSendOrder = false;
    /**
     * Starts true, so the view is told the modification failed until a successful DealModifyInfo
     * event arrives.
     */
    public boolean dealModifyFailed = true;

    public final TravelOrderDetailView.OrderDetailData createOrderDetail() {
        return new TravelOrderDetailView.OrderDetailData() {
            @Override
            public String getTitle() {
                return dealInfo == null ? null : dealInfo.getTitle();
            }

            @Override
            public String getSubTitle() {
                // An invalid model hides the notice even when deal info is present.
                return dealInfo != null && validModel ? dealInfo.getNotice() : null;
            }

            @Override
            public List<String> getLabels() {
                return dealInfo == null ? null : dealInfo.getTags();
            }

            @Override
            public String getMoreText() {
                // Returns an empty string, not null, when hidden; for example channel 1 gives ""
                // even with a valid model.
                return validModel && channel != 1 ? "购买须知" : "";
            }

            @Override
            public TextInfoPopup.TextInfo getBriefInfo() {
                // The content is read from dealInfo only when getContent is called; with no deal
                // info there is no popup text at all.
                return dealInfo != null ? new TextInfoPopup.TextInfo() {
                    @Override
                    public String getTitle() {
                        return "购买须知";
                    }

                    @Override
                    public String getContent() {
                        return dealInfo.getBookNotes2JsonString();
                    }
                } : null;
            }

            @Override
            public List<WeakDeal.BookNote> getBookNotes() {
                // Empty list rather than null, so the view's emptiness check falls through to the
                // text popup.
                return dealInfo != null ? dealInfo.getBookNotes() : Collections.emptyList();
            }

            @Override
            public List<WeakDealV2.BookNote> getBookNotesV2() {
                return dealInfo != null ? dealInfo.getWeakBookNotes() : Collections.emptyList();
            }

            @Override
            public boolean isBriefInfoShown() {
                return orderSubmitted;
            }
        };
    }
}
