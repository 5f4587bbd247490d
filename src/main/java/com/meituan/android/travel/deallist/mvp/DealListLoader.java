/*
 * Holds the query state for a travel deal list (city id, extra request parameters, selected sift
 * tags) and runs paged loads for a TravelDealListFragment. The constructor seeds params with the
 * joined selected tags and stores itself in the fragment's presenter field. loadDeals builds a
 * callback that sends results or errors back to the fragment. It then issues the deal-list request
 * on the IO scheduler, observes it on the Android main thread, and wires DealDataNextAction and
 * DealDataErrorAction to that callback. The resulting Subscription is added to the presenter's
 * CompositeSubscription, so it is tracked with the presenter's other work.
 */
package com.meituan.android.travel.deallist.mvp;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.travel.deallist.TravelDealListFragment;
import com.meituan.android.travel.deallist.TravelDealListRequest;
import com.meituan.android.travel.deallist.TravelDealListRequest.DealListDataMapper;
import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public final class DealListLoader {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final Channel travelChannel = Statistics.getChannel("travel");
    public String cityId;
    public String defaultSortName;
    public TravelDealListFragment fragment;
    public DealListPresenter presenter;
    /**
     * Extra request parameters passed to getTravelDealListData on every load. The constructor may
     * add a "siftTags" entry.
     */
    public Map<String, Object> params;
    /**
     * Tag ids the loader starts with. DealListQuickQueryCallback reads this list to decide which
     * sift buttons start checked.
     */
    public List<String> selectedTags;
    public List<String> tags;

    /**
     * These static accessors let the anonymous callback and DealListQuickQueryCallback reach the
     * loader's fields. Every caller shown null-checks the fragment before using it.
     */
    public static TravelDealListFragment getFragment(DealListLoader dealListLoader) {
        return dealListLoader.fragment;
    }

    public static List getSelectedTags(DealListLoader dealListLoader) {
        return dealListLoader.selectedTags;
    }

    /**
     * If a redirect takes the constructor, it returns before any field is set, leaving them all
     * null; loadDeals then does nothing because presenter is null.
     */
    public DealListLoader(TravelDealListFragment travelDealListFragment, DealListPresenter dealListPresenter, String str, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{travelDealListFragment, dealListPresenter, str, list}, this, changeQuickRedirect, false, "d0801d996a3a7391e05832eabdb98c4e", 6917529027641081856L, new Class[]{TravelDealListFragment.class, DealListPresenter.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealListFragment, dealListPresenter, str, list}, this, changeQuickRedirect, false, "d0801d996a3a7391e05832eabdb98c4e", new Class[]{TravelDealListFragment.class, DealListPresenter.class, String.class, List.class}, Void.TYPE);
            return;
        }
        this.defaultSortName = "智能排序";
        this.fragment = travelDealListFragment;
        this.presenter = dealListPresenter;
        this.cityId = str;
        this.params = new HashMap<>();
        this.selectedTags = new ArrayList();
        this.tags = new ArrayList();
        // selectedTags receives a copy of the list's elements, so later changes to the caller's
        // list do not affect it. Example: ["a","b"] puts siftTags="a,b" into params. When
        // CollectionUtils2.isEmpty reports the list empty, params stays empty and no siftTags
        // entry is sent.
        if (!CollectionUtils2.isEmpty(list)) {
            this.selectedTags.addAll(list);
            String join = TextUtils.join(",", this.selectedTags);
            this.params.put("siftTags", join);
        }
        // The fragment must be non-null here, or the constructor throws a NullPointerException
        // after all other fields are set.
        this.fragment.presenter = this;
    }

    /**
     * i and i2 become the offset and limit of the request. Example: loadDeals(20, 10) asks for
     * offset "20" and limit "10". Nothing happens when presenter is null.
     */
    public final void loadDeals(int i, final int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "6360ca91ee5cc38d4d262240f069ce0e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "6360ca91ee5cc38d4d262240f069ce0e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.presenter != null) {
            DealListPresenter presenter = this.presenter;
            String cityId = this.cityId;
            Map<String, Object> params = this.params;
            // The callback captures the loader rather than the fragment, so each delivery re-reads
            // the fragment field and skips the UI call when it is null.
            DealListPresenter.DealDataCallback callback = new DealListPresenter.DealDataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDataLoaded(TravelDealListData travelDealListData) {
                    if (PatchProxy.isSupport(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "228851c0da49b3af4b574afb9cf0fd56", 4611686018427387904L, new Class[]{TravelDealListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "228851c0da49b3af4b574afb9cf0fd56", new Class[]{TravelDealListData.class}, Void.TYPE);
                    } else if (DealListLoader.getFragment(DealListLoader.this) != null) {
                        DealListLoader.getFragment(DealListLoader.this).showData(travelDealListData);
                    }
                }

                @Override
                public final void onError(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "2dc3e87c5a4ab316254b550171f55a77", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "2dc3e87c5a4ab316254b550171f55a77", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (DealListLoader.getFragment(DealListLoader.this) != null) {
                        DealListLoader.getFragment(DealListLoader.this).showError(th);
                    }
                }
            };
            // If PatchProxy reports a redirect registered on DealListPresenter for this argument
            // shape, the whole request goes to accessDispatch and nothing below runs.
            if (PatchProxy.isSupport(new Object[]{cityId, Integer.valueOf(i), Integer.valueOf(i2), "20126", params, callback}, presenter, DealListPresenter.changeQuickRedirect, false, "fca470ad5ebe466bf20bd88d33bf166d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Map.class, DealListPresenter.DealDataCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cityId, Integer.valueOf(i), Integer.valueOf(i2), "20126", params, callback}, presenter, DealListPresenter.changeQuickRedirect, false, "fca470ad5ebe466bf20bd88d33bf166d", new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Map.class, DealListPresenter.DealDataCallback.class}, Void.TYPE);
            } else {
                // The service takes offset and limit as strings, so both ints are converted first.
                String offset = String.valueOf(i);
                // Unless a redirect supplies the Observable, the raw service response is converted
                // by DealListDataMapper before it reaches DealDataNextAction. A failure at any
                // stage goes to DealDataErrorAction and then to the fragment's showError.
                String limit = String.valueOf(i2);
                // Request on a background scheduler, deliver on the main thread
                Subscription subscription = (PatchProxy.isSupport(new Object[]{cityId, offset, limit, "20126", params}, null, TravelDealListRequest.changeQuickRedirect, true, "fbacb5f029c05575087f175e21526b63", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Map.class}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{cityId, offset, limit, "20126", params}, null, TravelDealListRequest.changeQuickRedirect, true, "fbacb5f029c05575087f175e21526b63", new Class[]{String.class, String.class, String.class, String.class, Map.class}, Observable.class)
                        : TravelDealListRequest.getDealListService().getTravelDealListData(cityId, offset, limit, "20126", params).map(new DealListDataMapper()))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DealDataNextAction(presenter, callback), new DealDataErrorAction(presenter, callback));
                // Adding the subscription to the CompositeSubscription lets it be unsubscribed
                // together with the presenter's other work. When subscriptions is null, the
                // request still runs but is simply not tracked.
                if (presenter.subscriptions != null) {
                    presenter.subscriptions.add(subscription);
                }
            }
        }
    }
}
