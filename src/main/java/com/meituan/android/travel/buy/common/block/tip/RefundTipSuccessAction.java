/*
 * Adapts the success callback of the refund tip request. `call` casts each emitted object to
 * `RefundTip` and forwards it to `RefundTipModel.onRefundTipLoaded`, together with the model
 * captured at construction, which stores it as the model's data.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefundTipSuccessAction implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RefundTipModel model;

  public RefundTipSuccessAction(final RefundTipModel model) {
    this.model = model;
  }

  public static Action1 create(final RefundTipModel model) {

    // `PatchProxy` supplies the instance when a patch is registered. Otherwise a fresh action
    // bound to this model is built on each call, as `loadData` does for every request.
    return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "f8fcd2f4bb0296ed402f1cb80e309698", 4611686018427387904L, new Class[]{RefundTipModel.class}, Action1.class) ? (Action1)PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "f8fcd2f4bb0296ed402f1cb80e309698", new Class[]{RefundTipModel.class}, Action1.class) : new RefundTipSuccessAction(model);
  }

  public final void call(final Object o) {
    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2ae0cb9c388da8d3513882fa431fd9a4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2ae0cb9c388da8d3513882fa431fd9a4", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // The cast assumes the subscribed observable emits `RefundTip` objects, which the request in
    // `loadData` produces.
    RefundTipModel.onRefundTipLoaded(this.model, (RefundTip) o);
  }
}
