/*
 * Feeds search results into a PoiHeadBlock's model and triggers the block's exposure check when
 * the fragment is destroyed. setBlock subscribes to TravelTripSearchResultData values under the
 * key derived from TravelTripSearchResultData.Poi, and stores each delivered value as the view
 * model's value. onEvent ignores what it receives, and onLifecycleEvent acts only on
 * FragmentEvent.DESTROY. Results reach the model only after setBlock has registered the
 * subscription.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Presenter for the POI head. It copies each search result it receives into the view's model and
 * refreshes the view on one lifecycle event.
 */
public final class CityHeadPresenter extends BasePresenter<PoiHeadBlock> {
    /**
     * Every method here checks this field through PatchProxy.isSupport; a registered redirect
     * sends the call to accessDispatch instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CityHeadPresenter(Context context, PoiHeadBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "bea6e2372c76725b3ff58cecf9e6a480", 6917529027641081856L, new Class[]{Context.class, PoiHeadBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "bea6e2372c76725b3ff58cecf9e6a480", new Class[]{Context.class, PoiHeadBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "497939a5c3c14e27d4e434d81259389a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "497939a5c3c14e27d4e434d81259389a", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base presenter receives the block before the subscription is registered.
        super.setBlock(block);
        // The key is derived from the Poi class, but the payload is typed as the whole
        // TravelTripSearchResultData, so publishers must post the full result under this key.
        subscribeKey(Event.getKey(TravelTripSearchResultData.Poi.class), TravelTripSearchResultData.class, new Action1<TravelTripSearchResultData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelTripSearchResultData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f7e7af5cb0ba6884a12a7d37bf74f6f5", 4611686018427387904L, new Class[]{TravelTripSearchResultData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f7e7af5cb0ba6884a12a7d37bf74f6f5", new Class[]{TravelTripSearchResultData.class}, Void.TYPE);
                    return;
                }
                // Each delivery replaces the model's previous value outright; nothing is merged.
                CityHeadPresenter.this.getView().getModel().setValue(data);
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9fa42c182e8db3cde845e7fe3f4356bd", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9fa42c182e8db3cde845e7fe3f4356bd", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // Base lifecycle handling runs for every event before the DESTROY check.
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            PoiHeadBlock view = getView();
            // Checks PoiHeadBlock's own redirect field for checkExposure here. When a redirect is
            // set, the call is dispatched through PatchProxy; otherwise checkExposure is called
            // directly.
            if (PatchProxy.isSupport(new Object[0], view, PoiHeadBlock.changeQuickRedirect, false, "94ff5f30da9fdd03014834ced904c51f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, PoiHeadBlock.changeQuickRedirect, false, "94ff5f30da9fdd03014834ced904c51f", new Class[0], Void.TYPE);
            } else {
                // The view's exposure check runs only when the fragment reaches DESTROY.
                view.checkExposure();
            }
        }
    }
}
