/*
 * Holds the payload for submitting a group-tour order: contact, visitors, travel date, total
 * price, voucher, promotions, ids and tracking strings. The fields are public, and @Keep stops
 * shrinking from renaming or removing them. Per-category quantities and unit prices live in
 * QuantityPriceEntity objects grouped under one ItemsEntity. The three set…QuantityPriceEntity
 * methods create that ItemsEntity on first use and each fills only its own slot, so they can be
 * called in any order and in any combination. PassengerEntity is a separate holder for cnName,
 * enName and a credentials map.
 */
package com.meituan.android.travel.model.request;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class TravelGroupTourSubmitOrderRequestData {
    /**
     * Null until one of the three setters below runs. Those setters only create it when it is null
     * and never replace an existing one, so earlier slots survive later calls.
     */
    public ItemsEntity items;
    public boolean shareable;
    public List<Map<String, Object>> visitors;
    private int defaultPlatform;
    public int platform;
    public Map<String, Object> contact;
    public String version;
    public int totalPrice;
    public String uuid;
    public String userid;
    public String fingerprint;
    public String travelDate;
    public Voucher magicCard;
    public String stid;
    public long cityId;
    public long dealId;
    public List<Long> poiIds;
    public String dataTrack;
    public TravelGroupTourBuyOrderPromotionResponseData.Promotion fullPromotion;
    public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion;
    public String promotionSource;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelGroupTourSubmitOrderRequestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a17e8cbe810977fe99213b587fe510d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a17e8cbe810977fe99213b587fe510d7", new Class[0], Void.TYPE);
            return;
        }
        // Both platform fields start at 4. When a Robust patch handles the constructor, it returns
        // before these lines and both fields stay 0.
        this.defaultPlatform = 4;
        this.platform = 4;
    }

    public void setAdultQuantityPriceEntity(QuantityPriceEntity quantityPriceEntity) {
        if (PatchProxy.isSupport(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "88ac18a9a85dd4b78c8aae8b95db2b31", 4611686018427387904L, new Class[]{QuantityPriceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "88ac18a9a85dd4b78c8aae8b95db2b31", new Class[]{QuantityPriceEntity.class}, Void.TYPE);
            return;
        }
        // Lazy creation means that after only this call, child and singleSupplement read as null.
        // Passing null clears the adult slot but leaves items in place.
        if (this.items == null) {
            this.items = new ItemsEntity();
        }
        this.items.setAdult(quantityPriceEntity);
    }

    public void setChildQuantityPriceEntity(QuantityPriceEntity quantityPriceEntity) {
        if (PatchProxy.isSupport(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "92006d406dedb48976d27fba40c0be34", 4611686018427387904L, new Class[]{QuantityPriceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "92006d406dedb48976d27fba40c0be34", new Class[]{QuantityPriceEntity.class}, Void.TYPE);
            return;
        }
        // Same lazy pattern as the adult setter; the adult and singleSupplement slots are left
        // untouched.
        if (this.items == null) {
            this.items = new ItemsEntity();
        }
        this.items.setChild(quantityPriceEntity);
    }

    public void setSingleSupplementQuantityPriceEntity(QuantityPriceEntity quantityPriceEntity) {
        if (PatchProxy.isSupport(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "6db20d3ac8217a7eb4b01cb2365430b6", 4611686018427387904L, new Class[]{QuantityPriceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{quantityPriceEntity}, this, changeQuickRedirect, false, "6db20d3ac8217a7eb4b01cb2365430b6", new Class[]{QuantityPriceEntity.class}, Void.TYPE);
            return;
        }
        // Same lazy pattern again; calling this first creates items with only singleSupplement
        // filled.
        if (this.items == null) {
            this.items = new ItemsEntity();
        }
        this.items.setSingleSupplement(quantityPriceEntity);
    }

    /**
     * Quantity and unit price for one traveller category, both long. The setters skip the
     * assignment when a patch is dispatched, so the previous value, initially 0, remains.
     */
    @Keep
    public static class QuantityPriceEntity {
        private long quantity;
        private long unitPrice;
        public static ChangeQuickRedirect changeQuickRedirect;

        public QuantityPriceEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7de47b27ee1231ab05ed485ab9903070", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7de47b27ee1231ab05ed485ab9903070", new Class[0], Void.TYPE);
            }
        }

        public void setQuantity(long j) {
            if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "4031db100aa61044272d46c9946c57e6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "4031db100aa61044272d46c9946c57e6", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.quantity = j;
            }
        }

        public void setUnitPrice(long j) {
            if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "1121b8e57925708494bf033c5128bd22", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "1121b8e57925708494bf033c5128bd22", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.unitPrice = j;
            }
        }

        public long getQuantity() {
            return this.quantity;
        }

        /**
         * Returns the stored long widened to double, so a unit price set as 1999 reads back as
         * 1999.0. Only whole values can be stored through setUnitPrice.
         */
        public double getUnitPrice() {
            return this.unitPrice;
        }
    }

    /**
     * Three independent category slots with plain getters and setters. A slot never set reads as
     * null, so callers must check each getter's result before use.
     */
    @Keep
    public static class ItemsEntity {
        private QuantityPriceEntity adult;
        private QuantityPriceEntity child;
        private QuantityPriceEntity singleSupplement;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f659363d80b0335d2234b4d205a3d38b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f659363d80b0335d2234b4d205a3d38b", new Class[0], Void.TYPE);
            }
        }

        public void setAdult(QuantityPriceEntity quantityPriceEntity) {
            this.adult = quantityPriceEntity;
        }

        public void setChild(QuantityPriceEntity quantityPriceEntity) {
            this.child = quantityPriceEntity;
        }

        public void setSingleSupplement(QuantityPriceEntity quantityPriceEntity) {
            this.singleSupplement = quantityPriceEntity;
        }

        public QuantityPriceEntity getAdult() {
            return this.adult;
        }

        public QuantityPriceEntity getChild() {
            return this.child;
        }

        public QuantityPriceEntity getSingleSupplement() {
            return this.singleSupplement;
        }
    }

    @Keep
    public static class PassengerEntity {
        private String cnName;
        private Map<String, String> credentials;
        private String enName;
        public static ChangeQuickRedirect changeQuickRedirect;

        public PassengerEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ac25615a1a95abe310b8f2e17701f12", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ac25615a1a95abe310b8f2e17701f12", new Class[0], Void.TYPE);
            }
        }

        public String getCnName() {
            return this.cnName;
        }

        public void setCnName(String str) {
            this.cnName = str;
        }

        public String getEnName() {
            return this.enName;
        }

        public void setEnName(String str) {
            this.enName = str;
        }

        /**
         * Hands out the very map that setCredentials stored; no copy is made in either direction,
         * so later changes to that map show up here.
         */
        public Map<String, String> getCredentials() {
            return this.credentials;
        }

        public void setCredentials(Map<String, String> map) {
            this.credentials = map;
        }
    }
}
