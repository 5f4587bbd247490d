/*
 * Rx error callback that forwards a failure of the pre-sale chat request to
 * PreSaleChatModel.onChatError, which clears the model's data.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PreSaleChatErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PreSaleChatModel model;

    public PreSaleChatErrorAction(PreSaleChatModel preSaleChatModel) {
        this.model = preSaleChatModel;
    }

    /**
     * Factory that PreSaleChatModel.refresh passes as the subscribe error handler. Unless
     * PatchProxy redirects the call, it returns a new action bound to the given model.
     */
    public static Action1 create(PreSaleChatModel preSaleChatModel) {
        return PatchProxy.isSupport(new Object[]{preSaleChatModel}, null, changeQuickRedirect, true, "0e5a3c3ee572b612192d4803c9265b90", 4611686018427387904L, new Class[]{PreSaleChatModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{preSaleChatModel}, null, changeQuickRedirect, true, "0e5a3c3ee572b612192d4803c9265b90", new Class[]{PreSaleChatModel.class}, Action1.class) : new PreSaleChatErrorAction(preSaleChatModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b0c7e25022eb1f1e46086351975e2577", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b0c7e25022eb1f1e46086351975e2577", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable, which matches what Rx passes to an onError
            // action. onChatError then discards the error and keeps only the fact that the request
            // failed.
            PreSaleChatModel.onChatError(this.model, (Throwable) obj);
        }
    }
}
