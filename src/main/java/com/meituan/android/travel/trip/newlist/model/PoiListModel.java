/*
 * Loads one page of POI list items and publishes it through the base model's setData. loadData
 * copies the Bundle's entries into a request map, calls getV4CityPoi, and maps the response
 * through PoiListResponseMapper and then PoiListPageMapper. PoiListPageMapper calls extractItems,
 * which splices an optional topic card into the page and stamps each item with the response's
 * globalId, then packs the items and counts into a ListBaseBeanList. Errors become a value through
 * ErrorToResultMapper, and the result is delivered on the Android main thread, with failures
 * surfacing as null data. The subscription field keeps the latest request so that cancel can stop
 * it.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.hplus.tendon.list.data.base.BaseListDataModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.poilist.bean.ListBaseBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListResponse;
import com.meituan.android.travel.trip.list.poilist.request.TripListPoiCellService;
import com.meituan.android.travel.trip.newlist.data.ListBaseBeanList;
import com.meituan.android.travel.trip.newlist.retrofit.NewListRetrofitSupport;
import com.meituan.android.travel.trip.newlist.retrofit.PoiListResponseMapper;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.NumberUtils;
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
import rx.functions.Action1;
import rx.functions.Func1;

public final class PoiListModel extends BaseListDataModel<ListBaseBean> {
    /**
     * Every PatchProxy check in this class reads this field, including the inner check in
     * PoiListPageMapper.call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each loadData call with a non-null bundle overwrites this, so cancel can only reach the most
     * recent request.
     */
    private Subscription subscription;

    public PoiListModel(Lifecycle provider) {
        super("poi_list_data", provider);
        // Java requires super to run first, so a registered constructor patch runs after the base
        // model is already set up with the "poi_list_data" key.
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "2a51a3b361f15c60792f1b0418474ac5",
                6917529027641081856L, new Class[]{Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "2a51a3b361f15c60792f1b0418474ac5",
                    new Class[]{Lifecycle.class}, void.class);
        }
    }

    /**
     * Static bridge so the success callback in PageLoadedAction can reach setData.
     */
    public static void deliverResult(PoiListModel poiListModel, Object data) {
        poiListModel.setData(data);
    }

    public static void reportError(PoiListModel poiListModel, Object data) {
        // The incoming value is ignored and null is always passed on, so an error looks the same
        // to observers as a null mapped result.
        poiListModel.setData((Object) null);
    }

    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1fbebb9ec888d13fb9e89212dc7937de",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1fbebb9ec888d13fb9e89212dc7937de",
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        // There are two patch checks with different keys. If the first dispatches, the method
        // returns. If the second dispatches, the else-if skips the load, so either patch replaces
        // the whole body.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a3b6bf8b0eb072fb3eb75d1a9a29c6ba",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a3b6bf8b0eb072fb3eb75d1a9a29c6ba",
                    new Class[]{Bundle.class}, void.class);
        } else if (bundle != null) {
            // A null bundle does nothing at all, and any earlier subscription is left in place.
            String offsetString = bundle.getString("offset");
            String limitString = bundle.getString("limit");
            // 0 and 20 are passed as the fallback offset and limit. These values only steer
            // topic-card placement and counting, not the request itself.
            int offset = NumberUtils.parseInt(offsetString, 0);
            int limit = NumberUtils.parseInt(limitString, 20);
            // Every key is copied with getString, so offset and limit are also sent as request
            // parameters. An Android Bundle's getString gives null for a non-String value, so such
            // keys are sent with null.
            Set<String> keySet = bundle.keySet();
            HashMap hashMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(keySet)) {
                for (String key : keySet) {
                    hashMap.put(key, bundle.getString(key));
                }
            }
            // The service comes from the VOLGA Retrofit instance unless a patch supplies it or the
            // whole request observable. onErrorReturn comes after both maps, so it also catches
            // exceptions thrown while mapping. observeOn comes after onErrorReturn, so setData
            // runs on the main thread for results and converted errors alike, and PageErrorAction
            // only sees errors that onErrorReturn does not turn into a value.
            this.subscription = (PatchProxy.isSupport(new Object[]{hashMap}, null, NewListRetrofitSupport.changeQuickRedirect,
                    true, "66e58c94267f8073711c74ed697b8b85", 4611686018427387904L, new Class[]{HashMap.class},
                    Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{hashMap}, null,
                    NewListRetrofitSupport.changeQuickRedirect, true, "66e58c94267f8073711c74ed697b8b85",
                    new Class[]{HashMap.class}, Observable.class)
                    : (PatchProxy.isSupport(new Object[0], null, NewListRetrofitSupport.changeQuickRedirect,
                    true, "78722e883e1dd07f927b2eb274408507", 4611686018427387904L, new Class[0],
                    TripListPoiCellService.class)
                    ? (TripListPoiCellService) PatchProxy.accessDispatch(new Object[0], null,
                    NewListRetrofitSupport.changeQuickRedirect, true, "78722e883e1dd07f927b2eb274408507",
                    new Class[0], TripListPoiCellService.class)
                    : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA)
                    .create(TripListPoiCellService.class)).getV4CityPoi(hashMap)
                    .map(new PoiListResponseMapper()))
                    .map(new PoiListPageMapper(this, offset, limit))
                    .onErrorReturn(ErrorToResultMapper.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PageLoadedAction(this), new PageErrorAction(this));
        }
    }

    public static ListBaseBeanList errorResult(Throwable e) {
        // The Throwable is not inspected. Without a patch the result is always null.
        return PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "ec8a5e621d7e8439a54f6d9b3762934b",
                4611686018427387904L, new Class[]{Throwable.class}, ListBaseBeanList.class)
                ? (ListBaseBeanList) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true,
                "ec8a5e621d7e8439a54f6d9b3762934b", new Class[]{Throwable.class}, ListBaseBeanList.class)
                : null;
    }

    /**
     * This works in place on response.poiResults and returns that same list, so the caller's
     * response object is changed too. Topic positions are 1-based across the whole list. For
     * example, with offset 20, limit 20 and position 25, the check 20 < 25 <= 40 passes and the
     * card goes in at index 25 - 20 - 1 = 4, the fifth slot of the page. Position 20 fails offset
     * < position, and the previous page claims it instead: offset 0, limit 20, index 19.
     */
    List<ListBaseBean> extractItems(PoiListResponse response, int offset, int limit) {
        List list;
        if (PatchProxy.isSupport(new Object[]{response, new Integer(offset), new Integer(limit)}, this, changeQuickRedirect,
                false, "e05332db3ae726061a495a8101ac9050", 4611686018427387904L,
                new Class[]{PoiListResponse.class, int.class, int.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{response, new Integer(offset), new Integer(limit)},
                    this, changeQuickRedirect, false, "e05332db3ae726061a495a8101ac9050",
                    new Class[]{PoiListResponse.class, int.class, int.class}, List.class);
        } else if (response != null && response.poiResults != null) {
            list = response.poiResults;
            ListTopicBean topic = response.topic;
            // Insert the topic card when its position falls within the requested page
            if (topic != null && topic.content != null && topic.position > 0 && offset < topic.position
                    && topic.position <= offset + limit) {
                ListBaseBean content = topic.content;
                content.type = 2;
                // When the page came back shorter than the topic's slot, the card is appended.
                // With offset 20, position 25 and only 3 items, 25 - 20 = 5 > 3, so the card
                // becomes the fourth and last item.
                if (topic.position - offset > list.size()) {
                    list.add(content);
                } else {
                    list.add(topic.position - offset - 1, content);
                }
                // PoiListPageMapper reads this flag to leave the inserted card out of the page count.
                response.hasTopic = true;
            }
            // This runs after the insertion, so the topic card also gets the response's globalId.
            // Null entries are skipped.
            if (!CollectionUtils.isEmpty((Collection) list)) {
                for (ListBaseBean bean : (List<ListBaseBean>) list) {
                    if (bean != null) {
                        bean.globalId = response.globalId;
                    }
                }
            }
        } else {
            // A null response or a null poiResults list gives an empty list rather than null, so
            // the caller's null check on the items only matters when a patch returns null.
            list = new ArrayList<>();
        }
        return list;
    }

    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        // Any pair of bundles, including nulls, is accepted.
        return true;
    }

    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "760f7cc820765482088596c39a48b3d8",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "760f7cc820765482088596c39a48b3d8",
                    new Class[0], void.class);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        if (PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "ee31d79145a038ec61968f22fc463906",
                4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false,
                    "ee31d79145a038ec61968f22fc463906", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        }
        // Whether two argument bundles count as equal is left entirely to BundleUtils.isEqual.
        return BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * This is the success callback and runs on the main thread because of observeOn. It receives
     * either a ListBaseBeanList or null, from a null response or from errorResult, and forwards it
     * unchanged to setData.
     */
    public static final class PageLoadedAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiListModel outer;

        public PageLoadedAction(PoiListModel poiListModel) {
            this.outer = poiListModel;
        }

        public final void call(Object obj) {
            ListBaseBeanList listBaseBeanList = (ListBaseBeanList) obj;
            if (PatchProxy.isSupport(new Object[]{listBaseBeanList}, this, changeQuickRedirect, false, "5160e592e99aaf027ad6b4676ff1cf3c",
                    4611686018427387904L, new Class[]{ListBaseBeanList.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{listBaseBeanList}, this, changeQuickRedirect, false, "5160e592e99aaf027ad6b4676ff1cf3c",
                        new Class[]{ListBaseBeanList.class}, void.class);
            } else {
                PoiListModel.deliverResult(this.outer, listBaseBeanList);
            }
        }
    }

    /**
     * This is the error callback for failures that onErrorReturn did not convert. It drops the
     * Throwable and reports null data.
     */
    public static final class PageErrorAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiListModel outer;

        public PageErrorAction(PoiListModel poiListModel) {
            this.outer = poiListModel;
        }

        public final void call(Object obj) {
            Throwable th = (Throwable) obj;
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c5340fab0e4fdb5aa2283a6ca1c3fd7c",
                    4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c5340fab0e4fdb5aa2283a6ca1c3fd7c",
                        new Class[]{Throwable.class}, void.class);
            } else {
                PoiListModel.reportError(this.outer, null);
            }
        }
    }

    /**
     * It carries the offset and limit parsed in loadData, so that extractItems can place the topic
     * card relative to this page.
     */
    public static final class PoiListPageMapper implements Func1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiListModel outer;
        public final int val$limit;
        public final int val$offset;

        public PoiListPageMapper(PoiListModel poiListModel, int offset, int limit) {
            this.outer = poiListModel;
            this.val$offset = offset;
            this.val$limit = limit;
        }

        public final Object call(Object obj) {
            PoiListResponse poiListResponse = (PoiListResponse) obj;
            if (PatchProxy.isSupport(new Object[]{poiListResponse}, this, changeQuickRedirect, false, "a7a3b92c4c1a84979569a2b058c045da",
                    4611686018427387904L, new Class[]{PoiListResponse.class}, ListBaseBeanList.class)) {
                return (ListBaseBeanList) PatchProxy.accessDispatch(new Object[]{poiListResponse}, this, changeQuickRedirect, false,
                        "a7a3b92c4c1a84979569a2b058c045da", new Class[]{PoiListResponse.class}, ListBaseBeanList.class);
            }
            PoiListModel poiListModel = this.outer;
            int offset = this.val$offset;
            int limit = this.val$limit;
            // This second check uses the model's redirect, so a patch registered for the model's
            // page-building method also replaces this mapping.
            if (PatchProxy.isSupport(new Object[]{poiListResponse, new Integer(offset), new Integer(limit)}, poiListModel, PoiListModel.changeQuickRedirect, false, "d2a6610936cea32552bdf40558d6c5d7", 4611686018427387904L, new Class[]{PoiListResponse.class, Integer.TYPE, Integer.TYPE}, ListBaseBeanList.class)) {
                return (ListBaseBeanList) PatchProxy.accessDispatch(new Object[]{poiListResponse, new Integer(offset), new Integer(limit)}, poiListModel, PoiListModel.changeQuickRedirect, false, "d2a6610936cea32552bdf40558d6c5d7", new Class[]{PoiListResponse.class, Integer.TYPE, Integer.TYPE}, ListBaseBeanList.class);
            }
            List<ListBaseBean> extractItems = poiListModel.extractItems(poiListResponse, offset, limit);
            // A null response gives a null result, which PageLoadedAction passes on to setData.
            if (poiListResponse == null || extractItems == null) {
                return null;
            }
            ListBaseBeanList listBaseBeanList = new ListBaseBeanList();
            // The items go into the list's own items collection by addAll rather than by sharing
            // the extracted list, unless a patch takes over that step.
            if (PatchProxy.isSupport(new Object[]{extractItems}, listBaseBeanList, ListBaseBeanList.changeQuickRedirect, false,
                    "577675ec945ed303e575bcd9c279e8d1", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{extractItems}, listBaseBeanList, ListBaseBeanList.changeQuickRedirect, false,
                        "577675ec945ed303e575bcd9c279e8d1", new Class[]{List.class}, void.class);
            } else {
                listBaseBeanList.items.addAll(extractItems);
            }
            // totalCount is taken as-is from the server's count. count below counts only the items
            // on this page.
            listBaseBeanList.totalCount = poiListResponse.count;
            // The inserted topic card is left out of the page count. For example, 20 POIs plus the
            // card give 21 items and a count of 20. Math.max keeps the count at 0 rather than -1
            // if hasTopic is set on an empty list.
            listBaseBeanList.count = poiListResponse.hasTopic ? Math.max(extractItems.size() - 1, 0) : extractItems.size();
            return listBaseBeanList;
        }
    }
}
