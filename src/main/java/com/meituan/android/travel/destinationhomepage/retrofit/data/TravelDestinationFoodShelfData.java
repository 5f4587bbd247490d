/*
 * Holds a food shelf: a shared header plus a flat list of items, each with id, image, titles, tags
 * and a link. isValid accepts this data only for a block whose presenter layer is a FoodBlock, and
 * only when the item list has entries, so a null or empty list keeps the block from being fed.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.food.FoodBlock;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationFoodShelfData implements Validator {
    /**
     * Static hook read by PatchProxy at the top of each method; when it reports a redirect for a
     * method, the dispatched result replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<ShelfDetailsData> shelfDetails;

    /**
     * Items sit directly under the shelf with no grouping level.
     */
    @Keep
    public static class ShelfDetailsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String imageUrl;
        public String subTitle;
        public List<DestinationColorTextUnit> tags;
        public String title;
        public String uri;
    }

    public TravelDestinationFoodShelfData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "338f3aa1875c9b1949773580737d15d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "338f3aa1875c9b1949773580737d15d4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "7814d082a446679b37d6023f48ab88c4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "7814d082a446679b37d6023f48ab88c4", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (!(block.getPresenterLayer() instanceof FoodBlock) || TravelCompatUtils.isCollectionEmpty(this.shelfDetails)) {
            return false;
        } else {
            return true;
        }
    }
}
