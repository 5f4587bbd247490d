/*
 * Holds the hotel block's data as a DestinationBlockModel over DestinationHotelShelves, plus a
 * shelf id that DestinationHotelBlock reads in onViewReady to bind its layout and tag it for
 * tracking. getTitleData exposes the shelves' arrow data for the block's title row.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationHotelModel extends DestinationBlockModel<DestinationHotelShelves> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the block in the same package can read it; starts at -1 from the
     * constructor until something assigns it.
     */
    long shelfId;

    public DestinationHotelModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6c5b6f464a52eeb4c829113313ccf91",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f6c5b6f464a52eeb4c829113313ccf91", new Class[0], Void.TYPE);
            return;
        }
        this.shelfId = -1;
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "a147702633194b0d571d3320d8d742f8",
                4611686018427387904L, new Class[0],
                IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(
                    new Object[0], this,
                    changeQuickRedirect,
                    false,
                    "a147702633194b0d571d3320d8d742f8",
                    new Class[0],
                    IconTitleArrowView.ArrowViewData.class);
        }

        // Without loaded data there is no title row data, so null is returned; otherwise the
        // shelves' arrowData is passed through as is, which may itself be null.
        DestinationHotelShelves destinationHotelShelves = getData();
        if (destinationHotelShelves != null) {
            return destinationHotelShelves.arrowData;
        }
        return null;
    }
}
