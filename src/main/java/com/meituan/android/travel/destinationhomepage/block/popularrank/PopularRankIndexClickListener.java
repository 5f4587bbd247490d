/*
 * Handles a click on a rank index view. It reads the view's tag as the index, sends that index to
 * the block view's presenter as a PopularRankIndexAction, and then records an Iceberg click event
 * that carries the title given at construction.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankIndexAction;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularRankIndexClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PopularRankViewModelBean bean;
    public final PopularRankBlockView blockView;
    public final String title;

    public PopularRankIndexClickListener(PopularRankViewModelBean popularRankViewModelBean, PopularRankBlockView popularRankBlockView, String str) {
        this.bean = popularRankViewModelBean;
        this.blockView = popularRankBlockView;
        this.title = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy reports support for this method, accessDispatch runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4d7a985bbe6cafd296afc222cce2f112", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4d7a985bbe6cafd296afc222cce2f112", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag must be an Integer. A null tag fails on intValue, and a tag of another type
        // fails the cast, so the presenter gets no event.
        this.blockView.getPresenter2().onEvent(new PopularRankIndexAction(((Integer) view.getTag()).intValue()));
        // The event and its title extra are attached to the clicked view itself.
        IcebergTracker.clickEvent(view).bid("b_f845v0ed").cid("channelhomepage_travel_destination").channel("travel");
        IcebergTracker.extras(view).put("title", this.title);
    }
}
