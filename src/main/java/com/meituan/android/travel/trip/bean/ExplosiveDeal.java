/*
 * Carries a list of deal entries and also validates the block that shows them. Through
 * BlockValidator, isValid accepts a block only when it has a view layer and a
 * BestSellBlockPresenter presenter layer. Each DealInfoBean holds a deal's display data, and its
 * price, market price and buy label are FormatText runs of text, color and bold flag. All three
 * classes implement Serializable and keep their data in public fields.
 */
package com.meituan.android.travel.trip.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.bestsell.BestSellBlockPresenter;
import com.meituan.android.travel.monitor.BlockValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExplosiveDeal implements BlockValidator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or empty; isValid never looks at it, so a valid block can still come with no
     * deals.
     */
    public List<DealInfoBean> dealInfo;

    @Keep
    public static class DealInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FormatText buy;
        public String cateType;
        public int id;
        public String image;
        public String jumpUrl;
        public FormatText marketPriceStr;
        public String name;
        public int position;
        public FormatText priceStr;
        public String soldNumStr;
        public String start;

        /**
         * One styled piece of text: the string is paired with a color string and a bold flag, and
         * nothing here checks the color format.
         */
        @Keep
        public static class FormatText implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public boolean bold;
            public String color;
            public String text;
        }
    }

    /**
     * Valid only when block is non-null, has a view layer, and its presenter layer is a
     * BestSellBlockPresenter; a null block yields false instead of throwing.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        // When a patch is registered, its Boolean result is returned and the null and type checks
        // are skipped.
        return (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "468fc844e9ae09a7d75f8ca58dde4bbf", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "468fc844e9ae09a7d75f8ca58dde4bbf", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue() : (block == null || block.getViewLayer() == null || !(block.getPresenterLayer() instanceof BestSellBlockPresenter)) ? false : true;
    }

    public ExplosiveDeal() {
        // When a patch is registered for this constructor, PatchProxy runs it; otherwise nothing
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bda2ea9110d3b34ffcb11a7c4df6caa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bda2ea9110d3b34ffcb11a7c4df6caa", new Class[0], Void.TYPE);
        }
    }
}
