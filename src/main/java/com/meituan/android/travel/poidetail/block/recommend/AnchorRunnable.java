/*
 * Asks the recommend block's presenter to scroll to the card. run() reads the block's bean and
 * view through PoiDetailRecommendBlock's static accessors, and posts a ShelfScrollEvent only when
 * the bean says it is the anchor.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 锚点定位任务
 */
public final class AnchorRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final PoiDetailRecommendBlock block;

  public AnchorRunnable(PoiDetailRecommendBlock recommendBlock) {
    block = recommendBlock;
  }

  @Override
  public final void run() {
    // When a patch for this method is installed, the patch runs and the body below is skipped.
    if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"65870eacee9c499abdd314daf31d5d70", 4611686018427387904L, new Class[0], Void.TYPE))) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"65870eacee9c499abdd314daf31d5d70", new Class[0], Void.TYPE);
      return;
    }
    // A null bean or a bean that is not an anchor sends nothing.
    if (PoiDetailRecommendBlock.getDealBean(this.block) != null && PoiDetailRecommendBlock.getDealBean(this.block).isAnchor()) {
      ((RecommendPresenter) PoiDetailRecommendBlock.getModelPresenter(this.block)).onEvent(new ShelfScrollEvent(0, PoiDetailRecommendBlock.getRecommendView(this.block), true));
    }
  }

}
