/*
 * Listens for destination-map search results and records in the view's model whether the
 * network-error view should appear. setBlock must run before any result arrives, because it both
 * attaches the block and registers the subscription. The view later reads the recorded flag in
 * onViewReady and applies it to its container.
 */
package com.meituan.android.travel.destinationmap.block.neterror;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NetErrorPresenter extends BasePresenter<NetErrorView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetErrorPresenter(Context context, NetErrorView view) {
        super(context, view);
        // When PatchProxy reports support for this constructor, it also passes the arguments to
        // accessDispatch; the super call has already run in either case.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "fc552daabbdab862b555ac43623e9166", 6917529027641081856L, new Class[]{Context.class, NetErrorView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "fc552daabbdab862b555ac43623e9166", new Class[]{Context.class, NetErrorView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        // With PatchProxy support, accessDispatch replaces the whole body, so neither the base
        // block wiring nor the subscription happens.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3b436494ade1b0e33225a91765198658", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3b436494ade1b0e33225a91765198658", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(block);

            // Missing search data means the request failed, so the error view is shown.
            subscribeType(TravelDestinationMapSearchData.class, new Action1<TravelDestinationMapSearchData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelDestinationMapSearchData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5134ad5babcfc8a1447d45fef01ecafe", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5134ad5babcfc8a1447d45fef01ecafe", new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE);
                    } else {
                        // The model is fetched through the view on every result and cast to
                        // NetErrorModel, which NetErrorView.createModel supplies. The flag set
                        // here is only a pending request until NetErrorView.onViewReady consumes
                        // it.
                        NetErrorData errorData = ((NetErrorModel) getView().getModel()).getValue();
                        if (data == null) {
                            errorData.visible = true;
                        } else {
                            errorData.visible = false;
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object event) {

    }
}
