/*
 * Adapts an RxJava Action1 so that each emitted object is passed, together with the presenter
 * given at construction, to the static ScenicMapPresenter.onInfoMarkerClicked. Instances are made
 * through create, and the handler holds no state except that presenter reference.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.InfoMarkerClickedEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoMarkerClickHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicMapPresenter owner;

    public InfoMarkerClickHandler(ScenicMapPresenter owner) {
        this.owner = owner;
    }

    public static Action1 create(ScenicMapPresenter owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "36820c98ec6d21ad6f537135104974e3", 4611686018427387904L, new Class[]{ScenicMapPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "36820c98ec6d21ad6f537135104974e3", new Class[]{ScenicMapPresenter.class}, Action1.class);
        }
        return new InfoMarkerClickHandler(owner);
    }

    /**
     * Casts the emitted object to InfoMarkerClickedEvent, so an object of any other type fails
     * with a ClassCastException. When PatchProxy reports a redirect, the call goes to
     * accessDispatch instead and the presenter is not called.
     */
    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "da1119dfce6f005db45da59461b4c2b6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "da1119dfce6f005db45da59461b4c2b6", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        ScenicMapPresenter.onInfoMarkerClicked(this.owner, (InfoMarkerClickedEvent) event);
    }
}
