/*
 * Shows a ticket deal's details in an order view and responds when the user taps its "more" text.
 * createModel supplies a TicketDealInfoModel. createView builds the detail view once and binds two
 * tracking tags to it. onViewReady reads the model's DealInfoState and renders only when the state
 * is flagged for refresh. The click listener it installs clears the state's submitted flag, hides
 * the notice, sends an event to the presenter and records a deal-select event. It also attaches a
 * book-notes popup when notes exist.
 */
package com.meituan.android.travel.buy.ticket.block.dealinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.DealInfoState;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoModel;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.android.travel.widgets.TravelOrderDetailView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class TicketDealInfoBlock extends BaseRipperView {
    /**
     * PatchProxy checks this field in the constructor and each overridden method; when isSupport
     * is true, accessDispatch runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Can be null, so it is checked before the popup uses it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built on the first createView and reused after that; onViewReady and the click listener use
     * it without a null check, so createView must run first.
     */
    private TravelOrderDetailViewNew dealInfoView;

    public TicketDealInfoBlock(Context context, WeakReference<Activity> activityRef) {
        super(context);
        // When the call is dispatched, activityRef is not stored and stays null.
        if (PatchProxy.isSupport(new Object[]{context, activityRef}, this, changeQuickRedirect, false, "6cb897d0c16e749d74e0211b1d7d27dc", 6917529027641081856L, new Class[]{Context.class, WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activityRef}, this, changeQuickRedirect, false, "6cb897d0c16e749d74e0211b1d7d27dc", new Class[]{Context.class, WeakReference.class}, Void.TYPE);
        } else {
            this.activityRef = activityRef;
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Unless dispatched, each call returns a new, empty TicketDealInfoModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8369de1e9fe29210cf95701fed939fd2", 4611686018427387904L, new Class[0], TicketDealInfoModel.class) ? (TicketDealInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8369de1e9fe29210cf95701fed939fd2", new Class[0], TicketDealInfoModel.class) : new TicketDealInfoModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e1f6c247e2663f1aaf3fc6ef838156e8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e1f6c247e2663f1aaf3fc6ef838156e8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Reusing the view means a second createView returns the same instance, and the tags are
        // bound to it again.
        if (this.dealInfoView == null) {
            this.dealInfoView = new TravelOrderDetailViewNew(getContext2());
        }
        IcebergTracker.bindTag(this.dealInfoView, "dealInfo");
        // The "order_detail_more" tag also carries a bid and a "travel" channel; the "dealInfo"
        // tag carries neither.
        IcebergTracker.bindTag(this.dealInfoView, "order_detail_more").bid("b_MbYmQ").channel("travel");
        return this.dealInfoView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "e268b67d006a2cb655a18a125019b08d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "e268b67d006a2cb655a18a125019b08d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, parent);
        // A null state skips all rendering, so no listener or popup is set.
        final DealInfoState dealInfoState = ((TicketDealInfoModel) getModel()).getValue();
        if (dealInfoState != null) {
            if (dealInfoState.needsRefresh) {
                // The flag is cleared before rendering. A later onViewReady with the same state
                // does nothing until needsRefresh is set to true again.
                dealInfoState.needsRefresh = false;
                TravelOrderDetailView.OrderDetailData orderDetailData = dealInfoState.createOrderDetail();
                // The listener holds the final dealInfoState and reads dealInfo when the click
                // happens, so it sees later changes to that state.
                this.dealInfoView.setMoreTxtClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View clickedView) {
                        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "2fbd0ab9b873e9eb793a240a4ec0d9e4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "2fbd0ab9b873e9eb793a240a4ec0d9e4", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // A tap on "more" marks the order as not submitted before the event is
                        // sent.
                        dealInfoState.orderSubmitted = false;
                        // The enclosing block's field is read through the static accessor.
                        TravelOrderDetailViewNew dealInfoView = TicketDealInfoBlock.getDealInfoView(TicketDealInfoBlock.this);
                        if (PatchProxy.isSupport(new Object[0], dealInfoView, TravelOrderDetailViewNew.changeQuickRedirect, false, "d276216121e6f6a3b1532c9ec929dc0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], dealInfoView, TravelOrderDetailViewNew.changeQuickRedirect, false, "d276216121e6f6a3b1532c9ec929dc0f", new Class[0], Void.TYPE);
                        } else {
                            // The notice keeps its layout space while hidden.
                            dealInfoView.newNoticeView.setVisibility(View.INVISIBLE);
                        }
                        ((DealInfoPresenter) TicketDealInfoBlock.getPresenter(TicketDealInfoBlock.this)).onEvent(new TicketDealInfoConstants());
                        // The deal-select event is tracked only when the state has a dealInfo; the
                        // deal id is sent as a string.
                        if (dealInfoState.dealInfo != null) {
                            OrderEventTracker.trackDealSelect(String.valueOf(dealInfoState.dealInfo.getDealId()));
                        }
                    }
                });
                // The data is set after the listener is registered, on every refresh.
                this.dealInfoView.setData(orderDetailData);
                // The popup is built only when the version-2 book notes are non-empty, so a deal
                // without notes gets no brief-info popup.
                if (!TravelCompatUtils.isCollectionEmpty((Collection) orderDetailData.getBookNotesV2())) {
                    BookNotesPopup notesPopup = new BookNotesPopup(getContext2());
                    notesPopup.setBookNotesV2(orderDetailData.getBookNotesV2());
                    // If the reference is null, setActivity is never called; if the activity has
                    // been collected, get() returns null and that null is passed on.
                    if (this.activityRef != null) {
                        notesPopup.setActivity(this.activityRef.get());
                    }
                    this.dealInfoView.setBriefInfoPopupWindow(notesPopup);
                }
            }
        }
    }

    /**
     * Lets the anonymous click listener reach this block's view.
     */
    public static TravelOrderDetailViewNew getDealInfoView(TicketDealInfoBlock block) {
        return block.dealInfoView;
    }

    /**
     * Lets the listener reach the presenter; the caller casts the result to DealInfoPresenter.
     */
    public static BasePresenter getPresenter(TicketDealInfoBlock block) {
        return block.getPresenter();
    }
}
