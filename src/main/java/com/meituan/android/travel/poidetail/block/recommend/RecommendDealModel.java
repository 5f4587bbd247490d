/*
 * Holds the recommend deal bean for PoiDetailRecommendBlock. Change tracking comes from
 * ChangeTrackingModel, whose consumeChanged result the block checks before reading the value; the
 * constructor only runs the patch hook.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 团购商品数据的存储模型
 */
public class RecommendDealModel extends ChangeTrackingModel<RecommendDealBean> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public RecommendDealModel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"6e2522543821222708445e6214bbf5b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"6e2522543821222708445e6214bbf5b9", new Class[0], Void.TYPE);
    }
  }
}
