/*
 * Loads the category menu for the list page and publishes it through BaseModel.setData. loadData
 * builds an Rx chain on the service from GtyDealListServiceProvider: it fetches the menu, maps it
 * with CategoryListMapper and turns any upstream error into null through CategoryErrorMapper. The
 * request runs on the IO scheduler and its results are delivered on the Android main thread. The
 * Subscription is kept in a field so that cancel can stop delivery. Both callbacks end in setData,
 * so a failure reaches consumers as null data rather than as a Throwable.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newdeallist.retrofit.GtyDealListServiceProvider;
import com.meituan.android.travel.trip.newdeallist.retrofit.CategoryListMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 列表页Categories获取的Model
 */
public final class GtyDealListCategoryModel extends BaseModel<List<TripListCategory>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the Subscription from the latest loadData; it is null before the first load, and only
     * cancel reads it.
     */
    private Subscription subscription;

    public GtyDealListCategoryModel(Lifecycle lifecycleHelper) {
        super("gty_category_key", lifecycleHelper);
        if (PatchProxy.isSupport(new Object[]{lifecycleHelper}, this, changeQuickRedirect, false, "002dd3deacd8c3a3e018946a72cea9f9", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleHelper}, this, changeQuickRedirect, false, "002dd3deacd8c3a3e018946a72cea9f9", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    /**
     * The bundle is not read, so every call issues the same menu request. Because onErrorReturn
     * sits before the scheduler operators, a request failure becomes a null item that is delivered
     * to the success callback on the main thread.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "fb36de6cb6841c508092d6395794f38d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "fb36de6cb6841c508092d6395794f38d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // 请求分类菜单，出错时以null回调
            subscription = (PatchProxy.isSupport(new Object[0], null, GtyDealListServiceProvider.changeQuickRedirect, true, "c1661cab0b226c6a6051ff9ea4e4a6d7", 4611686018427387904L, new Class[0], rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], null, GtyDealListServiceProvider.changeQuickRedirect, true, "c1661cab0b226c6a6051ff9ea4e4a6d7", new Class[0], rx.Observable.class)
                    : GtyDealListServiceProvider.getService().getCateMenu().map(new CategoryListMapper()))
                    .onErrorReturn(CategoryErrorMapper.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<TripListCategory>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(List<TripListCategory> list) {
                            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "42d995ed8f6ae38d9c1beb0054d788f7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "42d995ed8f6ae38d9c1beb0054d788f7", new Class[]{List.class}, Void.TYPE);
                            } else {
                                // Receives the mapped list, or the null produced by
                                // CategoryErrorMapper after a failed request, and stores it as the
                                // model data.
                                onCategoriesLoaded(GtyDealListCategoryModel.this, list);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(Throwable th) {
                            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "5720c882d852c149cafd779ca5a246a8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "5720c882d852c149cafd779ca5a246a8", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // Errors that still reach this callback after onErrorReturn are
                                // handled the same way: the Throwable is dropped and the data is
                                // set to null.
                                onCategoriesError(GtyDealListCategoryModel.this, null);
                            }
                        }
                    });
        }
    }

    /**
     * Fallback used by CategoryErrorMapper; the Throwable is not inspected, and the result is null
     * unless PatchProxy redirects the call. The raw List return lets it stand in for
     * List<TripListCategory> in the chain.
     */
    public static List categoryErrorFallback(Throwable th) {
        return PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "becf4852eeca14bf96d7a0ee7086cf1f", 4611686018427387904L, new Class[]{Throwable.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "becf4852eeca14bf96d7a0ee7086cf1f", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * Returns true for any pair of bundles, including nulls.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * Does nothing before the first loadData or once the subscription is already unsubscribed.
     * Otherwise it unsubscribes, so neither callback fires for that request and setData is not
     * called.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6e41b41f35dd58295a3cfebb28b551b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6e41b41f35dd58295a3cfebb28b551b", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Compares the two bundles with BundleUtils.isEqual unless redirected. loadData never
        // reads its bundle, so within this class this comparison is the only code that depends on
        // the arguments.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "354535a6b6dc5f7b0c0bbc7d667e2e1e", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "354535a6b6dc5f7b0c0bbc7d667e2e1e", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * Called from the success callback with the model passed explicitly; obj is cast to List, so
     * it must be a List or null.
     */
    public static void onCategoriesLoaded(GtyDealListCategoryModel gtyDealListCategoryModel, Object obj) {
        gtyDealListCategoryModel.setData((List) obj);
    }

    /**
     * Ignores obj and stores null, whatever the failure was.
     */
    public static void onCategoriesError(GtyDealListCategoryModel gtyDealListCategoryModel, Object obj) {
        gtyDealListCategoryModel.setData((List) null);
    }
}
