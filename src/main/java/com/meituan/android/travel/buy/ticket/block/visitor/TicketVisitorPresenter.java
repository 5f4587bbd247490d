/*
 * Feeds the visitor section of the ticket order from the shared PrimaryZipResponseData. setBlock
 * subscribes to that key. When the booking-requirement part succeeds with a non-empty visitor list
 * and the user is logged in, postVisitorModelOnRefresh rebuilds the NewVisitorViewModel, posts it
 * and sends a refresh event. The two getters read the same response back from the whiteboard. The
 * action overrides let the base class act first and then log the current deal id.
 * isNoVisitorNeeded picks the visitor status that is passed into the booking parameters.
 */
package com.meituan.android.travel.buy.ticket.block.visitor;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.newvisitor.NewVisitorPresenter;
import com.meituan.android.travel.buy.common.block.newvisitor.VisitorBlock;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.utils.RequiredLabelUtils;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotHolder;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;

import java.util.List;

import rx.functions.Action1;

public final class TicketVisitorPresenter extends NewVisitorPresenter {

    public TicketVisitorPresenter(final Context context, final VisitorBlock block) {
        super(context, block);
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        super.setBlock(block);
        // The handler runs for values posted under this key. A null value, a failed booking part,
        // an empty visitor list or a logged-out user leaves the model untouched.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class,
                new Action1<PrimaryZipResponseData>() {
                    @Override
                    public final void call(final PrimaryZipResponseData bookRequireData) {
                        if (bookRequireData != null && bookRequireData.bookRequireData != null
                                && bookRequireData.bookRequireData.isSuccess()) {
                            if (!CollectionUtils2.isEmpty(bookRequireData.bookRequireData.data.visitor)) {
                                if (LoginUtils.isLoggedIn(getContext())) {
                                    TicketVisitorPresenter.this.postVisitorModelOnRefresh(bookRequireData);
                                }
                            }
                        }
                    }
                });
    }

    @Nullable
    @Override
    public final List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList() {
        // Returns the visitor list from the response last stored on the whiteboard, the same list
        // the subscription checks for emptiness.
        return (resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class)).bookRequireData.data.visitor;
    }

    @Nullable
    @Override
    public final List<TravelContactsData.TravelContactsAttr> getContactsAttrs() {
        // Returns the common attribute list from that same stored response.
        return (resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class)).bookRequireData.data.commonAttr;
    }

    @Override
    public final void onVisitorIdAction(final VisitorIdAction visitorId) {
        // The base handling runs first, and only then is the deal id read from the current view
        // model and logged as a string.
        super.onVisitorIdAction(visitorId);
        OrderEventTracker.trackDealConfirm(String.valueOf(((NewVisitorViewModel) getView().getModel().getValue()).visitorViewModel.dealId));
    }

    @Override
    public final void onContactsSaveAction(final ContactsSaveAction saveAction) {
        super.onContactsSaveAction(saveAction);
        // trackTravelerInput receives the deal id as a number, while the other trackers here
        // receive its string form.
        TravelEventLogger.trackTravelerInput(((NewVisitorViewModel) getView().getModel().getValue()).visitorViewModel.dealId);
    }

    @Override
    public final void onOpenContactsList(final OpenContactsListAction openAction) {
        super.onOpenContactsList(openAction);
        OrderEventTracker.trackDealSubmit(String.valueOf(((NewVisitorViewModel) getView().getModel().getValue()).visitorViewModel.dealId));
    }

    @Override
    public final void onContactsSnapshotHolder(final ContactsSnapshotHolder holder) {
        super.onContactsSnapshotHolder(holder);
        OrderEventTracker.trackDealChoose(String.valueOf(((NewVisitorViewModel) getView().getModel().getValue()).visitorViewModel.dealId));
    }

    private void postVisitorModelOnRefresh(PrimaryZipResponseData bookRequireData) {
        // The view's model must be a VisitorAttachedModel; its value is the view model that gets
        // reset below.
        final VisitorAttachedModel model = (VisitorAttachedModel) getView().getModel();
        final NewVisitorViewModel viewModel = model.getValue();

        // The enabled flag mirrors tokenValid from the response.
        model.enabled = bookRequireData.bookRequireData.data.tokenValid;

        // The deal id falls back to 0 when the response has no dealInfo.
        long dealId = bookRequireData.bookRequireData.data.dealInfo != null ? bookRequireData.bookRequireData.data.dealInfo.getDealId() : 0;

        // Status is 1 when no visitor is needed and 2 otherwise. For example, numberPerInfo 0 with
        // no saved visitors gives 1.
        int visitorStatus = isNoVisitorNeeded(this, bookRequireData.bookRequireData.data, bookRequireData.visitorData) ? 1 : 2;

        // initViewModels runs first, so setBookingParams and updateLimit work on freshly initialised
        // models.
        viewModel.initViewModels();
        // Passes the travel-date label flag, the visitor requirement, the per-ticket count, the
        // minimum and maximum, both attribute lists and the status computed above.
        viewModel.visitorViewModel.setBookingParams(dealId,
                RequiredLabelUtils.isLabelRequired(bookRequireData.bookRequireData.data.travelDate),
                bookRequireData.bookRequireData.data.visitorRequired,
                bookRequireData.bookRequireData.data.numberPerInfo,
                bookRequireData.bookRequireData.data.minimum,
                bookRequireData.bookRequireData.data.maximum,
                bookRequireData.bookRequireData.data.visitor,
                bookRequireData.bookRequireData.data.commonAttr,
                1,
                visitorStatus);

        // Limits are derived from the visitor total that setBookingParams just set, so this step must
        // follow configure.
        viewModel.visitorCountViewModel.updateLimit(viewModel.visitorViewModel.totalCount,
                bookRequireData.bookRequireData.data.minimum, bookRequireData.bookRequireData.data.maximum);

        // The saved visitor list is passed only when visitorData succeeded; otherwise the call
        // receives null.
        viewModel.updateVisitorList((bookRequireData.visitorData != null && bookRequireData.visitorData.isSuccess()) ? bookRequireData.visitorData.data.visitors : null);
        postModel(viewModel);

        // The refresh event follows postModel, so listeners see it after the new model has been
        // posted.
        sendRefreshEvent();
    }

    /**
     * Returns false as soon as numberPerInfo is non-zero. It also returns false when a successful
     * visitor response lists saved visitors, and true only when neither holds. For example,
     * numberPerInfo 2 gives false whatever the saved visitors are.
     */
    public static boolean isNoVisitorNeeded(TicketVisitorPresenter presenter, BookRequireResponseData.ResponseData responseData, VisitorResponseData visitorResponseData) {
        if (responseData.numberPerInfo != 0) {
            return false;
        } else if (visitorResponseData != null && visitorResponseData.isSuccess() && !CollectionUtils2.isEmpty(visitorResponseData.data.visitors)) {
            return false;
        } else {
            return true;
        }
    }
}
