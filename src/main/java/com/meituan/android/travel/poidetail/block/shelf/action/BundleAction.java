/*
 * Carries an Android Bundle as the payload of a BaseAction typed on Bundle. The constructor asks
 * the Robust PatchProxy first, and only when no redirect is reported does it store the argument in
 * the public bundle field, which callers then read directly.
 */
package com.meituan.android.travel.poidetail.block.shelf.action;

import android.os.Bundle;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BundleAction extends BaseAction<Bundle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bundle bundle;

    public BundleAction(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1489297d76a2ac7585b002f4598302fe", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1489297d76a2ac7585b002f4598302fe", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            this.bundle = bundle;
        }
    }
}
