/*
 * Supplies both levels of an expandable category selector from one shared list of TripListCategory
 * groups, each of which may carry a sub-list. groupAdapter builds a top-level adapter that reads
 * the outer categories field on every call, while childAdapter(position) builds an adapter over a
 * copy of one group's sub-list taken at construction. hasChildren tells the selector which groups
 * expand, and findPosition maps a category id back to a group index and a child index. The caller
 * sets the public categories and showCount fields; both row adapters use those fields and the
 * constructor's Context when they draw rows.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method starts with the same PatchProxy check: when isSupport returns true, the method
 * returns the result of accessDispatch (or just returns, in constructors) and skips its own body.
 */
public class TripCategoryFilterProvider extends TravelExpandableSelectorDialogFragment.SelectorAdapter {
    /**
     * Passed into every PatchProxy.isSupport and accessDispatch call made by this class's own
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top-level groups, in display order; a group's list holds its sub-categories. While this is
     * null, the group adapter reports 0 rows, hasChildren returns false and findPosition returns
     * {-1, -1}.
     */
    public List<TripListCategory> categories;
    /**
     * Holds only the adapter from the latest groupAdapter() call; each call replaces it with a new
     * instance.
     */
    public BaseAdapter groupAdapter;
    /**
     * Holds only the adapter from the latest childAdapter(position) call, so it always refers to a
     * single group.
     */
    public BaseAdapter childAdapter;
    private Context context;
    /**
     * When false, both row adapters hide the count view for every row, whatever the count is.
     */
    public boolean showCount;

    public TripCategoryFilterProvider(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ac5be1aa5a8b4b9de36d9338902dc2d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ac5be1aa5a8b4b9de36d9338902dc2d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Counts are shown by default; the caller turns them off by setting showCount to false.
        this.showCount = true;
        this.context = context;
    }

