/*
 * Loads the travel deal list for a city and publishes it as the data of a BaseListDataModel under
 * the key "deal_list_data". loadData builds query parameters from a Bundle and calls one of two
 * TripListDealCellService endpoints. It chains ParseFunction (JSON to TravelBeanList via
 * parseDeals and toDealCells), then ErrorMapper (errors to a null result), then ResultAction or
 * ErrorAction on the main thread; both end in setData. parseDeals also records the response's stid
 * data in stidExtra and the paging total in paging, which ParseFunction reads right after. cancel
 * drops the pending request so that a late response no longer reaches setData.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.tendon.list.data.base.BaseListDataModel;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.data.StidRequestExtra;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.deallist.rx.TripListDealCellService;
import com.meituan.android.travel.trip.newlist.data.TravelBeanList;
import com.meituan.android.travel.utils.TravelCollectionUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.pager.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class TripDealListModel extends BaseListDataModel<TravelDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every parse, holding the latest response's default stid, its "count" value and
     * its deal-id-to-stid map.
     */
    protected StidRequestExtra stidExtra;
    private Gson gson;
    /**
     * Kept from the latest loadData so that cancel can unsubscribe it; each new load overwrites
     * it.
     */
    private Subscription subscription;
    private Resources resources;
    /**
     * Paging total from the latest response that carried a paging object; left unchanged by
     * responses without one.
     */
    int paging;
    /**
     * Comma-separated field list sent as the "fields" query parameter on every request.
     */
    protected String fields;

    // Let the listeners in this package reach the inherited setData.
    public static void dispatchResult(final TripDealListModel model, final Object data) {
        model.setData(data);
    }

    /**
     * Ignores its data argument and always sets null, which clears the list.
     */
    public static void dispatchError(final TripDealListModel model, final Object data) {
        model.setData((Object) null);
    }

    public TripDealListModel(final com.meituan.android.hplus.ripper2.lifecycle.Lifecycle lifecycleProvider, final Resources resources) {
        super("deal_list_data", lifecycleProvider);
        // The super call has to come first in a constructor, so the patch hook can only follow it.
        if (PatchProxy.isSupport(new Object[]{lifecycleProvider, resources}, this, TripDealListModel.changeQuickRedirect, false, "7dd222e0091c53c11b538d14c252dbcc", 6917529027641081856L, new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class, Resources.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleProvider, resources}, this, TripDealListModel.changeQuickRedirect, false, "7dd222e0091c53c11b538d14c252dbcc", new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class, Resources.class}, Void.TYPE);
            return;
        }
        this.fields = "channel,id,cate,subcate,dtype,ctype,mlls,solds,status,range,start,end,imgurl,squareimgurl,title,price,value,brandname,rating,rate-count,nobooking,campaigns,terms,recreason,showtype,deposit,optionalattrs,rdploc,rdcount,isAvailableToday,datetips,poiInfo";
        this.gson = TravelGsonHelper.getGson();
        Transformer.collectResources("com.meituan.android.travel.trip.newlist.model.TripDealListModel", resources);
        this.resources = resources;
    }

    @Override
    public final boolean checkArgs(final Bundle bundle, final Bundle bundle2) {
        return true;
    }

    /**
     * Does nothing for a null bundle. Otherwise it sends every bundle entry as a query parameter
     * and keeps the new subscription so that cancel can stop it.
     */
    public final void loadData(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, TripDealListModel.changeQuickRedirect, false, "ecf2785314f2d3d597d96decd887c96b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, TripDealListModel.changeQuickRedirect, false, "ecf2785314f2d3d597d96decd887c96b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // This is a second hook, checked under a different key, before the body runs.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, TripDealListModel.changeQuickRedirect, false, "07ef3313463ee96502fc25a894f4803f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, TripDealListModel.changeQuickRedirect, false, "07ef3313463ee96502fc25a894f4803f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        if (bundle == null) {
            return;
        }
        final Set<String> keySet = bundle.keySet();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!TravelCollectionUtils.isEmpty(keySet)) {
            for (final String key : keySet) {
                // Bundle.getString returns null for values that are not Strings, so those keys are
                // sent with null values.
                hashMap.put(key, bundle.getString(key));
            }
        }
        // These are written after the copy, so they replace any "fields" or "client" entries that
        // came from the bundle.
        hashMap.put("fields", this.fields);
        hashMap.put("client", "android");
        // A missing isNewCate reads as false and selects getOldDeal; a missing fromCityId becomes
        // "". Both keys also remain in hashMap from the copy above.
        final boolean isNewCate = bundle.getBoolean("isNewCate");
        final String fromCityId = bundle.getString("fromCityId", "");
        // onErrorReturn comes before observeOn, so network and mapping errors become a null result
        // for ResultAction. ErrorAction receives only errors that get past that step.
        this.subscription = (isNewCate ? this.getDealService().getNewDeal("city", fromCityId, hashMap) : this.getDealService().getOldDeal("city", fromCityId, hashMap)).map(new ParseFunction(this)).onErrorReturn(ErrorMapper.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultAction(this), new ErrorAction(this));
    }

    /**
     * Package-private so that ParseFunction can call it. It returns null for a null or non-object
     * element, a missing "data" array, or any malformed field, because the try block catches every
     * exception.
     */
    List<TravelDealBean> parseDeals(final JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, TripDealListModel.changeQuickRedirect, false, "3d255e52aad697dd6c1ef2e8ce775fbe", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<TravelDealBean>)PatchProxy.accessDispatch(new Object[] { jsonElement }, this, TripDealListModel.changeQuickRedirect, false, "3d255e52aad697dd6c1ef2e8ce775fbe", new Class[] { JsonElement.class }, List.class);
        }
        List<TravelDealBean> list = null;
        try {
            final JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // stidExtra is replaced before the rest is read, so a later exception leaves it partly
            // filled.
            this.stidExtra = new StidRequestExtra();
            final String defaultStid = asJsonObject.has("stid") ? asJsonObject.get("stid").getAsString() : null;
            this.stidExtra.setDefaultStid(defaultStid);
            // A missing "count" is stored as 0.
            final int count = asJsonObject.has("count") ? asJsonObject.get("count").getAsInt() : 0;
            this.stidExtra.setCount(count);
            final HashMap<Long, String> stidMap = new HashMap<Long, String>();
            this.stidExtra.setStidMap(stidMap);
            final JsonElement stids = asJsonObject.get("stids");
            if (stids != null && stids.isJsonArray()) {
                final Iterator<JsonElement> iterator = stids.getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    final JsonElement item = iterator.next();
                    if (item != null && item.isJsonObject()) {
                        final JsonObject itemObject = item.getAsJsonObject();
                        // Each object entry must have both "dealid" and "stid"; if either is
                        // missing, the exception lands in the catch and the whole parse returns
                        // null. For a repeated dealid, the later entry wins.
                        stidMap.put(itemObject.get("dealid").getAsLong(), itemObject.get("stid").getAsString());
                    }
                }
            }
            final JsonElement pagingElement = asJsonObject.has("paging") ? asJsonObject.get("paging") : null;
            if (pagingElement != null && pagingElement.isJsonObject()) {
                final Paging paging = this.gson.fromJson(pagingElement, Paging.class);
                this.paging = paging.getTotal();
            }
            // Without "data", deals is null, and toDealCells turns that into null, even though
            // paging may already have been updated.
            final List<TravelListDeal> deals = (List<TravelListDeal>)(asJsonObject.has("data") ? ((List)this.gson.fromJson(asJsonObject.get("data").getAsJsonArray(), new TypeToken<List<TravelListDeal>>() {}.getType())) : null);
            if (!CollectionUtils.isEmpty(deals)) {
                for (final TravelListDeal travelListDeal : deals) {
                    // With stids [{dealid 5, stid "a"}] and default stid "d", deal 5 gets "a" and
                    // deal 6 gets "d". The default is null when the response has no "stid".
                    travelListDeal.stid = (stidMap.containsKey(travelListDeal.id) ? stidMap.get(travelListDeal.id) : defaultStid);
                }
            }
            list = this.toDealCells(deals);
        }
        catch (Exception ex) {
            list = null;
        }
        return list;
    }

    /**
     * Stops delivery of an in-flight load; it is also safe to call before any load or after the
     * load has finished.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, TripDealListModel.changeQuickRedirect, false, "59d4690563edceb067a7ec5322981edd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, TripDealListModel.changeQuickRedirect, false, "59d4690563edceb067a7ec5322981edd", new Class[0], Void.TYPE);
            return;
        }
        // Skips the call when no load has started or the subscription has already ended.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(final Bundle bundle, final Bundle bundle2) {
        // Two argument bundles count as equal when BundleUtils.isEqual says so.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, TripDealListModel.changeQuickRedirect, false, "1459d3eb4840c3f468a2cae1d52ce421", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[] { bundle, bundle2 }, this, TripDealListModel.changeQuickRedirect, false, "1459d3eb4840c3f468a2cae1d52ce421", new Class[] { Bundle.class, Bundle.class }, Boolean.TYPE)) : com.meituan.android.hplus.ripper2.util.BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * Creates a new service proxy from the VOLGA Retrofit instance on every call; loadData calls
     * it once per load.
     */
    private TripListDealCellService getDealService() {
        return PatchProxy.isSupport(new Object[0], this, TripDealListModel.changeQuickRedirect, false, "3b60641b9a899f09e8bc83a669c7b483", 4611686018427387904L, new Class[0], TripListDealCellService.class) ? ((TripListDealCellService)PatchProxy.accessDispatch(new Object[0], this, TripDealListModel.changeQuickRedirect, false, "3b60641b9a899f09e8bc83a669c7b483", new Class[0], TripListDealCellService.class)) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripListDealCellService.class);
    }

    /**
     * Returns null for null input and an empty list for empty input. Otherwise each deal, in
     * order, goes through TravelUtils.toTravelDealItem, and list-specific fields such as datetips,
     * poiInfo, labels and tags are then copied onto the resulting bean.
     */
    private List<TravelDealBean> toDealCells(final List<TravelListDeal> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, TripDealListModel.changeQuickRedirect, false, "f8624c6ab65a49eea6d0141ad8498ea8", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<TravelDealBean>)PatchProxy.accessDispatch(new Object[] { list }, this, TripDealListModel.changeQuickRedirect, false, "f8624c6ab65a49eea6d0141ad8498ea8", new Class[] { List.class }, List.class);
        }
        if (list == null) {
            return null;
        }
        // Sized to the input, since exactly one bean is added per deal.
        final ArrayList<TravelDealBean> beans = new ArrayList<TravelDealBean>(list.size());
        for (final TravelListDeal travelListDeal : list) {
            travelListDeal.stid = travelListDeal.stid;
            final TravelDealBean travelDealBean = TravelUtils.toTravelDealItem(travelListDeal, this.resources, null);
            travelDealBean.label = travelListDeal.datetips;
            travelDealBean.poiInfo = travelListDeal.poiInfo;
            travelDealBean.ztcLabel = travelListDeal.ztcLabel;
            travelDealBean.address = travelListDeal.newMark;
            travelDealBean.picture = travelListDeal.productTags;
            travelDealBean.phone = travelListDeal.departcityname;
            travelDealBean.packageLabels = travelListDeal.labelList;
            travelDealBean.dealTags = travelListDeal.tags;
            beans.add(travelDealBean);
        }
        return beans;
    }

    /**
     * Always returns null, whatever the error. Through ErrorMapper, this makes a failed request
     * clear the list.
     */
    public static TravelBeanList toErrorResult(final Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, null, TripDealListModel.changeQuickRedirect, true, "3efb9349b8027a403472a70925ea0f43", 4611686018427387904L, new Class[]{Throwable.class}, TravelBeanList.class)) {
            return (TravelBeanList)PatchProxy.accessDispatch(new Object[] { t }, null, TripDealListModel.changeQuickRedirect, true, "3efb9349b8027a403472a70925ea0f43", new Class[] { Throwable.class }, TravelBeanList.class);
        }
        return null;
    }
}
