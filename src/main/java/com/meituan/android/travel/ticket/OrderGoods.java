/*
 * Data holder for one goods entry of an order, a name and a count. Unlike the coupon classes it
 * does not implement Serializable, and its constructor does nothing unless a patch is registered.
 */
package com.meituan.android.travel.ticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class OrderGoods {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String name;
	private int count;

	public OrderGoods() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db2a6f6f60355705c44b8b3c00fa1369", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db2a6f6f60355705c44b8b3c00fa1369", new Class[0], Void.TYPE);
		}
	}
}
