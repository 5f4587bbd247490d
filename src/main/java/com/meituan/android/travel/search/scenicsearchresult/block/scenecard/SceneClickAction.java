/*
 * Event the scene card sends when it is clicked. It carries the ScenicSearchScene so that
 * SceneCardPresenter.onEvent can send click tracking and open the scene's uri, using the stored
 * query id and the scene's id.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SceneClickAction extends WeaverAction<ScenicSearchScene> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so the presenter in the same package reads it directly. A null value makes
     * the presenter ignore the action.
     */
    ScenicSearchScene scene;

    public SceneClickAction(ScenicSearchScene scene) {
        if (PatchProxy.isSupport(new Object[]{scene}, this, changeQuickRedirect, false, "da6db5728f4f5a0f0cdd6ae88853c668", 6917529027641081856L, new Class[]{ScenicSearchScene.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scene}, this, changeQuickRedirect, false, "da6db5728f4f5a0f0cdd6ae88853c668", new Class[]{ScenicSearchScene.class}, Void.TYPE);
        } else {
            this.scene = scene;
        }
    }
}
