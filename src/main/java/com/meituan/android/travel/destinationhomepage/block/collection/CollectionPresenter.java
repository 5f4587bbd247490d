/*
 * Drives the strategy block. After setBlock, it copies each TravelStrategyData published under
 * eventKey into the StrategyBlockModel. It also maps fragment lifecycle events onto the block's
 * TravelStrategyView: PAUSE and DESTROY both call pause, RESUME calls start, and other events are
 * ignored. Each lifecycle branch repeats the redirect checks that StrategyBlock and
 * TravelStrategyView carry, so a redirect registered on either class takes over the step at that
 * level.
 */
package com.meituan.android.travel.destinationhomepage.block.collection;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.destinationhomepage.view.TravelStrategyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CollectionPresenter extends BasePresenter<StrategyBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor unless a redirect returns first; setBlock subscribes with it.
     */
    private String eventKey;

    public CollectionPresenter(Context context, StrategyBlock strategyBlock, String str) {
        super(context, strategyBlock);
        if (PatchProxy.isSupport(new Object[]{context, strategyBlock, str}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, StrategyBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, strategyBlock, str}, this, changeQuickRedirect, false, "", new Class[]{Context.class, StrategyBlock.class, String.class}, Void.TYPE);
            return;
        }
        this.eventKey = str;
    }

    @Override
    public final void onEvent(Object obj) {
    }

    /**
     * Events are compared by identity against three FragmentEvent constants, and each branch
     * fetches getView() again.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.PAUSE) {
            // getView returns the StrategyBlock given to the constructor, and its strategyView
            // field is read directly.
            StrategyBlock view = getView();
            if (PatchProxy.isSupport(new Object[0], view, StrategyBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, StrategyBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            } else if (view.strategyView != null) {
                TravelStrategyView travelStrategyView = view.strategyView;
                if (PatchProxy.isSupport(new Object[0], travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    travelStrategyView.pause();
                }
            }
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.RESUME) {
            StrategyBlock view2 = getView();
            if (PatchProxy.isSupport(new Object[0], view2, StrategyBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view2, StrategyBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            } else if (view2.strategyView != null) {
                TravelStrategyView travelStrategyView2 = view2.strategyView;
                if (PatchProxy.isSupport(new Object[0], travelStrategyView2, TravelStrategyView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelStrategyView2, TravelStrategyView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    travelStrategyView2.start();
                }
            }
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            StrategyBlock view3 = getView();
            if (PatchProxy.isSupport(new Object[0], view3, StrategyBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view3, StrategyBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            } else if (view3.strategyView != null) {
                TravelStrategyView travelStrategyView3 = view3.strategyView;
                if (PatchProxy.isSupport(new Object[0], travelStrategyView3, TravelStrategyView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelStrategyView3, TravelStrategyView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    travelStrategyView3.pause();
                }
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Subscribes to eventKey once the block is attached. Each value, null included, goes
        // straight to setData; unlike CategoryPresenter, no status field is touched.
        subscribeKey(this.eventKey, TravelStrategyData.class, new Action1<TravelStrategyData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelStrategyData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelStrategyData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "", new Class[]{TravelStrategyData.class}, Void.TYPE);
                } else {
                    ((StrategyBlockModel) CollectionPresenter.this.getView().getModel()).setData(data);
                }
            }
        });
    }
}
