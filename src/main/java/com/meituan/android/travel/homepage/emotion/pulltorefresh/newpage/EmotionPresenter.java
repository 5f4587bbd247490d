/*
 * Loads two kinds of emotion content, splash animation and pull-to-refresh, for the current skin
 * and publishes a TripEmotionBean or null through setData. setSkinInfo decides whether a load is
 * needed. loadData starts the load by giving EmotionManager a request list that names this object
 * as the handler for both types, and also passes this object as the callback. The handler methods
 * applyContent and skipContent check and fill the emotionBean that loadData created. onComplete
 * keeps the splash part only while EmotionManager reports a newer theme, and each time it keeps
 * that part it bumps a per-theme counter in shared preferences. emotionBean and skinInfo are
 * shared state read and written across all of these methods.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.gson.JsonElement;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.homepage.emotion.TripEmotionHelper;
import com.meituan.android.travel.homepage.emotion.bean.EmotionType;
import com.meituan.android.travel.homepage.emotion.bean.SkinInfo;
import com.meituan.android.travel.homepage.emotion.bean.TripEmotionBean;
import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionCallback;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionHandler;
import com.meituan.android.travel.homepage.emotion.iabstract.ImageProvider;
import com.meituan.android.travel.homepage.emotion.impl.EmotionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads splash and pull-to-refresh emotion content for the current skin and publishes the result
 * bean, or null, through setData.
 */
public final class EmotionPresenter extends RipperModel<TripEmotionBean> implements EmotionHandler, EmotionCallback {
    /**
     * When PatchProxy.isSupport reports a redirect through this field, each guarded method passes
     * its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Set by setSkinInfo when the skin id is new or changed, and cleared by loadData once it
     * starts a load, so repeated loadData calls for one skin start a single load.
     */
    private boolean needsLoad;
    /**
     * The last skin passed to setSkinInfo. Its id is used for the splash check and as the key of
     * the theme counter.
     */
    private SkinInfo skinInfo;
    /**
     * Holds what buildEmotionLoader returned for the latest load. Nothing in this class reads it
     * back.
     */
    public Object emotionHandle;
    /**
     * The result being assembled. loadData creates it empty, skipContent fills it, release or a
     * null skin clears it, and onComplete publishes it.
     */
    public TripEmotionBean emotionBean;

    public EmotionPresenter(Context context, String id, RipperBlock block) {
        super(id, block);
        if (PatchProxy.isSupport(new Object[]{context, id, block}, this, changeQuickRedirect, false, "9a9e92eb7c3f86e2647d02998fcbe1f4", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, id, block}, this, changeQuickRedirect, false, "9a9e92eb7c3f86e2647d02998fcbe1f4", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        } else {
            // Starts false, so loadData does nothing until setSkinInfo has seen a skin.
            this.needsLoad = false;
            this.context = context;
        }
    }

