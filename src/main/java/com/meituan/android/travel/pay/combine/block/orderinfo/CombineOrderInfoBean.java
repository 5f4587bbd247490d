/*
 * Carries the details shown on the combined payment result: deal id, order info, refund rule and
 * title. OrderInfoPresenter fills the package-private fields directly, and OrderInfoView and
 * OrderInfoModel read them.
 */
package com.meituan.android.travel.pay.combine.block.orderinfo;

import com.meituan.android.travel.pay.bean.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class CombineOrderInfoBean implements Serializable {
    /**
     * OrderInfoPresenter also checks this patch hook before it assigns dealId.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    long dealId;
    OrderInfo orderInfo;
    String refundRule;
    String title;

    public CombineOrderInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f9326a1c245c2f4eab60d5ba50be59b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f9326a1c245c2f4eab60d5ba50be59b", new Class[0], Void.TYPE);
        }
    }
}
