/*
 * Weak deal detail fragment that builds its arguments bundle, sets statistics identifiers in
 * BaseConfig, and routes presale chat data and deal info events through the block's RipperModel.
 * newInstance packs ids and strings into a Bundle. The stid, poiId, poiDetailParam and block
 * members used here are inherited. requestDeal registers a PreSaleChatModel and subscribes
 * WeakDealSelectCallback to DealInfoData, and dispatchArguments requests data under the same
 * PreSaleChat key. Deal info events reach OnDealInfoClickListener only while clickListener is set.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoData;
import com.meituan.android.travel.dealdetail.weak.net.PreSaleChatModel;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakDealDetailNewFragment extends WeakDealDetailNewBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives deal info events, and while it is null those events are dropped. The field is
     * package-private, so only code in this package can set it.
     */
    OnDealInfoClickListener clickListener;

    public WeakDealDetailNewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "915a1603b81b17dcbe8796159b6b9362", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "915a1603b81b17dcbe8796159b6b9362", new Class[0], Void.TYPE);
        }
    }

    /**
     * Short form that fills the SPU extras with neutral values: spuId 0, date "", amount 0 and
     * tagList "". title and vSpuStrategy are passed through unchanged.
     */
    public static WeakDealDetailNewFragment newInstance(long poiId, String poiDetail, long dealId, String stid, long vSpuId, String title, String vSpuStrategy) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), poiDetail, new Long(dealId), stid, new Long(vSpuId), title, vSpuStrategy}, null, changeQuickRedirect, true, "b95debd56c2f5eb51a5180757fce1e29", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, String.class}, WeakDealDetailNewFragment.class)) {
            return (WeakDealDetailNewFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), poiDetail, new Long(dealId), stid, new Long(vSpuId), title, vSpuStrategy}, null, changeQuickRedirect, true, "b95debd56c2f5eb51a5180757fce1e29", new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, String.class}, WeakDealDetailNewFragment.class);
        }
        return newInstance(poiId, poiDetail, dealId, stid, vSpuId, title, 0, "", 0, "", vSpuStrategy);
    }

    /**
     * Each value is stored under its parameter name, null strings included. The exception is
     * poiDetail, which is stored under POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI only when it is
     * non-empty, so an absent key there means no POI detail.
     */
    public static WeakDealDetailNewFragment newInstance(long poiId, String poiDetail, long dealId, String stid, long vSpuId, String title, long spuId, String date, int amount, String tagList, String vSpuStrategy) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), poiDetail, new Long(dealId), stid, new Long(vSpuId), title, new Long(spuId), date, new Integer(amount), tagList, vSpuStrategy}, null, changeQuickRedirect, true, "636d0767916a47e9d4ccaef833a50130", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, String.class, String.class}, WeakDealDetailNewFragment.class)) {
            return (WeakDealDetailNewFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), poiDetail, new Long(dealId), stid, new Long(vSpuId), title, new Long(spuId), date, new Integer(amount), tagList, vSpuStrategy}, null, changeQuickRedirect, true, "636d0767916a47e9d4ccaef833a50130", new Class[]{Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, String.class, String.class}, WeakDealDetailNewFragment.class);
        }
        WeakDealDetailNewFragment newInstance = new WeakDealDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("poiId", poiId);
        bundle.putLong("dealId", dealId);
        bundle.putString("stid", stid);
        bundle.putLong("vSpuId", vSpuId);
        bundle.putString("title", title);
        bundle.putLong("spuId", spuId);
        bundle.putString("date", date);
        bundle.putInt("amount", amount);
        bundle.putString("tagList", tagList);
        bundle.putString("vSpuStrategy", vSpuStrategy);
        if (!TextUtils.isEmpty(poiDetail)) {
            bundle.putString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI", poiDetail);
        }
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public final void bindEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db7694952178b45b791189ad9627a2f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db7694952178b45b791189ad9627a2f6", new Class[0], Void.TYPE);
            return;
        }
        super.bindEvents();
        block.getBlockHelper();
    }

    @Override
    public final void requestDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b66ff5c38479518a9841e676775bd41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b66ff5c38479518a9841e676775bd41", new Class[0], Void.TYPE);
            return;
        }
        // The base request runs first, and the presale model and the DealInfoData subscription are
        // then added to the block's RipperModel.
        super.requestDeal();
        RipperModel model = block.getBlockHelper();
        // Registers the model under Event.getKey(PreSaleChat.class), which is the key that
        // dispatchArguments requests.
        model.putModel(new PreSaleChatModel(getContext(), Event.getKey(PreSaleChat.class), this, model));
        // Routes each DealInfoData the model publishes through WeakDealSelectCallback to
        // dispatchDealInfoClick.
        model.getObservable(Event.getKey(DealInfoData.class), DealInfoData.class).subscribe(WeakDealSelectCallback.create(this));
    }

    /**
     * Called by WeakDealSelectCallback with each DealInfoData. It does nothing while clickListener
     * is null.
     */
    public static void dispatchDealInfoClick(WeakDealDetailNewFragment weakDealDetailNewFragment, DealInfoData dealInfoData) {
        if (PatchProxy.isSupport(new Object[]{weakDealDetailNewFragment, dealInfoData}, null, changeQuickRedirect, true, "4dba626bd3663c1e2ed77c2675415333", 4611686018427387904L, new Class[]{WeakDealDetailNewFragment.class, DealInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakDealDetailNewFragment, dealInfoData}, null, changeQuickRedirect, true, "4dba626bd3663c1e2ed77c2675415333", new Class[]{WeakDealDetailNewFragment.class, DealInfoData.class}, Void.TYPE);
        } else if (weakDealDetailNewFragment.clickListener != null) {
            weakDealDetailNewFragment.clickListener.onClick(dealInfoData);
        }
    }

    @Override
    public final void dispatchArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6af15dbf9e4d0bbcfe9e0f12754c2fbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6af15dbf9e4d0bbcfe9e0f12754c2fbe", new Class[0], Void.TYPE);
            return;
        }
        super.dispatchArguments();
        // Asks the block's RipperModel for presale chat data under the key that requestDeal
        // registers PreSaleChatModel for.
        block.getBlockHelper().requestData(Event.getKey(PreSaleChat.class));
    }

    /**
     * Sets the global stid and CtPoi in BaseConfig. A non-empty stid gets _g6 appended unless it
     * already contains _g6. It then gets _f plus poiId when stid has no _f and poiId is positive.
     * For example, "abc" with poiId 42 becomes "abc_g6_f42", while "abc_f7" becomes "abc_f7_g6".
     * An empty stid is reported through CollectionUtils2.onStidMissing and replaced by "0".
     */
    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4850566d7fc41711bc4d97ddf9625589", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4850566d7fc41711bc4d97ddf9625589", new Class[0], Void.TYPE);
            return;
        } else if (!TextUtils.isEmpty(this.stid)) {
            String str = this.stid;
            StringBuffer stringBuffer = new StringBuffer(this.stid);
            if (!str.contains("_g6")) {
                stringBuffer.append("_g6");
            }
            // The check reads the original str, not the buffer. Since _g6 contains no _f, the
            // order of the two appends does not change the result.
            if (!str.contains("_f") && this.poiId > 0) {
                stringBuffer.append(String.format("_f%d", new Object[]{Long.valueOf(this.poiId)}));
            }
            BaseConfig.setStid(stringBuffer.toString());
        } else {
            CollectionUtils2.onStidMissing(getContext());
            BaseConfig.setStid("0");
        }
        if (!TextUtils.isEmpty(this.poiDetailParam) && !TextUtils.isEmpty(this.stid)) {
            // CtPoi joins the unextended stid with poiDetailParam, and it is set only when both
            // are non-empty, so the missing-stid path never sets it.
            BaseConfig.setCtPoi(String.format("%s%s", new Object[]{this.stid, this.poiDetailParam}));
        }
    }

    /**
     * Callback for the deal info events that dispatchDealInfoClick forwards.
     */
    public interface OnDealInfoClickListener {
        void onClick(DealInfoData dealInfoData);
    }
}
