package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.PackageDetailApi;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Model for the chat entry of a deal. loadData() fetches it for the deal in dealId and the current
 * source.
 */
public final class DealChatModel extends RipperModel<TravelDealDetailChatBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public long dealId;
    private int pageNo;
    public String source;

    /**
     * The block argument is not kept. The context is stored because loadData() needs it to read the
     * login token.
     */
    public DealChatModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        // When a patch is installed for this constructor, it runs instead and none of the defaults
        // below are set.
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "5451e69496279d9d4f737febbe30ba4c", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "5451e69496279d9d4f737febbe30ba4c", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // pageNo starts at 1, but loadData() never reads it. The request is sent with fixed values
        // instead.
        this.pageNo = 1;
        this.context = context;
        // Both stay at these defaults until the caller sets them. loadData() sends them as they are at
        // call time, including a null session.
        this.source = null;
        this.dealId = 0;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a4ce336f933575acf1e70ed44f16192", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a4ce336f933575acf1e70ed44f16192", new Class[0], Void.TYPE);
            return;
        }
        // The token is read on every call, so a load after login or logout sends the token that is
        // current then.
        PackageDetailApi.getHotelXChat(this.dealId, 0L, 1L, PassportManager.getInstance(this.context).getToken(this.context), "android", this.source).onErrorReturn(new Func1<Throwable, TravelDealDetailChatBean>() {
            // A failed request is delivered as null.
            public final TravelDealDetailChatBean call(Throwable th) {
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TravelDealDetailChatBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelDealDetailChatBean travelDealDetailChatBean) {
                if (PatchProxy.isSupport(new Object[]{travelDealDetailChatBean}, this, changeQuickRedirect, false, "cfaab326de1bf5b83c5bd1f04df93668", 4611686018427387904L, new Class[]{TravelDealDetailChatBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDealDetailChatBean}, this, changeQuickRedirect, false, "cfaab326de1bf5b83c5bd1f04df93668", new Class[]{TravelDealDetailChatBean.class}, Void.TYPE);
                    return;
                }
                // Null here means the request failed, so readers of the data must handle null.
                DealChatModel.this.setData(travelDealDetailChatBean);
            }
        });
    }
}
