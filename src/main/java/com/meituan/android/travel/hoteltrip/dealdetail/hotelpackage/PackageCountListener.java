/*
 * Callback for changes in the number of packages a deal offers.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage;

public interface PackageCountListener {

    /**
     * Gets the package total, or -1 from PackageSessionCallback when the session has no price
     * stocks.
     */
    void onPackageCountChanged(int count);
}
