/*
 * Drives the display page. Values published under the SearchBoxResponse key become
 * DisplayPageModel state, and a city selection becomes a saved choice that closes the hosting
 * Activity. setBlock registers two subscriptions. One, keyed on SearchBoxResponse, fills the model
 * or flags an error; the other, on SearchEvent, marks the model as not loaded until the next
 * response. onEvent handles the SelectCityAction that DisplayPageView passes to it directly.
 */
package com.meituan.android.travel.destinationsearch.block.displaypage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationsearch.action.SelectCityAction;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.android.travel.destinationsearch.event.SearchEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DisplayPagePresenter extends BasePresenter<DisplayPageView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisplayPagePresenter(Context context, DisplayPageView displayPageView) {
        super(context, displayPageView);
        // super() has already bound the context and view before this patch check runs, so a
        // dispatched patch adds to that binding rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{context, displayPageView}, this, changeQuickRedirect, false, "3869139e60456d0337f2bc2ccd23c9fa", 6917529027641081856L, new Class[]{Context.class, DisplayPageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, displayPageView}, this, changeQuickRedirect, false, "3869139e60456d0337f2bc2ccd23c9fa", new Class[]{Context.class, DisplayPageView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7a68268546b76c019aa3b46336340348", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7a68268546b76c019aa3b46336340348", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof SelectCityAction) {
            // Only SelectCityAction is handled; any other object passed here is ignored.
            String str = ((SelectCityAction) obj).cityName;
            // All three conditions must hold. A null or empty city name (TextUtils.isEmpty covers
            // both) or a context that is not an Activity means nothing is saved and the screen
            // stays open.
            if (getContext() != null && !TextUtils.isEmpty(str) && (getContext() instanceof Activity)) {
                // The city is saved before setResult and finish, so the choice is stored before
                // the screen closes with RESULT_OK.
                CollectionUtils2.saveSelectedCity(getContext(), str);
                ((Activity) getContext()).setResult(Activity.RESULT_OK);
                ((Activity) getContext()).finish();
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "cd1d3d42bbf80caf2a686f26e60b5334", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "cd1d3d42bbf80caf2a686f26e60b5334", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The parent's setBlock runs before any subscription is registered.
        super.setBlock(ripperBlock2);
        // A second patch check guards the subscription step alone. If it dispatches, the block
        // stays bound but neither subscription below is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86c3ddf711b4368cfb0ec13a60d00621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86c3ddf711b4368cfb0ec13a60d00621", new Class[0], Void.TYPE);
            return;
        }
        // The subscription takes Object, so any value under this key reaches the callback. A
        // SearchBoxResponse fills the model. A value of any other type, null included, sets
        // hasError but leaves loaded and the last stored response as they were.
        subscribeKey(Event.getKey(SearchBoxResponse.class), Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "365f7fb499bf1bdc2861a251548ebddd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "365f7fb499bf1bdc2861a251548ebddd", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof SearchBoxResponse) {
                    ((DisplayPageModel) DisplayPagePresenter.this.getView().getModel()).hasError = false;
                    // hasError is cleared before the model's own patch check, so it stays cleared
                    // even when that check dispatches and the fields below are left untouched.
                    DisplayPageModel displayPageModel = (DisplayPageModel) DisplayPagePresenter.this.getView().getModel();
                    SearchBoxResponse searchBoxResponse = (SearchBoxResponse) obj;
                    if (PatchProxy.isSupport(new Object[]{searchBoxResponse}, displayPageModel, DisplayPageModel.changeQuickRedirect, false, "0a48e3cd970bd8d5d547c9d748d65d23", 4611686018427387904L, new Class[]{SearchBoxResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{searchBoxResponse}, displayPageModel, DisplayPageModel.changeQuickRedirect, false, "0a48e3cd970bd8d5d547c9d748d65d23", new Class[]{SearchBoxResponse.class}, Void.TYPE);
                        return;
                    }
                    // loaded is set even when data turns out to be null; in that case
                    // DisplayPageView shows the no-result text instead of the list.
                    displayPageModel.loaded = true;
                    displayPageModel.searchResponse = searchBoxResponse;
                    if (searchBoxResponse != null) {
                        displayPageModel.data = searchBoxResponse.data;
                    }
                    // When the response has no data, data and smartBoxInfos keep whatever values
                    // they held before.
                    if (displayPageModel.data != null) {
                        displayPageModel.smartBoxInfos = displayPageModel.data.smartBoxInfos;
                    }
                } else {
                    ((DisplayPageModel) DisplayPagePresenter.this.getView().getModel()).hasError = true;
                }
            }
        });
        // A new search resets loaded, so the view hides both the list and the no-result text until
        // a SearchBoxResponse sets loaded again. The previous response stays stored in the model.
        subscribeType(SearchEvent.class, new Action1<SearchEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(SearchEvent searchEvent) {
                if (PatchProxy.isSupport(new Object[]{searchEvent}, this, changeQuickRedirect, false, "67d10dc470e29462e105c511f90e2e43", 4611686018427387904L, new Class[]{SearchEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{searchEvent}, this, changeQuickRedirect, false, "67d10dc470e29462e105c511f90e2e43", new Class[]{SearchEvent.class}, Void.TYPE);
                    return;
                }
                ((DisplayPageModel) DisplayPagePresenter.this.getView().getModel()).loaded = false;
            }
        });
    }
}
