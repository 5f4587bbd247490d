/*
 * Extends the order item row for an insurance option; setData binds the base row and then ticks
 * the checkbox from isInsuranceSelected.
 */
package com.meituan.android.travel.widgets;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelOrderInsuranceItemView extends TravelOrderItemView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface InsuranceData extends OrderItemData {
        boolean isInsuranceSelected();
    }

    protected TravelOrderInsuranceItemView() {
        super(null, null, 0);
    }

    public void setData(InsuranceData insuranceData) {
        if (PatchProxy.isSupport(new Object[]{insuranceData}, this, changeQuickRedirect, false, "87a9cb3a543a34d42634618708701bf8", 4611686018427387904L, new Class[]{InsuranceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceData}, this, changeQuickRedirect, false, "87a9cb3a543a34d42634618708701bf8", new Class[]{InsuranceData.class}, Void.TYPE);
            return;
        }
        // The base row is bound first, and the data is then also stored in the inherited data
        // field, null included.
        super.setData((OrderItemData) insuranceData);
        this.data = insuranceData;
        if (insuranceData != null) {
            // On null the checkbox keeps whatever state it had before.
            this.checkBox.setChecked(insuranceData.isInsuranceSelected());
        }
    }
}
