/*
 * Holds the four query values for a destination search and, when loadData runs, fetches search box
 * data and pushes the outcome to its watchers through notifyData. The fragment writes the
 * package-private fields directly before registering the model and updates keyword on each city
 * pick, while loadData reads all four at call time. Success and failure both go through
 * notifyData, so receivers must tell a SearchBoxResponse from a Throwable.
 */
package com.meituan.android.travel.destinationsearch;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.destinationcitysearch.retrofit.DestinationSearchService;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class DestinationSearchModel extends RipperModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so DestinationSearchFragment can set them without setters; they reach the
     * service in the order locatedId, cityId, keyword, userCity.
     */
    String locatedId;
    String cityId;
    String keyword;
    String userCity;

    public DestinationSearchModel(String key, RipperBlock watcher) {
        // Java requires the super call first, so the base is set up with key and watcher even when
        // the redirect below replaces the rest of the constructor.
        super(key, watcher);
        if (PatchProxy.isSupport(new Object[]{key, watcher}, this, changeQuickRedirect, false, "548874f5c17dc92a1c54b86010f96d40", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, watcher}, this, changeQuickRedirect, false, "548874f5c17dc92a1c54b86010f96d40", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void loadData() {
        // Inverted check: the local fetch runs when no redirect exists and returns early, so the
        // accessDispatch at the end runs only for a redirected call.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7d5b77539f407b0c057ebb37416d30d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Builds the free-tour search service and requests the search box data.
            Observable<SearchBoxResponse> observable = PatchProxy.isSupport(new Object[]{this.locatedId, this.cityId, this.keyword, this.userCity}, null, DestinationSearchHelper.changeQuickRedirect, true, "9105a65acca848a504d7cdb69dd35646", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{this.locatedId, this.cityId, this.keyword, this.userCity}, null, DestinationSearchHelper.changeQuickRedirect, true, "9105a65acca848a504d7cdb69dd35646", new Class[]{String.class, String.class, String.class, String.class}, Observable.class)
                    : (PatchProxy.isSupport(new Object[0], null, DestinationSearchHelper.changeQuickRedirect, true, "0d71aacc3e82e8478a47889dac331921", 4611686018427387904L, new Class[0], DestinationSearchService.class)
                    ? (DestinationSearchService) PatchProxy.accessDispatch(new Object[0], null, DestinationSearchHelper.changeQuickRedirect, true, "0d71aacc3e82e8478a47889dac331921", new Class[0], DestinationSearchService.class)
                    : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.FREE_TOUR).create(DestinationSearchService.class))
                    .getDestinationSearchData(this.locatedId, this.cityId, this.keyword, this.userCity);
            // The source is picked by three fallbacks: a redirect for the whole observable, else a
            // redirect for the service, else a Retrofit FREE_TOUR service. The fields are read at
            // this point, so a keyword set afterwards only affects the next load. Each call
            // subscribes anew and keeps no Subscription.
            observable.subscribe(new Subscriber<SearchBoxResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Nothing to do on completion, since each result has already been passed on in
                // onNext.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(SearchBoxResponse searchBoxResponse) {
                    if (!PatchProxy.isSupport(new Object[]{searchBoxResponse}, this, changeQuickRedirect, false, "3a79918dfa6d62e3e61e026ae62948b3", 4611686018427387904L, new Class[]{SearchBoxResponse.class}, Void.TYPE)) {
                        DestinationSearchModel.this.notifyData(searchBoxResponse);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{searchBoxResponse}, this, changeQuickRedirect, false, "3a79918dfa6d62e3e61e026ae62948b3", new Class[]{SearchBoxResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "7cf9b6d8eef4defab049db7be4932dea", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        // The Throwable goes to notifyData just like a normal result, so failures
                        // reach watchers through the same channel as data.
                        DestinationSearchModel.this.notifyData(e);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "7cf9b6d8eef4defab049db7be4932dea", new Class[]{Throwable.class}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7d5b77539f407b0c057ebb37416d30d", new Class[0], Void.TYPE);
    }
}
