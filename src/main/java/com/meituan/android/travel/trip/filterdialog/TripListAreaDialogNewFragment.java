/*
 * Shows an area picker over a list of Area items, built on
 * TravelAbstractListSelectorDialogFragment. Its adapter is the public areaSelector field, which
 * the creator of the fragment assigns. onCreate reads an optional tag_name argument. onCreateView
 * sizes the list container, and onViewCreated gives the list a divider drawable and a white
 * background.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.city.model.Area;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.ItemListAdapter;

/**
 * Area picker. areaSelector is public and not assigned in this class; the creator must set it
 * before the list asks for its adapter, or createAdapter returns null.
 */
public class TripListAreaDialogNewFragment extends TravelAbstractListSelectorDialogFragment<Area> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared as TodayFilterDialog but returned as ItemListAdapter<Area>, so that type must be
     * such an adapter for the class to compile.
     */
    public TodayFilterDialog areaSelector;
    private String tagName;

    @Override
    public final ItemListAdapter<Area> createAdapter() {
        return this.areaSelector;
    }

    public TripListAreaDialogNewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ad23c85dde4160e2bc7a54ea2d67e48", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ad23c85dde4160e2bc7a54ea2d67e48", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // When a patch is registered, it supplies the whole view and the height logic below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "f4e337ffe15470f945982ed8688b9d8c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "f4e337ffe15470f945982ed8688b9d8c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        View filterList = rootView.findViewById(R.id.filter_list);
        ViewGroup.LayoutParams layoutParams = filterList.getLayoutParams();
        // A height argument of 800 gives 800. With no argument and a BaseConfig.height of 1280,
        // the height is 60%, which is 768; a BaseConfig.height of 0 gives -2 (WRAP_CONTENT).
        // Requires an arguments bundle, although onCreate accepts none.
        layoutParams.height = getArguments().containsKey("height") ? getArguments().getInt("height", -1) : BaseConfig.height > 0 ? (int) (BaseConfig.height * 0.6f) : -2;
        filterList.setLayoutParams(layoutParams);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b53386640267a93e4ac041724364b197", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b53386640267a93e4ac041724364b197", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, so this divider and this background are applied last and
        // win over anything set earlier.
        this.listView.setDivider(getResources().getDrawable(R.drawable.trip_travel__package_toolbar_horizon_divider));
        this.listView.setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0119e5f38c8eeb6b688ff153fc7cdda3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0119e5f38c8eeb6b688ff153fc7cdda3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // With no arguments, or with no tag_name key, tagName stays null.
        if (getArguments() == null || !getArguments().containsKey("tag_name")) {
            return;
        }
        // Bundle.getString returns null when the value stored under tag_name is not a String.
        this.tagName = getArguments().getString("tag_name");
    }
}
