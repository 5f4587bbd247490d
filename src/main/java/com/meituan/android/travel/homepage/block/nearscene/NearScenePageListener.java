/*
 * Turns switcher page changes into updates of the near-scene view's index label by passing the new
 * position to NearSceneView.setIndex.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import com.meituan.android.travel.utils.TravelCommonViewSwitcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearScenePageListener implements TravelCommonViewSwitcher.OnViewScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final NearSceneView nearSceneView;

    public NearScenePageListener(final NearSceneView view) {
        nearSceneView = view;
    }

    /**
     * Static factory that returns a listener bound to the given view unless a patch supplies the
     * instance.
     */
    public static TravelCommonViewSwitcher.OnViewScrollListener create(final NearSceneView view) {
        return PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "5b1bad7ca1fcce76adb848e4b8ae5c7b", 4611686018427387904L, new Class[]{NearSceneView.class}, TravelCommonViewSwitcher.OnViewScrollListener.class) ?
                (TravelCommonViewSwitcher.OnViewScrollListener) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "5b1bad7ca1fcce76adb848e4b8ae5c7b", new Class[]{NearSceneView.class}, TravelCommonViewSwitcher.OnViewScrollListener.class) :
                new NearScenePageListener(view);
    }

    @Override
    public final void onScroll(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2c55981077e07e25b15ce922dd612f0f", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2c55981077e07e25b15ce922dd612f0f", new Class[]{int.class}, void.class);
        } else {
            // Forwards the position unchanged, so the label shows whatever index the switcher
            // reports.
            NearSceneView.setIndex(nearSceneView, position);
        }
    }
}
