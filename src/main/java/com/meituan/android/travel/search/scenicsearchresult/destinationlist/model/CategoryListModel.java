/*
 * Loads the category list for the scenic search result page and publishes it as the model's data
 * under "category_data". loadData reads cityId, cateType and innerChannel from a Bundle and builds
 * the request, then maps the response with TripListCategoryMapper. The request runs on the io
 * scheduler and is delivered on the main thread through CategoryListAction, which calls setData. A
 * failure becomes a null result instead of an error. The Subscription is kept so that cancel can
 * stop a request still in flight.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResultApi;
import com.meituan.android.travel.search.scenicsearchresult.TripListCategoryMapper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class CategoryListModel extends BaseModel<List<TripListCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the request most recently started by loadData; cancel acts on this one.
     */
    private Subscription subscription;

    public CategoryListModel(Lifecycle lifecycleHost) {
        super("category_data", lifecycleHost);
        if (PatchProxy.isSupport(new Object[]{lifecycleHost}, this, changeQuickRedirect, false, "9483d95320b95b584cac2f2c147995ad", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleHost}, this, changeQuickRedirect, false, "9483d95320b95b584cac2f2c147995ad", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "df4092dc1b52ef48edda462a0e177b31", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "df4092dc1b52ef48edda462a0e177b31", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // Missing keys read as Bundle defaults: cityId 0, cateType 0, innerChannel null.
            long cityId = bundle.getLong("cityId");
            int cateType = bundle.getInt("cateType");
            String innerChannel = bundle.getString("innerChannel");
            rx.Observable categoryObservable;
            // The request itself can be redirected through PatchProxy using
            // ScenicSearchResultApi's redirect field. In that case the Observable comes from
            // accessDispatch and the parameter map below is never built.
            if (PatchProxy.isSupport(new Object[]{new Long(cityId), new Integer(cateType), innerChannel}, null, ScenicSearchResultApi.changeQuickRedirect, true, "43d6cb650cc48e76a9c1a8c274c6b055", 4611686018427387904L, new Class[]{long.class, int.class, String.class}, rx.Observable.class)) {
                categoryObservable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), new Integer(cateType), innerChannel}, null, ScenicSearchResultApi.changeQuickRedirect, true, "43d6cb650cc48e76a9c1a8c274c6b055", new Class[]{long.class, int.class, String.class}, rx.Observable.class);
            } else {
                HashMap<String, String> params = new HashMap<>();
                // Every value is sent as a string; for example, cityId 1 and cateType 2 become "1"
                // and "2".
                params.put("cityId", String.valueOf(cityId));
                params.put("cateType", String.valueOf(cateType));
                // innerChannel is sent only when it is non-empty, so null and "" both leave the
                // key out.
                if (!TextUtils.isEmpty(innerChannel)) {
                    params.put("innerChannel", innerChannel);
                }
                // TripListCategoryMapper turns the raw response into the category list that the
                // model stores.
                categoryObservable = ScenicSearchResultApi.createService().getCategoryList(params).map(new TripListCategoryMapper());
            }
            // A failed request delivers null categories.
            this.subscription = categoryObservable.onErrorReturn(EmptyListOnError.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(CategoryListAction.create(this));
        }
    }

    @Override // com.meituan.android.hplus.ripper2.model.BaseModel
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45e643d02238060520f3a2861ddb9d27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45e643d02238060520f3a2861ddb9d27", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override // com.meituan.android.hplus.ripper2.model.BaseModel
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        // Any arguments are accepted; loadData itself handles a null Bundle.
        return true;
    }

    @Override // com.meituan.android.hplus.ripper2.model.BaseModel
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Argument equality is decided by BundleUtils.isEqual on the two Bundles.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "498ad41e818a051ce46f38b41bdb3aee", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "498ad41e818a051ce46f38b41bdb3aee", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * Static bridge called by CategoryListAction; it passes the list straight to setData,
     * including null after a failed request.
     */
    public static void deliverCategories(CategoryListModel categoryListModel, List list) {
        if (PatchProxy.isSupport(new Object[]{categoryListModel, list}, null, changeQuickRedirect, true, "5ff4971b011110875f6f2466d79c539b", 4611686018427387904L, new Class[]{CategoryListModel.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryListModel, list}, null, changeQuickRedirect, true, "5ff4971b011110875f6f2466d79c539b", new Class[]{CategoryListModel.class, List.class}, Void.TYPE);
        } else {
            categoryListModel.setData(list);
        }
    }

    /**
     * Error fallback reached through EmptyListOnError: it ignores the Throwable and returns null,
     * not an empty list.
     */
    public static List emptyListOnError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "f79a7a7655563814416716d174f96434", 4611686018427387904L, new Class[]{Throwable.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "f79a7a7655563814416716d174f96434", new Class[]{Throwable.class}, List.class) : null;
    }
}
