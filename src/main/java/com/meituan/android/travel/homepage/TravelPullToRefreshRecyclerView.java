/*
 * A pull-to-refresh RecyclerView that differs from its base only in the loading indicator it
 * supplies: createLoadingView builds a TravelLodingView from the same context, mode and styled
 * attributes the base passes in. Each constructor and method first asks PatchProxy whether a patch
 * is registered in changeQuickRedirect and, if one is, hands the call to it.
 */
package com.meituan.android.travel.homepage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.meituan.android.travel.base.TravelLodingView;
import com.meituan.hotel.android.compat.template.base.PullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPullToRefreshRecyclerView extends PullToRefreshRecyclerView {
    /**
     * Static and shared by all instances; every method passes it to PatchProxy.isSupport to decide
     * whether to dispatch to a patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelPullToRefreshRecyclerView(Context context) {
        super(context);
        // When a patch is registered in changeQuickRedirect for this method, PatchProxy dispatches to
        // it. The constructor has no body of its own, so super's setup runs either way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "57df778d6ce3bbb3e07537385c1f9332", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "57df778d6ce3bbb3e07537385c1f9332", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelPullToRefreshRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7d08212592ebd0999d6b8dbf371f3a4b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7d08212592ebd0999d6b8dbf371f3a4b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Called by the base class when it needs a loading view for a given mode; a registered patch's
     * returned layout replaces the default entirely.
     */
    public com.handmark.pulltorefresh.library.internal.LoadingLayout createLoadingView(Context context, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode, TypedArray typedArray) {
        if (PatchProxy.isSupport(new Object[]{context, mode, typedArray}, this, changeQuickRedirect, false, "18e6bd63c50bdf4d5c14b382f3b9f582", 4611686018427387904L, new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class, TypedArray.class}, com.handmark.pulltorefresh.library.internal.LoadingLayout.class)) {
            return (com.handmark.pulltorefresh.library.internal.LoadingLayout) PatchProxy.accessDispatch(new Object[]{context, mode, typedArray}, this, changeQuickRedirect, false, "18e6bd63c50bdf4d5c14b382f3b9f582", new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class, TypedArray.class}, com.handmark.pulltorefresh.library.internal.LoadingLayout.class);
        }
        // Builds a new view on each call, so every call gives the base class its own instance.
        return new TravelLodingView(context, mode, typedArray);
    }
}
