/*
 * Holds the calendar entry linked to a destination banner: an icon, a title and a jump URL, all
 * public fields. isValid accepts only BannerBlock instances. The constructor does nothing beyond
 * the optional patched dispatch.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelCalendarData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String jumpUrl;
    public String title;

    @Override
    public boolean isValid(RipperBlock2 block) {
        // A null block is not an instance of BannerBlock, so the method returns false.
        if (block instanceof BannerBlock) {
            return true;
        }
        return false;
    }

    public TravelCalendarData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64ca4c85b7f241bc2004fc2cbd42dd0d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64ca4c85b7f241bc2004fc2cbd42dd0d", new Class[0], Void.TYPE);
        }
    }
}
