/*
 * Wires the Spu detail block. setBlock posts a SpuPresenter model under the SpuInfo event key,
 * subscribes to SpuInfo, and writes a request Bundle of ids under that same key. SpuPresenter
 * reads the Bundle in onLoad and fetches the data. SpuInfo objects that reach the subscription go
 * through SpuDetailAction to showSpuInfo, which places them in SpuSiftView's model.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuDetailPresenter extends BasePresenter<SpuSiftView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuDetailPresenter(Context context, SpuSiftView spuSiftView) {
        super(context, spuSiftView);
        if (PatchProxy.isSupport(new Object[]{context, spuSiftView}, this, changeQuickRedirect, false, "cd8e6acc1f669af37b2a24b1a677d3f4", 6917529027641081856L, new Class[]{Context.class, SpuSiftView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, spuSiftView}, this, changeQuickRedirect, false, "cd8e6acc1f669af37b2a24b1a677d3f4", new Class[]{Context.class, SpuSiftView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "01b2c2ccdb9d052fc85c6e910d2e2804", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "01b2c2ccdb9d052fc85c6e910d2e2804", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The model is keyed by Event.getKey(SpuInfo.class), the same key used below for the
        // request Bundle and matching the type subscribed to next.
        postModel(new SpuPresenter(getContext(), Event.getKey(SpuInfo.class), ripperBlock2));
        subscribeType(SpuInfo.class, SpuDetailAction.create(this));
        Bundle bundle = new Bundle();
        // longValue() is called on each of these lookups, so poiId, vSpuId and spuId must already
        // hold non-null Long values when setBlock runs; vSpuStrategy may be null, and
        // SpuPresenter.onLoad then reads null.
        bundle.putLong("poiId", this.whiteBoard.getValue("poiId", Long.class).longValue());
        bundle.putLong("vSpuId", this.whiteBoard.getValue("vSpuId", Long.class).longValue());
        bundle.putLong("spuId", this.whiteBoard.getValue("spuId", Long.class).longValue());
        bundle.putString("vSpuStrategy", this.whiteBoard.getValue("vSpuStrategy", String.class));
        // These four keys are exactly the ones SpuPresenter.onLoad reads from its Bundle, so
        // renaming one here requires the same change there.
        resolveWhiteBoard().putValue(Event.getKey(SpuInfo.class), bundle);
    }

    public static void showSpuInfo(SpuDetailPresenter spuDetailPresenter, SpuInfo spuInfo) {
        Object[] args = {spuDetailPresenter, spuInfo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b5beae8f26f4b47324740b438bc12ff3", 4611686018427387904L, new Class[]{SpuDetailPresenter.class, SpuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuDetailPresenter, spuInfo}, null, changeQuickRedirect, true, "b5beae8f26f4b47324740b438bc12ff3", new Class[]{SpuDetailPresenter.class, SpuInfo.class}, Void.TYPE);
        } else {
            // Stores the info as given, with no null check, so a null argument replaces the
            // previous value.
            spuDetailPresenter.getView().getModel().setValue(spuInfo);
        }
    }

    /**
     * Empty: this presenter acts only through its SpuInfo subscription.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
