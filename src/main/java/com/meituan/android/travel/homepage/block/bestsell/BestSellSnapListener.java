/*
 * Forwards each snap of the best-sell carousel to ExplosiveDealBlock.setCurrentPage with the
 * snapped position, so the block's current page follows the snapped item. Like the click listener,
 * it is made through create and checks PatchProxy before doing its own work; when PatchProxy
 * handles the call, setCurrentPage is not reached.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import com.meituan.android.travel.widgets.gravitysnap.GravitySnapHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BestSellSnapListener implements GravitySnapHelper.SnapListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ExplosiveDealBlock presenter;

    public BestSellSnapListener(ExplosiveDealBlock presenter) {
        this.presenter = presenter;
    }

    public static GravitySnapHelper.SnapListener create(ExplosiveDealBlock presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "565bac4792b95277d30899ac991246d4", 4611686018427387904L, new Class[]{ExplosiveDealBlock.class}, GravitySnapHelper.SnapListener.class) ? (GravitySnapHelper.SnapListener) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "565bac4792b95277d30899ac991246d4", new Class[]{ExplosiveDealBlock.class}, GravitySnapHelper.SnapListener.class) : new BestSellSnapListener(presenter);
    }

    @Override
    public final void onSnap(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "10f2c78552a2ada08b1423be676acad7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "10f2c78552a2ada08b1423be676acad7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // position is the index GravitySnapHelper reports for the snapped item, passed on
        // unchanged.
        ExplosiveDealBlock.setCurrentPage(this.presenter, position);
    }
}
