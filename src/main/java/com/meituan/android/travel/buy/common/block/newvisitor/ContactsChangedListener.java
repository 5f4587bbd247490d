/*
 * Reacts to a contacts event by rebuilding the visitor contacts list and swapping in the edited
 * contact. Each visitor entry is mapped with TravelContactsMapper.buildFromVisitor, using the view
 * model's keyRequiredData and contactsAttrs. The entry whose id equals the event's visitorId is
 * picked. Only when such an entry exists does the view model replace the contact and update its
 * tips, after which the presenter posts it and sends a refresh event.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.event.TravelContactsEvent;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ContactsChangedListener implements Action1<TravelContactsEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewVisitorPresenter presenter;

    public ContactsChangedListener(NewVisitorPresenter visitorPresenter) {
        this.presenter = visitorPresenter;
    }

    @Override
    public final void call(TravelContactsEvent travelContactsEvent) {
        if (PatchProxy.isSupport(new Object[]{travelContactsEvent}, this, changeQuickRedirect, false, "32d81908b47d2b1f54bd5a5f69b1b658", 4611686018427387904L, new Class[]{TravelContactsEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsEvent}, this, changeQuickRedirect, false, "32d81908b47d2b1f54bd5a5f69b1b658", new Class[]{TravelContactsEvent.class}, Void.TYPE);
            return;
        }
        NewVisitorViewModel value = ((VisitorAttachedModel) this.presenter.getView().getModel()).getValue();
        // Events with status 3 are ignored entirely.
        if (travelContactsEvent.status != 3) {
            List<TravelContacts> arrayList = new ArrayList<>();
            TravelContacts matched = null;
            if (!TravelCompatUtils.isCollectionEmpty(travelContactsEvent.visitors)) {
                for (TravelContactsData travelContactsData : travelContactsEvent.visitors) {
                    TravelContacts buildFromVisitor = TravelContactsMapper.buildFromVisitor(travelContactsData, value.visitorViewModel.keyRequiredData, value.visitorViewModel.contactsAttrs);
                    // Entries for which the mapper returns null are left out of the list.
                    if (buildFromVisitor != null) {
                        arrayList.add(buildFromVisitor);
                        // If several entries share visitorId, the last one mapped is the one used.
                        if (buildFromVisitor.id == travelContactsEvent.visitorId) {
                            matched = buildFromVisitor;
                        }
                    }
                }
            }
            // Without a match, the mapped list is dropped and nothing is posted or refreshed.
            if (matched != null) {
                value.replaceContact(arrayList, matched);
                value.updateTips();
                // Posting comes after both view-model updates, so the posted model already holds
                // the new contact and tips.
                this.presenter.postModel(value);
                this.presenter.sendRefreshEvent();
            }
        }
    }
}
