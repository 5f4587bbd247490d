/*
 * Rx success callback that hands each emitted PreSaleChat to PreSaleChatModel.onChatLoaded, which
 * stores it as the model's data.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PreSaleChatSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PreSaleChatModel model;

    public PreSaleChatSuccessAction(PreSaleChatModel preSaleChatModel) {
        this.model = preSaleChatModel;
    }

    /**
     * Factory that PreSaleChatModel.refresh uses as the subscribe success handler. Unless
     * PatchProxy redirects the call, it wraps the model in a new action.
     */
    public static Action1 create(PreSaleChatModel preSaleChatModel) {
        return PatchProxy.isSupport(new Object[]{preSaleChatModel}, null, changeQuickRedirect, true, "6f94b340c99a6ca2307961473b329543", 4611686018427387904L, new Class[]{PreSaleChatModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{preSaleChatModel}, null, changeQuickRedirect, true, "6f94b340c99a6ca2307961473b329543", new Class[]{PreSaleChatModel.class}, Action1.class) : new PreSaleChatSuccessAction(preSaleChatModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ae0cc2768c1dbc82b50b86ab9747a019", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ae0cc2768c1dbc82b50b86ab9747a019", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted object is cast to PreSaleChat; an emission of any other type would throw
            // ClassCastException here.
            PreSaleChatModel.onChatLoaded(this.model, (PreSaleChat) obj);
        }
    }
}
