/*
 * Displays the deal summary and its purchase-notes popup. createModel supplies the
 * TicketDealInfoModel that the presenter casts to. createView builds the detail widget once and
 * tags it for tracking. onViewReady redraws only when the presenter has flagged needsRefresh. A
 * redraw pushes the state's flags and adapter into the widget, routes "more" clicks to the
 * presenter as a marker event, and chooses either a structured notes popup or a plain text popup.
 */
package com.meituan.android.travel.buy.common.block.ticketdealinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.android.travel.widgets.TextInfoPopup;
import com.meituan.android.travel.widgets.TravelOrderDetailView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

import java.lang.ref.WeakReference;

public class TicketDealInfoView extends BaseRipperView {
    /**
     * Held weakly and handed to the popups at redraw time; get() may return null by then.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public final ValueHolder createModel() {
        return new TicketDealInfoModel();
    }

    private TravelOrderDetailView detailView;

    public TicketDealInfoView(Context context, WeakReference<Activity> activityRef) {
        super(context);
        this.activityRef = activityRef;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // The widget is reused, so repeated createView calls return the same instance.
        if (detailView == null) {
            detailView = new TravelOrderDetailView(this.getContext(), false);
        }
        IcebergTracker.bindTag(detailView, "dealInfo");
        IcebergTracker.bindTag(detailView, "order_detail_more").bid("b_MbYmQ")
                .channel("travel");
        return detailView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        super.onViewReady(view, savedInstanceState, container);
        DealInfoState state = ((TicketDealInfoModel) getModel()).getValue();
        if (state != null && state.needsRefresh) {
            // Cleared before rebuilding, so a later onViewReady with no new event skips the
            // redraw.
            state.needsRefresh = false;
            TravelOrderDetailView.OrderDetailData orderDetailData = state.createOrderDetail();
            detailView.setMoreTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TicketDealInfoPresenter) getPresenter()).onEvent(new TicketDealInfoConstants());
                }
            });
            detailView.hasSendOrder = state.hasSendOrder;
            detailView.dealModifyFailed = state.dealModifyFailed;
            detailView.setData(orderDetailData);

            // Structured notes take precedence; with no deal info the list is empty, so the text
            // popup is used and its info is null.
            if (!TravelCompatUtils.isCollectionEmpty(orderDetailData.getBookNotes())) {
                BookNotesPopup bookNotesPopup = new BookNotesPopup(this.getContext());
                bookNotesPopup.setBookNotes(orderDetailData.getBookNotes());
                if (activityRef != null)
                    bookNotesPopup.setActivity(activityRef.get());
                detailView.setBriefInfoPopupWindow(bookNotesPopup);
            } else {
                TextInfoPopup textInfoPopup = new TextInfoPopup(this.getContext());
                textInfoPopup.setInfo(orderDetailData.getBriefInfo());
                if (activityRef != null)
                    textInfoPopup.setActivity(activityRef.get());
                detailView.setBriefInfoPopupWindow(textInfoPopup);
            }
        }
    }
}
