/*
 * Shows a list dialog for choosing a travel category, built on
 * TravelAbstractListSelectorDialogFragment. The fragment lifecycle links the parts. onAttach
 * stores the adapter taken from CategorySingleton, and createAdapter hands that stored field to
 * the base class. onCreateView sizes the list container from the arguments or the screen height,
 * and onViewCreated then clears the list's background.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.singleton.CategorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.ItemListAdapter;

/**
 * Category picker. The adapter is obtained in onAttach, so createAdapter returns null before the
 * fragment is attached.
 */
public class TravelCategoryDialogFragment extends TravelAbstractListSelectorDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CategorySelectorAdapter listSelector;

    @Override
    public final ItemListAdapter createAdapter() {
        // The method is final, so subclasses cannot change where the list's adapter comes from.
        return this.listSelector;
    }

    public TravelCategoryDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f59bee34d218809e6d6e5ab366e654fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f59bee34d218809e6d6e5ab366e654fb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // When a patch is registered, it supplies the whole view and the sizing below is skipped.
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "aeb3d6cd06424a2ee69388e3f70e6dd4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "aeb3d6cd06424a2ee69388e3f70e6dd4", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // filter_list must exist in the layout the base class inflates; otherwise findViewById
        // returns null and the next line throws.
        View filterList = rootView.findViewById(R.id.filter_list);
        ViewGroup.LayoutParams layoutParams = filterList.getLayoutParams();
        // A height argument takes priority; getInt falls back to -1 (MATCH_PARENT) only if the
        // stored value is not an int. Without that argument the height is 60% of
        // BaseConfig.height, so 1920 gives 1152; if BaseConfig.height is 0 or less, the height is
        // -2 (WRAP_CONTENT). Requires a non-null arguments bundle.
        layoutParams.height = getArguments().containsKey("height") ? getArguments().getInt("height", -1) : BaseConfig.height > 0 ? (int) (BaseConfig.height * 0.6f) : -2;
        filterList.setLayoutParams(layoutParams);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8b6b4787f2265a7d5b8fb70bed78501a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8b6b4787f2265a7d5b8fb70bed78501a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // listView comes from the base class, and clearing its background lets whatever lies
        // behind the list show through.
        this.listView.setBackground(null);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1a1ea599e4312b1ee94b172c6bc64c29", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1a1ea599e4312b1ee94b172c6bc64c29", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Fragment lifecycle calls onAttach before onCreate and onCreateView, so this field is set
        // before any view-creation step asks createAdapter for it.
        this.listSelector = CategorySingleton.getInstance(activity);
    }
}
