/*
 * Holds the map module content for the destination page: a header, a background image, a default
 * cell, a list of cells carrying review and distance text, search description text and an image,
 * and filter entries. Its Validator check accepts only a TravelMapBlock.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.map.TravelMapBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * All fields are public and filled directly, with no setters or checks; any field not assigned
 * stays null.
 */
@Keep
public class TravelDeatinationMapModuleData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelDestinationItemHeaderData headerInfo;
    public String backgroundImageUrl;
    public CellData defaultInfo;
    public List<CellData> cells;
    public String searchDescImageUrl;
    public String searchDescContent;
    public List<FilterItemsData> filterItems;

    @Keep
    public static class FilterItemsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public String icon;
        public String title;
        public String uri;
    }

    @Keep
    public static class CellData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public int reviewScore;
        public String reviewInfo;
        public String distanceInfo;
        public String title;
        public String uri;
    }

    public TravelDeatinationMapModuleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18550aaea483cd6ea1b523d050591566", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18550aaea483cd6ea1b523d050591566", new Class[0], Void.TYPE);
        }
    }

    /**
     * Validity depends only on the block type, never on content: any TravelMapBlock passes even
     * when every field is null, and a null block fails because instanceof is false for null.
     */
    @Override // com.meituan.android.travel.monitor.Validator
    public boolean isValid(RipperBlock2 ripperBlock2) {
        return ripperBlock2 instanceof TravelMapBlock;
    }
}
