/*
 * Click handler for the more button of the refund tip block. It holds the `RefundTipView` and the
 * `TipInfo` it was bound with. On each click it passes both, plus the clicked view, to
 * `RefundTipView.dismissNotice`, which shows the book notes popup and clears the new-notice
 * marker.
 */
package com.meituan.android.travel.buy.common.block.tip;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RefundTipView tipBlock;
  private final TipInfo tipInfo;

  public TipClickListener(final RefundTipView tipBlock, final TipInfo tipInfo) {

    this.tipBlock = tipBlock;
    this.tipInfo = tipInfo;
  }

  public static View.OnClickListener create(final RefundTipView tipBlock, final TipInfo tipInfo) {

    // `PatchProxy` returns the listener when a patch is registered; otherwise a new one is built.
    // `bindTip` creates it only during its one-time setup for each view.
    return PatchProxy.isSupport(new Object[]{tipBlock, tipInfo}, null, changeQuickRedirect, true, "b0ba60eb3704203bbf1f2c05b1ebdb52", 4611686018427387904L, new Class[]{RefundTipView.class, TipInfo.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tipBlock, tipInfo}, null, changeQuickRedirect, true, "b0ba60eb3704203bbf1f2c05b1ebdb52", new Class[]{RefundTipView.class, TipInfo.class}, View.OnClickListener.class) : new TipClickListener(tipBlock, tipInfo);
  }

  @Override
  public final void onClick(final View view) {

    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7ac3c066682b6c6f1253f28c946e37b5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7ac3c066682b6c6f1253f28c946e37b5", new Class[]{View.class}, Void.TYPE);
      return;
    }
    RefundTipView.dismissNotice(this.tipBlock, this.tipInfo, view);
  }
}
