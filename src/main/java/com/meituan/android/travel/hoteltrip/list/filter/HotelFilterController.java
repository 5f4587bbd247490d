/*
 * Keeps a list screen's filter state and drives the toolbar's filter dialogs. A pick arrives in
 * updateFilter as a tag and a value. keyMap turns the tag into a filter key stored in
 * selectedFilters, and the listener gets baseFilters merged with those picks. showDialog reads the
 * current pick for a tag back from selectedFilters and opens the matching star, category, advanced
 * or sort dialog on toolBarBlock, doing that block's work inline. reset restores defaultFilters
 * and clears the toolbar labels; setSortType resets first and then asks tracker to reload
 * categories. Each method first lets PatchProxy run a replacement registered on
 * changeQuickRedirect, and returns at once when one runs.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.filterdialog.TravelAbsoluteDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelFilterDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TripCategoryExpandDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TripCategoryFilterProvider;
import com.meituan.android.travel.trip.filterdialog.TripSortAndStarSelectorDialogFragment;
import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HotelFilterController {
    /**
     * Shared by all instances. When PatchProxy.isSupport reports a replacement for a method's
     * signature string on this object, that method's body is skipped and PatchProxy.accessDispatch
     * runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the full query after each change. updateFilter passes a merged copy, while reset
     * passes the controller's own selectedFilters object.
     */
    public interface FilterChangeListener {
        void onFilterChanged(QueryFilter queryFilter);
    }

    public TripPackageToolBarBlock toolBarBlock;
    /**
     * Maps a UI tag such as "sort" or "category" to the key that tag's value is stored under in
     * selectedFilters. updateFilter ignores a tag that has no mapping.
     */
    public Map<String, String> keyMap;
    public long categoryId;
    public long cityId;
    public long checkedItem;
    public boolean changed;
    public String regionName;
    /**
     * The user's picks, keyed by the mapped filter keys. showDialog reads current values back from
     * here.
     */
    QueryFilter selectedFilters;
    /**
     * Sent with every change beneath the user's picks. On a shared key the pick wins because it is
     * merged second. The advanced dialog is fed this map, and reset empties it.
     */
    QueryFilter baseFilters;
    /**
     * Copied into selectedFilters by reset, so these picks come back after every reset.
     */
    public QueryFilter defaultFilters;
    public FilterChangeListener filterListener;
    public String listType;
    public TripPackageCategoryLoader tracker;
    /**
     * Stored by setSortType and passed to tracker on the reload.
     */
    public Integer sortType;
    /** The located city sent with the combo filter request, when positive. */
    public long locateCityId;
    /** Whether the filter data was loaded; while false a place change reloads the categories. */
    public boolean filterDataLoaded;

    public HotelFilterController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9241b6561d20cc5b0ded3e49df859519", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9241b6561d20cc5b0ded3e49df859519", new Class[0], Void.TYPE);
            return;
        }
        this.checkedItem = -1;
        this.selectedFilters = new QueryFilter();
        this.baseFilters = new QueryFilter();
        this.defaultFilters = new QueryFilter();
        this.keyMap = new HashMap<>();
    }

    public final void updateFilter(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "70599e4b9452c9aaabc338f6f312ece0", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "70599e4b9452c9aaabc338f6f312ece0", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Starts empty, so a tag missing from keyMap, or mapped to null or an empty string, fails
        // the check below.
        String str3 = "";
        if (this.keyMap.containsKey(str)) {
            str3 = this.keyMap.get(str);
        }
        // Nothing changes and no one is notified when the tag has no mapped key. An empty value
        // clears the pick.
        if (!TextUtils.isEmpty(str3)) {
            if (TextUtils.isEmpty(str2)) {
                this.selectedFilters.remove(str3);
            } else {
                this.selectedFilters.put(str3, str2);
            }
            if (this.filterListener != null) {
                // A fresh QueryFilter is built on each call, so the listener gets a new map rather
                // than selectedFilters. With base {city: 1} and picks {city: 2, sort: 5}, the
                // listener sees city 2 and sort 5.
                QueryFilter queryFilter = new QueryFilter();
                queryFilter.putAll(this.baseFilters);
                queryFilter.putAll(this.selectedFilters);
                this.filterListener.onFilterChanged(queryFilter);
            }
        }
    }

    public final void showDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f5881632dc6138f04a0ac6664a4cdaee", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f5881632dc6138f04a0ac6664a4cdaee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        String selectedValue;
        TripPackageToolBarBlock tripPackageToolBarBlock;
        // Each case does the toolbar block's own dialog-opening work inline, including that
        // block's PatchProxy check. A tag with no case does nothing.
        switch (str) {
            case "hotel_star":
                tripPackageToolBarBlock = this.toolBarBlock;
                // The current star pick is looked up by the key keyMap holds for this tag, and it
                // is null when nothing is picked.
                selectedValue = getSelectedValue(this.keyMap.get("hotel_star"));
                if (PatchProxy.isSupport(new Object[]{selectedValue}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "ae58744a249cebe0d2136360ca9a3c65", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectedValue}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "ae58744a249cebe0d2136360ca9a3c65", new Class[]{String.class}, Void.TYPE);
                    return;
                } else if (tripPackageToolBarBlock.starSelector != null) {
                    // The label's arrow drawable is switched to the up selector before the dialog
                    // is shown.
                    tripPackageToolBarBlock.starText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_up_selector, 0);
                    int starIndex = tripPackageToolBarBlock.starSelector.indexOfSelectKey(selectedValue);
                    TripSortAndStarSelectorDialogFragment starFragment = new TripSortAndStarSelectorDialogFragment();
                    starFragment.sortAdapter = tripPackageToolBarBlock.starSelector;
                    starFragment.selectListener = tripPackageToolBarBlock;
                    starFragment.listener = tripPackageToolBarBlock;
                    Bundle bundle = new Bundle();
                    // Any index at or below zero is sent as 0, so -1 is sent as 0 and 3 stays 3.
                    bundle.putLong("currentSortItem", starIndex > 0 ? starIndex : 0L);
                    // The same fragment class serves both sort and star, and tag_name carries
                    // which one this instance is.
                    bundle.putString("tag_name", "hotel_star");
                    starFragment.setArguments(bundle);
                    tripPackageToolBarBlock.showDialog(starFragment, "hotel_star");
                    return;
                } else {
                    return;
                }
            case "category":
                tripPackageToolBarBlock = this.toolBarBlock;
                // The category pick is stored as text and parsed to a long, with 0 given to the
                // parser as the default.
                long selectedCategoryId = NumberParser.parseLong(getSelectedValue(this.keyMap.get("category")), 0L);
                if (PatchProxy.isSupport(new Object[]{new Long(selectedCategoryId)}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "0677ac9397422e7d177b5ed4dcd7959b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(selectedCategoryId)}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "0677ac9397422e7d177b5ed4dcd7959b", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                TripCategoryExpandDialogFragment tripCategoryExpandDialogFragment = new TripCategoryExpandDialogFragment();
                tripCategoryExpandDialogFragment.selectionListener = tripPackageToolBarBlock;
                tripCategoryExpandDialogFragment.listener = tripPackageToolBarBlock;
                // categoryAdapter is assigned even when categoryHelper is null, but the dialog is
                // only shown inside the null check below.
                tripCategoryExpandDialogFragment.categoryAdapter = tripPackageToolBarBlock.categoryHelper;
                if (tripPackageToolBarBlock.categoryHelper != null) {
                    TripCategoryFilterProvider categoryHelper = tripPackageToolBarBlock.categoryHelper;
                    // Open the dialog only when there are categories to show.
                    if (PatchProxy.isSupport(new Object[0], categoryHelper, TripCategoryFilterProvider.changeQuickRedirect, false, "f2e84601c7d25f9a85a3bfd15cd7e507", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], categoryHelper, TripCategoryFilterProvider.changeQuickRedirect, false, "f2e84601c7d25f9a85a3bfd15cd7e507", new Class[0], Boolean.TYPE)).booleanValue() : !CollectionUtils.isEmpty(categoryHelper.categories)) {
                        tripPackageToolBarBlock.categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_up_selector, 0);
                        Bundle bundle2 = new Bundle();
                        // The returned array is read as a pair: index 0 becomes checkedGroup and
                        // index 1 becomes checkedChild.
                        int[] findPosition = tripPackageToolBarBlock.categoryHelper.findPosition(selectedCategoryId);
                        bundle2.putInt("checkedGroup", findPosition[0]);
                        bundle2.putInt("checkedChild", findPosition[1]);
                        tripCategoryExpandDialogFragment.setArguments(bundle2);
                        tripPackageToolBarBlock.showDialog((Fragment) tripCategoryExpandDialogFragment, "category");
                        return;
                    }
                    return;
                }
                return;
            case "advanced_filter":
                tripPackageToolBarBlock = this.toolBarBlock;
                // Unlike the other dialogs, this one is seeded from baseFilters rather than from
                // selectedFilters.
                QueryFilter queryFilter = this.baseFilters;
                if (PatchProxy.isSupport(new Object[]{queryFilter}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "5162366825473f6d34fe696b36993b96", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{queryFilter}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "5162366825473f6d34fe696b36993b96", new Class[]{QueryFilter.class}, Void.TYPE);
                    return;
                } else if (tripPackageToolBarBlock.adapter != null) {
                    tripPackageToolBarBlock.arrowImage.setImageResource(R.drawable.trip_travel__jj_list_filter_arrow_up_selector);
                    ((RelativeLayout.LayoutParams) tripPackageToolBarBlock.arrowImage.getLayoutParams()).leftMargin = tripPackageToolBarBlock.hasActiveFilter ? BaseConfig.dp2px(15) : BaseConfig.dp2px(6);
                    TravelFilterDialogFragment filterFragment = new TravelFilterDialogFragment();
                    tripPackageToolBarBlock.adapter.setQueryFilter(queryFilter);
                    filterFragment.adapter = tripPackageToolBarBlock.adapter;
                    filterFragment.listener = tripPackageToolBarBlock;
                    ((TravelAbsoluteDialogFragment) filterFragment).listener = tripPackageToolBarBlock;
                    tripPackageToolBarBlock.showDialog(filterFragment, "advanced_filter");
                    return;
                } else {
                    return;
                }
            case "sort":
                tripPackageToolBarBlock = this.toolBarBlock;
                // Same flow as the star case, using the sort selector and the "sort" tag.
                selectedValue = getSelectedValue(this.keyMap.get("sort"));
                if (PatchProxy.isSupport(new Object[]{selectedValue}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "48776d6d93e611733ce7750297dc0c1b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectedValue}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "48776d6d93e611733ce7750297dc0c1b", new Class[]{String.class}, Void.TYPE);
                    return;
                } else if (tripPackageToolBarBlock.sortSelector != null) {
                    tripPackageToolBarBlock.sortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_up_selector, 0);
                    int sortIndex = tripPackageToolBarBlock.sortSelector.indexOfSelectKey(selectedValue);
                    TripSortAndStarSelectorDialogFragment sortFragment = new TripSortAndStarSelectorDialogFragment();
                    sortFragment.sortAdapter = tripPackageToolBarBlock.sortSelector;
                    sortFragment.selectListener = tripPackageToolBarBlock;
                    sortFragment.listener = tripPackageToolBarBlock;
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("currentSortItem", sortIndex > 0 ? sortIndex : 0L);
                    bundle3.putString("tag_name", "sort");
                    sortFragment.setArguments(bundle3);
                    tripPackageToolBarBlock.showDialog(sortFragment, "sort");
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the value stored in selectedFilters under the given key by scanning its entries.
     * TextUtils.equals treats two nulls as equal, and null comes back for an empty map or when no
     * key matches.
     */
    private String getSelectedValue(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "000dd54dfd9ad1ff44bc18eca3a9558a", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "000dd54dfd9ad1ff44bc18eca3a9558a", new Class[]{String.class}, String.class);
        } else if (CollectionUtils.isEmpty(this.selectedFilters)) {
            return null;
        } else {
            Iterator it = this.selectedFilters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Null entries are skipped.
                if (entry != null && TextUtils.equals((CharSequence) entry.getKey(), str)) {
                    return (String) entry.getValue();
                }
            }
            return null;
        }
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4465c740335a6a5be72563bddcffc1be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4465c740335a6a5be72563bddcffc1be", new Class[0], Void.TYPE);
            return;
        }
        // Both maps are emptied first, so afterwards selectedFilters holds exactly defaultFilters
        // and baseFilters is empty.
        this.selectedFilters.clear();
        this.baseFilters.clear();
        this.selectedFilters.putAll(this.defaultFilters);
        this.toolBarBlock.updateFilterState(null);
        if (this.filterListener != null) {
            // The listener gets selectedFilters itself, not a merged copy as in updateFilter.
            // baseFilters is empty at this point, so the content is the same.
            this.filterListener.onFilterChanged(this.selectedFilters);
        }
        TripPackageToolBarBlock tripPackageToolBarBlock = this.toolBarBlock;
        // If a replacement runs for the toolbar here, reset ends at this point. The listener has
        // already been told, but the labels below are not cleared.
        if (PatchProxy.isSupport(new Object[0], tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "183492cf112b4f4e9f8ae4e39c1c8703", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "183492cf112b4f4e9f8ae4e39c1c8703", new Class[0], Void.TYPE);
            return;
        }
        String str = "";
        // The sort label falls back to the first sort item's name, or to an empty string when
        // there is no selector or it has no items.
        if (!(tripPackageToolBarBlock.sortSelector == null || tripPackageToolBarBlock.sortSelector.isEmpty())) {
            str = tripPackageToolBarBlock.sortSelector.getItem(0).name;
        }
        tripPackageToolBarBlock.setSortName(str);
        // -1 with an empty name clears the category label, and the star label is cleared the same
        // way with two empty strings.
        tripPackageToolBarBlock.setCategoryName(-1L, "");
        tripPackageToolBarBlock.setStarName("", "");
    }

    public final void setSortType(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "14e5dd618bca88f5cdece08bda70cba5", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "14e5dd618bca88f5cdece08bda70cba5", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // reset runs first, so the listener is notified with the defaults before sortType changes
        // and before the reload.
        reset();
        this.sortType = num;
        TripPackageToolBarBlock tripPackageToolBarBlock = this.toolBarBlock;
        // Unlike the other inlined toolbar calls, a replacement run here does not end setSortType;
        // the reload and the dialog dismissal still happen.
        if (PatchProxy.isSupport(new Object[0], tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "0c69b5ce1a554fd0be045d8bd26f15c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "0c69b5ce1a554fd0be045d8bd26f15c4", new Class[0], Void.TYPE);
        } else {
            // The category label is disabled before the reload request is made.
            tripPackageToolBarBlock.categoryText.setEnabled(false);
        }
        // Categories reload for the current cityId, categoryId, regionName and listType plus the
        // new sortType, so those fields must be set before this call.
        this.tracker.loadCategories(this.cityId, this.categoryId, this.regionName, this.sortType, this.listType);
        if (this.toolBarBlock != null) {
            this.toolBarBlock.dismissAbsoluteDialog();
        }
    }
}
