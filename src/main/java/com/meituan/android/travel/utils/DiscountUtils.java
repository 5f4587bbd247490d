/*
 * Chooses which full-reduction discount and which coupon apply to an order, and which notice to
 * show. selectDiscount is the entry point: it handles repeat picks and clashes itself and passes
 * every other case to selectBestDiscount. selectBestDiscount relies on isPayable to keep the
 * amount left to pay above zero. isCombinable returns true when a reduction and a coupon clash,
 * and selectDiscount treats that as a conflict. Every result is a DiscountSelection with the
 * reduction in the first slot and the coupon in the second.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscountUtils {
    /**
     * Every PatchProxy.isSupport check in this class reads this hook; when it holds a patch for a
     * method, PatchProxy.accessDispatch runs that patch and its result is returned instead of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DiscountUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ba0ea8483db50a2402cdf61a79e1bd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ba0ea8483db50a2402cdf61a79e1bd9", new Class[0], Void.TYPE);
        }
    }

    /**
     * The cases are tried in order. If no reduction is picked, or the one picked has the same ID
     * as previousReduction, only the coupon is kept. A clashing pair keeps the new reduction
     * without the coupon if the order stays payable; otherwise it falls back to previousReduction
     * plus the coupon. Both clash outcomes carry a notice that the reduction cannot be used with
     * the voucher. All other cases go to selectBestDiscount.
     */
    public static DiscountSelection selectDiscount(double orderPrice, ShareableDiscount selectedReduction, ShareableDiscount previousReduction, ShareableDiscount coupon) {
        DiscountSelection selection;
        if (PatchProxy.isSupport(new Object[]{new Double(orderPrice), selectedReduction, previousReduction, coupon}, null, changeQuickRedirect, true, "610b166cdc6c113d9bd64d36a4c97983", 4611686018427387904L, new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class, ShareableDiscount.class}, DiscountSelection.class)) {
            return (DiscountSelection) PatchProxy.accessDispatch(new Object[]{new Double(orderPrice), selectedReduction, previousReduction, coupon}, null, changeQuickRedirect, true, "610b166cdc6c113d9bd64d36a4c97983", new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class, ShareableDiscount.class}, DiscountSelection.class);
        }
        if (selectedReduction == null) {
            selection = new DiscountSelection(null, coupon, null);
        } else if (selectedReduction != null && previousReduction != null && TextUtils.equals(selectedReduction.getID(), previousReduction.getID())) {
            selection = new DiscountSelection(null, coupon, null);
        } else if (isCombinable(selectedReduction, coupon)) {
            // Example with price 100: a new reduction of 30 leaves 100 > 30, so the reduction is
            // kept and the coupon dropped; a reduction of 120 falls back to the previous reduction
            // plus the coupon.
            if (isPayable(orderPrice, selectedReduction.getDiscount())) {
                selection = new DiscountSelection(selectedReduction, null, "你所选的满减优惠不能与抵用券一起使用");
            } else {
                selection = new DiscountSelection(previousReduction, coupon, "你所选的满减优惠不能与抵用券一起使用");
            }
        } else {
            selection = selectBestDiscount(orderPrice, selectedReduction, coupon);
        }
        return selection;
    }

    // False when either discount is missing or both of them can be shared.
    public static boolean isCombinable(ShareableDiscount reduction, ShareableDiscount coupon) {
        // The result starts as true and only the check below clears it, so it stays true exactly
        // when both discounts are present and at least one has isShare() false.
        boolean result = true;
        if (PatchProxy.isSupport(new Object[]{reduction, coupon}, null, changeQuickRedirect, true, "2d5fa638d77ae5c9030607f4de89d73e", 4611686018427387904L, new Class[]{ShareableDiscount.class, ShareableDiscount.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{reduction, coupon}, null, changeQuickRedirect, true, "2d5fa638d77ae5c9030607f4de89d73e", new Class[]{ShareableDiscount.class, ShareableDiscount.class}, Boolean.TYPE)).booleanValue();
        }
        if (reduction == null || coupon == null || (reduction.isShare() && coupon.isShare())) {
            result = false;
        }
        return result;
    }

    /**
     * Missing discounts count as 0. Both are kept when the order stays payable after their sum.
     * Otherwise the larger one alone is kept if the order stays payable after it, with ties going
     * to the reduction. If neither passes, the result holds nothing and a notice that ordering is
     * not allowed. Examples at price 100: reduction 30 and coupon 50 keep both; 60 and 50 keep the
     * reduction; 30 and 80 keep the coupon; 120 and 110 keep neither.
     */
    public static DiscountSelection selectBestDiscount(double orderPrice, ShareableDiscount reduction, ShareableDiscount coupon) {
        if (PatchProxy.isSupport(new Object[]{new Double(orderPrice), reduction, coupon}, null, changeQuickRedirect, true, "98671a7f0773fbc376c94f2e93a142db", 4611686018427387904L, new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, DiscountSelection.class)) {
            return (DiscountSelection) PatchProxy.accessDispatch(new Object[]{new Double(orderPrice), reduction, coupon}, null, changeQuickRedirect, true, "98671a7f0773fbc376c94f2e93a142db", new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, DiscountSelection.class);
        }
        double reductionAmount = reduction != null ? reduction.getDiscount() : 0.0d;
        double couponAmount = coupon != null ? coupon.getDiscount() : 0.0d;
        if (isPayable(orderPrice, reductionAmount + couponAmount)) {
            return new DiscountSelection(reduction, coupon, null);
        }
        return (reductionAmount < couponAmount || !isPayable(orderPrice, reductionAmount)) ? (couponAmount > reductionAmount && isPayable(orderPrice, couponAmount)) ? new DiscountSelection(null, coupon, "订单金额不能为0，已默认选择最大优惠") : new DiscountSelection(null, null, "优惠后总价小于等于零，不允许下单") : new DiscountSelection(reduction, null, "订单金额不能为0，已默认选择最大优惠");
    }

    /**
     * True when compareDouble ranks orderPrice above diff, meaning something is still left to pay
     * once diff is taken off.
     */
    public static boolean isPayable(double orderPrice, double diff) {
        if (PatchProxy.isSupport(new Object[]{new Double(orderPrice), new Double(diff)}, null, changeQuickRedirect, true, "ffb52307a302d4d9ba90aa2436d79d19", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(orderPrice), new Double(diff)}, null, changeQuickRedirect, true, "ffb52307a302d4d9ba90aa2436d79d19", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return TravelCompatUtils.compareDouble(orderPrice, diff) > 0;
    }

    /**
     * Result of a selection: in this class primaryDiscount carries the reduction and
     * secondaryDiscount the coupon, and message is null when no notice is needed.
     */
    public static class DiscountSelection {
        public ShareableDiscount primaryDiscount;
        public ShareableDiscount secondaryDiscount;
        /**
         * Set only by the four-argument constructor; it stays null otherwise.
         */
        public ShareableDiscount tertiaryDiscount;
        public String message;

        public DiscountSelection(ShareableDiscount primaryDiscount, ShareableDiscount secondaryDiscount, String message) {
            this.primaryDiscount = primaryDiscount;
            this.secondaryDiscount = secondaryDiscount;
            this.message = message;
        }

        /**
         * Delegates to the three-argument constructor, then fills tertiaryDiscount.
         */
        public DiscountSelection(ShareableDiscount primaryDiscount, ShareableDiscount secondaryDiscount, String message, ShareableDiscount tertiaryDiscount) {
            this(primaryDiscount, secondaryDiscount, message);
            this.tertiaryDiscount = tertiaryDiscount;
        }
    }
}
