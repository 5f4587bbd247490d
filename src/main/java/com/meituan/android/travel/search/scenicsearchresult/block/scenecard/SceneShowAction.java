/*
 * Event the scene card sends when it is shown. It carries the ScenicSearchScene so that
 * SceneCardPresenter.onEvent can log an exposure with the scene's id and the stored query id,
 * without navigating anywhere.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SceneShowAction extends WeaverAction<ScenicSearchScene> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so the presenter in the same package reads it directly. A null value makes
     * the presenter skip exposure tracking.
     */
    ScenicSearchScene scene;

    public SceneShowAction(ScenicSearchScene scene) {
        if (PatchProxy.isSupport(new Object[]{scene}, this, changeQuickRedirect, false, "9e5948c86de54b037e8ae8be38d6934b", 6917529027641081856L, new Class[]{ScenicSearchScene.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scene}, this, changeQuickRedirect, false, "9e5948c86de54b037e8ae8be38d6934b", new Class[]{ScenicSearchScene.class}, Void.TYPE);
        } else {
            this.scene = scene;
        }
    }
}
