package com.meituan.android.travel.contacts.decadent;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorSaveResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * Subscriber for the result of saving a visitor; each outcome ends in at most one toast on the
 * presenter's view.
 */
public final class TravelContactsPresenter$1 extends Subscriber<VisitorSaveResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsPresenter presenter;

    public TravelContactsPresenter$1(TravelContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(VisitorSaveResponseData visitorSaveResponseData) {
        // When PatchProxy reports a redirect, the call goes through accessDispatch and none of the
        // handling below runs.
        if (PatchProxy.isSupport(new Object[]{visitorSaveResponseData}, this, changeQuickRedirect, false, "20c53b36b2bcff7890f7bedc44724b3f", 4611686018427387904L, new Class[]{VisitorSaveResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorSaveResponseData}, this, changeQuickRedirect, false, "20c53b36b2bcff7890f7bedc44724b3f", new Class[]{VisitorSaveResponseData.class}, Void.TYPE);
        } else if (visitorSaveResponseData == null || !visitorSaveResponseData.isSuccess()) {
            // A null host skips the toast, so a save that finishes after the screen is gone shows
            // nothing.
            if (TravelContactsPresenter.activityOf(this.presenter) != null) {
                TravelCompatUtils.showViewToast(TravelContactsPresenter.ownerActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.contextOf(this.presenter).getString(R.string.trip_travel__contacts_save_error), true);
            }
        } else {
            // The contact is added before the success toast, using the presenter's keyRequiredMap,
            // so the new row is already in the list when the message appears.
            this.presenter.addContact(new ContactSelectItem(visitorSaveResponseData.data, this.presenter.keyRequiredMap));
            if (TravelContactsPresenter.editActivityOf(this.presenter) != null) {
                TravelCompatUtils.showViewToast(TravelContactsPresenter.screenActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.screenContextOf(this.presenter).getString(R.string.trip_travel__contacts_save_success), true);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9c9c280c90b530e7f1bec2c99c071bad", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "9c9c280c90b530e7f1bec2c99c071bad", new Class[]{Throwable.class}, Void.TYPE);
        } else if (TravelContactsPresenter.uiActivityOf(this.presenter) != null) {
            // A transport error shows the same save-error text as a rejected save.
            TravelCompatUtils.showViewToast(TravelContactsPresenter.uiActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.uiContextOf(this.presenter).getResources().getString(R.string.trip_travel__contacts_save_error), true);
        }
    }
}
