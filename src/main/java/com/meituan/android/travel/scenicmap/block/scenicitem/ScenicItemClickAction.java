/*
 * Adapts the tab adapter's click callback to the block: setUpViews installs one of these as the
 * adapter's clickListener, and each click is forwarded, with the tapped view and its position, to
 * ScenicItemBlock.handleTabClick.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicItemClickAction implements ScenicItemTabAdapter.OnTabClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ScenicItemBlock block;

    /**
     * Factory used by setUpViews; a PatchProxy redirect, when present, supplies the listener
     * instead.
     */
    public static ScenicItemTabAdapter.OnTabClickListener create(ScenicItemBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "a42c688dd9064afe4daf5a0029f6ed76",
                4611686018427387904L, new Class[]{ScenicItemBlock.class}, ScenicItemTabAdapter.OnTabClickListener.class) ? (ScenicItemTabAdapter.OnTabClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "a42c688dd9064afe4daf5a0029f6ed76",
                new Class[]{ScenicItemBlock.class}, ScenicItemTabAdapter.OnTabClickListener.class) : new ScenicItemClickAction(block);
    }

    public ScenicItemClickAction(ScenicItemBlock block) {
        this.block = block;
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "42030fb6c31e6c380f4c4e001c2ac3d4",
                4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "42030fb6c31e6c380f4c4e001c2ac3d4", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // By the time this runs, the adapter has already stored the position as its selection, so
        // only the white board update is left to the block.
        ScenicItemBlock.handleTabClick(this.block, view, i);
    }
}
