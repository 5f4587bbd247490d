/*
 * Action that carries the id of the package whose detail is wanted, held as a primitive long in a
 * public field.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;

public final class PackageDetailAction extends BaseAction<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long packageId;

    public PackageDetailAction(long packageId) {
        this.packageId = packageId;
    }
}
