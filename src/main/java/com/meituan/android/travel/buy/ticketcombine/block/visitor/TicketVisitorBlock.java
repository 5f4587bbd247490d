/*
 * Drives the visitor section of the booking form by extending the shared visitor presenter. Once a
 * block is attached, it listens on the whiteboard for the primary zipped response, refreshes the
 * recommend view model's default visitor settings and recommendations from it, and posts the model
 * back to the view. Choosing a recommended visitor, saving a contact and opening the contact list
 * keep the superclass behavior and then send a tracking event carrying the view model's deal id.
 * The two getters read the same whiteboard entry for required visitor fields and common
 * attributes.
 */
package com.meituan.android.travel.buy.ticketcombine.block.visitor;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.buy.ticketcombine.buried.TicketCombineTracker;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.List;

import rx.functions.Action1;

public final class TicketVisitorBlock
        extends VisitorBlockPresenter
{
    public TicketVisitorBlock(final Context context, final VisitorBlockView contactsBlockView) {
        super(context, contactsBlockView);
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        super.setBlock(block);

        // The subscription is registered after the superclass attaches the block, and each call to
        // setBlock registers one more listener.
        this.subscribeKey(
                Event.getKey(TCPrimaryZipResponseData.class),
                TCPrimaryZipResponseData.class,
                new Action1<TCPrimaryZipResponseData>() {
                    @Override
                    public final void call(final TCPrimaryZipResponseData data) {
                        // The event is dropped, leaving the view model as it was, when the
                        // booking-requirement part failed, is missing or lists no visitor fields;
                        // the recommendation part is not checked here.
                        if (data == null
                                || data.bookRequireData == null || !data.bookRequireData.isSuccess() || data.bookRequireData.data == null
                                || CollectionUtils2.isEmpty(data.bookRequireData.data.visitor)) {
                            return;
                        }

                        // The view's model must be a VisitorBlockViewModel, or this cast throws
                        // ClassCastException.
                        final RecommendViewModel recommendViewModel =
                                ((VisitorBlockViewModel) TicketVisitorBlock.this.getView().getModel()).getValue();

                        // A missing dealInfo gives deal id 0; the last argument is 1 when
                        // numberPerInfo is 0 and 2 for any other value, so numberPerInfo 3 passes
                        // 2.
                        recommendViewModel.refreshVisitorsDefault(
                                data.bookRequireData.data.dealInfo == null ? 0L : (long) data.bookRequireData.data.dealInfo.getDealId(),
                                data.bookRequireData.data.visitorRequired,
                                data.bookRequireData.data.numberPerInfo,
                                data.bookRequireData.data.minimum,
                                data.bookRequireData.data.maximum,
                                data.bookRequireData.data.visitor,
                                data.bookRequireData.data.commonAttr,
                                data.bookRequireData.data.numberPerInfo == 0 ? 1 : 2);

                        // A failed or missing visitor response still calls updateRecommendations,
                        // passing null instead of skipping the update.
                        recommendViewModel.updateRecommendations(data.visitorData == null || !data.visitorData.isSuccess() ? null : data.visitorData.data.visitors);

                        // Posting once after both updates hands the view the defaults and the
                        // recommendations together.
                        TicketVisitorBlock.this.postModel(recommendViewModel);
                    }
                }
        );
    }

    @Override
    public final void onVisitorIdAction(final VisitorIdAction action) {
        super.onVisitorIdAction(action);
        // Tracking runs after the superclass has handled the action and uses the deal id held in
        // the view model's contacts state at that moment.
        TicketCombineTracker.trackTravelerRecommend(((VisitorBlockViewModel) this.getView().getModel()).getValue().contactsState.dealId);
    }

    @Override
    public final void onContactsSave(final ContactsSaveAction action) {
        super.onContactsSave(action);
        // Same order as the other handlers: superclass handling first, then the traveler-input
        // event.
        TicketCombineTracker.trackTravelerInput(((VisitorBlockViewModel) this.getView().getModel()).getValue().contactsState.dealId);
    }

    @Override
    public final void onContactsListAction(final OpenContactsListAction action) {
        super.onContactsListAction(action);
        // Same order: superclass handling first, then the traveler-add event.
        TicketCombineTracker.trackTravelerAdd(((VisitorBlockViewModel) this.getView().getModel()).getValue().contactsState.dealId);
    }

    @Nullable
    @Override
    public final List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList() {
        // Reads the same whiteboard key this block subscribes to. Returns null when the response,
        // its bookRequireData or its data is not available.
        final TCPrimaryZipResponseData data = this.resolveWhiteBoard().getValue(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class);
        if (data == null || data.bookRequireData == null || data.bookRequireData.data == null) {
            return null;
        }
        return data.bookRequireData.data.visitor;
    }

    @Nullable
    @Override
    public final List<TravelContactsData.TravelContactsAttr> getTravelContactsAttrs() {
        return (this.resolveWhiteBoard().getValue(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class)).bookRequireData.data.commonAttr;
    }
}
