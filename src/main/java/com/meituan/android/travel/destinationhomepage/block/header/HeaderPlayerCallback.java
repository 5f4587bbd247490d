/*
 * Links the player's view callbacks to DestHeaderBlock's full-size mode: the flag passed to
 * onNetworkStateChanged decides whether the header is expanded to fill its parent or restored to
 * its saved size. onTapped does nothing beyond the redirect check.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.travel.widgets.travelmediaplayer.IPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderPlayerCallback implements IPlayerView.PlayerViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose static helpers are called; it is set once at construction.
     */
    public final DestHeaderBlock block;

    public HeaderPlayerCallback(DestHeaderBlock block) {
        this.block = block;
    }

    @Override
    public final void onTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void onNetworkStateChanged(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // true expands only once createView has built the views, because expandHeader reads the
        // holder without checking it for null; false always calls restoreHeader, which returns
        // early by itself when there is no holder.
        if (enabled) {
            if (DestHeaderBlock.getViewHolder(this.block) != null) {
                DestHeaderBlock.expandHeader(this.block);
                return;
            }
            return;
        }
        DestHeaderBlock.restoreHeader(this.block);
    }
}
