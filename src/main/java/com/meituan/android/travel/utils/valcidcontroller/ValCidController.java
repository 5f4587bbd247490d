/*
 * Links activities marked with TravelPageNameValCid to a configured val_cid page name in
 * Statistics. activityValCidMap is filled once, at class initialization, from
 * TravelHelper.getPageNameMap. Both applyPageName and verifyPageName read it, keyed by the
 * activity's exact class. applyPageName sets the travel channel and resets the page name to the
 * mapped val_cid, and verifyPageName later compares the name Statistics reports with that same
 * value. When CollectionUtils2.isDebugMode() is true, either method can throw a RuntimeException
 * naming the activity.
 */
package com.meituan.android.travel.utils.valcidcontroller;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.valcidcontroller.annotation.TravelPageNameValCid;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ValCidController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lookups use activity.getClass(), so a subclass of a marked activity needs its own entry even
     * though the annotation is inherited.
     */
    public static Map<Class, String> activityValCidMap;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "19bde10f26e7628c5de7a1aa4ed45d88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "19bde10f26e7628c5de7a1aa4ed45d88", new Class[0], Void.TYPE);
        } else {
            activityValCidMap = TravelHelper.getPageNameMap();
        }
    }

    public ValCidController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e76ff7d0de7650db6f32d11999bcbef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e76ff7d0de7650db6f32d11999bcbef", new Class[0], Void.TYPE);
        }
    }

    public static void applyPageName(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "3637d23386c7d5c77fd57f0b49468637", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "3637d23386c7d5c77fd57f0b49468637", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // The default channel is set for every activity, marked or not, before the annotation
        // check.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(activity), "travel");
        if (isValCidPage(activity)) {
            String valCid = activityValCidMap.get(activity.getClass());
            // On a missing or empty entry, debug mode throws; otherwise the method returns and the
            // page name stays whatever Statistics already holds.
            if (TextUtils.isEmpty(valCid)) {
                if (CollectionUtils2.isDebugMode()) {
                    throw new RuntimeException(activity.getClass().getSimpleName() + "没有在TravelValCidConfigController.ACTIVITY_2_VALCID_MAP中配置对应val_cid信息");
                }
                return;
            }
            Statistics.resetPageName(AppUtil.generatePageInfoKey(activity), valCid);
        }
    }

    public static void verifyPageName(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "e7ff70244d6ea9ff156df584377e9a13", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "e7ff70244d6ea9ff156df584377e9a13", new Class[]{Activity.class}, Void.TYPE);
        } else if (isValCidPage(activity)) {
            String pageName = Statistics.getPageName(AppUtil.generatePageInfoKey(activity));
            String valCid = activityValCidMap.get(activity.getClass());
            // Throws only when all three hold: the reported page name differs from the mapped
            // val_cid, debug mode is on, and the page name also differs from
            // Statistics.getPageName(null).
            if (!(TextUtils.equals(pageName, valCid) || !CollectionUtils2.isDebugMode() || TextUtils.equals(Statistics.getPageName(null), pageName))) {
                throw new RuntimeException(activity.getClass().getSimpleName() + "的pageName（" + pageName + "）和TravelValCidConfigController.ACTIVITY_2_VALCID_MAP配置文件的valcid（" + valCid + "）不匹配");
            }
        }
    }

    public static boolean isValCidPage(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "4105f94b10400bcc9cf1771f287dd288", 4611686018427387904L, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "4105f94b10400bcc9cf1771f287dd288", new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        }
        // Because the annotation is @Inherited with runtime retention, this is also true for
        // subclasses of a marked activity.
        return activity.getClass().isAnnotationPresent(TravelPageNameValCid.class);
    }
}
