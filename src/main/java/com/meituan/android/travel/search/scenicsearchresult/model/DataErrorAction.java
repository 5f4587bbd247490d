/*
 * Rx error callback for the search request started in ScenicSearchResultModel.onLoad. It hands the
 * Throwable to deliverError, which wraps it in a response and publishes it as the model's data.
 */
package com.meituan.android.travel.search.scenicsearchresult.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DataErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Model that receives the error. It is held strongly, so the model stays reachable for as long
     * as the subscription holds this action.
     */
    private final ScenicSearchResultModel owner;

    public DataErrorAction(ScenicSearchResultModel owner) {
        this.owner = owner;
    }

    /**
     * Factory that onLoad passes as the error slot of subscribe. A patch may return a different
     * Action1.
     */
    public static Action1 create(ScenicSearchResultModel owner) {
        return PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "daa1adfee35e7b0a419dcf85b45b6a61", 4611686018427387904L, new Class[]{ScenicSearchResultModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "daa1adfee35e7b0a419dcf85b45b6a61", new Class[]{ScenicSearchResultModel.class}, Action1.class) : new DataErrorAction(owner);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "575cdd59924c9c6f23140e6dfb58cdd5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "575cdd59924c9c6f23140e6dfb58cdd5", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on this action being used only as an error handler, which receives a
            // Throwable.
            ScenicSearchResultModel.deliverError(owner, (Throwable) obj);
        }
    }
}
