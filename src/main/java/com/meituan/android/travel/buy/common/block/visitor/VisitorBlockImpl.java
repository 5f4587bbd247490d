/*
 * Turns the shared booking response into the visitor form's view model and logs what the user does
 * on that form. setBlock subscribes a PrimaryZipResponseAction to the whiteboard key for
 * PrimaryZipResponseData. When a qualifying response arrives, the action fills the view's
 * RecommendViewModel and posts it. The two list getters read the same whiteboard value back for
 * the base presenter. The three user-action overrides run the base handling first, then log an
 * event with the deal id held in the view model's contacts state.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class VisitorBlockImpl extends VisitorBlockPresenter {
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; when it reports a
     * replacement, accessDispatch runs that instead and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Fills the visitor view model once the booking data has arrived and the user is logged in
    class PrimaryZipResponseAction implements Action1<PrimaryZipResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PrimaryZipResponseAction() {
        }

        public final void call(PrimaryZipResponseData primaryZipResponseData) {
            if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "39ef251026b6edf03eafa6eb0f498f27", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "39ef251026b6edf03eafa6eb0f498f27", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                return;
            }
            int i;
            // Every condition must hold or the event is dropped with no post: a null response, a
            // null or unsuccessful bookRequireData, an empty visitor list, or a logged-out user
            // leaves the view model unchanged, and the short-circuit order keeps each null test
            // ahead of the field it guards.
            if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.isSuccess() && !CollectionUtils2.isEmpty(primaryZipResponseData.bookRequireData.data.visitor) && LoginUtils.isLoggedIn(VisitorBlockImpl.this.getContext())) {
                VisitorBlockViewModel visitorBlockViewModel = (VisitorBlockViewModel) VisitorBlockImpl.this.getView().getModel();
                RecommendViewModel recommendViewModel = visitorBlockViewModel.getValue();
                // Visibility follows the tokenValid flag from the response, not whether visitors
                // were found.
                visitorBlockViewModel.visible = primaryZipResponseData.bookRequireData.data.tokenValid;
                // A missing dealInfo yields a deal id of 0 rather than failing.
                long dealId = primaryZipResponseData.bookRequireData.data.dealInfo != null ? primaryZipResponseData.bookRequireData.data.dealInfo.getDealId() : 0;
                // The last argument to refreshVisitorsDefault is 2 when numberPerInfo is non-zero
                // and 1 otherwise; for example numberPerInfo 3 gives 2, and 0 gives 1.
                if (primaryZipResponseData.bookRequireData.data.numberPerInfo != 0) {
                    i = 2;
                } else {
                    i = 1;
                }
                // The visitor and commonAttr lists passed here are the same ones
                // getKeyRequiredDataList and getTravelContactsAttrs later read from the
                // whiteboard.
                recommendViewModel.refreshVisitorsDefault(dealId, primaryZipResponseData.bookRequireData.data.visitorRequired, primaryZipResponseData.bookRequireData.data.numberPerInfo, primaryZipResponseData.bookRequireData.data.minimum, primaryZipResponseData.bookRequireData.data.maximum, primaryZipResponseData.bookRequireData.data.visitor, primaryZipResponseData.bookRequireData.data.commonAttr, i);
                // Recommendations receive the visitor list only when visitorData exists and
                // reports success; otherwise they are updated with null.
                recommendViewModel.updateRecommendations(primaryZipResponseData.visitorData != null && primaryZipResponseData.visitorData.isSuccess() ? primaryZipResponseData.visitorData.data.visitors : null);
                // The same RecommendViewModel instance taken from the view's model is posted, so
                // the update is pushed through the presenter.
                VisitorBlockImpl.this.postModel(recommendViewModel);
            }
        }
    }

    public VisitorBlockImpl(Context context, VisitorBlockView visitorBlockView) {
        super(context, visitorBlockView);
        if (PatchProxy.isSupport(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "db64c6bd5443f0970d7c265580fd8fe4", 6917529027641081856L, new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "db64c6bd5443f0970d7c265580fd8fe4", new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "9b8ce023457a01d937b677067b68cf0f", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "9b8ce023457a01d937b677067b68cf0f", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Subscribes after super.setBlock has attached the block; each PrimaryZipResponseData
        // published under its class-derived key then reaches a fresh PrimaryZipResponseAction.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new PrimaryZipResponseAction());
    }

    @Override
    @Nullable
    public final List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c110a2a07792a2fb3918e940b4b113f2", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c110a2a07792a2fb3918e940b4b113f2", new Class[0], List.class);
        }
        // Reads the current whiteboard value on every call rather than a cached copy. The chain is
        // dereferenced directly, so a response with bookRequireData.data must already be stored
        // before this is called.
        PrimaryZipResponseData primaryZipResponseData = resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        return primaryZipResponseData.bookRequireData.data.visitor;
    }

    @Override
    @Nullable
    public final List<TravelContactsData.TravelContactsAttr> getTravelContactsAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa9e6e23faee99f1bfca299e33dd61d1", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa9e6e23faee99f1bfca299e33dd61d1", new Class[0], List.class);
        }
        // Uses the same whiteboard response as getKeyRequiredDataList and carries the same
        // precondition, returning its commonAttr list instead.
        PrimaryZipResponseData primaryZipResponseData = resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        return primaryZipResponseData.bookRequireData.data.commonAttr;
    }

    @Override
    public final void onVisitorIdAction(VisitorIdAction visitorIdAction) {
        if (PatchProxy.isSupport(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "d60c70429447860605c75cbd1a1f6370", 4611686018427387904L, new Class[]{VisitorIdAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "d60c70429447860605c75cbd1a1f6370", new Class[]{VisitorIdAction.class}, Void.TYPE);
            return;
        }
        // The base presenter handles the action first; the tracking call then reads the deal id
        // from the view model as it stands afterwards.
        super.onVisitorIdAction(visitorIdAction);
        TravelEventLogger.trackTravelerRecommend(((VisitorBlockViewModel) getView().getModel()).getValue().contactsState.dealId);
    }

    @Override
    public final void onContactsSave(ContactsSaveAction contactsSaveAction) {
        if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "7323d51fbc2bfb6258f235a233717d82", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "7323d51fbc2bfb6258f235a233717d82", new Class[]{ContactsSaveAction.class}, Void.TYPE);
            return;
        }
        super.onContactsSave(contactsSaveAction);
        // Same pattern as the visitor-id override: base save handling runs first, then an input
        // event is logged with the contacts state's deal id.
        TravelEventLogger.trackTravelerInput(((VisitorBlockViewModel) getView().getModel()).getValue().contactsState.dealId);
    }

    @Override
    public final void onContactsListAction(OpenContactsListAction contactsListAction) {
        if (PatchProxy.isSupport(new Object[]{contactsListAction}, this, changeQuickRedirect, false, "d8d0bdc72d5da2d8f4cecaa3bebb00bc", 4611686018427387904L, new Class[]{OpenContactsListAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsListAction}, this, changeQuickRedirect, false, "d8d0bdc72d5da2d8f4cecaa3bebb00bc", new Class[]{OpenContactsListAction.class}, Void.TYPE);
            return;
        }
        super.onContactsListAction(contactsListAction);
        // Base handling opens the contacts list first, then an add event is logged with the same
        // deal id.
        TravelEventLogger.trackTravelerAdd(((VisitorBlockViewModel) getView().getModel()).getValue().contactsState.dealId);
    }
}
