/*
 * Builds a collaborative recommendation request for one deal and stores the server's answer as
 * this model's data. The constructor picks up the location, query and geo singletons and keeps the
 * deal id. loadData asks the subclass for a scene through createScene and fills it with city,
 * purchase flag, area, category, sort, distance and coordinates. It then sends the scene to
 * MpplusDealRecommendService on an IO thread. Results come back on the main thread through
 * RecommendSuccessAction and RecommendErrorAction, which call the static onRecommendLoaded or
 * onRecommendError to set the data.
 */
package com.meituan.android.travel.mpplus.net;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import com.meituan.android.base.QueryProvider;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.QueryHolder;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.Locale;

public abstract class CollaborativeRecommendModel extends RipperModel<CollaborativeRecommendEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected LocationProvider locationProvider;
    private boolean mHasBought;
    /**
     * Deal id captured at construction and handed to createScene on every loadData call.
     */
    private long mRecommendDealId;
    protected GeoLocator geoProvider;
    /**
     * Subclasses supply the scene for the given deal; it must not be null, because loadData writes
     * into it straight away.
     */
    @NonNull
    public abstract RecommendScene createScene(long dealId);

    public CollaborativeRecommendModel(Context context, String mName, RipperBlock block, long mDealId) {
        super(mName, block);
        // When PatchProxy reports a redirect for this constructor, the dispatched call replaces
        // the body, and the fields below stay null or zero.
        if (PatchProxy.isSupport(new Object[]{context, mName, block, new Long(mDealId)}, this, changeQuickRedirect, false, "b7f48a1e2199053630a1fabff18f840c", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mName, block, new Long(mDealId)}, this, changeQuickRedirect, false, "b7f48a1e2199053630a1fabff18f840c", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.locationProvider = LocationHolder.getInstance();
        this.queryProvider = QueryHolder.getInstance();
        this.mRecommendDealId = mDealId;
        this.geoProvider = GeoLocatorFactory.getLocator(context);
    }

    protected QueryProvider queryProvider;

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ebfaa4dffaa6bed17daff9fc610c78f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ebfaa4dffaa6bed17daff9fc610c78f", new Class[0], Void.TYPE);
            return;
        }
        RecommendScene mRecommendScene = createScene(mRecommendDealId);
        // If PatchProxy redirects this step, the scene it returns is sent as is, and none of the
        // city, query or location fields below are filled in.
        if (PatchProxy.isSupport(new Object[]{mRecommendScene}, this, changeQuickRedirect, false, "dddabb5a75e0833efa16651032a72dfa", 4611686018427387904L, new Class[]{RecommendScene.class}, RecommendScene.class)) {
            mRecommendScene = (RecommendScene) PatchProxy.accessDispatch(new Object[]{mRecommendScene}, this, changeQuickRedirect, false, "dddabb5a75e0833efa16651032a72dfa", new Class[]{RecommendScene.class}, RecommendScene.class);
        } else {
            // The city id comes from the geo locator, not from the query, so it is set even when
            // getQuery returns null.
            mRecommendScene.setCityId(CollectionUtils2.getCityId(this.geoProvider));
            mRecommendScene.hasbuy = this.mHasBought;
            Query query = this.queryProvider.getQuery();
            if (query != null) {
                RecommendScene sortScene;
                long id;
                // A missing area becomes -1 and a missing category becomes -2; for example, area
                // null and category 20 send areaId -1 and cateId 20.
                if (query.getAreaId() == null) {
                    id = -1;
                } else {
                    id = query.getAreaId().longValue();
                }
                // setAreaId and setCateId return a scene, and the following calls keep writing to
                // that returned scene, so sort lands on the result of the chain.
                sortScene = mRecommendScene.setAreaId(id);
                if (query.getCateId() == null) {
                    id = -2;
                } else {
                    id = query.getCateId().longValue();
                }
                sortScene = sortScene.setCateId(id);
                sortScene.sort = query.getSort().name();
                // Distance is set only for a real range: a null range or Range.all leaves it
                // untouched, and a range key that does not parse as an int gives -1.
                if (!(query.getRange() == null || query.getRange() == Query.Range.all)) {
                    mRecommendScene.distance = NumberParser.parseInt(query.getRange().getKey(), -1);
                }
            }
            Location location = this.locationProvider.getLocation();
            if (location != null) {
                // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so
                // latitude 39.9 and longitude 116.4 become "39.900000,116.400000".
                mRecommendScene.latlng = String.format(Locale.US, "%f,%f", new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())});
            }
        }
        // The request runs on the IO scheduler and passes through the host's avoidStateLoss
        // transformer. It is then delivered on the main thread to a new success or error action.
        RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.BASE_API).create(MpplusDealRecommendService.class).getCollaborativeRecommendDeal(mRecommendScene.toParamMap()).subscribeOn(rx.schedulers.Schedulers.io()).compose(getHost().avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RecommendSuccessAction.create(this), RecommendErrorAction.create(this));
    }

    /**
     * Static so RecommendSuccessAction can reach it with only a model reference; it stores the
     * response as the model's data.
     */
    public static void onRecommendLoaded(CollaborativeRecommendModel model, CollaborativeRecommendEntity feed) {
        if (PatchProxy.isSupport(new Object[]{model, feed}, null, changeQuickRedirect, true, "0ffcb0d5d8a218d41179c6764fafe059", 4611686018427387904L, new Class[]{CollaborativeRecommendModel.class, CollaborativeRecommendEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, feed}, null, changeQuickRedirect, true, "0ffcb0d5d8a218d41179c6764fafe059", new Class[]{CollaborativeRecommendModel.class, CollaborativeRecommendEntity.class}, Void.TYPE);
        } else {
            model.setData(feed);
        }
    }

    /**
     * A failed request sets the data to null rather than keeping an earlier result, so consumers
     * see null after any failure.
     */
    public static void onRecommendError(CollaborativeRecommendModel model, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{model, error}, null, changeQuickRedirect, true, "91dadac40fa6afbfd453484eea81ca0c", 4611686018427387904L, new Class[]{CollaborativeRecommendModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error}, null, changeQuickRedirect, true, "91dadac40fa6afbfd453484eea81ca0c", new Class[]{CollaborativeRecommendModel.class, Throwable.class}, Void.TYPE);
        } else {
            model.setData(null);
        }
    }
}
