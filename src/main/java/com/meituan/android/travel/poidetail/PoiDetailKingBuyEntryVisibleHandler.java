/*
 * Receives a boolean event for the king fragment and passes only a true value on to the fragment's
 * setSkipPageTracking.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingBuyEntryVisibleHandler implements rx.functions.Action1<Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingBuyEntryVisibleHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Boolean buyEntryVisible) {
    // When a loaded patch takes over the call, the early return skips every check below.
    if (PatchProxy.isSupport(new Object[]{buyEntryVisible}, this, changeQuickRedirect, false, "ca1576537f09206ebfa86b8787641ecc", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buyEntryVisible}, this, changeQuickRedirect, false, "ca1576537f09206ebfa86b8787641ecc", new Class[]{Boolean.class}, Void.TYPE);
      return;
    }
    // Null and false both return here, so this handler never clears the flag, and booleanValue
    // below is always true.
    if (buyEntryVisible == null || !buyEntryVisible) {
      return;
    }
    TravelPoiDetailKingFragment.setSkipPageTracking(this.fragment, buyEntryVisible.booleanValue());
  }
}
