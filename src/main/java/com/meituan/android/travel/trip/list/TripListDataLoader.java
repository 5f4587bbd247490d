/*
 * Fetches the trip list's category menu and then drives the presenter from the result. load
 * cancels any earlier request and builds the parameters from the query. It then calls the new or
 * the old category endpoint, maps the JSON to a list through parse, and delivers that list on the
 * main thread to onLoaded; a failed request delivers an empty list instead. onLoaded needs
 * presenter to be set beforehand. It fills the category picker, selects the query's category when
 * none is selected, and only then asks the presenter to show the list.
 */
package com.meituan.android.travel.trip.list;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads the category menu of the trip list (the v3 menu for new categories, else v2), hands it to
 * the category picker, selects the query's category when none is selected yet, and then has the
 * presenter show the list of the query.
 */
public class TripListDataLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final LoaderManager loaderManager;
    public TripListBusPresenter presenter;
    /**
     * Kept so that the next load can cancel a request still in flight.
     */
    public Subscription subscription;

    public TripListDataLoader(Context context, LoaderManager loaderManager) {
        this.context = context;
        this.loaderManager = loaderManager;
    }

    public void load(final Query query, boolean isNewCate, boolean fromPoi) {
        // Unsubscribing first means that only the latest call's result reaches onLoaded.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        HashMap<String, String> params = new HashMap<>();
        // A missing category or a city id of 0 or below leaves that parameter out, while fromPoi
        // is always sent, as "true" or "false".
        if (query != null && query.getCate() != null) {
            params.put("cateId", String.valueOf(query.getCate()));
        }
        if (query != null && query.getCityId() > 0) {
            params.put("cityId", String.valueOf(query.getCityId()));
        }
        params.put("fromPoi", String.valueOf(fromPoi));
        TripCategoryListService service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripCategoryListService.class);
        this.subscription = (isNewCate ? service.getNewCategoryList(params) : service.getOldCategoryList(params))
                .map(new Func1<JsonElement, List<TripCategoryWithTempInfo>>() {
                    @Override
                    public List<TripCategoryWithTempInfo> call(JsonElement element) {
                        return parse(element);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TripCategoryWithTempInfo>>() {
                    @Override
                    public void call(List<TripCategoryWithTempInfo> categories) {
                        onLoaded(query, categories);
                    }
                }, new Action1<Throwable>() {
                    // An error still reaches onLoaded, with an empty list. The picker is then
                    // given no categories, but a category already selected still gets its list
                    // queried.
                    @Override
                    public void call(Throwable throwable) {
                        onLoaded(query, new ArrayList<TripCategoryWithTempInfo>());
                    }
                });
    }

    void onLoaded(Query query, List<TripCategoryWithTempInfo> categories) {
        // Nothing happens without a presenter, so a result that arrives before one is attached is
        // lost.
        if (this.presenter == null) {
            return;
        }
        if (this.presenter.filterDialogHelper != null) {
            this.presenter.filterDialogHelper.setData(categories);
        }
        // The query's category is applied only when nothing is selected yet, so an existing
        // selection survives a reload. If the loaded menu lacks the query's id, nothing gets
        // selected and the list is not shown below.
        if (this.presenter.selectedCategory == null && query != null && query.getCate() != null && this.presenter.filterDialogHelper != null) {
            TripCategoryWithTempInfo category = this.presenter.filterDialogHelper.findCategory(query.getCate());
            if (category != null) {
                // The holder and the presenter get the same object, so the pages sharing the
                // holder see the choice.
                this.presenter.tripCategoryHolder.category = category;
                this.presenter.selectedCategory = category;
                this.presenter.refreshCityControl();
            }
        }
        // The list is shown only when a category is selected and a content fragment is present.
        if (this.presenter.selectedCategory != null && this.presenter.contentFragment != null) {
            this.presenter.updateTitle();
            this.presenter.onQuery(query);
        }
    }

    /** The categories under "data" of the response; none when there are none. */
    static List<TripCategoryWithTempInfo> parse(JsonElement element) {
        // A response that is not an object, or whose data is missing or not an array, yields an
        // empty list rather than null, so onLoaded never gets null from here.
        List<TripCategoryWithTempInfo> categories = null;
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("data") && object.get("data").isJsonArray()) {
                categories = TravelGsonHelper.getGson().fromJson(object.get("data"), new TypeToken<List<TripCategoryWithTempInfo>>() {
                }.getType());
            }
        }
        return categories != null ? categories : new ArrayList<TripCategoryWithTempInfo>();
    }
}
