/*
 * Presenter for the price block that fills the shared price state from the combined primary
 * response. After the block is bound in setBlock, it subscribes to the event keyed by
 * TCPrimaryZipResponseData. On a successful book-require result it writes the selected flag and
 * the amount into the PriceState owned by PriceView2's model, the same object that PriceView2
 * later reads in onViewCreated. Events passed to onEvent are ignored.
 */
package com.meituan.android.travel.buy.ticketcombine.block.price;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel.PriceModel;
import com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel.PriceState;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PricePresenter extends BasePresenter<PriceView2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PricePresenter(Context context, PriceView2 view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "fe240186de4022d50333c6c1bdf9ad4b", 6917529027641081856L, new Class[]{Context.class, PriceView2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "fe240186de4022d50333c6c1bdf9ad4b", new Class[]{Context.class, PriceView2.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b8d1a1b7883cd054703ba97979305008", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b8d1a1b7883cd054703ba97979305008", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The superclass binding runs first, and the subscription below is registered only when
        // PatchProxy did not take over this call.
        super.setBlock(block);
        subscribeKey(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, new Action1<TCPrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TCPrimaryZipResponseData tCPrimaryZipResponseData) {
                boolean z = false;
                if (PatchProxy.isSupport(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "97786e5749f07266db53da8530b0bcf9", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "97786e5749f07266db53da8530b0bcf9", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                } else if (tCPrimaryZipResponseData != null && tCPrimaryZipResponseData.bookRequireData != null && tCPrimaryZipResponseData.bookRequireData.isSuccess()) {
                    PriceState value = ((PriceModel) PricePresenter.this.getView().getModel()).getValue();
                    if (tCPrimaryZipResponseData.bookRequireData.data.travelDate != null) {
                        // z is always false, so this reduces to selected = !required. For example,
                        // required true gives false and the view hides the price, while required
                        // false gives true. A missing travelDate keeps the previous flag.
                        value.selected = !tCPrimaryZipResponseData.bookRequireData.data.travelDate.required ? true : z;
                    }
                    // The sell price is stored in the quantity field, which PriceView2 formats as
                    // the displayed price; it is written even when travelDate is absent.
                    value.quantity = tCPrimaryZipResponseData.bookRequireData.data.sellPrice;
                }
            }
        });
    }

    /**
     * Events are ignored; every update arrives through the subscription made in setBlock.
     */
    @Override
    public final void onEvent(Object event) {
    }
}
