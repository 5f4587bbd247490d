/*
 * Holds a hotel shelf in two levels: ShelfDetailsData groups, each with a title, description and
 * list of ShelfCellsData cells carrying price, shopPower, image, titles, tags and a link. A shared
 * TravelHeaderInfoData supplies the section header, and getIconTitleArrowData passes that header's
 * arrow data on. The class has no isValid, so it does not bind itself to a block type or check
 * that any group exists.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationHotelShelfData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<ShelfDetailsData> shelfDetails;

    /**
     * One bookable entry inside a group; id and shopPower are plain ints, so an absent value reads
     * as 0.
     */
    @Keep
    public static class ShelfCellsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String imageUrl;
        public String price;
        public int shopPower;
        public String subTitle;
        public List<DestinationColorTextUnit> tags;
        public String title;
        public String uri;
    }

    /**
     * A titled group of cells; a null shelfCells list is possible, as nothing here fills it by
     * default.
     */
    @Keep
    public static class ShelfDetailsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String description;
        public List<ShelfCellsData> shelfCells;
        public String title;
    }

    public TravelDestinationHotelShelfData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "208766af6e34a7033d33242019b810c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "208766af6e34a7033d33242019b810c2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null when headerInfo is absent, so callers must handle a missing header; otherwise
     * the result is whatever TravelHeaderInfoData builds, with nothing added here.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        // A patch redirect for this method replaces the null check and delegation below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec8aa5928884af902aa0e40b4eacabae", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec8aa5928884af902aa0e40b4eacabae", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }
}
