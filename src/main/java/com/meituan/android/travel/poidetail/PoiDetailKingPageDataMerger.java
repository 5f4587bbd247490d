/*
 * Serves as the combining function for several page requests: it folds the array of their results
 * into one PageDataHolder of the fragment. Header image, base info, shelf data and recommend deals
 * go through static setters on the holder. The voucher and the lineup popup are written straight
 * to its fields. The father-son and bee-hive results share one extra-data slot. When a hot patch
 * is loaded, it answers the whole call instead.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.blocks.popup.PoiDetailLineupPopupData;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Merges the results of the combined page requests into one PageDataHolder, routing each item by
 * its runtime type.
 */
public final class PoiDetailKingPageDataMerger implements rx.functions.FuncN<TravelPoiDetailKingFragment.PageDataHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingPageDataMerger(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public TravelPoiDetailKingFragment.PageDataHolder call(Object[] dataArray) {
    // When a Robust patch supports this method, the patch's holder is returned and the merge below
    // never runs.
    if (PatchProxy.isSupport(new Object[]{dataArray}, this, changeQuickRedirect, false, "4e8e07ca7b7ec924657a0fc5413cfe09", 4611686018427387904L, new Class[]{Object[].class}, TravelPoiDetailKingFragment.PageDataHolder.class)) {
      return (TravelPoiDetailKingFragment.PageDataHolder) PatchProxy.accessDispatch(new Object[]{dataArray}, this, changeQuickRedirect, false, "4e8e07ca7b7ec924657a0fc5413cfe09", new Class[]{Object[].class}, TravelPoiDetailKingFragment.PageDataHolder.class);
    }
    // No results yields null rather than an empty holder.
    if (dataArray == null || dataArray.length == 0) {
      return null;
    }
    // Each call builds a fresh holder, so nothing carries over from an earlier emission, and slots
    // with no matching item keep their defaults.
    TravelPoiDetailKingFragment.PageDataHolder dataHolder = new TravelPoiDetailKingFragment.PageDataHolder();
    // Order matters only for repeated types: a later item of the same type replaces the earlier
    // one. Null items and unknown types are skipped, since instanceof is false for null.
    for (Object data : dataArray) {
      if (data instanceof HeaderImageBean) {
        TravelPoiDetailKingFragment.PageDataHolder.setHeaderImage(dataHolder, (HeaderImageBean) data);
      } else if (data instanceof BaseInfoBean) {
        TravelPoiDetailKingFragment.PageDataHolder.setBaseInfo(dataHolder, (BaseInfoBean) data);
      } else if (data instanceof FatherSonResponse || data instanceof TravelPoiBeeHiveData) {
        // Both types land in one slot, so if both are present the later one wins; for example, an
        // array of a FatherSonResponse followed by a TravelPoiBeeHiveData leaves the bee-hive data
        // in the slot.
        TravelPoiDetailKingFragment.PageDataHolder.setExtraData(dataHolder, data);
      } else if (data instanceof ShelfDataBean) {
        TravelPoiDetailKingFragment.PageDataHolder.setShelfData(dataHolder, (ShelfDataBean) data);
      } else if (data instanceof RecommendDealBean) {
        TravelPoiDetailKingFragment.PageDataHolder.setRecommendDeal(dataHolder, (RecommendDealBean) data);
      } else if (data instanceof AdvertisementVoucherResult) {
        dataHolder.voucherResult = (AdvertisementVoucherResult) data;
      } else if (data instanceof PoiDetailLineupPopupData) {
        dataHolder.lineupPopupData = (PoiDetailLineupPopupData) data;
      }
    }
    // A non-empty array whose items all go unmatched still returns this holder, with every slot at
    // its default, rather than null.
    return dataHolder;
  }
}
