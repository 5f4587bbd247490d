/*
 * Holds the title bar data for a destination page: a city name, a destination-list entry, and map
 * and weather cells, each with icon URLs, text and a link. All fields are public and the nested
 * types have no behavior. As a Validator it rejects every block.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DestinationTitleBarData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityName;
    /**
     * Has the same four fields as TravelBannerData.PhotoInfoData, but they are public here.
     */
    public CityInfoData destListInfo;
    public TitleBarCell map;
    public TitleBarCell weather;

    @Keep
    public static class CityInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String secondImageUrl;
        public String text;
        public String uri;
    }

    @Keep
    public static class TitleBarCell {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String headerIcon;
        public String middleIcon;
        public String text;
        public String uri;
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // Returns false for any argument, null included.
        return false;
    }

    public DestinationTitleBarData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72e2bf9ccc88fb56602db8cb5cf2fc6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72e2bf9ccc88fb56602db8cb5cf2fc6f", new Class[0], Void.TYPE);
        }
    }
}
