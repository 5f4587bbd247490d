/*
 * Groups the state of one combined-ticket order into four holders: deal configuration from the
 * booking requirements, the fields to submit, common submit extras and the result of submission.
 * The outer constructor creates all four, so callers can read and write their fields directly
 * without null checks. CoreDealConfigData also works out how many seconds are left before the time
 * of day held in frontierTime. SubmitResult can be cleared with reset so the same holder is reused
 * between submissions.
 */
package com.meituan.android.travel.buy.ticketcombine.bean;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.List;

public class TravelTicketCombineOrderCoreData {
	/**
	 * Same patch hook as in every holder below: when PatchProxy.isSupport matches, the method
	 * forwards to accessDispatch instead of running its body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public CommonSubmitData commonSubmitData;
	public CoreDealConfigData coreDealConfigData;
	public CoreSubmitData coreSubmitData;
	public SubmitResult submitResult;

	public static class CommonSubmitData {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String stid;

		public CommonSubmitData() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b266996318b6d9c12e5a659a6f28d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b266996318b6d9c12e5a659a6f28d9", new Class[0], Void.TYPE);
				return;
			}
			this.stid = null;
		}
	}

	public static class CoreDealConfigData {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Null means no time limit is known, which makes getRemainingSeconds report
		 * Long.MAX_VALUE.
		 */
		public TCBookRequireResponseData.AdvanceBuyTime frontierTime;
		public String directlyCommitUrl = null;
		public boolean calendarType = false;

		public CoreDealConfigData() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c127e5a3802f950013548464fa9dc34b", 6917529027641081856L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c127e5a3802f950013548464fa9dc34b", new Class[0], Void.TYPE);
			} else {
				this.frontierTime = null;
			}
		}

		/**
		 * Turns frontierTime.lastTime, read as minutes, into seconds and subtracts the seconds
		 * already passed in the day of j. The day's start is found by formatting j as a yyyy-MM-dd
		 * date with DateUtils.formatInChina and parsing it back with parseToMillis. A negative
		 * result means the time is already past. Both a missing frontierTime and any exception
		 * while formatting or parsing give Long.MAX_VALUE, so callers never see the limit as
		 * reached in those cases.
		 */
		public final long getRemainingSeconds(long j) {
			if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "5ee67304b4535582a23b3961a9af7112", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
				return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "5ee67304b4535582a23b3961a9af7112", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
			} else if (this.frontierTime == null) {
				return Long.MAX_VALUE;
			} else {
				try {
					// Example: lastTime 600 gives (600 % 60) * 60 + (600 / 60) * 3600 = 0 + 36000
					// seconds. If j is 32400 seconds after the day's start, the result is 36000 -
					// 32400 = 3600.
					return (((this.frontierTime.lastTime % 60L) * 60L) + ((this.frontierTime.lastTime / 60L) * 60L * 60L)) - ((j - DateUtils.parseToMillis(DateUtils.formatInChina(j, 8, new SimpleDateFormat("yyyy-MM-dd")))) / 1000);
				} catch (Exception e) {
					return Long.MAX_VALUE;
				}
			}
		}
	}

	public static class CoreSubmitData {
		public static ChangeQuickRedirect changeQuickRedirect;
		public TravelContacts contacts;
		public long dealId;
		public int quantity;
		public int sellPrice;
		public String travelDate;
		public List<TravelContacts> visitors;

		public CoreSubmitData() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f6366df2fbba47dee5998f04d20c08c", 6917529027641081856L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f6366df2fbba47dee5998f04d20c08c", new Class[0], Void.TYPE);
				return;
			}
			this.travelDate = null;
			this.sellPrice = 0;
			this.quantity = 0;
			this.contacts = null;
			this.visitors = null;
		}
	}

	public static class SubmitResult {
		public static ChangeQuickRedirect changeQuickRedirect;
		public long orderId;
		public String payToken;
		public String tradeNo;

		public SubmitResult() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f470d24e1244e74bb764c1e25d268b", 6917529027641081856L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72f470d24e1244e74bb764c1e25d268b", new Class[0], Void.TYPE);
			} else {
				// Starts from the same cleared values that reset sets later.
				reset();
			}
		}

		/**
		 * Clears the result so that an order id, trade number or pay token from an earlier
		 * submission is not read again. An orderId of 0 stands for no order.
		 */
		public final void reset() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1927e03f069baf331274b590b6a72719", 4611686018427387904L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1927e03f069baf331274b590b6a72719", new Class[0], Void.TYPE);
				return;
			}
			this.orderId = 0L;
			this.tradeNo = null;
			this.payToken = null;
		}
	}

	/**
	 * Creates every holder up front, so the four public fields are non-null after construction.
	 */
	public TravelTicketCombineOrderCoreData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5aee6850f2cf6fbada8689d3ff539a36", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5aee6850f2cf6fbada8689d3ff539a36", new Class[0], Void.TYPE);
			return;
		}
		this.coreDealConfigData = new CoreDealConfigData();
		this.coreSubmitData = new CoreSubmitData();
		this.commonSubmitData = new CommonSubmitData();
		this.submitResult = new SubmitResult();
	}
}
