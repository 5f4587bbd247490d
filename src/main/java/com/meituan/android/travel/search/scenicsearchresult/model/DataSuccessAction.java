/*
 * Rx success callback for the request started in ScenicSearchResultModel.onLoad. It forwards each
 * emitted response to deliverResult, which publishes it through setData.
 */
package com.meituan.android.travel.search.scenicsearchresult.model;

import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DataSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicSearchResultModel owner;

    public DataSuccessAction(ScenicSearchResultModel owner) {
        this.owner = owner;
    }

    /**
     * Factory that onLoad passes as the success slot of subscribe, paired with
     * DataErrorAction.create.
     */
    public static Action1 create(ScenicSearchResultModel owner) {
        return PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "193d8434592ba36cca26675be23ef59a", 4611686018427387904L, new Class[]{ScenicSearchResultModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "193d8434592ba36cca26675be23ef59a", new Class[]{ScenicSearchResultModel.class}, Action1.class) : new DataSuccessAction(owner);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6b465ac3ad70d32d12d752fefeb736f4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6b465ac3ad70d32d12d752fefeb736f4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on onLoad's stream emitting ScenicSearchResponse after its
            // ScenicSearchResponseMapper step.
            ScenicSearchResultModel.deliverResult(owner, (ScenicSearchResponse) obj);
        }
    }
}
