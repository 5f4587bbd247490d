/*
 * Wraps one string as a ripperweaver Action so a block can hand it to a presenter through its
 * event path. The constructor stores the string in the public data field.
 */
package com.meituan.android.travel.destinationhomepage.block.food.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FoodCityAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String data;

    /**
     * When PatchProxy.isSupport returns true, accessDispatch takes the call and data keeps its
     * default of null.
     */
    public FoodCityAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "bca371bac89ce19e7b54bfc726eaa5d8", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "bca371bac89ce19e7b54bfc726eaa5d8", new Class[]{String.class}, Void.TYPE);
        } else {
            this.data = str;
        }
    }
}
