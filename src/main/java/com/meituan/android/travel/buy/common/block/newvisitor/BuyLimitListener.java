/*
 * Applies a buy-limit response to the visitor contact forms held in the presenter's
 * NewVisitorViewModel. call takes the response's visitorLimitContents, stores them on
 * visitorCountViewModel and, for each form snapshot, looks up a matching limit with
 * VisitorContactsHelper.findMatchingBuyLimit. A match writes limit messages onto the form's edit
 * state: per cell in layout mode 1, per form otherwise. An empty list or a missing match clears
 * the form's verify messages instead. The view model is changed in place and is neither posted nor
 * refreshed here.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import com.meituan.android.travel.buy.common.block.newvisitor.utils.VisitorContactsHelper;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.contacts.bean.TravelContactsCellEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public final class BuyLimitListener implements Action1<VisitorContactsBuyLimitResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the view whose model holds the contact forms.
     */
    public final NewVisitorPresenter presenter;

    public BuyLimitListener(NewVisitorPresenter visitorPresenter) {
        this.presenter = visitorPresenter;
    }

    @Override
    public final void call(VisitorContactsBuyLimitResponseData visitorContactsBuyLimitResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorContactsBuyLimitResponseData}, this, changeQuickRedirect, false, "8c63667f509a7f07cd5773c41ed6f151", 4611686018427387904L, new Class[]{VisitorContactsBuyLimitResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorContactsBuyLimitResponseData}, this, changeQuickRedirect, false, "8c63667f509a7f07cd5773c41ed6f151", new Class[]{VisitorContactsBuyLimitResponseData.class}, Void.TYPE);
            return;
        }
        // A null response leaves list null, and that null list goes through the same checks as any
        // other list below.
        List<VisitorContactsBuyLimitResponseData.BuyLimitInfo> list = null;
        if (visitorContactsBuyLimitResponseData != null) {
            list = visitorContactsBuyLimitResponseData.visitorLimitContents;
        }
        NewVisitorViewModel value = ((VisitorAttachedModel) this.presenter.getView().getModel()).getValue();
        // When changeQuickRedirect handles the view-model step, it replaces the whole loop below.
        if (PatchProxy.isSupport(new Object[]{list}, value, NewVisitorViewModel.changeQuickRedirect, false, "1a02a9b97833f603d271998cd38827b8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, value, NewVisitorViewModel.changeQuickRedirect, false, "1a02a9b97833f603d271998cd38827b8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        LinkedList<TravelContactsFormSnapshot> linkedList = value.viewModelData.contactForms;
        // With no contact forms nothing is updated, not even buyLimitInfos.
        if (!TravelCompatUtils.isCollectionEmpty(linkedList)) {
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : linkedList) {
                TravelContactsFormEditState travelContactsFormEditState;
                if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, list}, value, NewVisitorViewModel.changeQuickRedirect, false, "3473752424dcf2e71a7ab78232527a91", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, list}, value, NewVisitorViewModel.changeQuickRedirect, false, "3473752424dcf2e71a7ab78232527a91", new Class[]{TravelContactsFormSnapshot.class, List.class}, Void.TYPE);
                } else {
                    VisitorContactsBuyLimitResponseData.BuyLimitInfo findMatchingBuyLimit;
                    // Stored inside the loop, once per form, so the count view model only receives
                    // the list when at least one form exists.
                    value.visitorCountViewModel.buyLimitInfos = list;
                    // Null snapshots are skipped and no state is touched for them.
                    if (travelContactsFormSnapshot != null) {
                        travelContactsFormEditState = travelContactsFormSnapshot.visitorEditState;
                        if (TravelCompatUtils.isCollectionEmpty(list)) {
                            travelContactsFormEditState.clearVerifyMsg();
                        } else {
                            // Finds the limit entry for this form; a null result means no limit
                            // applies, so the old messages are cleared.
                            findMatchingBuyLimit = VisitorContactsHelper.findMatchingBuyLimit(travelContactsFormSnapshot, list);
                            if (findMatchingBuyLimit == null) {
                                travelContactsFormEditState.clearVerifyMsg();
                            } else {
                                // Layout mode 1 shows limits on individual cells: the mobile cell
                                // gets mobileLimitMsg and the credentials cell gets
                                // credentialLimitMsg, each only if the form has that cell.
                                if (value.visitorViewModel.layoutMode == 1) {
                                    TravelContactsCellEditState cellEditState = travelContactsFormEditState.getCellEditState("mobile");
                                    TravelContactsCellEditState cellEditState2 = travelContactsFormEditState.getCellEditState("credentials");
                                    if (cellEditState != null) {
                                        cellEditState.cellLimitVerifyMsg = findMatchingBuyLimit.mobileLimitMsg;
                                    }
                                    if (cellEditState2 != null) {
                                        cellEditState2.cellLimitVerifyMsg = findMatchingBuyLimit.credentialLimitMsg;
                                    }
                                } else {
                                    // Other layout modes show a single form-level message taken
                                    // from limitMsg.
                                    travelContactsFormEditState.visitorLimitVerifyMsg = findMatchingBuyLimit.limitMsg;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
