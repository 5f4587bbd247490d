/*
 * A data model that loads SpuInfo for one set of ids and records the outcome through setData.
 * onLoad reads poiId, vSpuId, spuId and vSpuStrategy from its Bundle and calls getSpuInfo on the
 * service from WeakDealDetailServiceProvider. It subscribes SpuInfoAction and SpuErrorAction to
 * the result. A success stores the returned info, while a failure stores null, so consumers must
 * accept a null value. SpuDetailPresenter.setBlock creates and posts this model and writes the
 * request Bundle under its key.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.dealdetail.weak.api.WeakDealDetailServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class SpuPresenter extends RipperModel<SpuInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty; the class has no instance fields of its own to reset.
     */
    public final void clear() {
    }

    /**
     * str is the model key, and SpuDetailPresenter passes the SpuInfo event key; context is used
     * only in the patch check.
     */
    public SpuPresenter(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "ae908c5002b70a0dfac078477f48c8b8", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "ae908c5002b70a0dfac078477f48c8b8", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "383adb56d49dcd16329c3b63b47aa893", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "383adb56d49dcd16329c3b63b47aa893", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onLoad(bundle);
        // Bundle.getLong returns 0 for a missing key, and getString returns null. A missing id
        // therefore reaches the service as 0, and a missing strategy as null. Results go to
        // onSpuInfo and errors to onError, after host.avoidStateLoss() is composed in.
        long poiId = bundle.getLong("poiId");
        long vSpuId = bundle.getLong("vSpuId");
        long spuId = bundle.getLong("spuId");
        String strategy = bundle.getString("vSpuStrategy");
        (PatchProxy.isSupport(new Object[]{new Long(poiId), new Long(vSpuId), new Long(spuId), strategy}, null, WeakDealDetailServiceProvider.changeQuickRedirect, true, "3a9887d95d48f064348717e3b1e72034", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(poiId), new Long(vSpuId), new Long(spuId), strategy}, null, WeakDealDetailServiceProvider.changeQuickRedirect, true, "3a9887d95d48f064348717e3b1e72034", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class}, Observable.class) : WeakDealDetailServiceProvider.getService().getSpuInfo(poiId, vSpuId, spuId, strategy)).compose(host.avoidStateLoss()).subscribe(SpuInfoAction.create(this), SpuErrorAction.create(this));
    }

    /**
     * Static entry point for SpuInfoAction; it changes nothing but the model's data.
     */
    public static void onSpuInfo(SpuPresenter spuPresenter, SpuInfo spuInfo) {
        Object[] args = {spuPresenter, spuInfo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3c1a1e0bd8250e01c32caccffcde88a2", 4611686018427387904L, new Class[]{SpuPresenter.class, SpuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuPresenter, spuInfo}, null, changeQuickRedirect, true, "3c1a1e0bd8250e01c32caccffcde88a2", new Class[]{SpuPresenter.class, SpuInfo.class}, Void.TYPE);
            return;
        }
        // The response is stored as is; a null or empty spuSiftVOList is not checked here.
        spuPresenter.setData(spuInfo);
    }

    public static void onError(SpuPresenter spuPresenter, Throwable error) {
        Object[] args = {spuPresenter, error};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "297c7fa7ccd0bfc6faa2d1dd601eed8f", 4611686018427387904L, new Class[]{SpuPresenter.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuPresenter, error}, null, changeQuickRedirect, true, "297c7fa7ccd0bfc6faa2d1dd601eed8f", new Class[]{SpuPresenter.class, Throwable.class}, Void.TYPE);
            return;
        }
        // A failure clears the data to null instead of keeping an older result, and the Throwable
        // itself is dropped.
        spuPresenter.setData(null);
    }
}
