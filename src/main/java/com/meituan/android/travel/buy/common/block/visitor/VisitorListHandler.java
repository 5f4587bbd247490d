/*
 * Adapts an untyped RxJava Action1 to the visitor presenter for contact lists. Each value given to
 * call is cast to a raw List and passed, together with the captured presenter, to the static
 * VisitorBlockPresenter.handleContactsList.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class VisitorListHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter fixed at construction that receives every emitted list.
     */
    private final VisitorBlockPresenter target;

    public VisitorListHandler(VisitorBlockPresenter visitorBlockPresenter) {
        this.target = visitorBlockPresenter;
    }

    /**
     * Factory returning the handler as a raw Action1 for use as a subscriber; unless a patch
     * replaces it, each call builds a new instance.
     */
    public static Action1 create(VisitorBlockPresenter visitorBlockPresenter) {
        if (PatchProxy.isSupport(new Object[]{visitorBlockPresenter}, null, changeQuickRedirect, true, "0ada336743e838b071919743843a9593", 4611686018427387904L, new Class[]{VisitorBlockPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{visitorBlockPresenter}, null, changeQuickRedirect, true, "0ada336743e838b071919743843a9593", new Class[]{VisitorBlockPresenter.class}, Action1.class);
        }
        return new VisitorListHandler(visitorBlockPresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "808d273e2c3c30cbf9e52534002a318b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "808d273e2c3c30cbf9e52534002a318b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        VisitorBlockPresenter visitorBlockPresenter = this.target;
        // The cast to a raw List leaves the element type unchecked, and a non-List value throws
        // ClassCastException.
        VisitorBlockPresenter.handleContactsList(visitorBlockPresenter, (List) obj);
    }
}
