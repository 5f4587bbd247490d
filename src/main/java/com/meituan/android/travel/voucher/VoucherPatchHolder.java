/*
 * Holds only a static changeQuickRedirect handle and a constructor whose single step is the
 * PatchProxy redirect check; it has no state or behaviour of its own.
 */
package com.meituan.android.travel.voucher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoucherPatchHolder {
	public static ChangeQuickRedirect changeQuickRedirect;
	public VoucherPatchHolder() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f2f4f30edde667bf89781fd633c1294", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f2f4f30edde667bf89781fd633c1294", new Class[0], Void.TYPE);
		}
	}
}
