/*
 * Adapts DestinationPresenter.applyDestinations to an rx Action1, which
 * DestinationPresenter.setBlock subscribes to the Destination key. Each call casts the incoming
 * value to Destination and forwards it with the bound presenter. A null value still reaches
 * applyDestinations, which ignores it.
 */
package com.meituan.android.travel.homepage.block.destination;

import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DestinationCallback implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DestinationPresenter presenter;

    public DestinationCallback(DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Static factory. When PatchProxy reports support, the result of accessDispatch is returned
     * instead of a new instance.
     */
    public static Action1 create(DestinationPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "c691335d4077c2d7fbb519a907f623da", 4611686018427387904L, new Class[]{DestinationPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "c691335d4077c2d7fbb519a907f623da", new Class[]{DestinationPresenter.class}, Action1.class);
        }
        return new DestinationCallback(presenter);
    }

    @Override
    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "3ed139cb82729e52632973760e0393aa", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "3ed139cb82729e52632973760e0393aa", new Class[]{Object.class}, Void.TYPE);
        } else {
            DestinationPresenter.applyDestinations(presenter, (Destination) object);
        }
    }
}
