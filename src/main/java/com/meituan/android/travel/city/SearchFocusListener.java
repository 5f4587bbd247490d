/*
 * Forwards search-box focus changes to the static CitySelectFragment.handleSearchFocusChange
 * through one shared instance. The listener keeps no state of its own, so a single object built in
 * the static initializer can be handed out by getInstance to any caller; focus gained and focus
 * lost are both passed on unchanged.
 */
package com.meituan.android.travel.city;

import android.view.View;

import com.meituan.hplus.cityselect.InOperationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFocusListener implements InOperationModel.fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the static initializer only on the branch where PatchProxy does not take over.
     */
    private static SearchFocusListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "47c506e867ea753dda1eb1ab13fa761a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "47c506e867ea753dda1eb1ab13fa761a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new SearchFocusListener();
        }
    }

    public static InOperationModel.fragment getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bbbae55ae83b96a84b07cf682cabde0f", 4611686018427387904L, new Class[0], InOperationModel.fragment.class)) {
            return (InOperationModel.fragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bbbae55ae83b96a84b07cf682cabde0f", new Class[0], InOperationModel.fragment.class);
        }
        // Returns the same object on each call, so registering it twice registers one listener.
        return INSTANCE;
    }

    @Override
    public final void onSearchFocusChange(View view, boolean hasFocus) {
        // hasFocus is boxed as a Byte only for the PatchProxy argument array; the handler below
        // receives the plain boolean.
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "04d182a5da2922f4f8ff0de80cbf2028", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "04d182a5da2922f4f8ff0de80cbf2028", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            CitySelectFragment.handleSearchFocusChange(view, hasFocus);
        }
    }
}
