/*
 * Reports ceiling positions for a CeilingLayoutManager by collecting them from the blocks of a
 * BlockManager. getCeilingPositions builds the set anew on every call through
 * PositionHelper.collectPositions, so it follows the current block list rather than a snapshot
 * taken at construction.
 */
package com.meituan.android.travel.utils;

import android.view.View;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.ripperweaver.helper.PositionHelper;
import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

/**
 * CeilingLayoutManager bound to one BlockManager, which is fixed at construction.
 */
public class TravelCeilingLayoutManager extends CeilingLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BlockManager block;

    public interface CeilingStateListener {
        void onCeilingStateChanged(View view, boolean ceiling);
    }

    public TravelCeilingLayoutManager(BlockManager block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1673da94081b4d619eee1a72275ac178", 6917529027641081856L, new Class[]{BlockManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1673da94081b4d619eee1a72275ac178", new Class[]{BlockManager.class}, Void.TYPE);
            return;
        }
        this.block = block;
    }

    public final Set<Integer> getCeilingPositions() {
        // block.getBlocks() is read on each call, so adding or removing blocks changes the next
        // result; block must be non-null here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee61cd0b931151e045027fffb3da6de8", 4611686018427387904L, new Class[0], Set.class) ? (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee61cd0b931151e045027fffb3da6de8", new Class[0], Set.class) : PositionHelper.collectPositions(this.block.getBlocks());
    }
}
