/*
 * Deal entry with an id, title, schema, sold count, a NormalTag buy label, and a price and value
 * held as whole cents in ints. The header image is private and read only through getHeadImg.
 * getHeadImg passes the stored value to ImageUrlUtils.getImageUrl800 on each call rather than
 * caching the result.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TimeDeal {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NormalTag buyTag;
    private String headImg;
    public String id;
    /**
     * Amounts are in cents: a price of 12.50 is stored as 1250, and valueByCent uses the same
     * unit.
     */
    public int priceByCent;
    public String schema;
    public int solds;
    public String title;
    public int valueByCent;

    public TimeDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3acdf5002ff971695c67cb8a254f4558", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3acdf5002ff971695c67cb8a254f4558", new Class[0], Void.TYPE);
        }
    }

    public String getHeadImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4046bc2813cf3c3908386da50bb7082", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4046bc2813cf3c3908386da50bb7082", new Class[0], String.class);
        }
        return ImageUrlUtils.getImageUrl800(this.headImg);
    }
}
