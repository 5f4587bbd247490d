/*
 * Adapts a ScenicBlock to View.OnTouchListener by forwarding each touch on the view to
 * ScenicBlock.resetSelectedMarker, along with the block the listener was created for.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and final, so a listener always serves the same block.
     */
    private final ScenicBlock host;

    /**
     * Static factory that wraps scenicBlock in a new listener, unless PatchProxy supplies the
     * result instead.
     */
    public static View.OnTouchListener create(ScenicBlock scenicBlock) {
        return PatchProxy.isSupport(new Object[]{scenicBlock}, null, changeQuickRedirect, true, "a8301d6dc6a29d96a5bb1dea176c32db", 4611686018427387904L, new Class[]{ScenicBlock.class}, View.OnTouchListener.class) ? (View.OnTouchListener) PatchProxy.accessDispatch(new Object[]{scenicBlock}, null, changeQuickRedirect, true, "a8301d6dc6a29d96a5bb1dea176c32db", new Class[]{ScenicBlock.class}, View.OnTouchListener.class) : new ScenicTouchListener(scenicBlock);
    }

    public ScenicTouchListener(ScenicBlock scenicBlock) {
        this.host = scenicBlock;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "973fddb955fe200126e067e10a6957f2", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "973fddb955fe200126e067e10a6957f2", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue() : ScenicBlock.resetSelectedMarker(this.host, view, motionEvent);
    }
}
