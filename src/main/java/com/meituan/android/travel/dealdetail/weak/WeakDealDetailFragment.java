/*
 * Builds the travel deal detail fragment from its launch parameters, adds a pre-sale chat request,
 * and tags the statistics ids. The two factory methods pack every parameter into the arguments
 * Bundle. The overridden a(), d() and e() each call the base version first and then work on the
 * RipperModel returned by presenter.g(). Each method starts with a patch check: when a patch
 * handles the call, the call is forwarded to it and the rest of the body is skipped.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.dealdetail.weak.net.PreSaleChatNetRequest;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakDealDetailFragment extends WeakDealDetailBaseFragment {
    /**
     * Shared patch slot that every PatchProxy check in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeakDealDetailFragment() {
        // There is no return after the dispatch, so the empty body runs even when a patch handles
        // the constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7a272ea9f36b2e5532f2bc6d1719525", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7a272ea9f36b2e5532f2bc6d1719525", new Class[0], Void.TYPE);
        }
    }

    public static WeakDealDetailFragment newInstance(long poiId, String outFilterExtends, long dealId, String stid, long vSpuId, String title) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), outFilterExtends, new Long(dealId), stid, new Long(vSpuId), title}, null, changeQuickRedirect, true, "e70613ba94870a196aaa4e3da160b176", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class}, WeakDealDetailFragment.class)) {
            return (WeakDealDetailFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), outFilterExtends, new Long(dealId), stid, new Long(vSpuId), title}, null, changeQuickRedirect, true, "e70613ba94870a196aaa4e3da160b176", new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class}, WeakDealDetailFragment.class);
        }
        // Delegates with neutral defaults for the SPU fields: spuId 0, empty date, amount 0 and
        // empty tagList.
        return newInstanceWithSpu(poiId, outFilterExtends, dealId, stid, vSpuId, title, 0, "", 0, "");
    }

    public static WeakDealDetailFragment newInstanceWithSpu(long poiId, String outFilterExtends, long dealId, String stid, long vSpuId, String title, long spuId, String date, int amount, String tagList) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), outFilterExtends, new Long(dealId), stid, new Long(vSpuId), title, new Long(spuId), date, new Integer(amount), tagList}, null, changeQuickRedirect, true, "23ec99f5fa4fe1bdc74acf0620eaa2bc", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, String.class}, WeakDealDetailFragment.class)) {
            return (WeakDealDetailFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), outFilterExtends, new Long(dealId), stid, new Long(vSpuId), title, new Long(spuId), date, new Integer(amount), tagList}, null, changeQuickRedirect, true, "23ec99f5fa4fe1bdc74acf0620eaa2bc", new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, String.class}, WeakDealDetailFragment.class);
        }
        WeakDealDetailFragment fragment = new WeakDealDetailFragment();
        Bundle args = new Bundle();
        args.putLong("poiId", poiId);
        args.putLong("dealId", dealId);
        args.putString("stid", stid);
        args.putLong("vSpuId", vSpuId);
        args.putString("title", title);
        args.putLong("spuId", spuId);
        args.putString("date", date);
        args.putInt("amount", amount);
        args.putString("tagList", tagList);
        // The out-filter key is written only when the value is non-empty, so a missing key means
        // no filter was given.
        if (!TextUtils.isEmpty(outFilterExtends)) {
            args.putString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI", outFilterExtends);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void d() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "527a1e2b085c55408f8b38c572a6c74b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "527a1e2b085c55408f8b38c572a6c74b", new Class[0], Void.TYPE);
            return;
        }
        super.d();
        this.presenter.g();
    }

    @Override
    public final void a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90654cb44c2eb1b29d1e28f5141c83f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90654cb44c2eb1b29d1e28f5141c83f7", new Class[0], Void.TYPE);
            return;
        }
        super.a();
        RipperModel hVar = this.presenter.g();
        // Registers a pre-sale chat request on the presenter's model, built with the PreSaleChat
        // event key, this fragment and that same model. e() later passes the same key back to the
        // model.
        hVar.a(new PreSaleChatNetRequest(getContext(), com.meituan.android.ripperweaver.event.a.a(PreSaleChat.class), this, hVar));
    }

    @Override
    public final void e() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c9d2f233202bfaacd9d9c52890ac316", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c9d2f233202bfaacd9d9c52890ac316", new Class[0], Void.TYPE);
            return;
        }
        super.e();
        // Uses the same PreSaleChat key that a() registered the request under, so the two methods
        // stay paired.
        this.presenter.g().a(com.meituan.android.ripperweaver.event.a.a(PreSaleChat.class));
    }

    @Override
    public final void g() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4d6aa39e4e7478de321eacd5de67536", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4d6aa39e4e7478de321eacd5de67536", new Class[0], Void.TYPE);
            return;
        }
        // Builds the global stid from the inherited stid by adding the "_g6" tag and a POI tag,
        // each only when it is absent. For example, stid "abc" with poiId 42 becomes "abc_g6_f42",
        // and "abc_g6_f42" stays unchanged.
        if (!TextUtils.isEmpty(this.stid)) {
            String oldSid = this.stid;
            StringBuffer stringBuffer = new StringBuffer(oldSid);
            if (!oldSid.contains("_g6")) {
                stringBuffer.append("_g6");
            }
            // The check is a plain substring test, so any "_f" already in the stid suppresses the
            // POI suffix. A poiId of 0 or below never adds one.
            if (!oldSid.contains("_f") && this.poiId > 0) {
                stringBuffer.append(String.format("_f%d", new Object[]{Long.valueOf(this.poiId)}));
            }
            BaseConfig.setStid(stringBuffer.toString());
        } else {
            // With no stid, the missing value is reported and the global stid falls back to "0".
            CollectionUtils2.onStidMissing(getContext());
            BaseConfig.setStid("0");
        }
        // Both values must be non-empty. The raw stid is used here, not the tagged one, so stid
        // "abc" with extends "_x" gives "abc_x".
        if (!TextUtils.isEmpty(this.outFilterExtends) && !TextUtils.isEmpty(this.stid)) {
            BaseConfig.setCtPoi(String.format("%s%s", new Object[]{this.stid, this.outFilterExtends}));
        }
    }
}
