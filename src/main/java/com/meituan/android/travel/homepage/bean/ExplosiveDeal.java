/*
 * Data model for a list of hot deals, marked @Keep and Serializable so its members survive code
 * shrinking and it can be passed whole. Each DealInfoBean holds display text, an image, a position
 * and a jump URL, with the prices and the buy label as FormatText. isValid ties the model to a
 * block rather than to its own data.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.bestsell.BestSellBlockPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExplosiveDeal implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<DealInfoBean> dealInfo;

    public ExplosiveDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9615a6ad5eb8a0cb534a27075876afd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9615a6ad5eb8a0cb534a27075876afd", new Class[0], Void.TYPE);
        }
    }

    //最热爆款
    @Keep
    public static class DealInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int id;
        public String name;
        public String image;
        public int position;
        public String start;
        public String cateType;
        public String soldNumStr;
        /**
         * Price, market price and the buy label each carry their own text, bold flag and color
         * string, so styling arrives with the data.
         */
        public FormatText priceStr;
        public FormatText marketPriceStr;
        public FormatText buy;
        public String jumpUrl;

        @Keep
        public static class FormatText implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String text;
            public boolean bold;
            public String color;
        }

    }

    /**
     * Valid only for a non-null block that has a view layer and a BestSellBlockPresenter.
     * dealInfo itself is not checked, so a null or empty list still passes.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "00b30988d5c202d93884b9a9355c4133", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "00b30988d5c202d93884b9a9355c4133", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block == null || block.getViewLayer() == null || !(block.getPresenterLayer() instanceof BestSellBlockPresenter)) {
            return false;
        } else {
            return true;
        }
    }
}
