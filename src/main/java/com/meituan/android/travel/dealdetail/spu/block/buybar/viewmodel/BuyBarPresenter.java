/*
 * Wraps a BuyBarViewModel in a ValueHolder and puts it into a known starting state. The
 * constructor stores the model, then clears its selection and saved deal. markSelected later sets
 * the selection flag. Each method and inner step first asks PatchProxy whether a redirect applies,
 * and runs its own body only when none does.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 持有BuyBarViewModel,初始化时重置其状态
 */
public class BuyBarPresenter extends ValueHolder<BuyBarViewModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyBarPresenter(BuyBarViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "22c4ca06be5638a47fc739b1eded8757", 6917529027641081856L, new Class[]{BuyBarViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "22c4ca06be5638a47fc739b1eded8757", new Class[]{BuyBarViewModel.class}, Void.TYPE);
        } else {
            // The model must be stored first, because the reset below reads it back through
            // getValue.
            setValue(viewModel);
            // 初始化默认状态
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea12d16073cc3ce2a9044475a8e602c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea12d16073cc3ce2a9044475a8e602c0", new Class[0], Void.TYPE);
            } else {
                BuyBarViewModel model = getValue();
                // This reset step is guarded by BuyBarViewModel's own redirect field, so a
                // redirect on the view model can replace it separately from the presenter's.
                if (PatchProxy.isSupport(new Object[0], model, BuyBarViewModel.changeQuickRedirect, false, "e831f514a0c177f21e900eda85239e80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], model, BuyBarViewModel.changeQuickRedirect, false, "e831f514a0c177f21e900eda85239e80", new Class[0], Void.TYPE);
                } else {
                    // Afterwards selection.selected is false and both selection.deal and
                    // dealHolder.deal are null, whatever the passed model held before.
                    model.selection.reset();
                    model.dealHolder.deal = null;
                }
            }
        }
    }

    /**
     * 标记为已选中
     */
    public final void markSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f878c5a418deb2ebf5e47c8670f9c72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f878c5a418deb2ebf5e47c8670f9c72", new Class[0], Void.TYPE);
        } else {
            BuyBarViewModel model = getValue();
            // Only the flag changes; selection.deal keeps whatever it held, which is null right
            // after construction.
            model.selection.selected = true;
        }
    }

}
