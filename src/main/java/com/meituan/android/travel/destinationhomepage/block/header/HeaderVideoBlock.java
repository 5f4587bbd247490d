/*
 * Holds the header's video model, tracking HeaderData through ChangeTrackingModel and keeping a
 * playback position next to it. The position starts at -1, and getVideoUrl reads the URL from the
 * current data's video entry.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderVideoBlock extends ChangeTrackingModel<HeaderData> {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    /**
     * This starts at -1 from the constructor and keeps that value until some caller assigns it.
     * The field is public, so other code reads and writes it directly.
     */
    public long playbackPosition;

    public HeaderVideoBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfd4434c6c21b21ccfd132848591065d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfd4434c6c21b21ccfd132848591065d", new Class[0], Void.TYPE);
        } else {
            playbackPosition = -1L;
        }
    }

    public final String getVideoUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c06d456600d62e82d40655be6c477849", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c06d456600d62e82d40655be6c477849", new Class[0], String.class);
        }
        // Returns null when video or its videoUrl is null. getData() itself must be non-null, or
        // this throws.
        return this.getData().video == null || this.getData().video.videoUrl == null ?
                null : this.getData().video.videoUrl;
    }
}
