/*
 * Serializable container for a deal's hotel packages: packageList holds PackageInfo groups, each
 * pairing a RoomInfo with the PackageCellInfo entries offered for that room. The constructor sets
 * nothing unless a runtime patch takes it over.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class DealPackageBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long dealId;

    public List<PackageInfo> packageList;

    public DealPackageBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c7d8e66a7e490a651e8a0003fd01ad2",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9c7d8e66a7e490a651e8a0003fd01ad2", new Class[0], void.class);
        }
    }

    /**
     * Non-static inner class, so each instance serializes with a reference to its enclosing
     * DealPackageBean, which is itself Serializable.
     */
    public class PackageInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<PackageCellInfo> packages;

        public RoomInfo roomInfo;

    }
}
