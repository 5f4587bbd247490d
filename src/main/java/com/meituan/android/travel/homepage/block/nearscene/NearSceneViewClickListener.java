/*
 * Passes a click on a view to NearSceneView.notifyClick, along with the NearSceneView this
 * listener was built for.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearSceneViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final NearSceneView nearSceneView;

    public NearSceneViewClickListener(final NearSceneView view) {
        nearSceneView = view;
    }

    /**
     * Static factory that creates a listener bound to the given view unless a patch supplies the
     * instance.
     */
    public static View.OnClickListener create(final NearSceneView view) {
        return PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "b58f63d9a64dc58f69a0e662cc2b8206", 4611686018427387904L, new Class[]{NearSceneView.class}, View.OnClickListener.class) ?
                (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "b58f63d9a64dc58f69a0e662cc2b8206", new Class[]{NearSceneView.class}, View.OnClickListener.class) :
                new NearSceneViewClickListener(view);
    }

    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "72acf5fa81fc85375113d8ef93dc0e05", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "72acf5fa81fc85375113d8ef93dc0e05", new Class[]{View.class}, void.class);
        } else {
            // Both the owning NearSceneView and the clicked view are passed along, so the handler
            // can tell which child was tapped.
            NearSceneView.notifyClick(nearSceneView, view);
        }
    }
}
