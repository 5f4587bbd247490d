/*
 * An adapter row that carries only a name and always reports view type 1.
 */
package com.meituan.android.travel.deallist.dealhistory.data;

import com.meituan.android.travel.deallist.TravelDealAdapter.AdapterItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealTypeItem implements AdapterItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;

    public TravelDealTypeItem(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "3bd358d2712cff6aa82a5f8513a6be12", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "3bd358d2712cff6aa82a5f8513a6be12", new Class[]{String.class}, void.class);
        } else {
            // The name is assigned only when no patch dispatch handled the constructor.
            this.name = name;
        }
    }

    /**
     * The value is the constant 1 for every instance, so the adapter gives all of these rows the
     * same view type.
     */
    @Override
    public final int getItemViewType2() {
        return 1;
    }
}
