/*
 * Holds a title cell and a list of cells, each with an image URL, text and a URI, and reports
 * whether the data may be shown. isValid accepts only a CollectionBlock and then defers to
 * isValided, which requires a non-empty cells list; the title is not checked. When a
 * PatchProxy.isSupport check answers true, the call is routed to accessDispatch instead.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.collection.CollectionBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelStrategyData implements Validator {

    public static ChangeQuickRedirect changeQuickRedirect;
    public CellItem title;
    public List<CellItem> cells;

    @Keep
    public static class CellItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String text;
        public String uri;
    }

    public TravelStrategyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "379c8f8761a5248839669bcf4220c2cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "379c8f8761a5248839669bcf4220c2cf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Public, so callers can check the content without a block. It is true when TravelCompatUtils
     * finds cells non-empty.
     */
    public boolean isValided() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba774b1ffe87fcd0a89a37e78c6e3025", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba774b1ffe87fcd0a89a37e78c6e3025", new Class[0], Boolean.TYPE)).booleanValue() : !TravelCompatUtils.isCollectionEmpty(this.cells);
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // Any block other than a CollectionBlock, null included, gets false before the cells are
        // looked at.
        return PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "effb07d447f50cf0f81b2ff8ef0639cf", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "effb07d447f50cf0f81b2ff8ef0639cf", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue() : block instanceof CollectionBlock ? isValided() : false;
    }
}
