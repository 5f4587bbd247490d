/*
 * Connects a HotRecommendBlock2 view to hot-recommend data that the model publishes under a string
 * key. Once setBlock runs, each TripHomepageHotRecommendData published under that key flags the
 * view's HotRecommendModel for refresh and then hands it the new data. The constructor must
 * therefore set dataKey before setBlock is called. On the fragment's DESTROY event, after the base
 * class has handled it, the presenter also releases the view's stateController.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Action1;

public final class HotRecommendPresenter extends BasePresenter<HotRecommendBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key that the subscription in setBlock listens on; it is taken from the constructor's third
     * argument.
     */
    private String dataKey;

    public HotRecommendPresenter(Context context, HotRecommendBlock2 block, String tripDestinationHomepageData) {
        super(context, block);
        if (PatchProxy.isSupport(new Object[]{context, block, tripDestinationHomepageData}, this, changeQuickRedirect, false, "5e93d014f0763061616808e763523ea4", 6917529027641081856L, new Class[]{Context.class, HotRecommendBlock2.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block, tripDestinationHomepageData}, this, changeQuickRedirect, false, "5e93d014f0763061616808e763523ea4", new Class[]{Context.class, HotRecommendBlock2.class, String.class}, Void.TYPE);
            return;
        }
        this.dataKey = tripDestinationHomepageData;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "f33a53acaa5be81e957ef720042c3ca6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "f33a53acaa5be81e957ef720042c3ca6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Each unpatched setBlock call subscribes again, after the base class has stored the
        // block.
        super.setBlock(block);
        subscribeKey(this.dataKey, TripHomepageHotRecommendData.class, new Action1<TripHomepageHotRecommendData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripHomepageHotRecommendData obj) {
                TripHomepageHotRecommendData data = obj;
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0cf06c1b0378634f9feb5e0e7a57cf36", 4611686018427387904L, new Class[]{TripHomepageHotRecommendData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0cf06c1b0378634f9feb5e0e7a57cf36", new Class[]{TripHomepageHotRecommendData.class}, Void.TYPE);
                    return;
                }
                ((HotRecommendModel) HotRecommendPresenter.this.getView().getModel()).needsRefresh = true;
                ((HotRecommendModel) HotRecommendPresenter.this.getView().getModel()).setData(data);
            }
        });
    }

    @Override
    public final void onLifecycleEvent(FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "7ff74d6bab85998024bfd8c114360d99", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "7ff74d6bab85998024bfd8c114360d99", new Class[]{FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base class sees every event first; only then is DESTROY handled here.
        super.onLifecycleEvent(lifecycleEvent);
        // On FragmentEvent.DESTROY the view's stateController is released once and then cleared to null. A later FragmentEvent.DESTROY
        // therefore finds null and does nothing.
        if (lifecycleEvent == FragmentEvent.DESTROY) {
            HotRecommendBlock2 view = getView();
            // This mirrors the view's own patchable release step: if that view method is patched,
            // the patch runs in place of the null check and release below.
            if (PatchProxy.isSupport(new Object[0], view, HotRecommendBlock2.changeQuickRedirect, false, "ca8aa473e50a563fbd4393090e1f1721", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, HotRecommendBlock2.changeQuickRedirect, false, "ca8aa473e50a563fbd4393090e1f1721", new Class[0], Void.TYPE);
            } else if (view.stateController != null) {
                view.stateController.release();
                view.stateController = null;
            }
        }
    }

    @Override
    public final void onEvent(Object event) {
    }
}
