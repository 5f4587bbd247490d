/*
 * Renders the display page as either a list of smart box results or a no-result message, and sends
 * a tapped result back to the presenter as a city choice. createView inflates the layout and
 * caches its list and text views. onViewReady relies on those cached views and decides what to
 * show from the shared DisplayPageModel. Each adapter built in onViewReady reports selections to
 * this view through onUriSelected. Every method except createModel's model creation runs only when
 * PatchProxy dispatches no patch.
 */
package com.meituan.android.travel.destinationsearch.block.displaypage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsearch.action.SelectCityAction;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DisplayPageView extends BaseRipperView implements SearchBoxAdapter.OnUriSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views are set in createView. onViewReady and hideResults use them without null checks,
     * so createView must run first.
     */
    private ListView listView;
    private TextView noResultView;

    public DisplayPageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "acbee9a38f18de32e01c5f0e2cff6d6a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "acbee9a38f18de32e01c5f0e2cff6d6a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5e954ed8dc3ec48677c8e00f8926682d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5e954ed8dc3ec48677c8e00f8926682d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so viewGroup supplies only layout parameters and the inflated
        // view is returned unattached.
        View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_city_search_content, viewGroup, false);
        this.listView = (ListView) inflate.findViewById(R.id.distination_city_search_listView);
        this.noResultView = (TextView) inflate.findViewById(R.id.distination_city_search_no_found);
        return inflate;
    }

    @Override
    public final ValueHolder createModel() {
        // Each call creates a fresh DisplayPageModel with loaded and hasError set to false, unless
        // a patch supplies the model.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "733f7085ac307270e045d414626a3457", 4611686018427387904L, new Class[0], DisplayPageModel.class) ? (DisplayPageModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "733f7085ac307270e045d414626a3457", new Class[0], DisplayPageModel.class) : new DisplayPageModel();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "62c2375ed9cadf5cb9d86dcc88faf121", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "62c2375ed9cadf5cb9d86dcc88faf121", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Not loaded, or loaded with hasError, hides both views. Loaded with a null response or
        // null data shows only the no-result text. Otherwise the list is shown. For example, right
        // after a SearchEvent loaded is false, so both views stay hidden even if an earlier
        // response is still stored.
        if (((DisplayPageModel) getModel()).loaded) {
            SearchBoxResponse searchBoxResponse = ((DisplayPageModel) getModel()).searchResponse;
            // hasError is checked before the response, so an error that arrives after a good
            // response hides the old results instead of redrawing them.
            if (((DisplayPageModel) getModel()).hasError) {
                hideResults();
            } else if (searchBoxResponse == null || searchBoxResponse.data == null) {
                // This inner patch check replaces only the no-result step; when it dispatches, the
                // visibility of both views is left unchanged.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4382bb98c6c6ab4e547c1137cc86a6a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4382bb98c6c6ab4e547c1137cc86a6a2", new Class[0], Void.TYPE);
                } else {
                    this.listView.setVisibility(View.GONE);
                    this.noResultView.setVisibility(View.VISIBLE);
                }
            } else {
                // smartBoxInfos is read from the response itself, not from the model's copied
                // list, and is passed to the adapter as it is, null included.
                List list = searchBoxResponse.data.smartBoxInfos;
                // A dispatched patch for the list step returns from onViewReady without changing
                // visibility or setting an adapter.
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "56ed73496f85292c262affba4135690b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "56ed73496f85292c262affba4135690b", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                this.listView.setVisibility(View.VISIBLE);
                this.noResultView.setVisibility(View.GONE);
                // A new adapter is built on every call, and this view registers as its listener so
                // that taps reach onUriSelected.
                SearchBoxAdapter searchBoxAdapter = new SearchBoxAdapter(list, getContext2());
                searchBoxAdapter.listener = this;
                this.listView.setAdapter(searchBoxAdapter);
                this.listView.setDivider(null);
            }
        } else {
            hideResults();
        }
    }

    /**
     * Hides both the list and the no-result text; used for the not-loaded and error states.
     */
    private void hideResults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08783604b546ae02d0a5ffe5a22a7d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08783604b546ae02d0a5ffe5a22a7d2", new Class[0], Void.TYPE);
            return;
        }
        this.noResultView.setVisibility(View.GONE);
        this.listView.setVisibility(View.GONE);
    }

    /**
     * Receives the string the adapter reports and hands it straight to the presenter as the city
     * name. The presenter saves it and finishes the Activity only if the name is non-empty and the
     * context is an Activity.
     */
    @Override
    public final void onUriSelected(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8d5575db8e69b8aa52d0bf1aeea7c06c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8d5575db8e69b8aa52d0bf1aeea7c06c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((DisplayPagePresenter) getPresenter()).onEvent(new SelectCityAction(str));
    }
}
