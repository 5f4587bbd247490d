/*
 * Subscribes to the result of a visitor delete request and hands it to whatever callback the given
 * VisitorModel holds when the result arrives. A response goes to onDeleted and an error goes to
 * onError with code 1, which VisitorPresenter turns into its delete error message; completion does
 * nothing.
 */
package com.meituan.android.travel.contacts.model;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class VisitorDeleteSubscriber extends Subscriber<VisitorDeleteResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VisitorModel visitorModel;

    public VisitorDeleteSubscriber(VisitorModel visitormodel) {
        super();
        visitorModel = visitormodel;
    }

    @Override
    public final void onError(Throwable throwable) {
        // When PatchProxy reports support for this call, it is handed to accessDispatch and the
        // listener below is not notified.
        if (PatchProxy.isSupport(new Object[]{throwable},this, changeQuickRedirect,
            false, "81b80297fd30e0454ce616b3b259c8af", 4611686018427387904L,
            new Class[]{Throwable.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{throwable},this, changeQuickRedirect,
                    false, "81b80297fd30e0454ce616b3b259c8af", new Class[]{Throwable.class},
                    Void.TYPE);
            return;
        }
        // The throwable is dropped and only the code 1 reaches the listener; with no listener set
        // on the model the error is ignored.
        if (VisitorModel.getListener(visitorModel) != null) {
            VisitorModel.getListener(visitorModel).onError(1);
        }
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onNext(VisitorDeleteResponseData visitordeleteresponsedata) {
        if (PatchProxy.isSupport(new Object[]{visitordeleteresponsedata},
                this, changeQuickRedirect, false, "bf89f150c0d17c11a4ca65bcdd47623b", 4611686018427387904L,
                new Class[]{VisitorDeleteResponseData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visitordeleteresponsedata},
                    this, changeQuickRedirect, false, "bf89f150c0d17c11a4ca65bcdd47623b", new Class[]{VisitorDeleteResponseData.class},
                    Void.TYPE);
            return;
        }
        if (VisitorModel.getListener(visitorModel) != null) {
            VisitorModel.getListener(visitorModel).onDeleted(visitordeleteresponsedata);
        }
    }
}
