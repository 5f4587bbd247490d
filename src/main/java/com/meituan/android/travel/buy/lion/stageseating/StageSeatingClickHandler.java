/*
 * Supplies one shared click listener that passes each clicked view on to the static onViewClicked
 * method of StageSeatingMapFragment. The instance is built in the static initializer and handed
 * out by getInstance. Every member first asks PatchProxy.isSupport whether a redirect exists for
 * it, and if one does, the call goes to accessDispatch and the original body is skipped.
 */
package com.meituan.android.travel.buy.lion.stageseating;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StageSeatingClickHandler implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared listener, assigned only in the static initializer and never reassigned
     * afterwards.
     */
    private static StageSeatingClickHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f5d4e86df98e547222e757c3d2b4df70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f5d4e86df98e547222e757c3d2b4df70", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new StageSeatingClickHandler();
        }
    }

    public static View.OnClickListener getInstance() {
        // Returns the shared instance unless a redirect supplies the listener instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "19500898478f41857d0b8d92d911de73", 4611686018427387904L, new Class[0], View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "19500898478f41857d0b8d92d911de73", new Class[0], View.OnClickListener.class) : INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "80bfd274b9e1763ada3ef24ae5441b95", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "80bfd274b9e1763ada3ef24ae5441b95", new Class[]{View.class}, Void.TYPE);
        } else {
            // Forwards to the fragment's static handler, whose own body runs only its redirect
            // check.
            StageSeatingMapFragment.onViewClicked(view);
        }
    }
}
