/*
 * Adapts the error callback of an RxJava subscription to the refund tip model. `call` casts the
 * delivered object to `Throwable` and passes it to `RefundTipModel.onRefundTipFailed`, together
 * with the model captured at construction, which clears the model's data.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefundTipErrorAction implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RefundTipModel model;

  public RefundTipErrorAction(final RefundTipModel model) {
    super();
    this.model = model;
  }

  public static Action1 create(final RefundTipModel model) {
    // When a patch is registered through `changeQuickRedirect`, `PatchProxy` supplies the action;
    // otherwise a new action bound to the given model is built.
    return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "1886f8c1e39c223516f8638c645a5182", 4611686018427387904L, new Class[]{RefundTipModel.class}, Action1.class) ? (Action1)PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "1886f8c1e39c223516f8638c645a5182", new Class[]{RefundTipModel.class}, Action1.class) : new RefundTipErrorAction(model);
  }

  public final void call(final Object o) {
    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f396c837924c1691e034da57a2f5c97e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f396c837924c1691e034da57a2f5c97e", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // RxJava hands `onError` actions a `Throwable`, so the cast holds when this object is
    // subscribed as the error action, as `loadData` does.
    RefundTipModel.onRefundTipFailed(this.model, (Throwable) o);
  }
}
