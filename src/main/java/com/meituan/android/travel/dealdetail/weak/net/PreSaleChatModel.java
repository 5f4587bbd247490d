/*
 * Loads pre-sale chat data for one deal and stores it as this model's data. refresh reads the deal
 * id from the params model, requests the chat through DealDetailRetrofit, moves delivery to the
 * Android main thread and subscribes a success action and an error action. Those actions call the
 * static onChatLoaded and onChatError, which set the data to the loaded value or to null.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import android.content.Context;

import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public class PreSaleChatModel extends RipperModel<PreSaleChat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parameter model that supplies "dealId" on each refresh. It stays unassigned if PatchProxy
     * redirects the constructor.
     */
    private com.meituan.android.hplus.ripper.model.RipperModel params;

    public PreSaleChatModel(Context context, String str, RipperBlock ripperBlock, com.meituan.android.hplus.ripper.model.RipperModel ripperModel) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock, ripperModel}, this, changeQuickRedirect, false, "4782ee50f848cefa24db23ecc3b939cb", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, com.meituan.android.hplus.ripper.model.RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock, ripperModel}, this, changeQuickRedirect, false, "4782ee50f848cefa24db23ecc3b939cb", new Class[]{Context.class, String.class, RipperBlock.class, com.meituan.android.hplus.ripper.model.RipperModel.class}, Void.TYPE);
        } else {
            this.params = ripperModel;
        }
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a14483636562b0ee5c47a713b90acc65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a14483636562b0ee5c47a713b90acc65", new Class[0], Void.TYPE);
        } else {
            // A "dealId" value must be present, because longValue on a null Long throws
            // NullPointerException before any request is made. observeOn comes before the host's
            // avoidStateLoss transformer and subscribe, so results reach both of them on the main
            // thread.
            DealDetailRetrofit.getPreSaleChat(this.params.getValue("dealId", Long.class).longValue()).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(PreSaleChatSuccessAction.create(this), PreSaleChatErrorAction.create(this));
        }
    }

    public static void onChatError(PreSaleChatModel preSaleChatModel, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{preSaleChatModel, error}, null, changeQuickRedirect, true, "66c4a41073f840c195eada401fe627e6", 4611686018427387904L, new Class[]{PreSaleChatModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preSaleChatModel, error}, null, changeQuickRedirect, true, "66c4a41073f840c195eada401fe627e6", new Class[]{PreSaleChatModel.class, Throwable.class}, Void.TYPE);
        } else {
            // A failed request publishes null, which replaces any chat loaded earlier; the
            // Throwable is not stored.
            preSaleChatModel.setData(null);
        }
    }

    public static void onChatLoaded(PreSaleChatModel preSaleChatModel, PreSaleChat preSaleChat) {
        if (PatchProxy.isSupport(new Object[]{preSaleChatModel, preSaleChat}, null, changeQuickRedirect, true, "594c053badcfdcbbd4d76a5530b74d61", 4611686018427387904L, new Class[]{PreSaleChatModel.class, PreSaleChat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preSaleChatModel, preSaleChat}, null, changeQuickRedirect, true, "594c053badcfdcbbd4d76a5530b74d61", new Class[]{PreSaleChatModel.class, PreSaleChat.class}, Void.TYPE);
        } else {
            // A successful response is stored unchanged as the model's data.
            preSaleChatModel.setData(preSaleChat);
        }
    }
}
