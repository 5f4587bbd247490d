/*
 * Wraps one PackageDescriptionData as the ValueHolder value, which views read back through
 * getValue.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class PackageDescriptionViewModel extends ValueHolder<PackageDescriptionData> {
    public PackageDescriptionViewModel(PackageDescriptionData data) {
        setValue(data);
    }
}
