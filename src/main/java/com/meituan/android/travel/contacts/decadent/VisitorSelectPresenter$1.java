package com.meituan.android.travel.contacts.decadent;

import com.meituan.android.contacts.utils.CollectionUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Subscriber for the visitor list. It drops the result when the presenter has no context.
 */
public final class VisitorSelectPresenter$1 extends Subscriber<VisitorResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VisitorSelectPresenter presenter;

    public VisitorSelectPresenter$1(VisitorSelectPresenter visitorSelectPresenter) {
        this.presenter = visitorSelectPresenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(VisitorResponseData visitorResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorResponseData}, this, changeQuickRedirect, false, "2b848402991b2fff346e95187b0f6a77", 4611686018427387904L, new Class[]{VisitorResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorResponseData}, this, changeQuickRedirect, false, "2b848402991b2fff346e95187b0f6a77", new Class[]{VisitorResponseData.class}, Void.TYPE);
        } else if (VisitorSelectPresenter.contextForResult(this.presenter) != null) {
            if (visitorResponseData == null) {
                // A null response gives state 3 without going through state 1.
                VisitorSelectPresenter.showNoDataState(this.presenter, 3);
                return;
            }
            // State 1 is set before the list is built, so an empty result goes 1 then 3.
            VisitorSelectPresenter.showLoadedState(this.presenter, 1);
            List<ContactSelectItem> arrayList = new ArrayList();
            // A null data field or an empty visitors list both end in the empty state below.
            if (!(visitorResponseData.data == null || CollectionUtils.isEmpty(visitorResponseData.data.visitors))) {
                for (TravelContactsData contactSelectItem : visitorResponseData.data.visitors) {
                    arrayList.add(new ContactSelectItem(contactSelectItem, VisitorSelectPresenter.keyRequiredMapOf(this.presenter)));
                }
            }
            if (CollectionUtils2.isEmpty(arrayList)) {
                VisitorSelectPresenter.showEmptyState(this.presenter, 3);
            } else {
                VisitorSelectPresenter.showContacts(this.presenter, arrayList);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6f45c008bf508954f543f3ced79cdbac", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6f45c008bf508954f543f3ced79cdbac", new Class[]{Throwable.class}, Void.TYPE);
        } else if (VisitorSelectPresenter.contextForError(this.presenter) != null) {
            // Errors are dropped when the context is gone; otherwise the view goes to state 2.
            VisitorSelectPresenter.showErrorState(this.presenter, 2);
        }
    }
}
