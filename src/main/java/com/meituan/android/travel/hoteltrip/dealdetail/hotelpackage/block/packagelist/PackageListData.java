/*
 * Mutable holder for the package list's state: the formatted check-in date string and the packages
 * returned for that date, which the presenter fills in separately.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist;

import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;

import java.util.ArrayList;
import java.util.List;

public class PackageListData {
    public String date;
    public List<DealPackageBean.PackageInfo> packages = new ArrayList();
}
