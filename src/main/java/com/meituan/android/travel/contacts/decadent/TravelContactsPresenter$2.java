package com.meituan.android.travel.contacts.decadent;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * Subscriber for the result of deleting a visitor; a failed response and an error both show the
 * same message.
 */
public final class TravelContactsPresenter$2 extends Subscriber<VisitorDeleteResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsPresenter presenter;

    public TravelContactsPresenter$2(TravelContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(VisitorDeleteResponseData visitorDeleteResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorDeleteResponseData}, this, changeQuickRedirect, false, "3cb837b6af49bdcf16e4956fd580d87b", 4611686018427387904L, new Class[]{VisitorDeleteResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorDeleteResponseData}, this, changeQuickRedirect, false, "3cb837b6af49bdcf16e4956fd580d87b", new Class[]{VisitorDeleteResponseData.class}, Void.TYPE);
        } else if (visitorDeleteResponseData == null || !visitorDeleteResponseData.isSuccess()) {
            // A null response counts as a failure, the same as a response that is not successful.
            this.presenter.showMessage(R.string.trip_hplus_contacts_deleted_error);
        } else {
            // The deleted row is rebuilt from the presenter's infoData, not from the
            // response, so that field must still hold the removed contact when this runs.
            this.presenter.notifyDeleted(R.string.trip_hplus_contacts_have_deleted, new ContactSelectItem((TravelContactsData) TravelContactsPresenter.infoDataOf(this.presenter), this.presenter.keyRequiredMap));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7011caf977db80be5572474cb0b52806", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7011caf977db80be5572474cb0b52806", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            this.presenter.showMessage(R.string.trip_hplus_contacts_deleted_error);
        }
    }
}
