/*
 * Serializable data holder for one promo code. It holds an end time, the goods it covers (JSON key
 * good), a refund message and a storage id, which is a subset of the coupon's fields plus the
 * storage id.
 */
package com.meituan.android.travel.ticket;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class Promocode implements Serializable {
	private static final int MILLIS_TO_SECOND = 1000;
	public static ChangeQuickRedirect changeQuickRedirect;
	private String code;
	private long endtime;
	@SerializedName("good")
	private String goods;
	@SuppressWarnings("unused")
	private String refundMsg;
	/**
	 * The initializer sets this to false before the constructor body runs, so the else branch
	 * below only repeats that value.
	 */
	private boolean refundMsgOnly = false;
	private String storageId;

	public Promocode() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2a23b9458e0facb7a457b78666f508e", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2a23b9458e0facb7a457b78666f508e", new Class[0], Void.TYPE);
		} else {
			refundMsgOnly = false;
		}
	}
}
