/*
 * Bridges footer visibility to POI exposure tracking. PoiDetailRecommendBlock creates one through
 * create() with the page's POI id and gives it to a VisibilityTracker. Each visibility change is
 * forwarded with that id to PoiDetailRecommendBlock.trackPoiEvent, which reports only the Show
 * state.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关联poi推荐卡片展现
 */
public final class PoiShowListener implements VisibilityTracker.VisibilityListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fixed at creation; it may be null when the white board held no poiId.
   */
  private final Long poiId;

  public PoiShowListener(Long id) {
    this.poiId = id;
  }

  /**
   * Factory used by the block; each call returns a new listener.
   */
  public static VisibilityTracker.VisibilityListener create(Long id) {
    if ((PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true,"d8a26b80820400870e509dd34eb1d20b", 4611686018427387904L, new Class[]{Long.class}, VisibilityTracker.VisibilityListener.class))) {
      return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true,"d8a26b80820400870e509dd34eb1d20b", new Class[]{Long.class}, VisibilityTracker.VisibilityListener.class);
    }

    return new PoiShowListener(id);
  }

  @Override
  public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false,"99e5ff0d36db45f082ced2faf5e0ba93", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false,"99e5ff0d36db45f082ced2faf5e0ba93", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
    }else{
      // No filtering happens here; the Show check is made in trackPoiEvent.
      PoiDetailRecommendBlock.trackPoiEvent(poiId,visibilityState);
    }
  }

}
