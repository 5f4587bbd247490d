/*
 * Connects order results to the header block. Once a block is attached, it subscribes to
 * OrderResult2 and writes the order's deal info into the block's HeaderModel, which HeaderBlock
 * then binds in onViewReady.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel.OrderResult2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HeaderPresenter extends BasePresenter<HeaderBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderPresenter(Context context, HeaderBlock headerBlock) {
        super(context, headerBlock);
        if (PatchProxy.isSupport(new Object[]{context, headerBlock}, this, changeQuickRedirect, false, "defee50c261a692a959cd5115540c81a", 6917529027641081856L, new Class[]{Context.class, HeaderBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, headerBlock}, this, changeQuickRedirect, false, "defee50c261a692a959cd5115540c81a", new Class[]{Context.class, HeaderBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b4cf675e5750182b5061b8f8bac6c1ec", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b4cf675e5750182b5061b8f8bac6c1ec", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The subscription is made after super.setBlock, and the callback reaches the block's
        // model through getView().
        super.setBlock(ripperBlock2);
        // Every OrderResult2 received updates the model, so the header follows the latest result.
        subscribeType(OrderResult2.class, new Action1<OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(OrderResult2 orderResult2) {
                if (!PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "239326063d2ca607355f840ec9c406d3", 4611686018427387904L, new Class[]{OrderResult2.class}, Void.TYPE)) {
                    // A null result, or one without orderBean, still calls setValue(null), which
                    // makes HeaderBlock hide the header instead of keeping stale content.
                    if (!(orderResult2 == null || orderResult2.orderBean == null)) {
                        ((HeaderModel) HeaderPresenter.this.getView().getModel()).setValue(orderResult2.orderBean.getDealInfo());
                        return;
                    }
                    ((HeaderModel) HeaderPresenter.this.getView().getModel()).setValue(null);
                } else {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "239326063d2ca607355f840ec9c406d3", new Class[]{OrderResult2.class}, Void.TYPE);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
    }
}
