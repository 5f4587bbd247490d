/*
 * Subscribes to the result of a visitor save request and hands it to whatever callback the given
 * VisitorModel holds when the result arrives. A response goes to onSaved, where VisitorPresenter
 * checks success itself, and an error goes to onError with code 0, which VisitorPresenter turns
 * into its save error message; completion does nothing.
 */
package com.meituan.android.travel.contacts.model;

import com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class VisitorSaveSubscriber extends Subscriber<VisitorSaveV2ResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VisitorModel visitorModel;

    public VisitorSaveSubscriber(VisitorModel visitormodel) {
        super();
        visitorModel = visitormodel;
    }

    @Override
    public final void onError(Throwable throwable) {
        // When PatchProxy reports support for this call, it is handed to accessDispatch and the
        // listener below is not notified.
        if (PatchProxy.isSupport(new Object[]{throwable},this, changeQuickRedirect,
            false, "a1441515ec133c9821bd83c6d297020d", 4611686018427387904L,
            new Class[]{Throwable.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{throwable},this, changeQuickRedirect,
                    false, "a1441515ec133c9821bd83c6d297020d", new Class[]{Throwable.class},
                    Void.TYPE);
            return;
        }
        // Only the code 0 reaches the listener; the throwable is dropped, and with no listener on
        // the model the error is ignored.
        if (VisitorModel.getListener(visitorModel) != null) {
            VisitorModel.getListener(visitorModel).onError(0);
        }
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onNext(VisitorSaveV2ResponseData visitorSaveV2ResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorSaveV2ResponseData},
            this, changeQuickRedirect, false, "c1e0b80725ffa102625f1809c8f8dff0", 4611686018427387904L,
            new Class[]{VisitorSaveV2ResponseData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visitorSaveV2ResponseData},
                    this, changeQuickRedirect, false, "c1e0b80725ffa102625f1809c8f8dff0", new Class[]{VisitorSaveV2ResponseData.class},
                    Void.TYPE);
            return;
        }
        if (VisitorModel.getListener(visitorModel) != null) {
            VisitorModel.getListener(visitorModel).onSaved(visitorSaveV2ResponseData);
        }
    }
}
