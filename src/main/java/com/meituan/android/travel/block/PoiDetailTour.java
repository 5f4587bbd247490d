/*
 * Serializable data holder with an int id, a double price and five string fields, each reached
 * through a plain getter and setter. Only the no-argument constructor and setTourMarketPrice run a
 * PatchProxy check first. Every other accessor reads or writes its field directly, with no
 * validation, so nulls and any numbers pass straight through.
 */
package com.meituan.android.travel.block;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public final class PoiDetailTour implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0 until set; unlike the string fields, the id has no null state.
     */
    private int poiid;

    private String tourPlaceStar;

    private String tourPlaceName;

    private String tourOpenTime;

    /**
     * Defaults to 0.0 when never set, and as a double it holds binary floating-point values, not
     * exact decimals.
     */
    private double tourMarketPrice;

    private String tourInfo;

    private String tourDetailDesc;

    /**
     * No return follows the patch check, but the body is empty, so the outcome is the same either
     * way.
     */
    public PoiDetailTour() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0c763ffe1133c7547457268c70ef8f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0c763ffe1133c7547457268c70ef8f4", new Class[0], Void.TYPE);
        }
    }

    public final int getPoiid() {
        return this.poiid;
    }

    public final void setPoiid(int poiid) {
        this.poiid = poiid;
    }

    public final String getTourPlaceStar() {
        return this.tourPlaceStar;
    }

    public final void setTourPlaceStar(String tourPlaceStar) {
        this.tourPlaceStar = tourPlaceStar;
    }

    public final String getTourPlaceName() {
        return this.tourPlaceName;
    }

    public final void setTourPlaceName(String tourPlaceName) {
        this.tourPlaceName = tourPlaceName;
    }

    public final String getTourOpenTime() {
        return this.tourOpenTime;
    }

    public final void setTourOpenTime(String tourOpenTime) {
        this.tourOpenTime = tourOpenTime;
    }

    public final double getTourMarketPrice() {
        return this.tourMarketPrice;
    }

    /**
     * The double is boxed into a Double for the patch argument array; when a patch handles the
     * call, the field keeps its old value.
     */
    public final void setTourMarketPrice(double tourMarketPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(tourMarketPrice)}, this, changeQuickRedirect, false, "30b1cb10fa7f228911ced859dfc3387b", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(tourMarketPrice)}, this, changeQuickRedirect, false, "30b1cb10fa7f228911ced859dfc3387b", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.tourMarketPrice = tourMarketPrice;
        }
    }

    public final String getTourInfo() {
        return this.tourInfo;
    }

    public final void setTourInfo(String tourInfo) {
        this.tourInfo = tourInfo;
    }

    public final String getTourDetailDesc() {
        return this.tourDetailDesc;
    }

    public final void setTourDetailDesc(String tourDetailDesc) {
        this.tourDetailDesc = tourDetailDesc;
    }
}
