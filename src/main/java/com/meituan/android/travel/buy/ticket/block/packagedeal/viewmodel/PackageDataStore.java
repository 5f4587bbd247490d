/*
 * Keeps the package list of a package-deal response together with the flags it was loaded with.
 * loadPackages records the response and flags, then indexes each usable package by deal id. For
 * price-stock packages it also starts building the per-date calendar map through DateCellBuilder
 * and CalendarPriceAction. PackageDealPresenter later reads the packages, in insertion order, and
 * calendarEnabled from here.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import android.content.Context;

import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PackageDataStore {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PackageProductResponseData.ResponseData responseData;
    public boolean calendarEnabled;
    public boolean autoSelect;
    public int selectedDays;
    /**
     * A LinkedHashMap keeps packages in the order they were put, which is the order refreshDisplay
     * and getSelectableItems walk them.
     */
    public LinkedHashMap<Long, PackageProductResponseData.PackageProductData> packages;

    public PackageDataStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4882bbab4ef4ee4dcd695755bda3f55e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4882bbab4ef4ee4dcd695755bda3f55e", new Class[0], Void.TYPE);
            return;
        }
        this.responseData = null;
        this.calendarEnabled = false;
        this.autoSelect = false;
        // One day is the selection span until loadPackages sets another value.
        this.selectedDays = 1;
        this.packages = new LinkedHashMap<>();
    }

    /**
     * responseData must be non-null with a non-null packages list, or the loop throws
     * NullPointerException. The map is not cleared first, so entries from an earlier call stay
     * unless the same deal id comes again.
     */
    public final void loadPackages(WeakReference<Context> weakReference, PackageProductResponseData.ResponseData responseData, boolean calendarEnabled, boolean autoSelect, int selectedDays) {
        if (PatchProxy.isSupport(new Object[]{weakReference, responseData, new Byte(calendarEnabled ? (byte) 1 : (byte) 0), new Byte(autoSelect ? (byte) 1 : (byte) 0), new Integer(selectedDays)}, this, changeQuickRedirect, false, "4f44cd04870319f7b1c7cfb68aee9457", 4611686018427387904L, new Class[]{WeakReference.class, PackageProductResponseData.ResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, responseData, new Byte(calendarEnabled ? (byte) 1 : (byte) 0), new Byte(autoSelect ? (byte) 1 : (byte) 0), new Integer(selectedDays)}, this, changeQuickRedirect, false, "4f44cd04870319f7b1c7cfb68aee9457", new Class[]{WeakReference.class, PackageProductResponseData.ResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.responseData = responseData;
        this.calendarEnabled = calendarEnabled;
        this.autoSelect = autoSelect;
        this.selectedDays = selectedDays;
        for (PackageProductResponseData.PackageProductData packageProductData : responseData.packages) {
            // Packages that are null or lack baseInfo are skipped entirely, so every stored
            // package has baseInfo; findPriceStock and refreshDisplay rely on that.
            if (packageProductData != null && packageProductData.baseInfo != null) {
                if (PatchProxy.isSupport(new Object[]{weakReference, packageProductData}, this, changeQuickRedirect, false, "3acaaecad1520072bfec249f03f25e1f", 4611686018427387904L, new Class[]{WeakReference.class, PackageProductResponseData.PackageProductData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{weakReference, packageProductData}, this, changeQuickRedirect, false, "3acaaecad1520072bfec249f03f25e1f", new Class[]{WeakReference.class, PackageProductResponseData.PackageProductData.class}, Void.TYPE);
                } else if (packageProductData.baseInfo.isPriceStockType() && weakReference != null && weakReference.get() != null) {
                    Context context = weakReference.get();
                    // A fresh map is created before subscribing because CalendarPriceAction writes
                    // into it for every emitted cell.
                    packageProductData.priceStockInfo.calendarData = new HashMap<>();
                    new DateCellBuilder<>(context, packageProductData.priceStockInfo.priceStocks, null).load().subscribe(CalendarPriceAction.create(context, packageProductData));
                }
                // A repeated deal id replaces the stored package but keeps the position of its
                // first insertion.
                this.packages.put(Long.valueOf(packageProductData.baseInfo.dealId), packageProductData);
            }
        }
    }
}
