/*
 * Logs an exposure of a father-son text entry, pairing the page's poi id with the action's text
 * through FatherSonHelper.logExpose. Null actions or texts are skipped, and a redirect on
 * StatisticsChannelHolder can replace the log.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonTextAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonHelper;
import com.meituan.android.travel.poidetail.blocks.fatherson.StatisticsChannelHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingFatherSonTextHandler implements rx.functions.Action1<FatherSonTextAction> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingFatherSonTextHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(FatherSonTextAction action) {
    // A patch registered for this method takes the action and ends the call.
    if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "88e4b34b9feebe6a9e9e411760c387ce", 4611686018427387904L, new Class[]{FatherSonTextAction.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "88e4b34b9feebe6a9e9e411760c387ce", new Class[]{FatherSonTextAction.class}, Void.TYPE);
      return;
    }
    if (action == null || action.text == null) {
      return;
    }
    // Unlike in the link and poi handlers, the poi id stays a long here.
    long poiId = TravelPoiDetailKingFragment.getPoiId(this.fragment);
    String text = action.text;
    // The long is boxed into a Long to fit the Object[] argument array, while long.class keeps the
    // primitive signature for matching.
    if (PatchProxy.isSupport(new Object[]{new Long(poiId), text}, null, StatisticsChannelHolder.changeQuickRedirect, true, "d3f8a64b36d51313b3f4a9aaff41a773", 4611686018427387904L, new Class[]{long.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Long(poiId), text}, null, StatisticsChannelHolder.changeQuickRedirect, true, "d3f8a64b36d51313b3f4a9aaff41a773", new Class[]{long.class, String.class}, Void.TYPE);
      return;
    }
    FatherSonHelper.logExpose(poiId, text);
  }
}
