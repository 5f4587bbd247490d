/*
 * Binds one deal cell of the recommend view to visibility tracking. create() captures the view,
 * the cell bean and its index, and each visibility change is handed with those three values to
 * PoiDetailRecommendView.notifyCellShown. All three fields are final, so one listener serves
 * exactly one cell for its whole life.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * poi推荐卡片，子条目的可见监听器
 */
public final class RecommendCellListener implements VisibilityTracker.VisibilityListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PoiDetailRecommendView view;
  private final PoiDealCellBean bean;
  /**
   * Position of the cell, passed through unchanged to notifyCellShown.
   */
  private final int index;

  public RecommendCellListener(PoiDetailRecommendView view, PoiDealCellBean bean,
      int index) {
    this.view = view;
    this.bean = bean;
    this.index = index;
  }

  /**
   * Factory that returns a new listener per call and stores its arguments as given, without null
   * checks.
   */
  public static VisibilityTracker.VisibilityListener create(PoiDetailRecommendView view,
      PoiDealCellBean dealCellBean, int i) {
    if (PatchProxy.isSupport(new Object[]{view, dealCellBean, new Integer(i)}, null, changeQuickRedirect, true,"09f9afb9ccc13c84980789ef9def2de0", 4611686018427387904L, new Class[]{PoiDetailRecommendView.class, PoiDealCellBean.class, Integer.TYPE}, VisibilityTracker.VisibilityListener.class)) {
      return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{view, dealCellBean, new Integer(i)}, null, changeQuickRedirect, true,"09f9afb9ccc13c84980789ef9def2de0", new Class[]{PoiDetailRecommendView.class, PoiDealCellBean.class, Integer.TYPE}, VisibilityTracker.VisibilityListener.class);
    }

    return new RecommendCellListener(view, dealCellBean, i);
  }

  @Override
  public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false,"aa2550373eda76abb560c6b91e266124", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false,"aa2550373eda76abb560c6b91e266124", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
    } else {
      // Every state, not only Show, is forwarded together with the captured view, bean and index.
      PoiDetailRecommendView.notifyCellShown(this.view, this.bean, this.index, visibilityState);
    }
  }
}
