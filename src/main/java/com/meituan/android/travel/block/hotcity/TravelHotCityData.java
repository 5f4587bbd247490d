/*
 * Holds one hot-city entry: public fields for an id, a destination name and a jump URL, exposed
 * through the HotCityItem interface with destName as the city name and jumpUrl as the URI.
 */
package com.meituan.android.travel.block.hotcity;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelHotCityData implements TravelHotCityViewLayer.HotCityLayout.HotCityItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String destName;
    public String id;
    public String jumpUrl;

    public TravelHotCityData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c083daeff3bbe989d4f336fc6fb20031", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c083daeff3bbe989d4f336fc6fb20031", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getCityName() {
        return this.destName;
    }

    @Override
    public String getUri() {
        return this.jumpUrl;
    }
}
