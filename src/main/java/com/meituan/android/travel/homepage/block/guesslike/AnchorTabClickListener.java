/*
 * Relays a tab click from the scrolling anchor tab group to the guess-like presenter. Both the
 * tapped tab and its view are wrapped in an AnchorTabAction, and the class keeps no state beyond
 * the adapter it was built with.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.view.View;

import com.meituan.android.travel.homepage.block.guesslike.action.AnchorTabAction;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnchorTabClickListener implements TravelScrollAnchorTabGroupView.OnTabClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GuessLikeBlockAdapter adapter;

    public AnchorTabClickListener(GuessLikeBlockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTabClick(View view, TravelScrollAnchorTabGroupView.AnchorTitle tab) {
        if (PatchProxy.isSupport(new Object[]{view, tab}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, TravelScrollAnchorTabGroupView.AnchorTitle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, tab}, this, changeQuickRedirect, false, "", new Class[]{View.class, TravelScrollAnchorTabGroupView.AnchorTitle.class}, Void.TYPE);
            return;
        }
        ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new AnchorTabAction(tab, view));
    }
}
