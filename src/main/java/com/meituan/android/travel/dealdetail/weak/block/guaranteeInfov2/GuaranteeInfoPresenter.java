/*
 * Feeds the guarantee-info block in two ways. Once attached to its block, it subscribes to
 * WeakDealV2 events and copies each deal's guaranteeInfo into the view's ValueHolder model. It
 * also turns LevelSpec click events from the view into a GuaranteeInfoItem and posts that as a new
 * event. setBlock must run before any deal can reach the model, because that is where the
 * subscription is made.
 */
package com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo.GuaranteeInfoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuaranteeInfoPresenter extends BasePresenter<GuaranteeInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuaranteeInfoPresenter(Context context, GuaranteeInfoView view) {
        super(context, view);
        // Each method first asks PatchProxy whether a redirect is registered on
        // changeQuickRedirect; if one is, accessDispatch runs in place of the body. In the
        // constructor, the super call has already run either way.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "247db78980c04c7fc91cedadedfed7da", 6917529027641081856L, new Class[]{Context.class, GuaranteeInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "247db78980c04c7fc91cedadedfed7da", new Class[]{Context.class, GuaranteeInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "233b9d79a257e79cb931d210d5041265", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "233b9d79a257e79cb931d210d5041265", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The key is derived from WeakDealV2.class, the same key ProviderSafeInfoPresenter
        // subscribes to. GuaranteeInfoAction routes each deal to showGuaranteeInfo.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, GuaranteeInfoAction.create(this));
    }

    public static void showGuaranteeInfo(GuaranteeInfoPresenter presenter, WeakDealV2 deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "265bfd6e66e5e07bcbdffe0d261e9330", 4611686018427387904L, new Class[]{GuaranteeInfoPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "265bfd6e66e5e07bcbdffe0d261e9330", new Class[]{GuaranteeInfoPresenter.class, WeakDealV2.class}, Void.TYPE);
            return;
        }
        // A null deal leaves the model as it was. A non-null deal stores its guaranteeInfo even
        // when that is null, and onViewReady treats a null value as hidden.
        if (deal != null) {
            presenter.getView().getModel().setValue(deal.guaranteeInfo);
        }
    }

    @Override
    public final void onEvent(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e22afab7527e1c97f547a1d55cdd3ae7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e22afab7527e1c97f547a1d55cdd3ae7", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Anything other than a non-null LevelSpec is ignored.
        if (object == null) {
            return;
        }
        if (!(object instanceof LevelSpec)) {
            return;
        }
        LevelSpec levelSpec = (LevelSpec) object;
        // Builds the item from the localized guarantee title and the LevelSpec's label, then
        // broadcasts it with postEvent instead of acting on it here.
        postEvent(new GuaranteeInfoItem(getContext().getString(R.string.trip_travel__guarantee_title), levelSpec.label));
    }
}
