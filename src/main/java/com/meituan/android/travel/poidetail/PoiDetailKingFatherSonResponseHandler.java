/*
 * Watches father-son block responses and reports any throwable they carry to ExceptionReporter
 * under the FatherSon tag; null responses and responses without an error pass silently.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingFatherSonResponseHandler implements rx.functions.Action1<FatherSonResponse> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingFatherSonResponseHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(FatherSonResponse response) {
    // A patch registered for this method receives the response instead, and the call returns.
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "1257ca03eac4b4360e3a0ccd06661d69", 4611686018427387904L, new Class[]{FatherSonResponse.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "1257ca03eac4b4360e3a0ccd06661d69", new Class[]{FatherSonResponse.class}, Void.TYPE);
      return;
    }
    // Only the throwable field is read; a response without one causes no work here.
    if (response != null && response.throwable != null) {
      com.meituan.metrics.ExceptionReporter.report(response.throwable, 1, "Trip_TravelPoiDetailNewActivity_FatherSon", true);
    }
  }
}
