/*
 * Connects the lineup block's event bus to LineupView. After it is attached to a block, it
 * receives each PoiDetailLineupData posted under that class's key. It raises the dataChanged flag
 * on the view's LineupModel and stores the value there, and LineupView.onViewReady later consumes
 * both. When the fragment reaches DESTROY, it releases the view's visibility tracker. onEvent
 * ignores every object passed to it.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LineupPresenter extends BasePresenter<LineupView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineupPresenter(Context context, LineupView lineupView) {
        super(context, lineupView);
        if (PatchProxy.isSupport(new Object[]{context, lineupView}, this, changeQuickRedirect, false, "1aab1493af559b4bc4c5ae3b086bba54", 6917529027641081856L, new Class[]{Context.class, LineupView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, lineupView}, this, changeQuickRedirect, false, "1aab1493af559b4bc4c5ae3b086bba54", new Class[]{Context.class, LineupView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // When PatchProxy reports a patch for this method, the call is dispatched to it and
        // returns, so neither super.setBlock nor the subscription below runs.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "5b19e73b4b13507c545c6a701e1030a0", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "5b19e73b4b13507c545c6a701e1030a0", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The subscription is keyed by the data class, so each PoiDetailLineupData posted on the
        // block lands in this callback.
        subscribeKey(Event.getKey(PoiDetailLineupData.class), PoiDetailLineupData.class, new Action1<PoiDetailLineupData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PoiDetailLineupData poiDetailLineupData) {
                if (PatchProxy.isSupport(new Object[]{poiDetailLineupData}, this, changeQuickRedirect, false, "c44afb2cbe59ba893a8f2dba6a680eb8", 4611686018427387904L, new Class[]{PoiDetailLineupData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiDetailLineupData}, this, changeQuickRedirect, false, "c44afb2cbe59ba893a8f2dba6a680eb8", new Class[]{PoiDetailLineupData.class}, Void.TYPE);
                    return;
                }
                // The cast holds because LineupView.createModel returns a LineupModel.
                LineupModel lineupModel = (LineupModel) LineupPresenter.this.getView().getModel();
                // The flag is raised before setValue, so any refresh that setValue triggers
                // already sees the value as new. onViewReady clears the flag after reading the
                // value.
                lineupModel.dataChanged = true;
                lineupModel.setValue(poiDetailLineupData);
            }
        });
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4f0a90dcc0cc8fb9ceaca44aff7a201a", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4f0a90dcc0cc8fb9ceaca44aff7a201a", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        // super sees every lifecycle event first; only DESTROY adds cleanup here.
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // Releases the view's visibility tracker
            LineupView lineupView = getView();
            // The patch check uses LineupView's redirect. If it applies, the patch replaces the
            // null check and release below. visibilityController stays null when createView never
            // ran.
            if (PatchProxy.isSupport(new Object[0], lineupView, LineupView.changeQuickRedirect, false, "e12b12546dd6273b435961ba7f0941c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], lineupView, LineupView.changeQuickRedirect, false, "e12b12546dd6273b435961ba7f0941c2", new Class[0], Void.TYPE);
            } else if (lineupView.visibilityController != null) {
                lineupView.visibilityController.release();
            }
        }
    }

    /**
     * Ignores every event; this presenter acts only through the keyed data subscription.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
