/*
 * Wraps a list of feature strings in a public field; the constructor stores the given list
 * reference, not a copy.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProductFeatureBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> productFeature;

    public ProductFeatureBean(List<String> list) {
        this.productFeature = list;
    }
}
