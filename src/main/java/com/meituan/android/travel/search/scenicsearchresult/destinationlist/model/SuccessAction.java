/*
 * Adapts DestinationListModel.onDataLoaded to RxJava's Action1 so it can be the onNext callback
 * given to subscribe in loadData. It runs on the Android main thread because loadData observes
 * there. It receives either converted list data or the null produced by ErrorMapper or by a null
 * response.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchPoiListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DestinationListModel owner;

    public SuccessAction(DestinationListModel destinationListModel) {
        this.owner = destinationListModel;
    }

    public static Action1 createSuccessAction(DestinationListModel destinationListModel) {
        if (PatchProxy.isSupport(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "8110113fa22ad5059a4d5fa34fd3dd26", 4611686018427387904L, new Class[]{DestinationListModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "8110113fa22ad5059a4d5fa34fd3dd26", new Class[]{DestinationListModel.class}, Action1.class);
        }
        return new SuccessAction(destinationListModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9628a79f6c321977914f1f95668c2cff", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9628a79f6c321977914f1f95668c2cff", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast accepts null, so a failed or empty reply is forwarded to setData as null,
            // not rejected here.
            DestinationListModel.onDataLoaded(this.owner, (ScenicSearchPoiListData) obj);
        }
    }
}
