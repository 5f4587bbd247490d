package com.meituan.android.travel.insurance.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tapping the space view cancels: it sets result 0 (RESULT_CANCELED) and then finishes. This is
 * the same outcome as a back press, so no selection is returned.
 */
public final class BuyInsuranceActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BuyInsuranceActivity activity;

    public BuyInsuranceActivity$1(BuyInsuranceActivity buyInsuranceActivity) {
        this.activity = buyInsuranceActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e6ce2798bfaf3523b9d6f9ae83a2acfd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e6ce2798bfaf3523b9d6f9ae83a2acfd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.setResult(0);
        this.activity.finish();
    }
}
