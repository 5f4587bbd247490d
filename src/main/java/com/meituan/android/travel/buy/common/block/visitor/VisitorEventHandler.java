/*
 * Adapts an untyped RxJava Action1 to the visitor presenter. Each value given to call is cast to
 * VisitorSelectionEvent and passed, together with the presenter captured at construction, to the
 * static VisitorBlockPresenter.handleVisitorSelection.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSelectionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VisitorEventHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter fixed at construction that every event is forwarded to.
     */
    private final VisitorBlockPresenter target;

    public VisitorEventHandler(VisitorBlockPresenter visitorBlockPresenter) {
        this.target = visitorBlockPresenter;
    }

    /**
     * Factory returning the handler as a raw Action1 so it can be handed straight to a
     * subscription; unless a patch replaces it, each call builds a new instance.
     */
    public static Action1 create(VisitorBlockPresenter visitorBlockPresenter) {
        if (PatchProxy.isSupport(new Object[]{visitorBlockPresenter}, null, changeQuickRedirect, true, "7c383a5503b83883c3bda388a239d814", 4611686018427387904L, new Class[]{VisitorBlockPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{visitorBlockPresenter}, null, changeQuickRedirect, true, "7c383a5503b83883c3bda388a239d814", new Class[]{VisitorBlockPresenter.class}, Action1.class);
        }
        return new VisitorEventHandler(visitorBlockPresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fefcec393f5b6c423551c5c9eea603f0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fefcec393f5b6c423551c5c9eea603f0", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        VisitorBlockPresenter visitorBlockPresenter = this.target;
        // The cast throws ClassCastException if the stream emits anything other than a
        // VisitorSelectionEvent.
        VisitorBlockPresenter.handleVisitorSelection(visitorBlockPresenter, (VisitorSelectionEvent) obj);
    }
}
