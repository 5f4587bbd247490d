/*
 * Carries a deal's name, group price, market price and sold count. Each constructor first asks
 * PatchProxy whether a redirected implementation should run in its place.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasicInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 商品名称
     */
    public String title;
    /**
     * 团购价格
     */
    public float price;
    /**
     * 市场价
     */
    public float marketPrice;
    /**
     * 销售数量
     */
    public int sold;

    /**
     * This form leaves every field at its default value, whether or not a redirect runs.
     */
    public BasicInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2290eb93caa786ba35ac8ab659e9a91",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b2290eb93caa786ba35ac8ab659e9a91", new Class[0], void.class);
        }
    }

    /**
     * When PatchProxy takes over, the early return skips all four assignments, so fields stay
     * null, 0.0f and 0. The primitives are boxed into Float and Integer because the hook takes an
     * Object array; for example, a price of 99.5f travels as a Float.
     */
    public BasicInfoBean(String title, float price, float marketPrice, int sold) {
        if (PatchProxy.isSupport(new Object[]{title, new Float(price), new Float(marketPrice), new Integer(sold)}, this,
                changeQuickRedirect, false, "214fc9e9cbadef9ecdcf1c488d7b1a80", 6917529027641081856L,
                new Class[]{String.class, float.class, float.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, new Float(price), new Float(marketPrice), new Integer(sold)},
                    this, changeQuickRedirect, false, "214fc9e9cbadef9ecdcf1c488d7b1a80",
                    new Class[]{String.class, float.class, float.class, int.class}, void.class);
            return;
        }
        this.title = title;
        this.price = price;
        this.marketPrice = marketPrice;
        this.sold = sold;
    }
}
