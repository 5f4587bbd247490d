/*
 * Action that carries the info of a clicked package cell in a public field, built on the
 * BaseAction type.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.PackageCellInfo;

public final class CellClickAction extends BaseAction<PackageCellInfo> {

    public PackageCellInfo cellInfo;

    public CellClickAction(PackageCellInfo info) {
        this.cellInfo = info;
    }
}
