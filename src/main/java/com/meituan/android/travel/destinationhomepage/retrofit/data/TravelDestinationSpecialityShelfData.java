/*
 * Holds a specialty shelf: a header and a flat list of items with price, image, titles, tags and a
 * link. isValid lets the data reach only a block whose presenter layer is a SpecialtyBlock, and
 * only when that list has entries, the same rule the food shelf keeps.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.specialty.SpecialtyBlock;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationSpecialityShelfData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<ShelfDetailsData> shelfDetails;

    /**
     * Items sit directly under the shelf with no group level, unlike the hotel and general
     * shelves; price is kept as a string, as given.
     */
    @Keep
    public static class ShelfDetailsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String imageUrl;
        public String price;
        public String subTitle;
        public List<DestinationColorTextUnit> tags;
        public String title;
        public String uri;
    }

    public TravelDestinationSpecialityShelfData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba3d871c3544147e276e3fb61a9f8e97", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba3d871c3544147e276e3fb61a9f8e97", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // When a patch redirect exists for this method, its boolean result replaces both checks
        // below.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "4483074e3537a7aa17190cf62194de5d", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "4483074e3537a7aa17190cf62194de5d", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (!(block.getPresenterLayer() instanceof SpecialtyBlock) || TravelCompatUtils.isCollectionEmpty(this.shelfDetails)) {
            return false;
        } else {
            return true;
        }
    }
}
