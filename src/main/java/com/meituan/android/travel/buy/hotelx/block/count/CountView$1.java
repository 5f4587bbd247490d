package com.meituan.android.travel.buy.hotelx.block.count;

import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener on the count widget. It copies number changes into CountModel and passes add and remove
 * taps to the presenter.
 */
public final class CountView$1 implements HotelNumCountView.OnHotelNumChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CountView countView;

    public CountView$1(CountView countView) {
        this.countView = countView;
    }

    @Override
    public final void onNumChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9f12d61c62eec5369c6c24e91fcd721d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9f12d61c62eec5369c6c24e91fcd721d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (((CountModel) this.countView.getModel()).count != i) {
            ((CountModel) this.countView.getModel()).count = i;
            // The model is updated before the hint and the event, so anything reading model.count
            // afterwards sees i.
            CountView.updateHintOf(this.countView, i);
            ((CountPresenter) CountView.presenterForCountChange(this.countView)).onEvent(new CountChangedEvent(Integer.valueOf(i)));
        }
    }

    @Override
    public final void onMaxExceeded(int i, int i2) {
    }

    public final void onRemoveAttempt(int i, int i2, boolean z) {
    }

    @Override
    public final void onMaxClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c5fdd80dfdda91eb481819fbd1c5862f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c5fdd80dfdda91eb481819fbd1c5862f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((CountPresenter) CountView.presenterForAddAction(this.countView)).onEvent(new ContactTypeAction(Integer.valueOf(i)));
        }
    }

    @Override
    public final void onMinClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "47d8253df0f25e2fba8f4220b5d16c1e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "47d8253df0f25e2fba8f4220b5d16c1e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((CountPresenter) CountView.presenterForRemoveAction(this.countView)).onEvent(new ContactSelectAction(Integer.valueOf(i)));
        }
    }
}
