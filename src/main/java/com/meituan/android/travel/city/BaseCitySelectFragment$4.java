package com.meituan.android.travel.city;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener of the error overlay. It only forwards to onRetry, which does nothing unless a
 * subclass overrides it.
 */
public final class BaseCitySelectFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseCitySelectFragment fragment;

    public BaseCitySelectFragment$4(BaseCitySelectFragment baseCitySelectFragment) {
        this.fragment = baseCitySelectFragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c7a76f6e2fe4b3a72294e30e10058c3a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c7a76f6e2fe4b3a72294e30e10058c3a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.fragment.onRetry();
        }
    }
}
