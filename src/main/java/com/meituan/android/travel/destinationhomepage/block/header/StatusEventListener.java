/*
 * Listens to the player's status view. When the view reports a mobile network, it asks
 * DestHeaderBlock to show its 3G dialog for the video captured at construction. The block and the
 * video data are paired once, in create or the constructor, and passed on unchanged at each
 * callback.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.travel.widgets.travelmediaplayer.StatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StatusEventListener implements StatusView.StatusListener {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook

    private final DestHeaderBlock block;

    /**
     * This is the video the dialog is about. It is fixed at creation, so a listener made for one
     * video keeps pointing at it even if the header later shows another.
     */
    private final TravelVideoData videoData;

    public static StatusView.StatusListener create(DestHeaderBlock block, TravelVideoData videoData) {
        if (PatchProxy.isSupport(new Object[]{block, videoData}, null, changeQuickRedirect, true, "e635b3b2ce9be398d80920b730449780", 4611686018427387904L, new Class[]{DestHeaderBlock.class, TravelVideoData.class}, StatusView.StatusListener.class)) {
            return (StatusView.StatusListener) PatchProxy.accessDispatch(new Object[]{block, videoData}, null, changeQuickRedirect, true, "e635b3b2ce9be398d80920b730449780", new Class[]{DestHeaderBlock.class, TravelVideoData.class}, StatusView.StatusListener.class);
        } else {
            return new StatusEventListener(block, videoData);
        }
    }

    public StatusEventListener(DestHeaderBlock block, TravelVideoData videoData) {
        this.block = block;
        this.videoData = videoData;
    }

    @Override
    public final void onMobileNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc5708ec7ddbbf030eb44eb14811f38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc5708ec7ddbbf030eb44eb14811f38", new Class[0], Void.TYPE);
            return;
        }
        // Both captured values are passed exactly as stored, and nothing here checks them for
        // null.
        DestHeaderBlock.show3GDialog(block, videoData);
    }
}
