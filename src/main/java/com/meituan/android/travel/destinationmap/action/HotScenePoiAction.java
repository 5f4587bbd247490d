/*
 * Action carrying one HotScenePoiData in the public hotScenePoi field. The constructor stores the
 * argument as passed, null included, and the field stays public and mutable after construction.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotScenePoiAction extends WeaverAction<HotScenePoiView.HotScenePoiData> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public HotScenePoiView.HotScenePoiData hotScenePoi;

  public HotScenePoiAction(HotScenePoiView.HotScenePoiData hotScenePoi) {
    if (PatchProxy.isSupport(new Object[]{hotScenePoi}, this, changeQuickRedirect, false, "0b2ba04336457d6c3dbf260ec9542f3a", 6917529027641081856L, new Class[]{HotScenePoiView.HotScenePoiData.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{hotScenePoi}, this, changeQuickRedirect, false, "0b2ba04336457d6c3dbf260ec9542f3a", new Class[]{HotScenePoiView.HotScenePoiData.class}, Void.TYPE);
      // When a patch handles construction it returns here, which leaves hotScenePoi null until
      // something assigns it.
      return;
    }

    this.hotScenePoi = hotScenePoi;
  }
}
