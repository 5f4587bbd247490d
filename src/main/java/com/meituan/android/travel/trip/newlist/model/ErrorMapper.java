/*
 * Stateless Func1 given to onErrorReturn in the deal list request. It casts the incoming error to
 * Throwable and returns TripDealListModel.toErrorResult for it, which is null. A failed request
 * therefore reaches the success callback as a null result instead of reaching the error callback.
 * The static initializer builds one shared instance, and getInstance hands it out.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorMapper instance;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "942fa1ad490f9f160b3ca74e95b61a72", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "942fa1ad490f9f160b3ca74e95b61a72", new Class[0], Func1.class);
        }
        // Returns the single instance created in the static block below, so every request shares
        // one mapper.
        return ErrorMapper.instance;
    }

    @Override
    public final Object call(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "3a6b39be8ad1ead5de667d61e2c69550", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "3a6b39be8ad1ead5de667d61e2c69550", new Class[]{Object.class}, Object.class);
        }
        // onErrorReturn passes only Throwables here, so the cast holds for the input it receives.
        return TripDealListModel.toErrorResult((Throwable)o);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ecaf9e32707fb41743bf95626545067", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ecaf9e32707fb41743bf95626545067", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorMapper();
        }
    }
}
