/*
 * Connects the nearby block's event bus to ScenicNearbyView. After it is attached to a block, it
 * receives each TravelPoiDetailNearViewData posted under that class's key. It raises the changed
 * flag on the view's ScenicNearbyModel and stores the value. onEvent opens the text carried by a
 * NearbyAction as a URL and ignores any other object.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NearbyPresenter extends BasePresenter<ScenicNearbyView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NearbyPresenter(Context context, ScenicNearbyView scenicNearbyView) {
        super(context, scenicNearbyView);
        if (PatchProxy.isSupport(new Object[]{context, scenicNearbyView}, this, changeQuickRedirect, false, "c3087eca97502a735d8003a9e7245e65", 6917529027641081856L, new Class[]{Context.class, ScenicNearbyView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scenicNearbyView}, this, changeQuickRedirect, false, "c3087eca97502a735d8003a9e7245e65", new Class[]{Context.class, ScenicNearbyView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "97782ff5907264baa1c8228efa912d6b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "97782ff5907264baa1c8228efa912d6b", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // A second patch hook guards only the subscription. When it applies, super.setBlock has
        // already run, but no subscription is made here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45a92585cd66fb29a0acaf378752dd5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45a92585cd66fb29a0acaf378752dd5b", new Class[0], Void.TYPE);
        } else {
            // Each posted value replaces the model value. The flag is raised before setValue, so a
            // refresh that setValue triggers sees it set, and the cast expects the view's model to
            // be a ScenicNearbyModel.
            subscribeKey(Event.getKey(TravelPoiDetailNearViewData.class), TravelPoiDetailNearViewData.class, new Action1<TravelPoiDetailNearViewData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TravelPoiDetailNearViewData travelPoiDetailNearViewData) {
                    if (PatchProxy.isSupport(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "55f9f934288ef48cbb97a669883e9be1", 4611686018427387904L, new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "55f9f934288ef48cbb97a669883e9be1", new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE);
                        return;
                    }
                    ((ScenicNearbyModel) NearbyPresenter.this.getView().getModel()).changed = true;
                    ((ScenicNearbyModel) NearbyPresenter.this.getView().getModel()).setValue(travelPoiDetailNearViewData);
                }
            });
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5490ae2f00444e839c9c7a0c66731e1d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5490ae2f00444e839c9c7a0c66731e1d", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof NearbyAction) {
            // The URL is opened with the presenter's context.
            TravelCompatUtils.openUrl(getContext(), ((NearbyAction) obj).payload.text);
        }
    }
}
