/*
 * Wraps a map from ad position key to its list of float ad configs and checks the popup and buoy
 * lists before they are used. The two static checks apply the same rules to different keys: a
 * missing config passes, while a single malformed entry fails the whole list. isValid, the
 * Validator hook, returns false for any block, so validation through a block never accepts this
 * object.
 */
package com.meituan.android.travel.homepage.bean;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.UrlUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TripFloatAdConfig implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the passed map itself, not a copy, so later changes made by the caller show through
     * data.
     */
    public TripFloatAdConfig(Map<String, List<FloatAdConfig>> floatAdConfigMap) {
        if (PatchProxy.isSupport(new Object[]{floatAdConfigMap}, this, changeQuickRedirect, false, "641bff2c83180c97f3974e554547dc08", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{floatAdConfigMap}, this, changeQuickRedirect, false, "641bff2c83180c97f3974e554547dc08", new Class[]{Map.class}, Void.TYPE);
        } else {
            this.data = floatAdConfigMap;
        }
    }

    /**
     * Keyed by position; this file reads only "zby_index_popup" and "zby_index_buoy".
     */
    public Map<String, List<FloatAdConfig>> data;


    /**
     * An entry passes only when it is non-null, has a non-empty redirect URL, and has a non-empty
     * imageConfig whose first element is non-null and whose image URL passes UrlUtils.isValidUrl.
     * Only the first image is checked.
     */
    public static boolean isPopupAdValid(TripFloatAdConfig tripFloatAdConfig) {
        if (PatchProxy.isSupport(new Object[]{tripFloatAdConfig}, null, changeQuickRedirect, true, "40d1378683ab9dd3ce8de55eeb4f6389", 4611686018427387904L, new Class[]{TripFloatAdConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tripFloatAdConfig}, null, changeQuickRedirect, true, "40d1378683ab9dd3ce8de55eeb4f6389", new Class[]{TripFloatAdConfig.class}, Boolean.TYPE)).booleanValue();
        } else if (null == tripFloatAdConfig || null == tripFloatAdConfig.data || null == tripFloatAdConfig.data.get("zby_index_popup")) {
            // Having nothing to show counts as valid, and an empty list also falls through the
            // loop to true.
            return true;
        } else {
            Iterator it = tripFloatAdConfig.data.get("zby_index_popup").iterator();
            while (it.hasNext()) {
                FloatAdConfig data = (FloatAdConfig) it.next();
                // For example, with two entries where the second has an empty redirect URL, the
                // check returns false at the second entry whatever the first holds.
                if (null != data && null != data.getImageConfig() && data.getImageConfig().size() != 0 && null != data.getImageConfig().get(0) && !TextUtils.isEmpty(data.getRedirectUrl())) {
                    if (!UrlUtils.isValidUrl(data.getImageConfig().get(0).getImageUrl())) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Same rules as isPopupAdValid, applied to the buoy list.
     */
    public static boolean isBuoyAdValid(TripFloatAdConfig tripFloatAdConfig) {
        if (PatchProxy.isSupport(new Object[]{tripFloatAdConfig}, null, changeQuickRedirect, true, "c1425fb20e11a0b6b953df34a83a79fa", 4611686018427387904L, new Class[]{TripFloatAdConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tripFloatAdConfig}, null, changeQuickRedirect, true, "c1425fb20e11a0b6b953df34a83a79fa", new Class[]{TripFloatAdConfig.class}, Boolean.TYPE)).booleanValue();
        } else if (null == tripFloatAdConfig || null == tripFloatAdConfig.data || null == tripFloatAdConfig.data.get("zby_index_buoy")) {
            return true;
        } else {
            Iterator it = tripFloatAdConfig.data.get("zby_index_buoy").iterator();
            while (it.hasNext()) {
                FloatAdConfig data = (FloatAdConfig) it.next();
                if (null != data && null != data.getImageConfig() && data.getImageConfig().size() != 0 && null != data.getImageConfig().get(0) && !TextUtils.isEmpty(data.getRedirectUrl())) {
                    if (!UrlUtils.isValidUrl(data.getImageConfig().get(0).getImageUrl())) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // Always false, and block is ignored.
        return false;
    }
}
