/*
 * Wraps a list of TravelContacts visitors so it can be passed around as one object.
 */
package com.meituan.android.travel.buy.common.block.visitor.bean;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class TravelVisitorsPackage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<TravelContacts> visitors;

    public TravelVisitorsPackage(ArrayList<TravelContacts> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "23cb20e5f756a796e636a54bd040d94b", 6917529027641081856L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "23cb20e5f756a796e636a54bd040d94b", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            // Keeps the caller's list itself rather than a copy, so later changes to that list are
            // seen through visitors; the field stays null if a patch handles the constructor.
            this.visitors = arrayList;
        }
    }
}
