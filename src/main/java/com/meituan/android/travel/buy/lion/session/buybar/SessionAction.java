/*
 * Adapts BuyBarPresenter.handleSession to an RxJava Action1, so the presenter can subscribe it to
 * SessionEvent objects. The action keeps the presenter it was created for and passes each object
 * it receives to the static handler, cast to SessionEvent.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SessionAction implements Action1 {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final BuyBarPresenter presenter;

  public SessionAction(BuyBarPresenter buyBarPresenter) {
    this.presenter = buyBarPresenter;
  }

  /**
   * Factory called from setBlock; when a patch is present, the patch may return the action instead
   * of a new SessionAction being built.
   */
  public static Action1 create(BuyBarPresenter buyBarPresenter) {
    return PatchProxy.isSupport(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "19eb60d3ed1e2c5ce4d1b379f5af23e5", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "19eb60d3ed1e2c5ce4d1b379f5af23e5", new Class[]{BuyBarPresenter.class}, Action1.class) : new SessionAction(buyBarPresenter);
  }

  @Override
  public final void call(Object obj) {
    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "eb36742ea98820b5eba2d8038f7df438", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "eb36742ea98820b5eba2d8038f7df438", new Class[]{Object.class}, Void.TYPE);
    } else {
      BuyBarPresenter.handleSession(this.presenter, (SessionEvent) obj);
    }
  }
}
