/*
 * Collects the inputs of an order from RipperModel events into one OrderDataEvent and the fields
 * beside it, then turns them into request parameters. The constructor subscribes to eight event
 * streams. The combine-bean, count, promotion, voucher and stock handlers write their part of
 * submitData, and the stock handler also writes dateParams. Each then calls updateOrderData, which
 * recomputes reduceCount, promotionPrice and payPrice and puts submitData back into the model. The
 * use-day, contact and visitor handlers only store state. The fill methods read the stored state
 * and write entries into a map supplied by the caller.
 */
package com.meituan.android.travel.buy.hotelx.controller;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.hotelx.block.submit.OrderDataEvent;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.hoteltrip.ordercreate.retrofit.TripPlayTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public final class TravelHotelXSubmitController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last value from "contact_changed_event", stored as given, null included. No recompute
     * follows.
     */
    public TravelContacts contacts;
    /**
     * Only "startDate" is written here, from the stock date by the stock handler; this class does
     * not read it back.
     */
    public HashMap<String, String> dateParams;
    /**
     * Model used for every subscription and as the target of updateOrderData's publish.
     */
    public RipperModel ripper;
    /**
     * Sent as skuId in both "detail" and "activeDetail".
     */
    public long skuId;
    /**
     * Holds keys and values from "use_day_changed_event" maps, later turned into TripPlayTime
     * entries by fillStartPlayDates. Events merge into it rather than replace it.
     */
    HashMap<String, String> playDateMap;
    public String note;
    /**
     * A single OrderDataEvent instance, mutated in place by the handlers and republished by
     * updateOrderData each time.
     */
    public OrderDataEvent submitData;
    /**
     * Last value from "visitor_changed_event", null included.
     */
    public TravelVisitorsPackage visitors;

    public TravelHotelXSubmitController(final long skuId, RipperModel ripper) {
        Object[] objArr = {new Long(skuId), ripper};
        // A redirect that handles the constructor returns before any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9a2447d89c244f22609a1b2787add8b1", 6917529027641081856L, new Class[]{Long.TYPE, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9a2447d89c244f22609a1b2787add8b1", new Class[]{Long.TYPE, RipperModel.class}, Void.TYPE);
            return;
        }
        this.ripper = ripper;
        this.skuId = skuId;
        // These containers are created before the subscriptions below, since every handler writes
        // into one of them.
        this.submitData = new OrderDataEvent();
        this.dateParams = new HashMap<>();
        this.playDateMap = new HashMap<>();
        Object[] objArr2 = new Object[0];
        // This second check guards the subscription step. If a redirect handles it, the
        // constructor returns with the containers built but no handler subscribed.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "c31e10ef088c79eb24ddce265cebc87f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "c31e10ef088c79eb24ddce265cebc87f", new Class[0], Void.TYPE);
            return;
        }
        // Events with a null bean, or whose getBuyFormData() returns null, are ignored. Otherwise defaultCount
        // sets buyCount before any count change arrives.
        ripper.getObservable(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class).subscribe(new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXCombineBean travelHotelXCombineBean) {
                TravelHotelXCombineBean travelHotelXCombineBean2 = travelHotelXCombineBean;
                Object[] objArr3 = {travelHotelXCombineBean2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "f0b57027962e98fc84cfa413950e9a39", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "f0b57027962e98fc84cfa413950e9a39", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean2 != null && travelHotelXCombineBean2.getBuyFormData() != null) {
                    TravelHotelXSubmitController.this.submitData.buyCount = travelHotelXCombineBean2.primaryData.data.defaultCount;
                    TravelHotelXSubmitController.updateOrderData(TravelHotelXSubmitController.this);
                }
            }
        });
        // A new value replaces buyCount, and the prices are recomputed at once.
        ripper.getObservable("count_changed_event", Integer.class, null).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                Integer num2 = num;
                Object[] objArr3 = {num2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "315568ff2ba1d05fafdaefd126a6db61", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "315568ff2ba1d05fafdaefd126a6db61", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // The count event carries only the count; price, promotion and voucher fields keep
                // their last values for the recompute.
                TravelHotelXSubmitController.this.submitData.buyCount = num2;
                TravelHotelXSubmitController.updateOrderData(TravelHotelXSubmitController.this);
            }
        });
        ripper.getObservable("promotion_changed_event", TravelHotelXPromotionData.class, null).subscribe(new Action1<TravelHotelXPromotionData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXPromotionData travelHotelXPromotionData) {
                TravelHotelXPromotionData travelHotelXPromotionData2 = travelHotelXPromotionData;
                Object[] objArr3 = {travelHotelXPromotionData2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "147b89a73da908fcf0dccf8e2f8afc19", 4611686018427387904L, new Class[]{TravelHotelXPromotionData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "147b89a73da908fcf0dccf8e2f8afc19", new Class[]{TravelHotelXPromotionData.class}, Void.TYPE);
                    return;
                }
                if (travelHotelXPromotionData2 != null) {
                    // promotionAmount is treated as a per-unit discount, because updateOrderData
                    // multiplies it by reduceCount.
                    TravelHotelXSubmitController.this.submitData.promotionAmount = travelHotelXPromotionData2.discountPrice;
                    TravelHotelXSubmitController.this.submitData.canBuyNum = travelHotelXPromotionData2.canBuyNum;
                    TravelHotelXSubmitController.this.submitData.activeId = travelHotelXPromotionData2.activeId;
                    // When the promotion cannot be combined with a card, the voucher value and
                    // code are cleared. Then updateOrderData and fillActiveDetail see no
                    // voucher.
                    if (!travelHotelXPromotionData2.canUseCardsMeanWhile) {
                        TravelHotelXSubmitController.this.submitData.voucherPrice = 0;
                        TravelHotelXSubmitController.this.submitData.voucherCode = null;
                    }
                } else {
                    // A null promotion sets canBuyNum to zero, so updateOrderData sets reduceCount and promotionPrice to 0 and
                    // fillActiveDetail leaves out activeId. promotionAmount and activeId keep their old values but add
                    // nothing.
                    TravelHotelXSubmitController.this.submitData.canBuyNum = 0;
                }
                TravelHotelXSubmitController.updateOrderData(TravelHotelXSubmitController.this);
            }
        });
        ripper.getObservable("promotion_voucher_event", Voucher.class, null).subscribe(new Action1<Voucher>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Voucher voucher) {
                Voucher voucher2 = voucher;
                Object[] objArr3 = {voucher2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "ae485cd0d11094d8bc01fd9b567ce315", 4611686018427387904L, new Class[]{Voucher.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "ae485cd0d11094d8bc01fd9b567ce315", new Class[]{Voucher.class}, Void.TYPE);
                    return;
                }
                // A null voucher clears both the code and the value, so removing a voucher takes voucherPrice
                // back out of payPrice.
                if (voucher2 != null) {
                    TravelHotelXSubmitController.this.submitData.voucherCode = voucher2.getCode();
                    TravelHotelXSubmitController.this.submitData.voucherPrice = voucher2.getValue();
                } else {
                    TravelHotelXSubmitController.this.submitData.voucherCode = null;
                    TravelHotelXSubmitController.this.submitData.voucherPrice = 0;
                }
                TravelHotelXSubmitController.updateOrderData(TravelHotelXSubmitController.this);
            }
        });
        // "price_stock_day_changed_event" is also observed by TravelHotelXOrderCoreController,
        // which sets its check-in date from the same date. The two handlers update their own state
        // independently.
        ripper.getObservable("price_stock_day_changed_event", TravelHotelXStocks.class, null).subscribe(new Action1<TravelHotelXStocks>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXStocks travelHotelXStocks) {
                TravelHotelXStocks travelHotelXStocks2 = travelHotelXStocks;
                Object[] objArr3 = {travelHotelXStocks2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "65ab85eadbe540e28db5e734722d835b", 4611686018427387904L, new Class[]{TravelHotelXStocks.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "65ab85eadbe540e28db5e734722d835b", new Class[]{TravelHotelXStocks.class}, Void.TYPE);
                    return;
                }
                // Null stock events are ignored, and the last startDate and price are kept.
                if (travelHotelXStocks2 != null) {
                    // The date is stored as its String.valueOf text. price becomes the unit price
                    // that updateOrderData multiplies by buyCount.
                    TravelHotelXSubmitController.this.dateParams.put("startDate", String.valueOf(travelHotelXStocks2.date));
                    TravelHotelXSubmitController.this.submitData.price = travelHotelXStocks2.price;
                    TravelHotelXSubmitController.updateOrderData(TravelHotelXSubmitController.this);
                }
            }
        });
        ripper.getObservable("use_day_changed_event", HashMap.class, null).subscribe(new Action1<HashMap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(HashMap hashMap) {
                HashMap hashMap2 = hashMap;
                Object[] objArr3 = {hashMap2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "5ad8fe590c7114b2a563ae6ed0591f49", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "5ad8fe590c7114b2a563ae6ed0591f49", new Class[]{HashMap.class}, Void.TYPE);
                    return;
                }
                // Entries merge into playDateMap: a key seen before is overwritten, keys missing
                // from this event stay, and keys that are not Strings are skipped. Values are cast
                // to String, so a value of another type throws ClassCastException inside the
                // handler. No recompute follows, since play dates enter no price.
                for (Object obj : hashMap2.keySet()) {
                    if (obj instanceof String) {
                        String str = (String) obj;
                        if (hashMap2.containsKey(str)) {
                            TravelHotelXSubmitController.this.playDateMap.put(str, (String) hashMap2.get(str));
                        }
                    }
                }
            }
        });
        ripper.getObservable("contact_changed_event", TravelContacts.class, null).subscribe(new Action1<TravelContacts>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelContacts travelContacts) {
                TravelContacts travelContacts2 = travelContacts;
                Object[] objArr3 = {travelContacts2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "3688a105d6cd2534a0bc0a7ce9e89f7a", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "3688a105d6cd2534a0bc0a7ce9e89f7a", new Class[]{TravelContacts.class}, Void.TYPE);
                } else {
                    TravelHotelXSubmitController.this.contacts = travelContacts2;
                }
            }
        });
        ripper.getObservable("visitor_changed_event", TravelVisitorsPackage.class, null).subscribe(new Action1<TravelVisitorsPackage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelVisitorsPackage travelVisitorsPackage) {
                TravelVisitorsPackage travelVisitorsPackage2 = travelVisitorsPackage;
                Object[] objArr3 = {travelVisitorsPackage2};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "8c9f82e27c63421185231808a466f2db", 4611686018427387904L, new Class[]{TravelVisitorsPackage.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "8c9f82e27c63421185231808a466f2db", new Class[]{TravelVisitorsPackage.class}, Void.TYPE);
                } else {
                    TravelHotelXSubmitController.this.visitors = travelVisitorsPackage2;
                }
            }
        });
    }

    // Recomputes the discounted count and the prices, then publishes the order data.
    public static void updateOrderData(TravelHotelXSubmitController travelHotelXSubmitController) {
        // The combine-bean, count, promotion, voucher and stock handlers each call this after
        // writing their field. The published data therefore reflects the last value of each of
        // those inputs.
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, travelHotelXSubmitController, changeQuickRedirect, false, "f3fe9e2308eb8ff1874510558889375a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, travelHotelXSubmitController, changeQuickRedirect, false, "f3fe9e2308eb8ff1874510558889375a", new Class[0], Void.TYPE);
            return;
        }
        // reduceCount = min(canBuyNum, buyCount) and promotionPrice = promotionAmount × reduceCount.
        // Example: buyCount 3, canBuyNum 2 and promotionAmount 20 give reduceCount 2 and promotionPrice 40.
        // When canBuyNum equals buyCount, the else branch runs and gives the same result.
        if (travelHotelXSubmitController.submitData.canBuyNum > travelHotelXSubmitController.submitData.buyCount) {
            travelHotelXSubmitController.submitData.promotionPrice = travelHotelXSubmitController.submitData.promotionAmount * travelHotelXSubmitController.submitData.buyCount;
            travelHotelXSubmitController.submitData.reduceCount = travelHotelXSubmitController.submitData.buyCount;
        } else {
            travelHotelXSubmitController.submitData.promotionPrice = travelHotelXSubmitController.submitData.promotionAmount * travelHotelXSubmitController.submitData.canBuyNum;
            travelHotelXSubmitController.submitData.reduceCount = travelHotelXSubmitController.submitData.canBuyNum;
        }
        // payPrice = price × buyCount − promotionPrice − voucherPrice. Continuing the example with price 100
        // and voucherPrice 10 gives 300 − 40 − 10 =
        // 250. No lower bound is applied, so a voucher larger than the rest makes payPrice negative.
        travelHotelXSubmitController.submitData.payPrice = (travelHotelXSubmitController.submitData.price * travelHotelXSubmitController.submitData.buyCount) - travelHotelXSubmitController.submitData.promotionPrice;
        travelHotelXSubmitController.submitData.payPrice -= travelHotelXSubmitController.submitData.voucherPrice;
        // The same submitData object is put back under the OrderDataEvent class key only after
        // reduceCount, promotionPrice and payPrice are all set.
        travelHotelXSubmitController.ripper.putValue(Event.getKey(OrderDataEvent.class), travelHotelXSubmitController.submitData);
    }

    /**
     * Writes "activeDetail" as a one-element JSON array when updateOrderData left reduceCount
     * above zero or a voucher code is set. Otherwise it removes the key, so a map reused across
     * requests carries no stale discount. Its values depend on updateOrderData having run after
     * the latest promotion and voucher events. Example with only a voucher of value 10:
     * reduceCount 0 means no activeId, so the object holds skuId, code, discountPriceFen 10 and
     * discountNum 1.
     */
    public void fillActiveDetail(HashMap<String, String> params) {
        Object[] objArr = {params};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df8ed7d7ec0a59cb9fc0dc36262f96c2", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df8ed7d7ec0a59cb9fc0dc36262f96c2", new Class[]{HashMap.class}, Void.TYPE);
        } else if (this.submitData.reduceCount <= 0 && TextUtils.isEmpty(this.submitData.voucherCode)) {
            if (params.containsKey("activeDetail")) {
                params.remove("activeDetail");
            }
        } else {
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("skuId", this.skuId);
                int i2 = 0;
                // A promotion counts only through reduceCount. With canBuyNum 0 or buyCount 0 it
                // is left out entirely, activeId included.
                if (this.submitData.reduceCount > 0) {
                    jSONObject.put("activeId", this.submitData.activeId);
                    // promotionAmount is added once, not multiplied by reduceCount. With reduceCount 2,
                    // promotionAmount 20 and a voucher with
                    // value 10, discountPriceFen is 30 and discountNum is 3.
                    i2 = 0 + this.submitData.promotionAmount;
                }
                if (!TextUtils.isEmpty(this.submitData.voucherCode)) {
                    i2 += this.submitData.voucherPrice;
                    jSONObject.put("code", this.submitData.voucherCode);
                }
                jSONObject.put("discountPriceFen", i2);
                jSONObject.put("discountNum", this.submitData.reduceCount + (TextUtils.isEmpty(this.submitData.voucherCode) ? 0 : 1));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            jSONArray.put(jSONObject);
            // String.valueOf on the array yields its JSON text, which is what the request map
            // stores.
            params.put("activeDetail", String.valueOf(jSONArray));
        }
    }

    /**
     * Always overwrites "detail" with one JSON object of skuId and the current buyCount. For skuId
     * 7 and buyCount 2 the value is [{"skuId":7,"count":2}].
     */
    public void fillDetailParams(HashMap<String, String> params) {
        Object[] objArr = {params};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2aebfd8b3bfb794319e1c2ce2358590a", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2aebfd8b3bfb794319e1c2ce2358590a", new Class[]{HashMap.class}, Void.TYPE);
            return;
        }
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("skuId", this.skuId);
            jSONObject.put("count", this.submitData.buyCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jSONArray.put(jSONObject);
        params.put("detail", String.valueOf(jSONArray));
    }

    /**
     * Returns false and leaves the map untouched when no use day was received. Otherwise it writes
     * "startPlayDateStr" as GsonProvider2.JsonUtils.toJson of a list with one TripPlayTime per
     * playDateMap entry, resId from the key and useday from the value, and returns true. The
     * entries follow HashMap iteration order, which is not sorted.
     */
    public boolean fillStartPlayDates(HashMap<String, String> hashMap) {
        Object[] objArr = {hashMap};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "372bf139ec58c5c9ca554999ab8de9a7", 4611686018427387904L, new Class[]{HashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "372bf139ec58c5c9ca554999ab8de9a7", new Class[]{HashMap.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.playDateMap != null && this.playDateMap.size() > 0) {
            List<TripPlayTime> arrayList = new ArrayList<>();
            try {
                for (String str : this.playDateMap.keySet()) {
                    TripPlayTime tripPlayTime = new TripPlayTime();
                    tripPlayTime.resId = str;
                    new SimpleDateFormat("yyyy-MM-dd").setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    tripPlayTime.useday = this.playDateMap.get(str);
                    arrayList.add(tripPlayTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            hashMap.put("startPlayDateStr", GsonProvider2.JsonUtils.toJson(arrayList));
            return true;
        }
        return false;
    }
}
