/*
 * Adapts the recycler item-click callback to FoodBlock2 by forwarding each click, with the block
 * captured at construction, to the static FoodBlock2.onItemClick.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FoodClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the resulting action; fixed for the listener's lifetime.
     */
    private final FoodBlock2 block;

    public FoodClickListener(FoodBlock2 foodBlock2) {
        this.block = foodBlock2;
    }

    /**
     * Factory used by FoodBlock2.createContentView; a supported patch may return a different
     * listener.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(FoodBlock2 foodBlock2) {
        return PatchProxy.isSupport(new Object[]{foodBlock2}, null, changeQuickRedirect, true, "4a6ce729650fbb8ce5d670349340c691", 4611686018427387904L, new Class[]{FoodBlock2.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{foodBlock2}, null, changeQuickRedirect, true, "4a6ce729650fbb8ce5d670349340c691", new Class[]{FoodBlock2.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new FoodClickListener(foodBlock2);
    }

    /**
     * View and position pass through unchanged; checking the view's tag is left to FoodBlock2.
     */
    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "37b372a541aea538ae29da50fd4ba8d3", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "37b372a541aea538ae29da50fd4ba8d3", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            FoodBlock2.onItemClick(this.block, view, i);
        }
    }
}
