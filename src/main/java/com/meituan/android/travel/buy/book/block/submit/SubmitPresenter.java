/*
 * Drives the submit button. It keeps the view model's ready flag in step with the
 * CheckedChangeEvent values it subscribes to. It turns a button click, which arrives as an
 * EmptyAction, into a write under the BuyRefreshEvent key on the whiteboard. The subscription is
 * only made in setBlock, so ready cannot follow any CheckedChangeEvent before setBlock has run.
 */
package com.meituan.android.travel.buy.book.block.submit;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.book.block.submit.viewmodel.SubmitViewModel;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitPresenter extends BasePresenter<SubmitView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SubmitPresenter(Context context, SubmitView view) {
        super(context, view);
        // Apart from the base constructor there is no setup here; the subscription waits for
        // setBlock.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "d4c74cc60028b567db6b8827c0c23258", 6917529027641081856L, new Class[]{Context.class, SubmitView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "d4c74cc60028b567db6b8827c0c23258", new Class[]{Context.class, SubmitView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b2d06944e171174642a90b9cd4d1e311", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b2d06944e171174642a90b9cd4d1e311", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class receives the block before the CheckedChangeEvent subscription is made.
        super.setBlock(block);
        subscribeType(CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckedChangeEvent item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d33896883e3f85830282f92a8a3792b3", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d33896883e3f85830282f92a8a3792b3", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                    return;
                }
                // A null event is ignored and leaves ready unchanged. Only the model flag is set;
                // the store then refreshes this block, and onViewCreated shows or hides the button
                // by ready.
                if (item != null) {
                    ((SubmitViewModel) getView().getModel()).ready = item.enabled;
                }
            }
        });
    }

    /**
     * Only EmptyAction is handled; null and every other event type pass through with no effect.
     */
    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5f5d320ddb8eaaae00b4c224267d1ea1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5f5d320ddb8eaaae00b4c224267d1ea1", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && event instanceof EmptyAction) {
            onEmptyActionEvent(((EmptyAction) event));
        }
    }

    /**
     * The value written is null, so only the key Event.getKey(BuyRefreshEvent.class) carries
     * meaning, and readers of that key get no payload.
     */
    private void onEmptyActionEvent(EmptyAction emptyAction) {
        if (PatchProxy.isSupport(new Object[]{emptyAction}, this, changeQuickRedirect, false, "b78f75c5b1bd4dd1b85da77cebb949ea", 4611686018427387904L, new Class[]{EmptyAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyAction}, this, changeQuickRedirect, false, "b78f75c5b1bd4dd1b85da77cebb949ea", new Class[]{EmptyAction.class}, Void.TYPE);
        } else {
            resolveWhiteBoard().putValue(Event.getKey(BuyRefreshEvent.class), (Object) null);
        }
    }

}