    /**
     * skinInfo is assigned last, so the branches compare with the previous skin. A new or changed
     * id only sets needsLoad. Loading waits for loadData. Going from null to null does nothing.
     */
    public final void setSkinInfo(SkinInfo skinInfo) {
        if (PatchProxy.isSupport(new Object[]{skinInfo}, this, changeQuickRedirect, false, "ae0d92de72109da2052b98340b260c01", 4611686018427387904L, new Class[]{SkinInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skinInfo}, this, changeQuickRedirect, false, "ae0d92de72109da2052b98340b260c01", new Class[]{SkinInfo.class}, Void.TYPE);
        } else {
            // Short-circuit order keeps the id comparison away from a null old skin. When the new
            // skin is non-null and the old one is null, the first clause already matches, so the
            // second clause only runs with both non-null. Example: old id 3 and new id 5 sets
            // needsLoad, while old id 5 and new id 5 falls through to the last branch.
            if ((skinInfo != null && this.skinInfo == null) || (skinInfo != null && skinInfo.getId() != this.skinInfo.getId())) {
                needsLoad = true;
            } else if (skinInfo == null && this.skinInfo != null) {
                //清空，不需要之前加载之后的情况.
                emotionBean = null;
                // Publishing null tells observers to drop whatever was shown for the previous
                // skin.
                setData(null);
            } else if (skinInfo != null && this.skinInfo != null && skinInfo.getId() == this.skinInfo.getId()) {
                // For the same id, the current emotionBean is republished through onComplete. That
                // re-runs the newer-theme check, so it may drop the splash part and may bump the
                // counter again.
                onComplete();//已经加载了此id的数据，直接显示
            }
            // Assigned only after the branches, because each branch compares against the previous
            // skin.
            this.skinInfo = skinInfo;
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12d32ee7251cb53fc17ff5cb96e09421", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12d32ee7251cb53fc17ff5cb96e09421", new Class[0], Void.TYPE);
        } else {
            // With needsLoad false (no skin yet, same id, or a load already started) this method
            // does nothing.
            if (needsLoad) {
                // A fresh bean replaces any earlier result, so skipContent fills only this load's
                // parts.
                emotionBean = new TripEmotionBean();
                EmotionManager emotionManager = EmotionManager.getInstance();
                List<Pair<EmotionType, EmotionHandler>> requests = new ArrayList<>();
                // Both types name this object as their handler, so applyContent and skipContent
                // each have to handle both cases.
                requests.add(new Pair<EmotionType, EmotionHandler>(EmotionType.SPLASH_ANIMATION, this));
                requests.add(new Pair<EmotionType, EmotionHandler>(EmotionType.PULL_TO_REFRESH, this));
                emotionHandle = emotionManager.buildEmotionLoader(context, skinInfo, this, requests);
                // Cleared right after starting, so a second loadData before the next skin change
                // does not start another load.
                needsLoad = false;
            }
        }
    }

    @Override
    public final boolean applyContent(ImageProvider provider, EmotionType type, JsonElement content) {
        if (PatchProxy.isSupport(new Object[]{provider, type, content}, this, changeQuickRedirect, false, "a548914d0a9a042cec47025a207c9219", 4611686018427387904L, new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{provider, type, content}, this, changeQuickRedirect, false, "a548914d0a9a042cec47025a207c9219", new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE);
        }
        // A type other than the two handled cases leaves success at true.
        boolean success = true;
        switch (type) {
            case SPLASH_ANIMATION:
                // The splash check gets the skin id as a string, or an empty string when no skin
                // is set.
                success = TripEmotionHelper.checkSplashEmotion(provider, content, skinInfo != null ? String.valueOf(skinInfo.getId()) : "");
                break;
            case PULL_TO_REFRESH:
                success = TripEmotionHelper.checkPullRefreshResources(provider, content);
                break;
        }
        return success;
    }

    @Override
    public final boolean skipContent(ImageProvider provider, EmotionType type, JsonElement content) {
        if (PatchProxy.isSupport(new Object[]{provider, type, content}, this, changeQuickRedirect, false, "d0691820a123006dc1505e97bffb4915", 4611686018427387904L, new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{provider, type, content}, this, changeQuickRedirect, false, "d0691820a123006dc1505e97bffb4915", new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE);
        }
        boolean success = true;
        switch (type) {
            case SPLASH_ANIMATION:
                // A new part bean is built for each call and attached only on success, so a failed
                // load never replaces an earlier part.
                TripSplashEmotionBean splashEmotionBean = new TripSplashEmotionBean();
                success = TripEmotionHelper.loadSplashBitmaps(provider, content, splashEmotionBean);
                // The part is stored only if loading succeeded and a bean still exists. After a
                // release, emotionBean is null and the loaded part is dropped.
                if (emotionBean != null && success) {
                    emotionBean.splashEmotionBean = splashEmotionBean;
                }
                break;
            case PULL_TO_REFRESH:
                TripPullRefreshBean pullRefreshBean = new TripPullRefreshBean();
                success = TripEmotionHelper.loadPullRefreshBitmaps(provider, content, pullRefreshBean);
                if (emotionBean != null && success) {
                    emotionBean.pullRefreshBean = pullRefreshBean;
                }
                break;
        }
        return success;
    }

    @Override
    public final void release(ImageProvider provider) {
        // With the bean dropped, a later onComplete publishes null.
        emotionBean = null;
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02910480da154fe94a3c9eb3b63875c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02910480da154fe94a3c9eb3b63875c7", new Class[0], Void.TYPE);
        } else {
            // The newer-theme check runs only when a splash part was loaded and a skin is set.
            // Otherwise the bean is published as it is, which may be null.
            if (emotionBean != null && emotionBean.splashEmotionBean != null && skinInfo != null) {
                if (EmotionManager.getInstance().isNewerThemeAvailable(context, skinInfo != null ? String.valueOf(skinInfo.getId()) : "", emotionBean.splashEmotionBean.count)) {
                    EmotionManager emotionManager = EmotionManager.getInstance();
                    // The counter below is keyed by this string form of the skin id.
                    String themeId = String.valueOf(skinInfo.getId());
                    if (PatchProxy.isSupport(new Object[]{context, themeId}, emotionManager, EmotionManager.changeQuickRedirect, false, "70c77421b7dc33820ab4b157c4b92173", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, themeId}, emotionManager, EmotionManager.changeQuickRedirect, false, "70c77421b7dc33820ab4b157c4b92173", new Class[]{Context.class, String.class}, Void.TYPE);
                    } else if (context != null) {
                        //该主题的计数加一
                        emotionManager.preferences = context.getSharedPreferences("trip_emotion", Context.MODE_PRIVATE);
                        // Reads the stored count for this theme, or 0 if absent, and adds one. For
                        // theme id 12 with a stored 2, the key new_theme_id12 becomes 3.
                        int themeCount = emotionManager.preferences.getInt("new_theme_id" + themeId, 0) + 1;
                        // apply() writes the new count in the background, without blocking this
                        // call.
                        emotionManager.preferences.edit().putInt("new_theme_id" + themeId, themeCount).apply();
                    }
                } else {
                    // Without a newer theme only the splash part is removed, and the
                    // pull-to-refresh part is still published.
                    emotionBean.splashEmotionBean = null;
                }
            }
            setData(emotionBean);
        }
    }

    @Override
    public final void onError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35528daab2dc6c1ea10fa567843a0c09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35528daab2dc6c1ea10fa567843a0c09", new Class[0], Void.TYPE);
        } else {
            // Publishes null on error, discarding whatever skipContent stored in emotionBean.
            setData(null);
        }
    }
}
