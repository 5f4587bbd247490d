/*
 * Holds a list of hot-city entries and judges a block valid only when that block is a
 * TravelHotCityBlock and the list is not empty. TravelHotCityModel builds a new one each time it
 * publishes a result, so the hot-city block can decide from it whether it has anything to show.
 */
package com.meituan.android.travel.block.hotcity;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class NonEmptyCitiesValidator implements Validator {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the very list reference the model passed in, not a copy.
     */
    public List<TravelHotCityData> cities;

    public NonEmptyCitiesValidator(List<TravelHotCityData> cities) {
        // When PatchProxy reports a redirect for this constructor, only the dispatched code runs
        // and the cities field stays null.
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, false, "d11c0b05209d7c0715736bae1fdc94ff", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, false, "d11c0b05209d7c0715736bae1fdc94ff", new Class[]{List.class}, Void.TYPE);
        } else {
            this.cities = cities;
        }
    }


    @Override
    public final boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "f08d1f16aaa7271833ec4de91c999114", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "f08d1f16aaa7271833ec4de91c999114", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block instanceof TravelHotCityBlock) {
            return !TravelCompatUtils.isCollectionEmpty(cities);
        }
        return false;
    }
}
