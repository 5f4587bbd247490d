/*
 * Turns a click on a best-sell deal row into a call to ExplosiveDealBlock.onDealClick. The call
 * passes along the presenter and adapter the listener was built with, plus the clicked view and
 * position. Instances come from create, which returns a PatchProxy-dispatched listener when
 * PatchProxy reports support for that call and otherwise a new BestSellItemListener. onItemClick
 * makes the same PatchProxy check before forwarding.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BestSellItemListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter of the clicked row, forwarded unchanged as the second argument to onDealClick.
     */
    private final ExplosiveDealAdapter dealItem;
    private final ExplosiveDealBlock presenter;

    public BestSellItemListener(ExplosiveDealBlock presenter, ExplosiveDealAdapter dealItem) {
        this.presenter = presenter;
        this.dealItem = dealItem;
    }

    public static BaseRecyclerViewAdapter.OnItemClickListener create(ExplosiveDealBlock presenter, ExplosiveDealAdapter dealItem) {
        return PatchProxy.isSupport(new Object[]{presenter, dealItem}, null, changeQuickRedirect, true, "8f4629b870f7a045f2b97cdcc03d70d6", 4611686018427387904L, new Class[]{ExplosiveDealBlock.class, ExplosiveDealAdapter.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{presenter, dealItem}, null, changeQuickRedirect, true, "8f4629b870f7a045f2b97cdcc03d70d6", new Class[]{ExplosiveDealBlock.class, ExplosiveDealAdapter.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new BestSellItemListener(presenter, dealItem);
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "3e347152e9e2d85f5283ec6ce3fc11aa", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "3e347152e9e2d85f5283ec6ce3fc11aa", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The static onDealClick receives the presenter explicitly, so this listener holds no
        // click logic of its own.
        ExplosiveDealBlock.onDealClick(this.presenter, this.dealItem, view, position);
    }
}
