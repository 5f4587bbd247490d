/*
 * Feeds promotion tags from the package detail response into the sale promotion view model, and
 * relays the view's expand action. The subscription to PrimaryZipResponseData is made in setBlock,
 * so nothing is received before setBlock runs. Each delivery that has promo tags rewrites the item
 * list of the SalePromotionData held by the view's model. The presenter and the view share that
 * one SalePromotionData instance, which is read here through getView().getModel(). onEvent
 * receives the SalePromotionAction sent by the view's more link and posts an event through the
 * block.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.action.SalePromotionAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel.SalePromotionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel.SalePromotionViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SalePromotionPresenter extends BasePresenter<SalePromotionView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SalePromotionPresenter(Context context, SalePromotionView view) {
        super(context, view);
        // A Java constructor must call super first, so super(context, view) always runs; a
        // redirect only adds the dispatch after it.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "df6c149f3298b2803cd18409c02f64ea", 6917529027641081856L, new Class[]{Context.class, SalePromotionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "df6c149f3298b2803cd18409c02f64ea", new Class[]{Context.class, SalePromotionView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 blockOutput) {
        // A redirect returns before super.setBlock, so in that case neither the block nor the
        // subscription is set up here.
        if (PatchProxy.isSupport(new Object[]{blockOutput}, this, changeQuickRedirect, false, "f21a935fe3d2b66ea89744a131d1bd3e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockOutput}, this, changeQuickRedirect, false, "f21a935fe3d2b66ea89744a131d1bd3e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(blockOutput);
        // Subscribes under the key that Event.getKey derives from the class. The anonymous Action1
        // runs once for each delivered response.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PrimaryZipResponseData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "16c507ad6f5d86a4a4e1020d231422d6", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "16c507ad6f5d86a4a4e1020d231422d6", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                } else if (data != null && data.packageDetailResponseData != null && PackageDetailResponseData.hasPromoTags(data.packageDetailResponseData)) {
                    // The cast holds because the view's createModel returns a
                    // SalePromotionViewModel. The data is changed in place, not replaced.
                    SalePromotionData promotionData = ((SalePromotionViewModel) SalePromotionPresenter.this.getView().getModel()).getValue();
                    promotionData.items.clear();
                    // Convert each promo tag of the response into a promotion item of the view model
                    for (PackageDetailResponseData.PromoTag tag : data.packageDetailResponseData.data.promoTags) {
                        // The tag fields are copied to locals so the same values feed both the
                        // PatchProxy argument array and the PromotionItem constructor.
                        String promotionTag = tag.promotionTag;
                        String promotionDesc = tag.promotionDesc;
                        String promotionRule = tag.promotionRule;
                        int activeId = tag.activeId;
                        int discountPrice = tag.discountPrice;
                        int canBuyNum = tag.canBuyNum;
                        boolean available = tag.available;
                        // This per-tag check uses SalePromotionData's redirect. When it applies,
                        // dispatch runs instead of building the item and continue skips the add,
                        // so that tag adds nothing in this loop.
                        if (PatchProxy.isSupport(new Object[]{promotionTag, promotionDesc, promotionRule, new Integer(activeId), new Integer(discountPrice), new Integer(canBuyNum), new Byte(available ? (byte) 1 : (byte) 0)}, promotionData, SalePromotionData.changeQuickRedirect, false, "c40978ce5ce66522cc0134fdecb7da61", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{promotionTag, promotionDesc, promotionRule, new Integer(activeId), new Integer(discountPrice), new Integer(canBuyNum), new Byte(available ? (byte) 1 : (byte) 0)}, promotionData, SalePromotionData.changeQuickRedirect, false, "c40978ce5ce66522cc0134fdecb7da61", new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                            continue;
                        }
                        // PromotionItem is an inner class, so it is created through
                        // promotionData.new and bound to that instance.
                        SalePromotionData.PromotionItem item = promotionData.new PromotionItem(promotionTag, promotionDesc, promotionRule, activeId, discountPrice, canBuyNum, available);
                        // Items are appended in response order. The list is cleared before the
                        // loop, so each delivery replaces the tags held before.
                        promotionData.items.add(item);
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "47033278f0fa2f39bca05a5bc839e970", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "47033278f0fa2f39bca05a5bc839e970", new Class[]{Object.class}, Void.TYPE);
        } else if (msg instanceof SalePromotionAction) {
            postEventWithBlock("", null);
        }
    }
}
