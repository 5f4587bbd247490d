/*
 * Supplies the child views that a ViewSwitcher needs by asking NearSceneView.createItemView to
 * build each one for the owning view.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.view.View;
import android.widget.ViewSwitcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearSceneViewFactory implements ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final NearSceneView nearSceneView;

    public NearSceneViewFactory(final NearSceneView view) {
        nearSceneView = view;
    }

    /**
     * Static factory that creates a factory bound to the given view unless a patch supplies the
     * instance.
     */
    public static ViewSwitcher.ViewFactory create(final NearSceneView view) {
        return PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "88f38ee89b63990863da049ec354259d", 4611686018427387904L, new Class[]{NearSceneView.class}, ViewSwitcher.ViewFactory.class) ?
                (ViewSwitcher.ViewFactory) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "88f38ee89b63990863da049ec354259d", new Class[]{NearSceneView.class}, ViewSwitcher.ViewFactory.class) :
                new NearSceneViewFactory(view);
    }

    @Override
    public final View makeView() {
        // Called once for each child the switcher needs, and each call builds a new item view for
        // the same owning NearSceneView.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20a3d42612f6b26ac9629166b4d7fae4", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20a3d42612f6b26ac9629166b4d7fae4", new Class[0], View.class) : NearSceneView.createItemView(nearSceneView);
    }
}
