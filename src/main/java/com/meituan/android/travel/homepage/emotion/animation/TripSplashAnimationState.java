/*
 * Holds the state for one animation run: the emotion bean to play, a listener with a single
 * onFinish callback, and an animating flag that starts false. hasAnimations is the one check built
 * on this state. It reads the bean and asks TravelCompatUtils whether the bean's animations
 * collection is empty.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripSplashAnimationState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TripSplashEmotionBean emotionBean;
    public AnimationListener listener;
    public boolean animating;

    public TripSplashAnimationState() {
        // When PatchProxy reports support, the dispatched call runs instead and the constructor
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0577e3aeefd8d5f7ec5edca3070e83c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0577e3aeefd8d5f7ec5edca3070e83c", new Class[0], Void.TYPE);
            return;
        }
        this.animating = false;
    }

    /**
     * False when the bean is null or isCollectionEmpty reports its animations empty. The null
     * check comes first, so an absent bean is never dereferenced.
     */
    public final boolean hasAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18ac0cf0e01e24e9c3b00f77031966c1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18ac0cf0e01e24e9c3b00f77031966c1", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.emotionBean == null || TravelCompatUtils.isCollectionEmpty(this.emotionBean.animations)) {
            return false;
        } else {
            return true;
        }
    }

    public interface AnimationListener {
        void onFinish();
    }
}
