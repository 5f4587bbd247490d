/*
 * Adapts View.OnClickListener to a static entry point: each click calls
 * TripDestinationSelectView.onLookDestClick with the view captured at construction and the clicked
 * view. The create factory and onClick both try the static changeQuickRedirect hook through
 * PatchProxy first, and they run their own body only when the hook declines.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将点击事件转交给 TripDestinationSelectView 处理
 */
public final class DestinationSelectClickListener implements View.OnClickListener {

    /**
     * Hook consulted by PatchProxy in create and onClick; when it does not support a call, the
     * plain code path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target view handed to onLookDestClick together with whichever view was clicked; final, so
     * one listener always serves the same TripDestinationSelectView.
     */
    private final TripDestinationSelectView destinationSelectView;

    public DestinationSelectClickListener(TripDestinationSelectView v) {
        this.destinationSelectView = v;
    }

    public static View.OnClickListener create(TripDestinationSelectView v) {
        // If the hook supports this static call, the listener from accessDispatch is returned and
        // no DestinationSelectClickListener is built.
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true,
                "6c8426c59df90bad9ca9013386b17481", 4611686018427387904L,
                new Class[]{TripDestinationSelectView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true,
                    "6c8426c59df90bad9ca9013386b17481",
                    new Class[]{TripDestinationSelectView.class}, View.OnClickListener.class);
        }
        return new DestinationSelectClickListener(v);
    }

    @Override
    public void onClick(View view) {
        // When the hook supports the call it handles the click, and onLookDestClick is not
        // reached.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3a1e1ebb4070bcb7ad5ae252367b711", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3a1e1ebb4070bcb7ad5ae252367b711", new Class[]{View.class}, Void.TYPE);
        } else {
            TripDestinationSelectView.onLookDestClick(destinationSelectView, view);
        }
    }
}
