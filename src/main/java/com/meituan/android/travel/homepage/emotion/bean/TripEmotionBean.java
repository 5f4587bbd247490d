/*
 * Groups the two home-page emotion configurations, one for the splash screen and one for pull to
 * refresh, into one object that implements Validator. Both nested beans start as null and are
 * filled only by whatever assigns these public fields.
 */
package com.meituan.android.travel.homepage.emotion.bean;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 情感化总配置bean
 *
 */
public class TripEmotionBean implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 首页splash
     */
    public TripSplashEmotionBean splashEmotionBean;
    /**
     * 首页pull to refresh
     */
    public TripPullRefreshBean pullRefreshBean;

    /**
     * When PatchProxy reports a patch registered on changeQuickRedirect, construction is
     * dispatched to it. Otherwise nothing runs beyond the field defaults, so both nested beans
     * stay null.
     */
    public TripEmotionBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37cf44900bf5a42cbac5e4d8afe6ba79", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37cf44900bf5a42cbac5e4d8afe6ba79", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        return false;
    }
}
