/*
 * Adapts DestinationListModel.onLoadError to RxJava's Action1 so it can be the error callback
 * given to subscribe in loadData. Each instance holds the model it reports to. call casts the
 * emitted object to Throwable and forwards both, which ends in setData(null). loadData applies
 * onErrorReturn before subscribing, so request failures raised upstream of that point arrive
 * through SuccessAction as null instead of reaching this action.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DestinationListModel owner;

    public ErrorAction(DestinationListModel destinationListModel) {
        this.owner = destinationListModel;
    }

    public static Action1 createErrorAction(DestinationListModel destinationListModel) {
        if (PatchProxy.isSupport(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "f0bad24cb18c8ad02fa43acab2210ebb", 4611686018427387904L, new Class[]{DestinationListModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "f0bad24cb18c8ad02fa43acab2210ebb", new Class[]{DestinationListModel.class}, Action1.class);
        }
        return new ErrorAction(destinationListModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c7f470ba732af5cda5e9da007cc6c5c3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c7f470ba732af5cda5e9da007cc6c5c3", new Class[]{Object.class}, Void.TYPE);
        } else {
            DestinationListModel.onLoadError(this.owner, (Throwable) obj);
        }
    }
}
