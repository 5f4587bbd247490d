/*
 * Banner record holding an id, a raw image URL and a target URI, which getConvertData turns into
 * the TravelAdConfig shape used by the banner widget classes. The id becomes the ad id and the uri
 * becomes the goto URL. The image URL passes through getImageUrl, so
 * ImageUrlUtils.formatBannerImageUrl is applied before the URL leaves this class. Each constructor
 * and method first asks PatchProxy whether a patch replaces it.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdImageConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MotorModuleBannerData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String imageUrl;
    public String uri;

    public MotorModuleBannerData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdd7af002a5782fda77d1aed1b2ce78e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdd7af002a5782fda77d1aed1b2ce78e", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00c19deb3cbbabe96a28731fe36cf444", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00c19deb3cbbabe96a28731fe36cf444", new Class[0], String.class);
        }
        // Callers get the formatted URL; the raw imageUrl field is seen only by code that reads
        // the field directly.
        return ImageUrlUtils.formatBannerImageUrl(this.imageUrl);
    }

    public TravelAdConfig getConvertData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c0887dbf62eb5fdbcbbcfa92c3321c4", 4611686018427387904L, new Class[0], TravelAdConfig.class)) {
            return (TravelAdConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c0887dbf62eb5fdbcbbcfa92c3321c4", new Class[0], TravelAdConfig.class);
        }
        // A new config is built on every call and nothing is cached, so edits to the returned
        // object do not reach this banner.
        TravelAdConfig travelAdConfig = new TravelAdConfig();
        travelAdConfig.setAdId(this.id);
        travelAdConfig.setGotoUrl(this.uri);
        TravelAdImageConfig travelAdImageConfig = new TravelAdImageConfig();
        // Going through getImageUrl rather than the field keeps the converted config on the same
        // formatted URL that every other caller sees.
        travelAdImageConfig.setImageUrl(getImageUrl());
        // The list always holds exactly one image config, built from this banner's single image.
        List<TravelAdImageConfig> arrayList = new ArrayList<>();
        arrayList.add(travelAdImageConfig);
        travelAdConfig.setImageConfig(arrayList);
        return travelAdConfig;
    }
}
