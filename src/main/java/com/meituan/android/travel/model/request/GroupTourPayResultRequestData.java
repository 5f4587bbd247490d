/*
 * Holds the details for a group tour payment result: adult and child counts, room count, total
 * price, title, travel date, supplier, note, a list of promise strings and an integer result code.
 * Numbers start at 0 and references at null, since the constructor sets nothing unless a Robust
 * patch replaces its body.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

/**
 * Fields are filled by Gson and read directly by the group tour pay result page; there are no
 * accessors.
 */
@NoProguard
public class GroupTourPayResultRequestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adultQuantity;
    public int childQuantity;
    public List<String> promises;
    /**
     * An int code whose meaning is not fixed by this class; it stays 0 until assigned.
     */
    public int result;
    /**
     * A double, so amounts such as 0.1 are held as binary approximations rather than exact
     * decimals.
     */
    public double totalPrice;
    public int roomCount;
    public String title;
    public String travelDate;
    public String supplier;
    public String note;

    public GroupTourPayResultRequestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebfb962b18aa94a7718a8ae9a1ff8b96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebfb962b18aa94a7718a8ae9a1ff8b96", new Class[0], Void.TYPE);
        }
    }
}
