/*
 * Turns the search bar's actions into effects. Clearing or typing writes a value to the shared
 * whiteboard, and closing ends the screen. onEvent tests the action type in turn and ignores any
 * other object. The close path casts the context to Activity, so the presenter must be built with
 * an Activity.
 */
package com.meituan.android.travel.destinationsearch.block.searchbar;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationsearch.action.ClearSearchAction;
import com.meituan.android.travel.destinationsearch.action.CloseSearchAction;
import com.meituan.android.travel.destinationsearch.action.QueryKeywordAction;
import com.meituan.android.travel.destinationsearch.event.CityHolder;
import com.meituan.android.travel.destinationsearch.event.SearchEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchBarPresenter extends BasePresenter<SearchBarView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchBarPresenter(Context context, SearchBarView searchBarView) {
        super(context, searchBarView);
        if (PatchProxy.isSupport(new Object[]{context, searchBarView}, this, changeQuickRedirect, false, "31459bb554ed8c15093c81136d6388a5", 6917529027641081856L, new Class[]{Context.class, SearchBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, searchBarView}, this, changeQuickRedirect, false, "31459bb554ed8c15093c81136d6388a5", new Class[]{Context.class, SearchBarView.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a869089c6424674fa6082894eaa82aef", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a869089c6424674fa6082894eaa82aef", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ClearSearchAction) {
            // Storing null under the SearchEvent key empties whatever search value was held there.
            resolveWhiteBoard().putValue(Event.getKey(SearchEvent.class), (Object) null);
        } else if (obj instanceof QueryKeywordAction) {
            // Each keyword is wrapped in a new CityHolder under the CityHolder key, so every text
            // change writes a fresh value there.
            resolveWhiteBoard().putValue(Event.getKey(CityHolder.class), new CityHolder(((QueryKeywordAction) obj).keyword));
        } else if (obj instanceof CloseSearchAction) {
            ((Activity) this.context).setResult(Activity.RESULT_CANCELED);
            ((Activity) getContext()).finish();
        }
    }
}
