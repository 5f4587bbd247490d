package com.meituan.android.travel.widgets.guarantee;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Where the guarantee comes from: the travel guarantee service, its answer read as GuaranteeData.
 */
public final class GuaranteeRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuaranteeRepository() {
    }
}
