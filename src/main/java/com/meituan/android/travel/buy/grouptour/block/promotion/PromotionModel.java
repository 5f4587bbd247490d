/*
 * Holds the promotion response together with the traveller counts, prices, fee rules and current
 * selection that GroupTourPromotionBlock reads. Its loading and pendingSelection flags decide
 * whether onViewReady rebuilds the section or only refreshes it.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;

public class PromotionModel extends ValueHolder<TravelGroupTourBuyOrderPromotionResponseData> {

	public int adultCount = 1;

	public int adultPrice;

	public boolean allowFullDiscount = true;

	public int childCount;

	public int childPrice;

	public boolean hasChildren;

	public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion;

	public TravelGroupTourBuyOrderPromotionResponseData.Promotion selectedPromotion;

	public Voucher selectedVoucher;

	public int selectionMode;

	public String expectedKey;

	public String fallbackTip;

	/**
	 * Adults are grouped in twos by default. The extra fee check tests adultCount modulo this
	 * value.
	 */
	public int groupSize = 2;

	public boolean needExtraFee;

	public int extraFee;

	/**
	 * Set to request a full rebuild. onViewReady clears it after rebuilding.
	 */
	public boolean loading = false;

	public boolean pendingSelection = false;
}
