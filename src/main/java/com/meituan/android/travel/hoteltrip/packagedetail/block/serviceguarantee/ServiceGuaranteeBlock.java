/*
 * Ties a ServiceGuaranteePresenter to a RipperModel by passing both to the WeaverBlock
 * constructor; it adds no behavior.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ServiceGuaranteeBlock extends WeaverBlock {
    public ServiceGuaranteeBlock(ServiceGuaranteePresenter servicePresenter, RipperModel ripperModel) {
        super(servicePresenter, ripperModel);
    }
}
