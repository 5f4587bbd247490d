/*
 * Presenter for the SPU block: it feeds deal data into the view's model and publishes the user's
 * SPU choice. setBlock subscribes to the WeakDealV2 key, and each value that reaches SpuDataAction
 * goes through updateSpu into the view's ValueHolder. Clicks come back as a SpuSelectEvent through
 * onEvent, which writes the chosen SPU to the white board under the key derived from SpuBlockKey.
 */
package com.meituan.android.travel.dealdetail.weak.block.spu;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakSpuPresenter extends BasePresenter<WeakSpuView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeakSpuPresenter(Context context, WeakSpuView weakSpuView) {
        super(context, weakSpuView);
        if (PatchProxy.isSupport(new Object[]{context, weakSpuView}, this, changeQuickRedirect, false, "bb17f9f8a823ccfe5b5077fd9fbeab5a", 6917529027641081856L, new Class[]{Context.class, WeakSpuView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, weakSpuView}, this, changeQuickRedirect, false, "bb17f9f8a823ccfe5b5077fd9fbeab5a", new Class[]{Context.class, WeakSpuView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2b7d7e14122ac83aac3a1b143f1794f4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2b7d7e14122ac83aac3a1b143f1794f4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The subscription is made after super.setBlock, so it exists only once a block has been
        // given.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, SpuDataAction.of(this));
    }

    /**
     * A null deal leaves the model unchanged. A non-null deal stores its spuData as is, so a deal
     * without SPU data sets the model to null, and the next onViewReady then hides the block.
     */
    public static void updateSpu(WeakSpuPresenter weakSpuPresenter, WeakDealV2 weakDealV2) {
        if (!PatchProxy.isSupport(new Object[]{weakSpuPresenter, weakDealV2}, null, changeQuickRedirect, true, "91a4599fa478f20c961c2be2243bf569", 4611686018427387904L, new Class[]{WeakSpuPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            if (weakDealV2 != null) {
                weakSpuPresenter.getView().getModel().setValue(weakDealV2.spuData);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{weakSpuPresenter, weakDealV2}, null, changeQuickRedirect, true, "91a4599fa478f20c961c2be2243bf569", new Class[]{WeakSpuPresenter.class, WeakDealV2.class}, Void.TYPE);
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ba7412f200a5ba3e45a3e3f1301c7dac", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ba7412f200a5ba3e45a3e3f1301c7dac", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof SpuSelectEvent)) {
            // Null and every type other than SpuSelectEvent are ignored. Each selection is written
            // under the same key derived from SpuBlockKey.
            whiteBoard.putValue(Event.getKey(SpuBlockKey.class), ((SpuSelectEvent) obj).weakSpu);
        }
    }
}
