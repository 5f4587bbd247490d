/*
 * Supplies the search framework's ModuleInterface with a module that is always enabled and whose
 * fragment is an AroundTourIntroFragment. Neither method reads its context, query, string or
 * bundle arguments, so the module behaves the same for every search.
 */
package com.meituan.android.travel.search.search.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.travel.trip.AroundTourIntroFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class TravelSearchAroundModuleInterface implements ModuleInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor has no work of its own; its only step is the redirect check, which lets
     * PatchProxy.accessDispatch run instead when PatchProxy.isSupport reports a redirect.
     */
    public TravelSearchAroundModuleInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beae6ca16623305351b37445df16472a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beae6ca16623305351b37445df16472a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a new fragment on every call, so callers never share one instance; a redirect
     * reported by PatchProxy.isSupport supplies the fragment instead.
     */
    @Override // com.meituan.android.base.search.ModuleInterface
    public final Fragment createFragment(Context context, Query query, String str, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, query, str, bundle}, this, changeQuickRedirect, false, "fd7eeb3d0637e0fad8e984f6e26569b5", 4611686018427387904L, new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{context, query, str, bundle}, this, changeQuickRedirect, false, "fd7eeb3d0637e0fad8e984f6e26569b5", new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class);
        }
        return new AroundTourIntroFragment();
    }

    /**
     * Unlike the other members this has no redirect check, and it returns true for every input.
     */
    @Override // com.meituan.android.base.search.ModuleInterface
    public final boolean isEnabled(Context context, Query query, String str, Bundle bundle) {
        return true;
    }
}
