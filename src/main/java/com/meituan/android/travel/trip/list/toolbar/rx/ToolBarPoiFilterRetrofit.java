package com.meituan.android.travel.trip.list.toolbar.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

public final class ToolBarPoiFilterRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToolBarPoiFilterRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d93ea42d75d5f74ebd17e700333a3cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d93ea42d75d5f74ebd17e700333a3cd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Gson fills these public fields from the response's data object by field name, so renaming a
     * field stops it being read.
     */
    @NoProguard
    public static class PoiFilterData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String selectkey;
        public String value;
    }
}
