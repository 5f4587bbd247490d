package com.meituan.android.travel.destination;

import android.location.Location;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted by the location callback so the city loader starts after that callback has returned. It
 * carries the located position into the city loader.
 */
public final class DestinationInternalBlock$3$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationInternalBlock$3 listener;
    public final Location location;

    public DestinationInternalBlock$3$1(DestinationInternalBlock$3 destinationInternalBlock$3, Location location) {
        this.listener = destinationInternalBlock$3;
        this.location = location;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35feb809f40a0ee268fd6984363a001a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35feb809f40a0ee268fd6984363a001a", new Class[0], Void.TYPE);
        } else if (this.listener.block.isAdded()) {
            Bundle bundle = new Bundle();
            // The city loader reads the position back under the key "location".
            bundle.putParcelable("location", this.location);
            this.listener.block.getLoaderManager().restartLoader(2, bundle, DestinationInternalBlock.getCityLoaderCallbacks(this.listener.block));
        }
    }
}
