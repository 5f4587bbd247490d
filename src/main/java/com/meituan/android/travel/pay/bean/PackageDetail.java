/*
 * Serializable package breakdown: a title, a count and a list of Packages entries, each with an
 * order number, name, sell price, quantity, status text, travel date and detail url. All fields
 * are public and assigned directly, and there is no constructor logic.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PackageDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public int packageSize;
    public List<Packages> packages;

    @Keep
    public static class Packages implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderNo;
        public String name;
        public int sellPriceByCent;
        public int quantity;
        public String statusText;
        public String travelDate;
        public String detailUrl;
    }

}
