/*
 * Decides whether a hotel block may be shown. It requires the block to be a HotelBlockContainer
 * and the wrapped hotel shelf data to exist and hold at least one shelf detail. The data is handed
 * over once, in the constructor, and each isValid call reads it.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.hotel.HotelBlockContainer;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.DestinationHotelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

/**
 * Checks that the hotel shelf data has entries for the hotel block.
 */
public class HotelShelfValidator implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<DestinationHotelView.HotelViewHolder> hotelItems;
    public TravelDestinationHotelShelfData shelfData;

    /**
     * Stores the argument as given. A null here is accepted and only makes every later isValid
     * call return false.
     */
    public HotelShelfValidator(TravelDestinationHotelShelfData shelfData) {
        if (PatchProxy.isSupport(new Object[]{shelfData}, this, changeQuickRedirect, false, "ef0c401793bb9d5619c50da4262c65ab", 6917529027641081856L, new Class[]{TravelDestinationHotelShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfData}, this, changeQuickRedirect, false, "ef0c401793bb9d5619c50da4262c65ab", new Class[]{TravelDestinationHotelShelfData.class}, Void.TYPE);
        } else {
            this.shelfData = shelfData;
        }
    }

    @Override // com.meituan.android.travel.monitor.Validator
    public boolean isValid(RipperBlock2 block) {
        // When PatchProxy.isSupport reports a dispatch for this method, the answer comes from
        // PatchProxy.accessDispatch and none of the checks below run.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2fe64c2e44989db15ead65027a655f32", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2fe64c2e44989db15ead65027a655f32", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // All three conditions must pass for true. A ShelfBlock gives false, and so does a
        // HotelBlockContainer whose shelfDetails is null or empty. The null check on shelfData
        // comes before shelfDetails is read, so a missing shelf yields false rather than an
        // exception.
        if (!(block instanceof HotelBlockContainer) || shelfData == null || TravelCompatUtils.isCollectionEmpty((Collection) shelfData.shelfDetails)) {
            return false;
        }
        return true;
    }
}
