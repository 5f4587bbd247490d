/*
 * Wraps DestinationListModel.convertResponse as an RxJava Func1 so loadData can map each
 * ScenicSearchListResponse into the ScenicSearchPoiListData the list shows. forModel builds one
 * mapper per request, bound to the model passed in. call casts the incoming object and forwards it
 * together with that model. A null response maps to null, which reaches setData the same way a
 * failed request does.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ResponseMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DestinationListModel owner;

    public ResponseMapper(DestinationListModel destinationListModel) {
        this.owner = destinationListModel;
    }

    public static Func1 forModel(DestinationListModel destinationListModel) {
        return PatchProxy.isSupport(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "73da9e22e76667fa5bd8be506d59f50c", 4611686018427387904L, new Class[]{DestinationListModel.class}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{destinationListModel}, null, changeQuickRedirect, true, "73da9e22e76667fa5bd8be506d59f50c", new Class[]{DestinationListModel.class}, Func1.class) : new ResponseMapper(destinationListModel);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0d16bb5f20fb70e1a1d8cbd7d651833e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0d16bb5f20fb70e1a1d8cbd7d651833e", new Class[]{Object.class}, Object.class) : DestinationListModel.convertResponse(this.owner, (ScenicSearchListResponse) obj);
    }
}
