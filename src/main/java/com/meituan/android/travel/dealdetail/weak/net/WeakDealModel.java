/*
 * Fetches the weak deal detail as a WeakDealV2 when the model is loaded with a Bundle of query
 * arguments, and publishes it as this model's data. onLoad reads nine values from the Bundle and
 * calls getWeakDealDetailV2 on the service from WeakDealDetailServiceProvider. It then observes on
 * the Android main thread and subscribes WeakDealSuccessAction and WeakDealErrorAction. Those call
 * onDealLoaded and onDealError, which set the data to the response or to null.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.dealdetail.weak.api.WeakDealDetailServiceProvider;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public class WeakDealModel extends RipperModel<WeakDealV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.meituan.android.hplus.ripper.model.RipperModel params;

    public WeakDealModel(Context context, String str, RipperBlock ripperBlock, com.meituan.android.hplus.ripper.model.RipperModel ripperModel) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock, ripperModel}, this, changeQuickRedirect, false, "9ca331bcb80991eb37e73f80ccca1caa", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, com.meituan.android.hplus.ripper.model.RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock, ripperModel}, this, changeQuickRedirect, false, "9ca331bcb80991eb37e73f80ccca1caa", new Class[]{Context.class, String.class, RipperBlock.class, com.meituan.android.hplus.ripper.model.RipperModel.class}, Void.TYPE);
        } else {
            this.params = ripperModel;
        }
    }

    /**
     * The body is empty; the request is issued only from onLoad, so calling refresh does not fetch
     * the deal again.
     */
    public final void refresh() {
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1dfe3dd0a3806018aa01913938a311f7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1dfe3dd0a3806018aa01913938a311f7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onLoad(bundle);
        // The bundle must not be null. Missing numeric keys read as 0 and missing string keys as
        // an empty string. For example, a Bundle holding only dealId=42 requests deal 42 with
        // poiId 0, vSpuId 0, spuId 0 and amount 0, and with empty stid, date and tagList.
        long dealId = bundle.getLong("dealId", 0L);
        long poiId = bundle.getLong("poiId", 0L);
        String stid = bundle.getString("stid", "");
        long vSpuId = bundle.getLong("vSpuId", 0L);
        long spuId = bundle.getLong("spuId", 0L);
        String date = bundle.getString("date", "");
        int amount = bundle.getInt("amount", 0);
        String tagList = bundle.getString("tagList", "");
        // Unlike the other string arguments, vSpuStrategy falls back to "b" rather than an empty
        // string when the key is absent.
        String vSpuStrategy = bundle.getString("vSpuStrategy", "b");
        // the provider's patch hook for this request is checked first, else the service is called directly
        (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId), stid, new Long(vSpuId), new Long(spuId), date, new Integer(amount), tagList, vSpuStrategy}, null, WeakDealDetailServiceProvider.changeQuickRedirect, true, "936c06e9c50ae2bb261f0c1159d4554f", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE, Long.TYPE, String.class, Integer.TYPE, String.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId), stid, new Long(vSpuId), new Long(spuId), date, new Integer(amount), tagList, vSpuStrategy}, null, WeakDealDetailServiceProvider.changeQuickRedirect, true, "936c06e9c50ae2bb261f0c1159d4554f", new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE, Long.TYPE, String.class, Integer.TYPE, String.class, String.class}, rx.Observable.class) : WeakDealDetailServiceProvider.getService().getWeakDealDetailV2(dealId, poiId, stid, vSpuId, spuId, date, amount, tagList, vSpuStrategy)).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(WeakDealSuccessAction.create(this), WeakDealErrorAction.create(this));
    }

    public static void onDealError(WeakDealModel weakDealModel, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{weakDealModel, error}, null, changeQuickRedirect, true, "d79aea3cd6b60be357de0691a92a7931", 4611686018427387904L, new Class[]{WeakDealModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakDealModel, error}, null, changeQuickRedirect, true, "d79aea3cd6b60be357de0691a92a7931", new Class[]{WeakDealModel.class, Throwable.class}, Void.TYPE);
        } else {
            // Errors publish null, which replaces any deal loaded earlier; the Throwable is not
            // kept.
            weakDealModel.setData(null);
        }
    }

    public static void onDealLoaded(WeakDealModel weakDealModel, WeakDealV2 weakDealV2) {
        if (PatchProxy.isSupport(new Object[]{weakDealModel, weakDealV2}, null, changeQuickRedirect, true, "21082314a6fad7b04a58206371898ecb", 4611686018427387904L, new Class[]{WeakDealModel.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakDealModel, weakDealV2}, null, changeQuickRedirect, true, "21082314a6fad7b04a58206371898ecb", new Class[]{WeakDealModel.class, WeakDealV2.class}, Void.TYPE);
        } else {
            // The response is stored unchanged as the model's data.
            weakDealModel.setData(weakDealV2);
        }
    }
}
