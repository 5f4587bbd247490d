/*
 * Flattens sectioned data for a ListView: each section becomes one header row followed by its
 * items. Sections of sizes 2 and 3 give row 0 as a header, rows 1 to 2 as items, row 3 as a header
 * and rows 4 to 6 as items, seven rows in all. Subclasses supply counts, sizes, items, ids and
 * views, and the adapter maps each flat position to a section and an index within it, scanning
 * sections from 0 and caching the results. The caches are cleared only in notifyDataSetChanged and
 * notifyDataSetInvalidated, so a subclass has to call one of them after its data changes.
 */
package com.meituan.android.travel.widgets;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分组Section 已实现 ItemAdapter 增加了分组的概念 Section间都相当于有个header行
 */
public abstract class SectionedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 分组缓存
    protected SparseIntArray sectionIndexByPosition;

    /**
     * Maps a flat position to its index within its section, and header positions map to -1.
     */
    protected SparseIntArray itemIndexByPosition;

    /**
     * Maps a section index to its item count, filled in section order by getSectionSize.
     */
    private SparseIntArray sectionSizeCache;

    /**
     * -1 marks a count not computed since the last reset, and 0 is a valid cached value for an
     * empty adapter.
     */
    private int cachedItemCount;

    private int cachedSectionCount;

    public SectionedAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "678e3f414f1bec3fb6692f8eff048a27",6917529027641081856L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "678e3f414f1bec3fb6692f8eff048a27", new Class[0], Void.TYPE);
            return;
        }
        // All caches start empty and both counts start at -1, the same state the notify methods
        // restore.
        this.sectionIndexByPosition = new SparseIntArray();
        this.itemIndexByPosition = new SparseIntArray();
        this.sectionSizeCache = new SparseIntArray();
        this.cachedItemCount = -1;
        this.cachedSectionCount = -1;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c7a9da322b36679602f7585e3198734",4611686018427387904L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c7a9da322b36679602f7585e3198734", new Class[0], Void.TYPE);
            return;
        }
        // Caches are cleared before super notifies observers, because the list reacts by calling
        // getCount and getView, and those must see the new data.
        this.sectionIndexByPosition.clear();
        this.itemIndexByPosition.clear();
        this.sectionSizeCache.clear();
        this.cachedItemCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetInvalidated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91626f5d388d500b52d2dc06aef81208",4611686018427387904L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91626f5d388d500b52d2dc06aef81208", new Class[0], Void.TYPE);
            return;
        }
        // Same reset as notifyDataSetChanged, also done before observers are told.
        this.sectionIndexByPosition.clear();
        this.itemIndexByPosition.clear();
        this.sectionSizeCache.clear();
        this.cachedItemCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752ffcca630409419c0730c446dcda14",4611686018427387904L,new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752ffcca630409419c0730c446dcda14", new Class[0], Integer.TYPE)).intValue();
        }
        // A cached count is returned even if the data has changed, until a notify method resets
        // it.
        if (this.cachedItemCount >= 0) {
            return this.cachedItemCount;
        }
        int itemCount = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // Each section counts its items plus one header row, so sizes 2, 3 and 0 give 3 + 4 +
            // 1 = 8.
            itemCount += getSectionSize(i) + 1;
        }
        this.cachedItemCount = itemCount;
        return itemCount;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0533807ce1dcd176c9fb729977f3c68f",4611686018427387904L,new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0533807ce1dcd176c9fb729977f3c68f", new Class[]{Integer.TYPE}, Object.class);
        }
        // For a header row, getSectionItem receives index -1, which is what getPositionInSection
        // returns for a header position.
        return getSectionItem(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "24804d4e607e23b0ebf7d2bfee521b61",4611686018427387904L,new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "24804d4e607e23b0ebf7d2bfee521b61", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        // Same mapping as getItem, so header rows reach getSectionItemId with index -1.
        return getSectionItemId(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f74f0b6ac2d1db351b3672677a808d1b",4611686018427387904L,new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f74f0b6ac2d1db351b3672677a808d1b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Header rows are built by getSectionHeaderView from the section index alone. Item rows also get their
        // index within the section.
        return isSectionHeader(position) ? getSectionHeaderView(getSectionForPosition(position), convertView, parent) : getSectionItemView(getSectionForPosition(position), getPositionInSection(position), convertView, parent);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7b4d17f0be6064707ce3b05065faf8e3",4611686018427387904L,new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7b4d17f0be6064707ce3b05065faf8e3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // headers are type 1, items type 0; the lookups fill the position caches
        if (isSectionHeader(position)) {
            getSectionForPosition(position);
            return 1;
        }
        getSectionForPosition(position);
        getPositionInSection(position);
        return 0;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c783bccd5c9dbbee34c87c1fbe3437e2",4611686018427387904L,new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c783bccd5c9dbbee34c87c1fbe3437e2", new Class[0], Integer.TYPE)).intValue();
        }
        // Matches the two values getItemViewType returns, so adding a row type means changing
        // both.
        return 2;
    }

    /**
     * position here is the index within the section, starting at 0 for the first item after the
     * header.
     */
    public abstract View getSectionItemView(int section, int position, View convertView, ViewGroup parent);

    @Override // com.meituan.android.travel.widgets.PinnedHeaderListView.PinnedSectionedHeaderAdapter
    public int getSectionForPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3eb25bfdc683ae0096dc16b09923add7",4611686018427387904L,new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3eb25bfdc683ae0096dc16b09923add7", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (this.sectionIndexByPosition.indexOfKey(position) < 0) {
            // Each section covers the half-open range from start to start + size + 1. Sizes 2 and
            // 3 give 0 to 3 and 3 to 7, so position 4 maps to section 1. Positions outside every
            // range, including negative ones, return 0 and are not cached.
            int sectionStart = 0;
            for (int section = 0; section < getSectionCount(); section++) {
                int sectionItemStart = sectionStart;
                sectionStart = (getSectionSize(section) + 1) + sectionItemStart;
                if (position >= sectionItemStart && position < sectionStart) {
                    this.sectionIndexByPosition.put(position, section);
                    return section;
                }
            }
            return 0;
        } else {
            return this.sectionIndexByPosition.get(position);
        }
    }

    public int getPositionInSection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "58f09229813c37d2805bba0e05a13fc3",4611686018427387904L,new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "58f09229813c37d2805bba0e05a13fc3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (this.itemIndexByPosition.indexOfKey(position) < 0) {
            int sectionStart = 0;
            for (int section = 0; section < getSectionCount(); section++) {
                int sectionItemStart = sectionStart;
                sectionStart = (getSectionSize(section) + 1) + sectionItemStart;
                if (position >= sectionItemStart && position < sectionStart) {
                    // Subtracting one skips the header. In a section starting at 3, position 3
                    // gives -1 and position 4 gives 0.
                    int positionInSection = (position - sectionItemStart) - 1;
                    this.itemIndexByPosition.put(position, positionInSection);
                    return positionInSection;
                }
            }
            // Positions outside all sections return 0 uncached, the same value as the first item
            // of a section, so callers have to keep positions below getCount().
            return 0;
        } else {
            return this.itemIndexByPosition.get(position);
        }
    }

    @Override // com.meituan.android.travel.widgets.PinnedHeaderListView.PinnedSectionedHeaderAdapter
    public final boolean isSectionHeader(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4b6ab2b97c243b57921fb841d3cd4264",4611686018427387904L,new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4b6ab2b97c243b57921fb841d3cd4264", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Unlike the two mappings above, this check is not cached. It walks the section starts and
        // stops once the position is passed: position 2 with sizes 2 and 3 is past start 0 but
        // below start 3, so it is an item.
        int sectionStart = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            if (position == sectionStart) {
                return true;
            }
            if (position < sectionStart) {
                return false;
            }
            sectionStart += getSectionSize(section) + 1;
        }
        // A position inside or beyond the last section that is not that section's start is not a
        // header.
        return false;
    }

    public abstract Object getSectionItem(int section, int position);

    /**
     * All section headers share one view type for the pinned-header list.
     */
    @Override // com.meituan.android.travel.widgets.PinnedHeaderListView.PinnedSectionedHeaderAdapter
    public final int getSectionHeaderViewType(int position) {
        return 0;
    }

    /**
     * A cache hit is decided by the number of stored sizes. That number equals the next uncached
     * section only while sizes are requested from section 0 upward, as every loop in this class
     * does.
     */
    public final int getSectionSize(int section) {
        if (PatchProxy.isSupport(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, "6f81debec43e740b4eb76bc9444c6563",4611686018427387904L,new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, "6f81debec43e740b4eb76bc9444c6563", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (section < this.sectionSizeCache.size()) {
            return this.sectionSizeCache.get(section);
        } else {
            int size = computeSectionSize(section);
            this.sectionSizeCache.put(section, size);
            return size;
        }
    }

    public final int getSectionCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34beaadbc1b832665a71a20c2662bbcb",4611686018427387904L,new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34beaadbc1b832665a71a20c2662bbcb", new Class[0], Integer.TYPE)).intValue();
        }
        // The section count is computed once and reused until a notify method resets it to -1.
        if (this.cachedSectionCount >= 0) {
            return this.cachedSectionCount;
        }
        this.cachedSectionCount = computeSectionCount();
        return this.cachedSectionCount;
    }

    @Override // com.meituan.android.travel.widgets.PinnedHeaderListView.PinnedSectionedHeaderAdapter
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public abstract long getSectionItemId(int section, int position);

    /**
     * Returns the number of items in a section without its header row, which the adapter adds
     * itself. The value is cached until the next notify call.
     */
    public abstract int computeSectionSize(int section);

    /**
     * Returns the number of sections. Each section gets a header row even when it has no items,
     * and the value is cached like the sizes.
     */
    public abstract int computeSectionCount();
}
