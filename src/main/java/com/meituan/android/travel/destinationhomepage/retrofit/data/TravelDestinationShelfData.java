/*
 * Holds a general product shelf of titled groups and their cells, led by a shared header. Compared
 * with the hotel shelf, each ShelfCellsData here adds cellType, departurePlace and a ColorTextUnit
 * desc, and drops shopPower. Without an isValid, the class checks neither its block nor whether
 * shelfDetails has entries.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationShelfData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<ShelfDetailsData> shelfDetails;

    @Keep
    public static class ShelfCellsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cellType;
        public String departurePlace;
        /**
         * Unlike tags, which use DestinationColorTextUnit, desc is the general ColorTextUnit and
         * holds one value, not a list.
         */
        public ColorTextUnit desc;
        public int id;
        public String imageUrl;
        public String price;
        public String subTitle;
        public List<DestinationColorTextUnit> tags;
        public String title;
        public String uri;
    }

    /**
     * Same group shape as the hotel shelf, but its cells are this file's ShelfCellsData.
     */
    @Keep
    public static class ShelfDetailsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String description;
        public List<ShelfCellsData> shelfCells;
        public String title;
    }

    public TravelDestinationShelfData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "272a1238572facf0f91b565cbbf9091e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "272a1238572facf0f91b565cbbf9091e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Delegates to headerInfo and yields null without it; a patch redirect replaces both branches.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b428cb66b3b18463c7f78b1b8cd5c81", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b428cb66b3b18463c7f78b1b8cd5c81", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }
}
