/*
 * Holds a whole package order: ids, contact details, count, price, timing values and status, the
 * nested OrderDeal and OrderSupplier, and lists of OrderLandscape and OrderProgress entries. The
 * class is Serializable, and each nested type shown here also implements Serializable. Its
 * constructor assigns nothing beyond the PatchProxy check.
 */
package com.meituan.android.travel.hoteltrip.payresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageOrder implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean canUserCancelOrder;
    /**
     * checkInDate, dealName, orderDetailUrl, status, statusText and statusTitle are
     * package-private, so other classes in the payresult package can read them directly. All other
     * fields are private.
     */
    long checkInDate;
    private String confirmInfo;
    private String contactName;
    private String contactPhone;
    private int count;
    private long createTime;
    private OrderDeal deal;
    private long dealId;
    String dealName;
    private long id;
    private List<OrderLandscape> landscapeDates;
    String orderDetailUrl;
    private long payTime;
    private long payTimeout;
    private int price;
    private List<OrderProgress> processList;
    int status;
    String statusText;
    String statusTitle;
    private OrderSupplier supplier;

    public TripPackageOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968e60b6b7ba2978f47c45c15e9e80f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968e60b6b7ba2978f47c45c15e9e80f2", new Class[0], Void.TYPE);
        }
    }
}