    @Override
    public final ListAdapter groupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8717d6fbc740f6d93794c19491499707", 4611686018427387904L, new Class[0], ListAdapter.class)) {
            return (ListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8717d6fbc740f6d93794c19491499707", new Class[0], ListAdapter.class);
        }
        // The adapter keeps no copy of the data, so a later reassignment of categories shows up in
        // getCount and getView without building a new group adapter.
        this.groupAdapter = new GroupCategoryAdapter();
        return this.groupAdapter;
    }

    @Override
    public final ListAdapter childAdapter(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dad3ef9b464a2091cfea3935885b68da", 4611686018427387904L, new Class[]{Integer.TYPE}, ListAdapter.class)) {
            return (ListAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dad3ef9b464a2091cfea3935885b68da", new Class[]{Integer.TYPE}, ListAdapter.class);
        }
        // Call this only for a group where hasChildren is true. The child constructor reads
        // categories.get(position).list with no null or range checks, and ArrayList.addAll throws
        // on a null list.
        this.childAdapter = new ChildCategoryAdapter(position);
        return this.childAdapter;
    }

    @Override
    public final boolean hasChildren(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "aac6eba1a2993edea210d4e8acf5142d", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "aac6eba1a2993edea210d4e8acf5142d", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Position is not range-checked, so an index outside categories throws from List.get. For
        // example, with group 0 having a null list and group 1 having [A, B], hasChildren(0) is
        // false and hasChildren(1) is true.
        return this.categories != null && !CollectionUtils2.isEmpty(this.categories.get(position).list);
    }

    /**
     * Returns {group, child} for the category with the given id; child is -1 for a group without
     * sub-categories, and both are -1 when nothing matches.
     */
    public final int[] findPosition(long itemId) {
        if (PatchProxy.isSupport(new Object[]{new Long(itemId)}, this, changeQuickRedirect, false, "e17529218a2660f2b1eee3b52e5f50f4", 4611686018427387904L, new Class[]{Long.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Long(itemId)}, this, changeQuickRedirect, false, "e17529218a2660f2b1eee3b52e5f50f4", new Class[]{Long.TYPE}, int[].class);
        }
        // Groups and children are scanned in order, and the first match wins if ids repeat.
        // Example: with G0 (id 10, no list) and G1 (id 20, children 21 and 22), findPosition(22)
        // gives {1, 1}, findPosition(10) gives {0, -1}, and findPosition(20) gives {-1, -1}.
        if (this.categories != null) {
            int size = this.categories.size();
            for (int i = 0; i < size; i++) {
                TripListCategory parent = this.categories.get(i);
                // A group with a non-empty list is matched only through its children, never by its
                // own id. A group with a null or empty list is matched by its own id.
                if (!CollectionUtils2.isEmpty(parent.list)) {
                    int size2 = parent.list.size();
                    for (int j = 0; j < size2; j++) {
                        if (itemId == parent.list.get(j).id) {
                            return new int[]{i, j};
                        }
                    }
                } else if (itemId == parent.id) {
                    return new int[]{i, -1};
                }
            }
        }
        // Reached when categories is null or when no group or child id matches.
        return new int[]{-1, -1};
    }

    /**
     * Row adapter for one group's sub-categories. It is backed by its own list, which is filled
     * once from the outer group's list.
     */
    private final class ChildCategoryAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shadows the outer categories field: inside this class, this.categories is the copied
         * sub-list, and the outer group list is reached through TripCategoryFilterProvider.this.
         */
        private ArrayList<TripListCategory> categories;
        private int groupIndex;

        public ChildCategoryAdapter(int group) {
            if (PatchProxy.isSupport(new Object[]{TripCategoryFilterProvider.this, new Integer(group)}, this, changeQuickRedirect, false, "0c96332f6752eb6cae49515262b6dc7d", 6917529027641081856L, new Class[]{TripCategoryFilterProvider.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripCategoryFilterProvider.this, new Integer(group)}, this, changeQuickRedirect, false, "0c96332f6752eb6cae49515262b6dc7d", new Class[]{TripCategoryFilterProvider.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.categories = new ArrayList<>();
            this.groupIndex = group;
            // The copy fixes the row set at construction, so later edits to the group's list do
            // not reach this adapter; a new childAdapter call is needed to see them.
            this.categories.addAll(TripCategoryFilterProvider.this.categories.get(this.groupIndex).list);
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "574576716294abe0b0be412be4c7da1a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "574576716294abe0b0be412be4c7da1a", new Class[0], Integer.TYPE)).intValue();
            }
            // The list stays null only if the constructor took the PatchProxy early return, and
            // this check gives 0 rows in that case.
            if (this.categories != null) {
                return this.categories.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            return getCategory(position);
        }

        public final TripListCategory getCategory(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7d76644f7be636a8c6734212af4c2f06", 4611686018427387904L, new Class[]{Integer.TYPE}, TripListCategory.class)) {
                return (TripListCategory) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7d76644f7be636a8c6734212af4c2f06", new Class[]{Integer.TYPE}, TripListCategory.class);
            }
            // Out-of-range or negative positions return null rather than throwing. getItem then
            // yields null, and getItemId yields 0.
            if (this.categories != null && position >= 0 && position < this.categories.size()) {
                return this.categories.get(position);
            }
            return null;
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f85225276bc604bf048e0902efb89525", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f85225276bc604bf048e0902efb89525", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            // A position with no category gets id 0. getCategory is evaluated twice on the
            // non-null path.
            return getCategory(position) == null ? 0L : getCategory(position).id;
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "9c9ee371bf3b79347e356467584e43bb", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "9c9ee371bf3b79347e356467584e43bb", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Reuses the recycled row when one is given. Otherwise it inflates the child layout
            // with attachToRoot false, so the parent list decides where the row goes.
            View v = convertView == null ? LayoutInflater.from(TripCategoryFilterProvider.this.context).inflate(R.layout.trip_travel__category_expand_child_item, parent, false) : convertView;
            TextView categoryName = (TextView) v.findViewById(R.id.name);
            TripListCategory category = getCategory(position);
            // For a position with no category, the row's text and count visibility are left as
            // they were.
            if (category != null) {
                categoryName.setText(category.name);
                TextView categoryCount = (TextView) v.findViewById(R.id.count);
                // The count shows only when it is positive and counts are enabled. Both branches
                // set visibility so that a recycled row never keeps a stale count.
                if (category.count <= 0 || !TripCategoryFilterProvider.this.showCount) {
                    categoryCount.setVisibility(View.GONE);
                } else {
                    categoryCount.setVisibility(View.VISIBLE);
                    categoryCount.setText(String.valueOf(category.count));
                }
            }
            return v;
        }
    }

    /**
     * Top-level row adapter. Unlike the child adapter, it keeps no copy and looks up
     * TripCategoryFilterProvider.this.categories on every call.
     */
    private final class GroupCategoryAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GroupCategoryAdapter() {
            if (PatchProxy.isSupport(new Object[]{TripCategoryFilterProvider.this}, this, changeQuickRedirect, false, "fcc341dbd2ed473d761f2c567b742f3a", 6917529027641081856L, new Class[]{TripCategoryFilterProvider.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripCategoryFilterProvider.this}, this, changeQuickRedirect, false, "fcc341dbd2ed473d761f2c567b742f3a", new Class[]{TripCategoryFilterProvider.class}, Void.TYPE);
            }
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f04dcdcff70ff5946944ef76317bf2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f04dcdcff70ff5946944ef76317bf2", new Class[0], Integer.TYPE)).intValue();
            }
            // Returns 0 while the outer categories is null, so the group list shows no rows until
            // the caller assigns data.
            if (TripCategoryFilterProvider.this.categories != null) {
                return TripCategoryFilterProvider.this.categories.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            return getCategory(position);
        }

        public final TripListCategory getCategory(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8248942da074f3a399a06ec93767536b", 4611686018427387904L, new Class[]{Integer.TYPE}, TripListCategory.class)) {
                return (TripListCategory) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8248942da074f3a399a06ec93767536b", new Class[]{Integer.TYPE}, TripListCategory.class);
            }
            // Uses the same bounds rule as the child adapter: any position outside 0..size-1, or
            // null categories, gives null.
            if (TripCategoryFilterProvider.this.categories != null && position >= 0 && position < TripCategoryFilterProvider.this.categories.size()) {
                return TripCategoryFilterProvider.this.categories.get(position);
            }
            return null;
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ae894d536425cfc97e0f21b17a91518d", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ae894d536425cfc97e0f21b17a91518d", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            TripListCategory category = getCategory(position);
            // Returns 0 for a missing row, the same fallback the child adapter uses.
            return category == null ? 0L : category.id;
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "21f721fda5aff74b11c7746fd467d0a2", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "21f721fda5aff74b11c7746fd467d0a2", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Uses the group layout instead of the child layout. Both layouts need TextViews with
            // ids name and count, because the results of findViewById are cast to TextView.
            View v = convertView == null ? LayoutInflater.from(TripCategoryFilterProvider.this.context).inflate(R.layout.trip_travel__category_expand_group_item, parent, false) : convertView;
            TextView categoryName = (TextView) v.findViewById(R.id.name);
            TripListCategory category = getCategory(position);
            if (category != null) {
                categoryName.setText(category.name);
                TextView categoryCount = (TextView) v.findViewById(R.id.count);
                // Uses the same rule as child rows. For example, count 5 with showCount true makes
                // the view visible with text "5", while count 0, a negative count, or showCount
                // false hides it.
                if (category.count <= 0 || !TripCategoryFilterProvider.this.showCount) {
                    categoryCount.setVisibility(View.GONE);
                } else {
                    categoryCount.setVisibility(View.VISIBLE);
                    categoryCount.setText(String.valueOf(category.count));
                }
            }
            return v;
        }
    }
}
