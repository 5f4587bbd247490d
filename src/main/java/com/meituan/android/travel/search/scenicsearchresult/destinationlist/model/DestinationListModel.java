/*
 * Loads the destination list for a scenic search and hands it to the list data model. loadData
 * copies the Bundle into a query map and requests the city list. The reply then passes through
 * ResponseMapper (convertResponse) and ErrorMapper (errorResult), then through SuccessAction or
 * ErrorAction, which call onDataLoaded or onLoadError and so reach setData. The only state this
 * class adds is the subscription of the latest request, which cancel stops. Every method except
 * checkArgs first asks PatchProxy whether a patch applies and, if so, runs it in place of its own
 * body.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import android.os.Bundle;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.hplus.tendon.list.data.base.BaseListDataModel;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResultApi;
import com.meituan.android.travel.search.scenicsearchresult.CityListMapper;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchListResponse;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchPoiListData;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DestinationListModel extends BaseListDataModel<ScenicSearchPoiCell> {
    /**
     * Passed to every PatchProxy check in this class; the dispatch branches run only when
     * PatchProxy.isSupport reports a patch for that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by each loadData call with a non-null bundle, and read only by cancel.
     */
    private Subscription subscription;

    public DestinationListModel(Lifecycle lifecycle) {
        // The key and lifecycle go to the base model before any patch check, because Java requires
        // the super call first. A patch for the constructor can add work but cannot change the
        // key.
        super("scenic_search_list_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "b541694004b8467c236f79b5f0180ca1", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "b541694004b8467c236f79b5f0180ca1", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    /**
     * Turns every Bundle entry into a request parameter and starts the city-list request, keeping
     * its subscription so cancel can stop it. A null bundle starts nothing and leaves any
     * earlier subscription in place. Upstream failures become a null result through ErrorMapper,
     * and results are delivered on the Android main thread, so setData is never called from a
     * worker thread.
     */
    @Override
    public final void loadData(Bundle bundle) {
        // Two separate dispatch checks guard the body. If either one reports a patch, that patch
        // runs and no request is made.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c3db25335a78b76f8d1bbb1b193efcf0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c3db25335a78b76f8d1bbb1b193efcf0", new Class[]{Bundle.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "077ca4b9185fba316bd5480f6140bb54", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "077ca4b9185fba316bd5480f6140bb54", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // An empty bundle still reaches the request below, just with an empty query map.
            Set<String> keySet = bundle.keySet();
            HashMap queryMap = new HashMap();
            if (!CollectionUtils2.isEmpty(keySet)) {
                for (String key : keySet) {
                    // Bundle.getString returns null for a key whose value is not a String, so such
                    // entries go into the map with a null value instead of being skipped.
                    queryMap.put(key, bundle.getString(key));
                }
            }
            // The city list request can itself be replaced by a hot patch
            this.subscription = (PatchProxy.isSupport(new Object[]{queryMap}, null, ScenicSearchResultApi.changeQuickRedirect, true, "d56b82cd6e8ac2198a2fcaf7a877d573", 4611686018427387904L, new Class[]{HashMap.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{queryMap}, null, ScenicSearchResultApi.changeQuickRedirect, true, "d56b82cd6e8ac2198a2fcaf7a877d573", new Class[]{HashMap.class}, Observable.class) : ScenicSearchResultApi.createService().getScenicSearchCityList(queryMap).map(new CityListMapper())).map(ResponseMapper.forModel(this)).onErrorReturn(ErrorMapper.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessAction.createSuccessAction(this), ErrorAction.createErrorAction(this));
        }
    }

    /**
     * Converts one server reply into the list data the model shows. It tags each cell with the
     * reply's query id and copies the total count. Being static and taking the model as an
     * argument lets ResponseMapper call it for a given model.
     */
    public static ScenicSearchPoiListData convertResponse(DestinationListModel destinationListModel, ScenicSearchListResponse scenicSearchListResponse) {
        if (PatchProxy.isSupport(new Object[]{destinationListModel, scenicSearchListResponse}, null, changeQuickRedirect, true, "a78c1a8ee16d3f9659b6df70537afff2", 4611686018427387904L, new Class[]{DestinationListModel.class, ScenicSearchListResponse.class}, ScenicSearchPoiListData.class)) {
            return (ScenicSearchPoiListData) PatchProxy.accessDispatch(new Object[]{destinationListModel, scenicSearchListResponse}, null, changeQuickRedirect, true, "a78c1a8ee16d3f9659b6df70537afff2", new Class[]{DestinationListModel.class, ScenicSearchListResponse.class}, ScenicSearchPoiListData.class);
        } else if (PatchProxy.isSupport(new Object[]{scenicSearchListResponse}, destinationListModel, changeQuickRedirect, false, "01345b368f997d3f97903dd24fa016a8", 4611686018427387904L, new Class[]{ScenicSearchListResponse.class}, ScenicSearchPoiListData.class)) {
            return (ScenicSearchPoiListData) PatchProxy.accessDispatch(new Object[]{scenicSearchListResponse}, destinationListModel, changeQuickRedirect, false, "01345b368f997d3f97903dd24fa016a8", new Class[]{ScenicSearchListResponse.class}, ScenicSearchPoiListData.class);
        } else if (scenicSearchListResponse == null) {
            // This null travels on to SuccessAction and then to setData, exactly like a failed
            // request.
            return null;
        } else {
            // A missing poiResults array is treated as an empty list, so the result below is built
            // with no items instead of failing.
            List<ScenicSearchPoiCell> poiList = scenicSearchListResponse.poiResults == null ? new ArrayList() : scenicSearchListResponse.poiResults;
            // Tagging needs both a non-empty list and a non-empty globalId. For example, globalId
            // "g1" with three cells gives every cell a tagQuery whose queryId is "g1". An empty
            // globalId leaves every cell's existing tagQuery unchanged.
            if (!CollectionUtils2.isEmpty((Collection) poiList) && !TextUtils.isEmpty(scenicSearchListResponse.globalId)) {
                for (ScenicSearchPoiCell scenicSearchPoiCell : poiList) {
                    // A fresh TagQuery replaces whatever tagQuery the cell already had, so no
                    // other field of an earlier tag survives.
                    scenicSearchPoiCell.tagQuery = new TagQuery();
                    scenicSearchPoiCell.tagQuery.queryId = scenicSearchListResponse.globalId;
                }
            }
            ScenicSearchPoiListData scenicSearchPoiListData = new ScenicSearchPoiListData();
            // This check belongs to ScenicSearchPoiListData's own redirect, so a patch there can
            // take over how the cells are copied in.
            if (PatchProxy.isSupport(new Object[]{poiList}, scenicSearchPoiListData, ScenicSearchPoiListData.changeQuickRedirect, false, "5f15ce0fb20a65fc3be8e878ddf15ce6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiList}, scenicSearchPoiListData, ScenicSearchPoiListData.changeQuickRedirect, false, "5f15ce0fb20a65fc3be8e878ddf15ce6", new Class[]{List.class}, Void.TYPE);
            } else {
                scenicSearchPoiListData.items.addAll(poiList);
            }
            // The count comes from the server and is not derived from the list size. A page of 20
            // cells can carry a count of 135.
            scenicSearchPoiListData.count = scenicSearchListResponse.count;
            return scenicSearchPoiListData;
        }
    }

    /**
     * Used through ErrorMapper in onErrorReturn. Every throwable maps to null, so a failed request
     * ends in setData(null) through the success path.
     */
    public static ScenicSearchPoiListData errorResult(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "d0a3a8d58083a0a103a9820dce943bfe", 4611686018427387904L, new Class[]{Throwable.class}, ScenicSearchPoiListData.class)) {
            return (ScenicSearchPoiListData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "d0a3a8d58083a0a103a9820dce943bfe", new Class[]{Throwable.class}, ScenicSearchPoiListData.class);
        }
        return null;
    }

    /**
     * Reached from SuccessAction on the main thread with converted data or with null. Either value
     * is passed to setData unchanged.
     */
    public static void onDataLoaded(DestinationListModel destinationListModel, ScenicSearchPoiListData scenicSearchPoiListData) {
        if (PatchProxy.isSupport(new Object[]{destinationListModel, scenicSearchPoiListData}, null, changeQuickRedirect, true, "8bbfb0e22911d7a36c58208d680f1f83", 4611686018427387904L, new Class[]{DestinationListModel.class, ScenicSearchPoiListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationListModel, scenicSearchPoiListData}, null, changeQuickRedirect, true, "8bbfb0e22911d7a36c58208d680f1f83", new Class[]{DestinationListModel.class, ScenicSearchPoiListData.class}, Void.TYPE);
        } else {
            destinationListModel.setData(scenicSearchPoiListData);
        }
    }

    /**
     * Reached from ErrorAction. It clears the data the same way a null result does, so the base
     * model sees no difference between the two.
     */
    public static void onLoadError(DestinationListModel destinationListModel, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{destinationListModel, throwable}, null, changeQuickRedirect, true, "238c3c3e5898f0dde99d4cb978c471d3", 4611686018427387904L, new Class[]{DestinationListModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationListModel, throwable}, null, changeQuickRedirect, true, "238c3c3e5898f0dde99d4cb978c471d3", new Class[]{DestinationListModel.class, Throwable.class}, Void.TYPE);
        } else {
            destinationListModel.setData((Object) null);
        }
    }

    /**
     * Calling this before any loadData, or again after it has already unsubscribed, does nothing,
     * because of the null and isUnsubscribed checks.
     */
    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "072c0a0a82a8e382d9bad02874ee0ee4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "072c0a0a82a8e382d9bad02874ee0ee4", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * The base model gets its argument comparison from BundleUtils.isEqual on the two bundles as
     * they are.
     */
    @Override
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "788534c6be70f5ba5dc6bbe262c05eb2", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "788534c6be70f5ba5dc6bbe262c05eb2", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * Any pair of bundles is accepted, and this method has no patch check.
     */
    @Override
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }
}
