package com.meituan.android.travel.trip.list;

import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The trip category selected on the trip list, shared by its pages.
 */
public class TripCategoryHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TripCategoryWithTempInfo category;
}
