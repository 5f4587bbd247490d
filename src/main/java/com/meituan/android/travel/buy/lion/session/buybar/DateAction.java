/*
 * Adapts BuyBarPresenter.handleDate to an RxJava Action1, so the presenter can subscribe it to
 * DateInfo events. The action keeps the presenter it was created for and passes each object it
 * receives to the static handler, cast to DateInfo.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DateAction implements Action1 {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final BuyBarPresenter presenter;

  public DateAction(BuyBarPresenter buyBarPresenter) {
    this.presenter = buyBarPresenter;
  }

  /**
   * Factory called from setBlock; when a patch is present, the patch may return the action instead
   * of a new DateAction being built.
   */
  public static Action1 create(BuyBarPresenter buyBarPresenter) {
    return PatchProxy.isSupport(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "7fbbafb03d845a752859c92c8cd51a9d", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "7fbbafb03d845a752859c92c8cd51a9d", new Class[]{BuyBarPresenter.class}, Action1.class) : new DateAction(buyBarPresenter);
  }

  @Override
  public final void call(Object obj) {
    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "44b2803951058b8357c82643e361e3dc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "44b2803951058b8357c82643e361e3dc", new Class[]{Object.class}, Void.TYPE);
    } else {
      BuyBarPresenter.handleDate(this.presenter, (DateInfo) obj);
    }
  }
}
