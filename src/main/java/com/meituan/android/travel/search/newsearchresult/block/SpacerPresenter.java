/*
 * Presenter for SpacerView with no event handling and no subscriptions. It only passes
 * construction and setBlock to BasePresenter, each behind a PatchProxy check.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpacerPresenter extends BasePresenter<SpacerView> {

  /**
   * Given to PatchProxy.isSupport in the constructor and setBlock. When isSupport is true,
   * accessDispatch runs instead.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * constructor.
   *
   * @param context  android context.
   * @param ripperView v.
   */
  public SpacerPresenter(final android.content.Context context, final SpacerView ripperView) {
    super(context, ripperView);
    if (PatchProxy.isSupport(
            new Object[]{context, ripperView}, this, changeQuickRedirect, false,
            "bb4255a674ab3f2245f9286c500f9136", 6917529027641081856L,
            new Class[]{android.content.Context.class, SpacerView.class}, void.class)) {
      PatchProxy.accessDispatch(
              new Object[]{context, ripperView}, this, changeQuickRedirect,
              false, "bb4255a674ab3f2245f9286c500f9136",
              new Class[]{android.content.Context.class, SpacerView.class}, void.class);
    }
  }

  /**
   * Empty, so the spacer ignores all events.
   */
  @Override
  public final void onEvent(final Object e) {

  }

  @Override
  public final void setBlock(final RipperBlock2 block) {
    if (PatchProxy.isSupport(
            new Object[]{block}, this, changeQuickRedirect, false,
            "3c5c175f524c927a5fd86b444dd69f30", 4611686018427387904L,
            new Class[]{RipperBlock2.class}, void.class)) {
      PatchProxy.accessDispatch(
              new Object[]{block}, this, changeQuickRedirect, false,
              "3c5c175f524c927a5fd86b444dd69f30", new Class[]{RipperBlock2.class},
              void.class);
      // When patched, super.setBlock is skipped and the block is not attached by this method.
      return;
    }
    // Adds no behaviour of its own beyond the patch check.
    super.setBlock(block);
  }
}
