/*
 * Fills the header's view model from the package detail response. setBlock() attaches the block
 * and then subscribes to PrimaryZipResponseData events. Each event rewrites, in place, the
 * HeaderInfo2 held by HeaderView2's HeaderViewModel, so presenter and view share that one object.
 * The presenter sets the title, the total image count and one HeaderItem per image, which
 * HeaderView2 later reads in onViewCreated().
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.header;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel.HeaderInfo2;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel.HeaderViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HeaderPresenter extends BasePresenter<HeaderView2> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderPresenter(final Context context, final HeaderView2 view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "ec9d39522b2de9837a2aefe9caba98d8", 6917529027641081856L, new Class[]{Context.class, HeaderView2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "ec9d39522b2de9837a2aefe9caba98d8", new Class[]{Context.class, HeaderView2.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "8cc57b46231e1633db626409827e98b7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "8cc57b46231e1633db626409827e98b7", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(block);
            // The subscription is made after super.setBlock(block); its key comes from
            // Event.getKey on the response class, and the payload is typed as
            // PrimaryZipResponseData.
            subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void call(final PrimaryZipResponseData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "117935183b8397da11bbc61cc6a0a741", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "117935183b8397da11bbc61cc6a0a741", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                        return;
                    }
                    // Events without a package detail payload leave the model untouched, so any
                    // earlier title and items stay.
                    if (data == null || data.packageDetailResponseData == null) {
                        return;
                    }
                    HeaderInfo2 headerInfo = ((HeaderViewModel)getView().getModel()).getValue();
                    // Items are cleared first so that a repeated event replaces the list instead
                    // of appending to it; title and count are then overwritten. count comes from
                    // imgCount, not from the number of images added, so with imgCount 8 and 3
                    // images the model holds count 8 and 3 items.
                    headerInfo.items.clear();
                    headerInfo.title = data.packageDetailResponseData.data.title;
                    headerInfo.count = data.packageDetailResponseData.data.imgCount;
                    // When PackageDetailResponseData.hasImages is false the item list stays empty,
                    // and HeaderView2 then hides the large close button and pads the title.
                    if (PackageDetailResponseData.hasImages(data.packageDetailResponseData)) {
                        for (PackageDetailResponseData.Image image : data.packageDetailResponseData.data.imgs) {
                            String title = image.title;
                            int roomType = image.roomType;
                            String url = image.url;
                            // Each image becomes a HeaderItem built from its title, room type and
                            // url, in that order. If the redirect hook claims this step on the
                            // HeaderInfo2, that image is skipped here and nothing is added for it.
                            if (PatchProxy.isSupport(new Object[]{title, new Integer(roomType), url}, headerInfo, HeaderInfo2.changeQuickRedirect, false, "54c9a86bb95ae267d24b0ed6392aee55", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{title, new Integer(roomType), url}, headerInfo, HeaderInfo2.changeQuickRedirect, false, "54c9a86bb95ae267d24b0ed6392aee55", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
                                continue;
                            }
                            HeaderInfo2.HeaderItem item = headerInfo.new HeaderItem(title, roomType, url);
                            headerInfo.items.add(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Left empty: this presenter reacts only through the subscription made in setBlock().
     */
    @Override
    public final void onEvent(final Object event) {
    }
}
