/*
 * Models one discount voucher as a serializable bean that also answers the ShareableDiscount and
 * VoucherInfo queries. Amounts come from two sources: cent values set through the int setters win,
 * and the double fields are used, truncated, only while the cent fields still hold the
 * Integer.MIN_VALUE marker set in the constructor. Status is derived from stored codes: used and
 * expired flags equal to 1, voucherType 0, 1 or 3, business 1, 2 or 3, and a begin time in seconds
 * compared with the clock. Non-trivial methods first offer the call to PatchProxy through
 * changeQuickRedirect and skip their body when it handles it.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class Voucher implements ShareableDiscount, VoucherInfo, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private codes for business and voucherType. The checks below compare against the same
     * literal values 1, 2 and 3, not these names, so changing a constant alone changes no
     * behavior; MILLIS likewise equals the literal divisor in beginTimeOk.
     */
    private static final int BUSINESS_ALL = 3;
    private static final int BUSINESS_GROUP = 1;
    private static final int BUSINESS_SEAT = 2;
    private static final int FREE_CARD_TYPE = 3;
    private static final int MILLIS = 1000;
    private boolean appOnly;
    private long beginTime;
    private int business;
    private String cannotUseReasons;
    public boolean canuse;
    private String cid;
    private String code;
    private String comment;
    private String dealType;
    private String description;
    private String detailUrl;
    private String discountDesc;
    private int discountType;
    private long endTime;
    private int expired;
    private long id;
    private double maxReduce;
    private long orderId;
    private int platformLimit;
    private String title;
    private String type;
    public String url;
    private long useTime;
    private int used;
    private String voucheTypeDesc;
    private int voucherType;
    /**
     * value and minMoney are the double amounts, and valueByCent and minMoneyByCent are the int
     * cent amounts; Integer.MIN_VALUE in a cent field means no cent value was set.
     */
    private double value;
    private double minMoney;
    private int valueByCent;
    private int minMoneyByCent;
    /**
     * Selection state behind isChecked and setChecked; as a non-transient field it is part of the
     * serialized form.
     */
    private boolean checked;
    private boolean verifyOnlyVoucher;

    public Voucher() {
        // If a patch handles construction, the return skips the defaults below and both cent
        // fields stay at 0 instead of Integer.MIN_VALUE, so getValue and getMinMoney then return 0
        // and ignore the double fields.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "522b7bac3684ad496b730e0d2da3973f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "522b7bac3684ad496b730e0d2da3973f", new Class[0], Void.TYPE);
            return;
        }
        this.value = 0.0d;
        this.minMoney = 0.0d;
        // The Integer.MIN_VALUE marker leaves the cent amounts unset, so the getters fall back to
        // the double amounts until an int setter is called.
        this.valueByCent = Integer.MIN_VALUE;
        this.minMoneyByCent = Integer.MIN_VALUE;
        this.checked = false;
        this.verifyOnlyVoucher = false;
    }

    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ca10c5d7223e66f139047dbec9ac7488", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ca10c5d7223e66f139047dbec9ac7488", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return this.discountType;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getDiscountDesc() {
        return this.discountDesc;
    }

    public String getMgeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6190a7adf28fb4881124241601807af", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6190a7adf28fb4881124241601807af", new Class[0], String.class);
        }
        // Joins business and id with an underscore; e.g. business 1 and id 42 give "1_42".
        return getBusiness() + "_" + getId();
    }

    public void setMaxReduce(double maxReduce) {
        if (PatchProxy.isSupport(new Object[]{new Double(maxReduce)}, this, changeQuickRedirect, false, "f5a3ea36f260402a2d443311c817ea63", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(maxReduce)}, this, changeQuickRedirect, false, "f5a3ea36f260402a2d443311c817ea63", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.maxReduce = maxReduce;
    }

    public double getMaxReduce() {
        return this.maxReduce;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return this.cid;
    }

    public void setVoucheTypeDesc(String voucheTypeDesc) {
        this.voucheTypeDesc = voucheTypeDesc;
    }

    public String getVoucheTypeDesc() {
        return this.voucheTypeDesc;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public boolean showVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20506b2ec48c43fc9b35088e29fc999e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20506b2ec48c43fc9b35088e29fc999e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The voucher is shown only with a non-empty discount description, type description and
        // title.
        boolean hasDiscountDesc = !TextUtils.isEmpty(getDiscountDesc());
        boolean hasTypeDesc = !TextUtils.isEmpty(getVoucherTypeDesc());
        boolean hasTitle = !TextUtils.isEmpty(getTitle());
        // A long joined with "" is never empty (id 0 gives "0"), so hasId and hasEndTime are
        // always true and the result depends only on the three string checks.
        boolean hasId = !TextUtils.isEmpty(getId() + "");
        boolean hasEndTime = !TextUtils.isEmpty(getEndTime() + "");
        if (hasDiscountDesc && hasTypeDesc && hasTitle && hasId && hasEndTime) {
            return true;
        }
        return false;
    }

    public boolean isAppOnly() {
        return this.appOnly;
    }

    public void setAppOnly(boolean appOnly) {
        this.appOnly = appOnly;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "6de7d36fc9a62ed48c7f7d7d0cd7549e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "6de7d36fc9a62ed48c7f7d7d0cd7549e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.endTime = endTime;
    }

    public int getExpiredFlag() {
        return this.expired;
    }

    public void setExpiredFlag(int expired) {
        this.expired = expired;
    }

    @Override
    public int getMinMoney() {
        // A set cent value wins. Otherwise the double is cast to int, which drops the fraction:
        // minMoney 12.9 with no cent value gives 12. After setMinMoney(500) the result is 500,
        // whatever minMoney holds.
        return this.minMoneyByCent == Integer.MIN_VALUE ? this.minMoney == 0.0d ? 0 : (int) this.minMoney : this.minMoneyByCent;
    }

    /**
     * Takes cents; the double minMoney has no setter in this class.
     */
    public void setMinMoney(int minMoneyByCent) {
        this.minMoneyByCent = minMoneyByCent;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "d4c9080add56e7c40c755c1f809c1831", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "d4c9080add56e7c40c755c1f809c1831", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.orderId = orderId;
    }

    @Override
    public int getPlatformLimit() {
        return this.platformLimit;
    }

    /**
     * Reports the type field as the limit description, the same value getType returns.
     */
    @Override
    public String getLimitDesc() {
        return this.type;
    }

    public void setPlatformLimit(int platformLimit) {
        this.platformLimit = platformLimit;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUseTime() {
        return this.useTime;
    }

    public void setUseTime(long useTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(useTime)}, this, changeQuickRedirect, false, "d10622d71b80cd9395b5337e4265b28f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(useTime)}, this, changeQuickRedirect, false, "d10622d71b80cd9395b5337e4265b28f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.useTime = useTime;
    }

    public int getUsedFlag() {
        return this.used;
    }

    public void setUsedFlag(int used) {
        this.used = used;
    }

    @Override
    public int getValue() {
        // Same rule as getMinMoney: after setValue(150) this returns 150, while with only
        // setValue(2.5) it returns 2.
        return this.valueByCent == Integer.MIN_VALUE ? this.value == 0.0d ? 0 : (int) this.value : this.valueByCent;
    }

    /**
     * Java picks the overload by argument type: an int argument reaches this cent setter and a
     * double reaches the one below, so setValue(2) and setValue(2.0) fill different fields.
     */
    public void setValue(int valueByCent) {
        this.valueByCent = valueByCent;
    }

    public void setValue(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "98ed33cc8a0b9b5a6a216c4ca085f280", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "98ed33cc8a0b9b5a6a216c4ca085f280", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.value = value;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginTime)}, this, changeQuickRedirect, false, "2d4aa07082cde9e3dec956f058c01a19", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(beginTime)}, this, changeQuickRedirect, false, "2d4aa07082cde9e3dec956f058c01a19", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.beginTime = beginTime;
    }

    @Override
    public int getBusiness() {
        return this.business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    @Override
    public int getVoucherType() {
        return this.voucherType;
    }

    /**
     * Reads the same field as getVoucheTypeDesc; showVoucher uses this name.
     */
    public String getVoucherTypeDesc() {
        return this.voucheTypeDesc;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDealType() {
        return this.dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    @Override
    public boolean used() {
        // Only the flag value 1 counts as used; 0 or any other value reads as not used.
        return this.used == 1;
    }

    @Override
    public boolean expired() {
        // Only the flag value 1 counts as expired; any other value reads as not expired.
        return this.expired == 1;
    }

    public boolean beginTimeOk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f7852b867d0c18e82290d89544a1d52", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f7852b867d0c18e82290d89544a1d52", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (System.currentTimeMillis() / 1000 >= this.beginTime) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getID() {
        // The VoucherInfo ID is the voucher code, not the numeric id that getId returns.
        return this.code;
    }

    @Override
    public int getDiscount() {
        // Returns the raw cent field without getValue's fallback, so the result is
        // Integer.MIN_VALUE when only setValue(double) was used.
        return this.valueByCent;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean isShare() {
        // Every Voucher reports itself as shareable.
        return true;
    }

    public boolean isVerifyOnlyVoucher() {
        return this.verifyOnlyVoucher;
    }

    public void setVerifyOnlyVoucher(boolean verifyOnlyVoucher) {
        this.verifyOnlyVoucher = verifyOnlyVoucher;
    }

    public String getCannotUseReasons() {
        return this.cannotUseReasons;
    }

    @Override
    public boolean usable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16017e09ff6b33e53da0391e996ead90", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16017e09ff6b33e53da0391e996ead90", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!used() && !expired()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNormalVoucher() {
        // voucherType 0 is normal, 1 magic and 3 free card (the value of FREE_CARD_TYPE); any
        // other code matches none of these three checks.
        return this.voucherType == 0;
    }

    @Override
    public boolean isMagicVoucher() {
        return this.voucherType == 1;
    }

    public boolean isFreeCard() {
        return 3 == this.voucherType;
    }

    /**
     * Static, so a raw business code can be classified without a Voucher; PatchProxy gets null in
     * place of this.
     */
    public static boolean isGroupVoucher(int business) {
        if (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "f9536b910ab7787135959e1fceb9dc3c", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "f9536b910ab7787135959e1fceb9dc3c", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (business == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSeatVoucher(int business) {
        if (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "d528378f105780d2f28a92dd85b9104f", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "d528378f105780d2f28a92dd85b9104f", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (business == 2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAllBusinessVoucher(int business) {
        if (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "9830e8442b15ed5074283393fe93cc2c", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, changeQuickRedirect, true, "9830e8442b15ed5074283393fe93cc2c", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (business == 3) {
            return true;
        } else {
            return false;
        }
    }
}
