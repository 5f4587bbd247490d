/*
 * Drives the reserve bar in two directions. Package details from a PrimaryZipResponseData event
 * are copied into the ReserveView's ReserveData. A ReserveAction coming back from the view becomes
 * an opened link. setBlock registers the response subscription, and onEvent needs the block to be
 * a ReserveBlock to get the order channel. The presenter and the view share one ReserveData
 * object: the subscription writes to it, and ReserveView reads it when rendering and when a button
 * is clicked.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.action.ReserveAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel.ReserveData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel.ReserveViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class ReservePresenter extends BasePresenter<ReserveView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReservePresenter(Context context, ReserveView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "b9711cadb611ada6c93239e98de6cd66", 6917529027641081856L, new Class[]{Context.class, ReserveView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "b9711cadb611ada6c93239e98de6cd66", new Class[]{Context.class, ReserveView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "46e7b6b15227b10d0245de95f91c425c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "46e7b6b15227b10d0245de95f91c425c", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The subscription key comes from the PrimaryZipResponseData class, so only events posted
        // under that key reach this callback.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PrimaryZipResponseData primaryZipResponse) {
                if (PatchProxy.isSupport(new Object[]{primaryZipResponse}, this, changeQuickRedirect, false, "c61b24eff3f181a7f398650ba4d5014e", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{primaryZipResponse}, this, changeQuickRedirect, false, "c61b24eff3f181a7f398650ba4d5014e", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                } else if (primaryZipResponse != null && primaryZipResponse.packageDetailResponseData != null) {
                    ReserveData data = ((ReserveViewModel) ReservePresenter.this.getView().getModel()).getValue();
                    // Fields are copied one by one into the existing model object instead of
                    // replacing it, so code already holding that ReserveData sees the new values.
                    data.price = primaryZipResponse.packageDetailResponseData.data.price;
                    data.promoText = primaryZipResponse.packageDetailResponseData.data.promoText;
                    data.stock = primaryZipResponse.packageDetailResponseData.data.stock;
                    // The buy URL is stored in note, which ReserveView sends back in a
                    // ReserveAction when the reserve button is clicked.
                    data.note = primaryZipResponse.packageDetailResponseData.data.buyUrl;
                    long packageId = primaryZipResponse.packageDetailResponseData.data.packageId;
                    // The package id is written into data.timestamp unless a replacement is
                    // registered on ReserveData's hook. ReserveView hands timestamp to the tracker
                    // as the package id.
                    if (PatchProxy.isSupport(new Object[]{new Long(packageId)}, data, ReserveData.changeQuickRedirect, false, "11d09256791db11da58a5b4ef225b394", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(packageId)}, data, ReserveData.changeQuickRedirect, false, "11d09256791db11da58a5b4ef225b394", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        data.timestamp = packageId;
                    }
                    // Copied as is, possibly null; ReserveView only changes the chat button when
                    // this bean exists and reports success.
                    data.chat = primaryZipResponse.dealDetailChatBean;
                }
            }
        });
    }

    @Override
    public final void onEvent(Object content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "04e0c757d49e23af2c8822349cbbc206", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "04e0c757d49e23af2c8822349cbbc206", new Class[]{Object.class}, Void.TYPE);
        } else if (content instanceof ReserveAction) {
            String url = ((ReserveAction) content).content;
            // Nothing happens unless the link is non-empty, a context exists and the block is a
            // ReserveBlock, which supplies the order channel.
            if (!TextUtils.isEmpty(url) && getContext() != null && (this.block instanceof ReserveBlock)) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "374ed4e63679fca6bebd3ed22f277891", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "374ed4e63679fca6bebd3ed22f277891", new Class[0], Void.TYPE);
                } else if (!TextUtils.equals(BaseConfig.stid, "0") && !BaseConfig.stid.contains("_g2")) {
                    BaseConfig.setStid(BaseConfig.stid + "_g6");
                }
                String orderChannel = ((ReserveBlock) this.block).orderChannel;
                // Append the order channel unless the link already carries one
                if (!url.contains("orderchannel")) {
                    // Example with channel c1: buy?id=7 becomes buy?id=7&orderchannel=c1, and buy
                    // becomes buy?orderchannel=c1. The check is a plain case-sensitive substring
                    // test.
                    url = url + (url.contains("?") ? "&" : "?") + "orderchannel=" + orderChannel;
                }
                TravelNavigator.openLink(getContext(), url);
            }
        }
    }
}
