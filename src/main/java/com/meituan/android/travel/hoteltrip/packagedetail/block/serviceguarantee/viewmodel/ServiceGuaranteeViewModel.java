/*
 * Wraps a ServiceGuaranteeModel in the framework's ValueHolder so ServiceGuaranteeBlock2 can read
 * it through getValue.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServiceGuaranteeViewModel extends ValueHolder<ServiceGuaranteeModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ServiceGuaranteeViewModel(ServiceGuaranteeModel serviceGuaranteeModel) {
        if (PatchProxy.isSupport(new Object[]{serviceGuaranteeModel}, this, changeQuickRedirect, false, "08c2d24be0fb71624551b7cc2485a25a", 6917529027641081856L, new Class[]{ServiceGuaranteeModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceGuaranteeModel}, this, changeQuickRedirect, false, "08c2d24be0fb71624551b7cc2485a25a", new Class[]{ServiceGuaranteeModel.class}, Void.TYPE);
        } else {
            // The given model is stored as is through setValue, so later changes to its fields are
            // seen by anything reading getValue.
            setValue(serviceGuaranteeModel);
        }
    }
}
