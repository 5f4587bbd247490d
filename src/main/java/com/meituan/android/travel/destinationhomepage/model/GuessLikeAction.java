/*
 * Success callback for a guess-like request. It merges a new GuessLike into the module's cached
 * one, or reports it as a fresh result. When the request carried no tab ids and the response names
 * some, it posts a GuessLikeResultRunnable that requests again with those tab ids.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.os.Handler;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * 猜你喜欢的action正常action
 */
public final class GuessLikeAction implements Action1<GuessLikeData.GuessLike> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationModuleModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    /**
     * Tab ids of the request this callback answers; null or empty means the first load.
     */
    public final List tabIds;

    public GuessLikeAction(DestinationModuleModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo, List tabIds) {
        this.model = model;
        this.moduleInfo = moduleInfo;
        this.tabIds = tabIds;
    }

    @Override
    public final void call(GuessLikeData.GuessLike guessLike) {
        if (PatchProxy.isSupport(new Object[]{guessLike}, this, changeQuickRedirect, false, "2b99397d73d18259266d6df25d37a681", 4611686018427387904L, new Class[]{GuessLikeData.GuessLike.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{guessLike}, this, changeQuickRedirect, false, "2b99397d73d18259266d6df25d37a681", new Class[]{GuessLikeData.GuessLike.class}, void.class);
            return;
        }

        // The cache lookup goes through the model's block and treats a missing block, or a cached
        // object of another type, as no cache.
        Object cachedDat = model.ripperBlock != null ? model.ripperBlock.getCachedData(moduleInfo) : null;
        if (cachedDat instanceof GuessLikeData.GuessLike) {
            GuessLikeData.GuessLike cachedGuessLike = (GuessLikeData.GuessLike) cachedDat;
            // The new page is merged into the cached object, and an error left there by an earlier
            // failure is cleared before re-reporting.
            cachedGuessLike.merge(guessLike);
            cachedGuessLike.throwable = null;
            model.setModuleResult(moduleInfo, cachedGuessLike);
        } else {
            model.setModuleResult(moduleInfo, guessLike);
            // The follow-up only happens on a first load. Its request carries non-empty tabIds, so
            // its own response fails this test and does not start another request.
            if (guessLike != null && CollectionUtils2.isEmpty(tabIds)) {
                List<String> tabIds = guessLike.getTabIds();
                if (!CollectionUtils2.isEmpty(tabIds))
                    new Handler().post(new GuessLikeResultRunnable(this, tabIds));
            }
        }
    }

}
