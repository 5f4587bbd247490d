/*
 * Builds a flat, display-ready SimpleDeal from a Deal: a formatted title and prices, sales or
 * rating text, and visibility flags derived from the deal's end time, start time, status and type.
 * createFromDeal fills the fields in one pass and calls isReservable for the reservation flag.
 * Deal times are treated as seconds and compared against ServerTime milliseconds divided by 1000.
 */
package com.meituan.android.travel.block.common;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class SimpleDeal implements Serializable {

    public static final String ARG_POI = "poi";
    public static final String ARG_DEAL = "deal";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String merchant;
    public String title;
    public String originalPrice;
    public String price;
    public int labelImageRes;
    public String solds;
    public String distance;
    public boolean showPoi;
    public boolean isBottomPoi;
    public String imageUrl;
    public String stid;
    public Deal deal;
    public boolean showNoBooking;
    public long id;
    /**
     * The visibility fields hold Android View visibility values: 0 for VISIBLE and 4 for
     * INVISIBLE.
     */
    public int timeoutVisibility;
    public int timeoutDrawable;
    /**
     * A string resource id, left at 0 unless the deal has ended, sold out or is about to end.
     */
    public int timeoutText;
    public String ps;
    public boolean showReservation;
    public boolean showSecurity;
    public int showType;
    public int isNewVisibility;
    public int isSecondVisibility;

    private static final int COLLECTION_TIMEOUT = 259200; //3天
    private static final int THOUSAND = 1000;

    public SimpleDeal(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c7a60e68e91c5d88e2bcdf8cbe78825", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c7a60e68e91c5d88e2bcdf8cbe78825", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads the deal's attributes JSON and returns true only when key "33" holds the number 1. A
     * null deal, an empty attribute string, an absent key, or any parse or conversion error all
     * yield false, and errors are logged through Ln.i.
     */
    public static boolean isReservable(Deal deal) {
        boolean reservable = false;
        if (PatchProxy.isSupport(new Object[]{deal}, null, changeQuickRedirect, true, "3d8ed906abb43c1d6b36c022b709ddc5", 4611686018427387904L, new Class[]{Deal.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{deal}, null, changeQuickRedirect, true, "3d8ed906abb43c1d6b36c022b709ddc5", new Class[]{Deal.class}, Boolean.TYPE)).booleanValue();
        }
        if (deal == null) {
            return false;
        }
        String str = deal.getAttributesJson();
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            JsonElement jsonElement = new JsonParser().parse(str);
            JsonObject json = jsonElement.getAsJsonObject();
            if (!json.has("33")) {
                return reservable;
            }
            JsonElement element = json.get("33");
            reservable = element.getAsInt() == 1;
            return reservable;
        } catch (Exception e) {
            roboguice.util.Ln.i(e);
            return reservable;
        }
    }

    /**
     * The deal must be non-null because its getters are called unguarded; sort may be null.
     */
    public static SimpleDeal createFromDeal(Resources resources, Deal deal, Query.Sort sort) {
        if (PatchProxy.isSupport(new Object[]{resources, deal, sort}, null, changeQuickRedirect, true, "31e814e7974067c12ed82db4a2b5bbe7", 4611686018427387904L, new Class[]{Resources.class, Deal.class, Query.Sort.class}, SimpleDeal.class)) {
            return (SimpleDeal) PatchProxy.accessDispatch(new Object[]{resources, deal, sort}, null, changeQuickRedirect, true, "31e814e7974067c12ed82db4a2b5bbe7", new Class[]{Resources.class, Deal.class, Query.Sort.class}, SimpleDeal.class);
        }
        SimpleDeal simpleDeal = new SimpleDeal();
        simpleDeal.id = deal.getId();
        simpleDeal.stid = deal.getStid();
        simpleDeal.deal = deal;
        // The preferred image URL is used when present; otherwise the plain image URL is
        // formatted.
        if (!TextUtils.isEmpty(deal.getPreferredImageUrl())) {
            simpleDeal.imageUrl = ImageUrlUtils.formatImageUrl(deal.getPreferredImageUrl());
        } else {
            simpleDeal.imageUrl = ImageUrlUtils.formatImageUrl(deal.getImageUrl());
        }
        simpleDeal.merchant = deal.getMerchant();
        String dealTitle = deal.getTitle();
        if (!TextUtils.isEmpty(dealTitle)) {
            int semi = dealTitle.indexOf(65306); // full-width colon '：'
            // Falls back to an ASCII colon, and the text after the colon is joined with the title
            // prefix. For "Spa：2 hours", semi is 3 and the title uses "2 hours". With no colon,
            // semi is -1 and substring(0) keeps the whole title; a colon at index 0 is also kept,
            // because the else branch takes substring(0).
            if (-1 == semi) {
                semi = dealTitle.indexOf(":");
            }
            if (0 != semi) {
                simpleDeal.title = resources.getString(R.string.deal_listitem_title_format, deal.getTitlePrefix(),
                        dealTitle.substring(semi + 1));
            } else {
                simpleDeal.title = resources.getString(R.string.deal_listitem_title_format, deal.getTitlePrefix(), dealTitle.substring(semi));
            }
        } else {
            simpleDeal.title = "";
        }
        // A non-normal deal type with a non-zero type value shows the original price as the main
        // price; every other deal shows the sale price. originalPrice below always holds the
        // formatted original price.
        boolean isMainDeal = (deal.getDealType() != null) && (!"normal".equals(deal.getDealType())) && (deal.getDealTypeValue().floatValue() != 0);
        if (isMainDeal) {
            simpleDeal.price = PriceFormatUtils.formatPrice(deal.getOriginalPrice());
        } else {
            simpleDeal.price = PriceFormatUtils.formatPrice(deal.getPrice());
        }
        simpleDeal.originalPrice = resources.getString(R.string.deal_listitem_price_format, PriceFormatUtils.formatPrice(deal.getOriginalPrice()));
        simpleDeal.labelImageRes = 0;
        // This is the remaining time in seconds. The deal has ended when it is zero or less, and
        // is about to end when it is under COLLECTION_TIMEOUT. Example: with 100000 seconds left,
        // timeout is false and aboutToEnd is true.
        boolean timeout = simpleDeal.deal.getEndTime() - ServerTime.currentTimeMillis() / THOUSAND <= 0;
        boolean aboutToEnd = !timeout
                && (simpleDeal.deal.getEndTime() - ServerTime.currentTimeMillis() / THOUSAND < COLLECTION_TIMEOUT);//3天内
        boolean finished = simpleDeal.deal.getStatus() == 1; //艹，1表示已售罄
        boolean isSecond = simpleDeal.deal.getSecondFlag() == 1L;
        boolean isToday = DateTimeUtils.isToday(simpleDeal.deal.getStartTime() * 1000L);
        // The new marker shows only for an active, non-second deal that started today. The second
        // marker shows only for an active deal whose second flag is 1. The timeout marker shows
        // for deals that have ended, sold out or are about to end.
        simpleDeal.isNewVisibility = (timeout || finished || isSecond || !isToday) ? 4 : 0;
        simpleDeal.isSecondVisibility = !timeout && !finished && isSecond ? 0 : 4;
        simpleDeal.timeoutVisibility = timeout || finished || aboutToEnd ? 0 : 4;
        // Each badge below is suppressed once the deal has ended or sold out.
        simpleDeal.showNoBooking = !timeout && !finished && deal.getNoBooking() == 1;
        simpleDeal.showReservation = !timeout && !finished && isReservable(deal);
        simpleDeal.showSecurity = !timeout && !finished && "wedding".equals(deal.getDealType());

        // The order of checks sets precedence: an ended deal reads as ended even if it also sold
        // out. Only the about-to-end case sets a drawable.
        if (timeout) {
            simpleDeal.timeoutText = R.string.msg_collects_end;
        } else if (finished) {
            simpleDeal.timeoutText = R.string.sold_out;
        } else if (aboutToEnd) {
            simpleDeal.timeoutText = R.string.msg_collects_about_to_end;
            simpleDeal.timeoutDrawable = R.drawable.ic_timeout;
        }

        // A deal starting today shows the today text first. Otherwise a solds sort shows the sales
        // count, and any other sort shows the rating with its count, or the no-rating text when
        // the count is zero or below.
        if (DateTimeUtils.isToday(deal.getStartTime() * 1000L)) {
            simpleDeal.ps = resources.getString(R.string.deal_listitem_today);
        } else if (sort != null && sort == Query.Sort.solds) {
            simpleDeal.ps = resources.getString(R.string.deal_listitem_sales_format, deal.getSolds());
        } else {
            simpleDeal.ps = (deal.getRateCount() <= 0) ? resources.getString(R.string.rating_no_available) :
                    resources.getString(R.string.deal_listitem_rating_format, deal.getRating(), deal.getRateCount());
        }
        simpleDeal.solds = resources.getString(R.string.deal_listitem_sales_format, deal.getSolds());
        return simpleDeal;
    }
}
