/*
 * Plain data holder for one ticket coupon, filled from JSON by Gson and Serializable for Java
 * serialization. Several fields take JSON keys that differ from their names, so a field can be
 * renamed only if its SerializedName annotation keeps the old key.
 */
package com.meituan.android.travel.ticket;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;
import com.sankuai.pay.model.bean.PriceCalendar;

import java.io.Serializable;

@NoProguard
public class Coupon implements Serializable {

	private static final int MILLIS_TO_SECOND = 1000;
	public static ChangeQuickRedirect changeQuickRedirect;
	private String code;
	@SerializedName("cid")
	private long id;
	private long orderId;
	@SerializedName("isused")
	private long isUsed;
	private long endtime;
	private long usetime;
	@SerializedName("good")
	private String goods;
	/**
	 * The JSON key status is stored here, so this field holds whatever that key carries, not a
	 * value computed locally.
	 */
	@SerializedName("status")
	private long refundStatus;
	private int refundDetailStatus;
	private long refundId;
	@SuppressWarnings("unused")
	private String refundMsg;
	private boolean refundMsgOnly = false;
	private int index;
	private PriceCalendar priceCalendar;

	public Coupon() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "383384c432c07d4c85a4a64be2ea59b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "383384c432c07d4c85a4a64be2ea59b8", new Class[0], Void.TYPE);
		} else {
			// The field initializer has already set this to false before the constructor body
			// runs, so both branches leave it false.
			refundMsgOnly = false;
		}
	}

}
