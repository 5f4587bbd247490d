/*
 * Delivers each value from the session data stream back to the fragment that subscribed.
 * SessionFragment subscribes an instance to its SessionEvent observable. Each emission, including
 * the null produced after an error, is cast to SessionEvent and handed to
 * SessionFragment.handleResult.
 */
package com.meituan.android.travel.buy.lion.session;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResultAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the fragment that created the subscription. handleResult receives it as its instance
     * argument and updates that fragment's state, dialog and title.
     */
    private final SessionFragment fragment;

    public ResultAction(SessionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SessionFragment instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "4e8cf2ef37be54eea781c1775efd03df", 4611686018427387904L, new Class[]{SessionFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{instance}, null, changeQuickRedirect, true, "4e8cf2ef37be54eea781c1775efd03df", new Class[]{SessionFragment.class}, Action1.class);
        }
        return new ResultAction(instance);
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "2c95a5223f639659c3aabb49fd8b318b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "2c95a5223f639659c3aabb49fd8b318b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null event passes the cast unchanged, so handleResult receives it and takes its
            // failure branch.
            SessionFragment.handleResult(this.fragment, (SessionEvent) event);
        }
    }
}
