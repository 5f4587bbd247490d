/*
 * Bridges the passport login result back to SessionActivity. onCreate registers an instance when
 * the user is not logged in. Through SessionActivity.proceedOrFinish, the reported result then
 * decides whether the session fragment is shown or the activity closes.
 */
package com.meituan.android.travel.buy.lion.session;

import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SessionLoginListener implements LoginCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the activity that started the login. The callback acts on this instance, so the
     * fragment is added to the same screen that asked for login.
     */
    private final SessionActivity activity;

    public SessionLoginListener(SessionActivity activity) {
        this.activity = activity;
    }

    public static LoginCallback create(SessionActivity instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "591eceb01776a976a2e20ed26a4af96e", 4611686018427387904L, new Class[]{SessionActivity.class}, LoginCallback.class)) {
            return (LoginCallback) PatchProxy.accessDispatch(new Object[]{instance}, null, changeQuickRedirect, true, "591eceb01776a976a2e20ed26a4af96e", new Class[]{SessionActivity.class}, LoginCallback.class);
        }
        return new SessionLoginListener(instance);
    }

    @Override
    public final void onLoginResult(boolean isLoggedIn) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoggedIn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cfecb119498e970fe902912353b7d250", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoggedIn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cfecb119498e970fe902912353b7d250", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // A true result shows the fragment, and a false result finishes the activity.
            SessionActivity.proceedOrFinish(this.activity, isLoggedIn);
        }
    }
}
