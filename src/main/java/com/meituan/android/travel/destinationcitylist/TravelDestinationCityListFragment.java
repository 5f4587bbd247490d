/*
 * Loads and shows the destination city list. createDataSource returns a DataSource that stores the
 * callback it is given; its load and retry call fetchDestinationInfo. That method sends the
 * located id, the chosen city id and up to two recently browsed ids to the service. It then
 * reports the result to that callback on the main thread. onDataLoaded either marks the fragment
 * empty or fills ListReactionWithAnchorGroup and the activity title. A location request with
 * permission granted replaces locatedId and reloads through refreshData.
 */
package com.meituan.android.travel.destinationcitylist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.base.fragment.FragmentLifecycleTransformers;
import com.meituan.android.travel.base.fragment.RxPlainDetailFragment;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.android.travel.destinationcitylist.retrofit.ITravelDestinationCityListService;
import com.meituan.android.travel.destinationcitylist.view.LocationView;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LocationPermissionUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.compat.template.base.DataCallback;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelDestinationCityListFragment extends RxPlainDetailFragment<TripDestinationCityListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by TravelDestinationCityListActivity before the fragment is attached; sent as the city
     * id of every request.
     */
    String cityId;
    /**
     * Stored by the DataSource's setCallback. load, retry and refreshData pass it to
     * fetchDestinationInfo, whose subscribers call onDataLoaded on it, so it must be set before
     * any of them runs.
     */
    private DataCallback<TripDestinationCityListBean> dataCallback;
    /**
     * True until a load returns a non-empty item list. It becomes true again after a load that
     * fails or returns nothing; isEmptyState reports it.
     */
    private boolean empty;
    /**
     * Located city id as a string; updateLocatedCity overwrites it. It is removed from the browsed
     * ids and sent with the request.
     */
    String locatedId;
    private LocationView.OnRequestLocationListener locationListener;
    /**
     * Content view, built once by getContentView; onDataLoaded writes to it, so it must exist
     * before a successful load arrives.
     */
    private ListReactionWithAnchorGroup listGroup;

    /**
     * A failed load arrives with null data and th is never read here, so a failure shows only as
     * the empty flag. A successful load needs the host to be TravelDestinationCityListActivity, or
     * the cast throws.
     */
    public final void onDataLoaded(Object data, Throwable th) {
        TripDestinationCityListBean tripDestinationCityListBean = (TripDestinationCityListBean) data;
        if (PatchProxy.isSupport(new Object[]{tripDestinationCityListBean, th}, this, changeQuickRedirect, false, "fed1a633944d2f00929390be0ebb9faf", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripDestinationCityListBean, th}, this, changeQuickRedirect, false, "fed1a633944d2f00929390be0ebb9faf", new Class[]{TripDestinationCityListBean.class, Throwable.class}, Void.TYPE);
        } else if (tripDestinationCityListBean == null || CollectionUtils2.isEmpty(tripDestinationCityListBean.items)) {
            this.empty = true;
        } else {
            this.empty = false;
            ((TravelDestinationCityListActivity) getActivity()).setTitle(tripDestinationCityListBean.titleBar);
            this.listGroup.setData(tripDestinationCityListBean);
        }
    }

    public TravelDestinationCityListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c5ba96e92dd20206c27aaf8c364db86", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c5ba96e92dd20206c27aaf8c364db86", new Class[0], Void.TYPE);
            return;
        }
        this.empty = true;
        // Runs when the list's location view asks for the current location. Without location
        // permission nothing happens. With it, the located city id is refreshed and the list
        // reloaded.
        this.locationListener = new LocationView.OnRequestLocationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLocationRequested() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8cd90e3a85f5774fbbb587293b98f74", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8cd90e3a85f5774fbbb587293b98f74", new Class[0], Void.TYPE);
                } else if (LocationPermissionUtils.hasLocationPermission(TravelDestinationCityListFragment.this.getContext())) {
                    TravelDestinationCityListFragment.updateLocatedCity(TravelDestinationCityListFragment.this, CollectionUtils2.getLocatedCityId(TravelDestinationCityListFragment.this.getContext()));
                }
            }
        };
    }

    /**
     * Static accessors give the anonymous DataSource access to the private dataCallback;
     * setDataCallback returns what it stored.
     */
    public static DataCallback getDataCallback(TravelDestinationCityListFragment travelDestinationCityListFragment) {
        return travelDestinationCityListFragment.dataCallback;
    }

    public static DataCallback setDataCallback(TravelDestinationCityListFragment travelDestinationCityListFragment, DataCallback callback) {
        travelDestinationCityListFragment.dataCallback = callback;
        return callback;
    }

    /**
     * A new located city changes both the browsed id that is dropped and the located id that is
     * sent, so the whole list is fetched again.
     */
    public static void updateLocatedCity(TravelDestinationCityListFragment travelDestinationCityListFragment, long locatedCityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(locatedCityId)}, travelDestinationCityListFragment, changeQuickRedirect, false, "1fd2c5a35147fd3ec443aae6bb85e569", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(locatedCityId)}, travelDestinationCityListFragment, changeQuickRedirect, false, "1fd2c5a35147fd3ec443aae6bb85e569", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            travelDestinationCityListFragment.locatedId = String.valueOf(locatedCityId);
            travelDestinationCityListFragment.refreshData();
        }
    }

    public static void requestDestinationInfo(TravelDestinationCityListFragment travelDestinationCityListFragment, DataCallback callback) {
        travelDestinationCityListFragment.fetchDestinationInfo(callback);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c7bc78002d55694ff492b8af3d38ae89", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c7bc78002d55694ff492b8af3d38ae89", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    /**
     * Builds the list view on the first call and returns the same instance afterwards, so the
     * location listener is registered once. scrollView comes from RxPlainDetailFragment;
     * fillViewport stretches the content so a short list still fills the screen.
     */
    public final View getContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f5ad9ef969670248d4604e5dc161d31", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f5ad9ef969670248d4604e5dc161d31", new Class[0], View.class);
        } else if (this.listGroup != null) {
            return this.listGroup;
        } else {
            this.listGroup = new ListReactionWithAnchorGroup(getActivity());
            this.listGroup.setLocationCityListener(this.locationListener);
            this.scrollView.setFillViewport(true);
            return this.listGroup;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ee6fea13d52e072385343cd4329beb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ee6fea13d52e072385343cd4329beb5", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    /**
     * Reports the flag set by onDataLoaded; it is true before the first load completes.
     */
    public final boolean isEmptyState() {
        return this.empty;
    }

    public final DataSource<TripDestinationCityListBean> createDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf8b9f92e803c9b964fbaf27da85a9a6", 4611686018427387904L, new Class[0], DataSource.class)) {
            return (DataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf8b9f92e803c9b964fbaf27da85a9a6", new Class[0], DataSource.class);
        }
        // load and retry run the same fetch with the callback stored at call time. A retry is
        // simply a fresh request and nothing is cached.
        return new DataSource<TripDestinationCityListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void load() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aad5ab8f13c8850111f6b2689996f0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aad5ab8f13c8850111f6b2689996f0d", new Class[0], Void.TYPE);
                } else {
                    TravelDestinationCityListFragment.requestDestinationInfo(TravelDestinationCityListFragment.this, TravelDestinationCityListFragment.getDataCallback(TravelDestinationCityListFragment.this));
                }
            }

            @Override
            public final void retry() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a78e49ceb1778600645953684c9074c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a78e49ceb1778600645953684c9074c4", new Class[0], Void.TYPE);
                } else {
                    TravelDestinationCityListFragment.requestDestinationInfo(TravelDestinationCityListFragment.this, TravelDestinationCityListFragment.getDataCallback(TravelDestinationCityListFragment.this));
                }
            }

            public final void setCallback(DataCallback<TripDestinationCityListBean> callback) {
                if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "f012c17e804bccce875f52ae97d18f09", 4611686018427387904L, new Class[]{DataCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "f012c17e804bccce875f52ae97d18f09", new Class[]{DataCallback.class}, Void.TYPE);
                } else {
                    TravelDestinationCityListFragment.setDataCallback(TravelDestinationCityListFragment.this, callback);
                }
            }
        };
    }

    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59f34a7cf1cbcf9f16a7b011ac37fb74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59f34a7cf1cbcf9f16a7b011ac37fb74", new Class[0], Void.TYPE);
            return;
        }
        // Order: setState(0), then the base refresh, then a new request with the stored callback.
        // The request is issued here directly, not through the DataSource.
        setState(0);
        super.refreshData();
        fetchDestinationInfo(this.dataCallback);
    }

    private void fetchDestinationInfo(DataCallback<TripDestinationCityListBean> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "6629b9d433673b71d41ba03e7cb61ff2", 4611686018427387904L, new Class[]{DataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "6629b9d433673b71d41ba03e7cb61ff2", new Class[]{DataCallback.class}, Void.TYPE);
            return;
        }
        // A copy, so the removal and truncation below never reach the stored history.
        List browsedCityIds = BrowsedCitiesHistory.getInstance(getContext()).getBrowsedCityIds();
        // Boxing with Integer.valueOf selects List.remove(Object), dropping the located city by
        // value; an int argument would remove by index instead. An unparsable locatedId becomes
        // -1, which is removed only if -1 was stored.
        browsedCityIds.remove(Integer.valueOf(PriceUtils.parseIntOrDefault(this.locatedId, -1)));
        // Keeps the first two remaining ids. Example: history [5, 10, 20, 30] with locatedId "10"
        // becomes [5, 20, 30], then [5, 20].
        if (browsedCityIds.size() > 2) {
            browsedCityIds = browsedCityIds.subList(0, 2);
        }
        String locatedId = this.locatedId;
        String cityId = this.cityId;
        rx.Observable observable;
        // CityListSupport's slot lets a patch supply the whole observable from the values captured
        // just above.
        if (PatchProxy.isSupport(new Object[]{locatedId, cityId, browsedCityIds}, null, CityListSupport.changeQuickRedirect, true, "1aa93c51170e7cdf492c9e962ab124bf", 4611686018427387904L, new Class[]{String.class, String.class, List.class}, rx.Observable.class)) {
            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{locatedId, cityId, browsedCityIds}, null, CityListSupport.changeQuickRedirect, true, "1aa93c51170e7cdf492c9e962ab124bf", new Class[]{String.class, String.class, List.class}, rx.Observable.class);
        } else {
            // Comma-joined ids, for example "5,20"; an empty list gives an empty string.
            String browsedIds = TextUtils.join(",", browsedCityIds);
            // A new service is created on each call from TravelRetrofit, using the context held by
            // TravelHelper.getContext().
            ITravelDestinationCityListService service = PatchProxy.isSupport(new Object[0], null, CityListSupport.changeQuickRedirect, true, "aa77108cf2460ff39d6767b3d0e37682", 4611686018427387904L, new Class[0], ITravelDestinationCityListService.class)
                    ? (ITravelDestinationCityListService) PatchProxy.accessDispatch(new Object[0], null, CityListSupport.changeQuickRedirect, true, "aa77108cf2460ff39d6767b3d0e37682", new Class[0], ITravelDestinationCityListService.class)
                    : RetrofitFactory.getRetrofit(TravelHelper.getContext()).create(ITravelDestinationCityListService.class);
            // Argument order is located id, city id, browsed ids.
            observable = service.getDestinationInfo(locatedId, cityId, browsedIds).subscribeOn(rx.schedulers.Schedulers.io());
        }
        // subscribeOn is applied again, so a patched observable also runs on the io scheduler.
        // observeOn delivers results on the main thread, where onDataLoaded touches views. compose
        // binds the subscription to this fragment through FragmentLifecycleTransformers.bind
        // unless a patch supplies the transformer.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(PatchProxy.isSupport(new Object[0], this, RxPlainDetailFragment.changeQuickRedirect, false, "ad6cb87a03a6ae3334783fb54147f01a", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)
                        ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, RxPlainDetailFragment.changeQuickRedirect, false, "ad6cb87a03a6ae3334783fb54147f01a", new Class[0], rx.Observable.Transformer.class)
                        : FragmentLifecycleTransformers.bind(this))
                .subscribe(new rx.functions.Action1<TripDestinationCityListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripDestinationCityListBean obj) {
                TripDestinationCityListBean tripDestinationCityListBean = obj;
                if (PatchProxy.isSupport(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "3d9adec0ce2159b9e88b55882951ebe5", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "3d9adec0ce2159b9e88b55882951ebe5", new Class[]{TripDestinationCityListBean.class}, Void.TYPE);
                } else {
                    // Success path: the bean, possibly null, goes to the callback with no error.
                    callback.onDataLoaded(tripDestinationCityListBean, null);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable obj) {
                Throwable th = obj;
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "b1c3b1e278f6ef49af2ab024c6962174", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "b1c3b1e278f6ef49af2ab024c6962174", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors are wrapped in a RuntimeException and reported with null data.
                    callback.onDataLoaded(null, new RuntimeException(th));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc3ab0830620d20c2f071f40010b6fce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc3ab0830620d20c2f071f40010b6fce", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }
}
