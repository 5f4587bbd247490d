/*
 * Pairs banner data with calendar data and records for each whether it changed. The constructor
 * stores its four arguments unless a patched replacement runs instead; in that case the fields
 * keep their defaults of null and false. isValid accepts only BannerBlock instances.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelBannerCalendarData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean bannerChanged;
    public boolean calendarCheanged;
    public TravelBannerData travelBannerData;
    public TravelCalendarData travelCalendarData;

    @Override
    public boolean isValid(RipperBlock2 block) {
        // instanceof is false for null, so a null block is rejected.
        if (block instanceof BannerBlock) {
            return true;
        }
        return false;
    }

    public TravelBannerCalendarData(TravelBannerData travelBannerData, boolean bannerChanged, TravelCalendarData travelCalendarData, boolean calendarCheanged) {
        // The booleans are boxed as Byte 1 or 0 in the dispatch arguments, while Boolean.TYPE is
        // given as their declared type.
        if (PatchProxy.isSupport(new Object[]{travelBannerData, new Byte(bannerChanged ? (byte) 1 : (byte) 0), travelCalendarData, new Byte(calendarCheanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1dd3c21857b59cfa2b06ec086d5f61ef", 6917529027641081856L, new Class[]{TravelBannerData.class, Boolean.TYPE, TravelCalendarData.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelBannerData, new Byte(bannerChanged ? (byte) 1 : (byte) 0), travelCalendarData, new Byte(calendarCheanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1dd3c21857b59cfa2b06ec086d5f61ef", new Class[]{TravelBannerData.class, Boolean.TYPE, TravelCalendarData.class, Boolean.TYPE}, Void.TYPE);
            // Returning here skips the field assignments below, so a patched constructor has to
            // set them itself.
            return;
        }
        this.travelBannerData = travelBannerData;
        this.travelCalendarData = travelCalendarData;
        this.bannerChanged = bannerChanged;
        this.calendarCheanged = calendarCheanged;
    }
}
