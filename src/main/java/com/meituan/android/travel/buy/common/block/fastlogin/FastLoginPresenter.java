/*
 * Connects the fast-login view's shared state to page events. At construction it writes the deal
 * id into the view's model. Once attached to a block, it listens for CheckedChangeEvent and copies
 * the event's enabled flag into loggedIn. The view reads dealId in createView and loggedIn in
 * onViewReady, so a write only takes effect the next time those methods run. Each guarded method
 * first asks PatchProxy whether a patch covers it, and skips its own body when one does.
 */
package com.meituan.android.travel.buy.common.block.fastlogin;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FastLoginPresenter extends BasePresenter<FastLoginView> {
    /**
     * Static patch hook passed to the PatchProxy checks in this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FastLoginPresenter(Context context, long dealId, FastLoginView view) {
        super(context, view);
        // When a patch supports this constructor, accessDispatch runs the patch and the deal id
        // below is not written here.
        if (PatchProxy.isSupport(new Object[]{context, new Long(dealId), view}, this, changeQuickRedirect, false, "fe2e966475651444db77d752ddfafa44", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, FastLoginView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(dealId), view}, this, changeQuickRedirect, false, "fe2e966475651444db77d752ddfafa44", new Class[]{Context.class, Long.TYPE, FastLoginView.class}, Void.TYPE);
            return;
        }
        ((FastLoginModel) this.getView().getModel()).getValue().dealId = dealId;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8fc61bd3192c3aba9ba2c075fff5da74", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8fc61bd3192c3aba9ba2c075fff5da74", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }

        super.setBlock(ripperBlock2);

        // Each CheckedChangeEvent updates the same FastLoginState object the view reads; a null
        // event is ignored, leaving loggedIn as it was (it starts true).
        subscribeType(CheckedChangeEvent.class, new rx.functions.Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckedChangeEvent event) {
                CheckedChangeEvent event2 = event;
                if (PatchProxy.isSupport(new Object[]{event2}, this, changeQuickRedirect, false, "a22ee086fe723f96298dce46e095d544", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event2}, this, changeQuickRedirect, false, "a22ee086fe723f96298dce46e095d544", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                } else if (event2 != null) {
                    FastLoginState fastLoginState = ((FastLoginModel) FastLoginPresenter.this.getView().getModel()).getValue();
                    // Example: an event with enabled=false sets loggedIn to false, so the next
                    // onViewReady shows the container and installs the login fragment.
                    fastLoginState.loggedIn = event2.enabled;
                }
            }
        });
    }

    /**
     * Left empty; CheckedChangeEvent is handled through the subscription made in setBlock instead.
     */
    @Override
    public final void onEvent(Object event) {

    }
}
