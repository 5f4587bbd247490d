package com.meituan.android.travel.spotdesc.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Posted on the white board when the page asks for its orientation; landscape tells blocks that
 * show media to go full screen.
 */
public class OrientationEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean landscape;

    public OrientationEvent(boolean landscape) {
        this.landscape = landscape;
    }
}
