/*
 * Holds one progress step of an order: a title, a text, a long date and an int isChange, in
 * private fields with no accessors here. The class is Serializable, and its constructor does no
 * setup beyond the PatchProxy check.
 */
package com.meituan.android.travel.hoteltrip.payresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderProgress implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long date;
    private int isChange;
    private String text;
    private String title;

    public OrderProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4eb978bb5dc7f884a98d10031581de", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4eb978bb5dc7f884a98d10031581de", new Class[0], Void.TYPE);
        }
    }
}
