/*
 * Builds and fills the ad banner row of a list. createView makes a MultiAdView at full width and
 * wrap-content height, gives it a fixed booth id, a string resource id and the current user's id,
 * and stores it in the ViewCache under the key "item". bindView must run after createView on the
 * same cache: it fetches the view by that key, passes in the response's ad configs and refreshes
 * it. The user lookup comes from a provider instance read once in the constructor.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdBannerBlock implements BlockRenderer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once at construction, while the login state itself is checked each time createView
     * runs.
     */
    private UserCenter userCenter;

    public AdBannerBlock() {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // body below is skipped; the same guard opens the methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "514aa608774fff1d76d0ccb972bd077b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "514aa608774fff1d76d0ccb972bd077b", new Class[0], Void.TYPE);
            return;
        }
        this.userCenter = UserCenterProvider.getInstance();
    }

    @Override
    public final View createView(ViewGroup viewGroup, ViewCache viewCache, ItemContext itemContext) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "2e14d242de7b73f85d18f2675bfe4bfc", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "2e14d242de7b73f85d18f2675bfe4bfc", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        MultiAdView multiAdView = new MultiAdView(viewGroup.getContext());
        multiAdView.setBoothId(8004004L);
        multiAdView.setCid(R.string.trip_travel__list);
        // A logged-in user's id becomes text, e.g. id 1234 becomes "1234", and a logged-out user
        // gives "-1". The id is set only here, when the view is built, and not again on each bind.
        multiAdView.setUserId(String.valueOf(this.userCenter.isLogin() ? this.userCenter.getUser().id : -1L));
        multiAdView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewCache.putView(multiAdView, new String[]{"item"});
        return multiAdView;
    }

    @Override
    public final void bindView(ViewCache viewCache, ItemContext itemContext, Object obj) {
        // The cast runs before the guard, so obj must be an AdConfigResponse or a
        // ClassCastException is thrown.
        AdConfigRetrofit.AdConfigResponse adConfigResponse = (AdConfigRetrofit.AdConfigResponse) obj;
        if (PatchProxy.isSupport(new Object[]{viewCache, itemContext, adConfigResponse}, this, changeQuickRedirect, false, "b508cc500c348a9e7d127889ae2d1521", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, AdConfigRetrofit.AdConfigResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewCache, itemContext, adConfigResponse}, this, changeQuickRedirect, false, "b508cc500c348a9e7d127889ae2d1521", new Class[]{ViewCache.class, ItemContext.class, AdConfigRetrofit.AdConfigResponse.class}, Void.TYPE);
            return;
        }
        View view = viewCache.getView(View.class, new String[]{"item"});
        // If the cached view is missing or of another type, the bind is skipped without error;
        // refresh is called only after the new configs are set.
        if (view instanceof MultiAdView) {
            ((MultiAdView) view).setAdConfigs(adConfigResponse.data);
            ((MultiAdView) view).refresh();
        }
    }
}
