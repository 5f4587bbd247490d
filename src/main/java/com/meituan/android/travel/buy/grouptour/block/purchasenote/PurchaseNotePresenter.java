/*
 * Connects the purchase-note block to the page's events in both directions. setBlock subscribes to
 * order results, which replace the model's bean, and to CheckedChangeEvent, which switches the
 * note row on or off. Both mark the model pending, so the block redraws on its next onViewReady.
 * Going the other way, onEvent takes the CheckedAction the block sends on each checkbox click and
 * posts its checked value under the GroupTourCloseEvent key.
 */
package com.meituan.android.travel.buy.grouptour.block.purchasenote;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourCloseEvent;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PurchaseNotePresenter extends BasePresenter<PurchaseNoteBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PurchaseNotePresenter(Context context, PurchaseNoteBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "1bdfabf9bf5d18d104635e94a74f23f5", 6917529027641081856L, new Class[]{Context.class, PurchaseNoteBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "1bdfabf9bf5d18d104635e94a74f23f5", new Class[]{Context.class, PurchaseNoteBlock.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "9a673db840cf4e1ede43e148b7cf34a4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "9a673db840cf4e1ede43e148b7cf34a4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setBlock runs before subscribing; the handlers below reach the model through
        // getView() each time an event arrives.
        super.setBlock(block);
        // A null result, or one without an order bean, stores null, which the block treats as no
        // note and hides the row. Otherwise the order's purchase note becomes the value, and
        // either way setValue marks the model pending.
        subscribeType(GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderModel.OrderResult2 result2) {
                if (PatchProxy.isSupport(new Object[]{result2}, this, changeQuickRedirect, false, "14fa11cfa0acf4f5b685e750fc85c764", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result2}, this, changeQuickRedirect, false, "14fa11cfa0acf4f5b685e750fc85c764", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                } else if (result2 == null || result2.orderBean == null) {
                    ((PurchaseNoteModel) PurchaseNotePresenter.this.getView().getModel()).setValue(null);
                } else {
                    ((PurchaseNoteModel) PurchaseNotePresenter.this.getView().getModel()).setValue(result2.orderBean.getPurchaseNote());
                }
            }
        });
        // Only the flags change here, and nothing redraws until the block's next onViewReady. For
        // example, enabled false sets hasNote false, so the next pass hides the row even while a
        // bean is held; a null event is ignored.
        subscribeType(CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckedChangeEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "b691ba5b7d2f733480702e6a58acb2a6", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "b691ba5b7d2f733480702e6a58acb2a6", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                } else if (event != null) {
                    PurchaseNoteModel purchaseNoteModel = (PurchaseNoteModel) PurchaseNotePresenter.this.getView().getModel();
                    purchaseNoteModel.hasNote = event.enabled;
                    purchaseNoteModel.pendingUpdate = true;
                }
            }
        });
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7622eb94bd4092c99120acc8fe10a984", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7622eb94bd4092c99120acc8fe10a984", new Class[]{Object.class}, Void.TYPE);
        } else if (o != null && (o instanceof CheckedAction)) {
            // Any object that is not a CheckedAction, null included, is ignored.
            CheckedAction action = (CheckedAction) o;
            // The checked flag is boxed, or taken from a PatchProxy redirect when one is
            // installed, and posted under the GroupTourCloseEvent key for whatever listens on it.
            postKeyedEvent(Event.getKey(GroupTourCloseEvent.class),
                    PatchProxy.isSupport(new Object[0], action, CheckedAction.changeQuickRedirect, false, "782cb8687e95cf3fca17e749f5f8b237", 4611686018427387904L, new Class[0], Boolean.class)
                            ? (Boolean) PatchProxy.accessDispatch(new Object[0], action, CheckedAction.changeQuickRedirect, false, "782cb8687e95cf3fca17e749f5f8b237", new Class[0], Boolean.class)
                            : Boolean.valueOf(action.checked));
        }
    }
}
