/*
 * Groups several child filters behind one selected item and keeps the children's own selection
 * fields in step with it. setSelectedData stores the item and hands it to each single- or
 * double-directory child that contains it, clearing theirs otherwise. reset then recomputes
 * selectedIndex from the first containing child, sets the title from the item or falls back to the
 * base reset, and resets every child with false. findSelectedFilter and indexOf give the
 * containing child and a child's position. Within this class selectedIndex and title change only
 * in reset, so reset must run after setSelectedData before they reflect it.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CompositeFilterData extends FilterData {

    /**
     * Shared by every PatchProxy check in this class: when isSupport reports a patch for a method,
     * accessDispatch runs it and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedIndex;
    public FilterItemData selectedData;
    /**
     * indexOf and reset loop over this list without a null check, so they need it set;
     * computeSelectedIndex, setSelectedData and findSelectedFilter treat null as no children.
     */
    public List<FilterData> dataList;

    public CompositeFilterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b25765f5c356b546a8f73ac937eba445", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b25765f5c356b546a8f73ac937eba445", new Class[0], Void.TYPE);
        }
    }

    /**
     * Compares by identity (==), not equals, so an equal but distinct instance is not found;
     * returns -1 when absent. With children [A, B], passing B gives 1.
     */
    public final int indexOf(FilterData filterData) {
        if (PatchProxy.isSupport(new Object[]{filterData}, this, changeQuickRedirect, false, "a0828321942db686618ab8e13cf0153f", 4611686018427387904L, new Class[]{FilterData.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{filterData}, this, changeQuickRedirect, false, "a0828321942db686618ab8e13cf0153f", new Class[]{FilterData.class}, Integer.TYPE)).intValue();
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i) == filterData) {
                return i;
            }
        }
        return -1;
    }

    @Override // com.meituan.android.travel.widgets.filterbar.data.FilterData
    public void reset(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fdd51ae599c165030982136136e0b21", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fdd51ae599c165030982136136e0b21", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Runs before the title step; computeSelectedIndex also copies selectedData into the child
        // that holds it.
        this.selectedIndex = computeSelectedIndex();
        // With z true and an item selected, the title shows that item; in every other case the
        // base class decides.
        if (z && this.selectedData != null) {
            this.title = this.selectedData.getTitle();
        } else {
            super.reset(z);
        }
        // Children get false, so a SingleDirectoryFilterData child always falls to its base reset
        // here instead of taking its item's title.
        for (int i = 0; i < this.dataList.size(); i++) {
            this.dataList.get(i).reset(false);
        }
    }

    /**
     * Returns the index of the first child whose contains accepts selectedData and, if that child
     * is a single- or double-directory filter, sets its selectedData; unlike setSelectedData,
     * other children are left as they are. With no match or a null list it returns 0, the same as
     * a match on the first child: for children [A, B] with the item in B the result is 1, with the
     * item in neither it is 0.
     */
    private int computeSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f5e26ee4a0bce58b5baf5514db1b773", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f5e26ee4a0bce58b5baf5514db1b773", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.dataList != null) {
            for (int i = 0; i < this.dataList.size(); i++) {
                FilterData filterData = this.dataList.get(i);
                if (filterData.contains(this.selectedData)) {
                    if (filterData instanceof SingleDirectoryFilterData) {
                        ((SingleDirectoryFilterData) filterData).selectedData = this.selectedData;
                    } else if (filterData instanceof DoubleDirectoryFilterData) {
                        ((DoubleDirectoryFilterData) filterData).selectedData = this.selectedData;
                    }
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Each single- or double-directory child that contains the item gets it, every other such
     * child gets null, and children of other types are not touched; more than one child can
     * receive the item. selectedIndex and title stay as they were until reset runs.
     */
    public final void setSelectedData(FilterItemData filterItemData) {
        if (PatchProxy.isSupport(new Object[]{filterItemData}, this, changeQuickRedirect, false, "f7fd79942250d105a516f073014b676d", 4611686018427387904L, new Class[]{FilterItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterItemData}, this, changeQuickRedirect, false, "f7fd79942250d105a516f073014b676d", new Class[]{FilterItemData.class}, Void.TYPE);
            return;
        }
        this.selectedData = filterItemData;
        if (this.dataList != null) {
            for (int i = 0; i < this.dataList.size(); i++) {
                FilterData filterData = this.dataList.get(i);
                if (filterData instanceof SingleDirectoryFilterData) {
                    SingleDirectoryFilterData singleDirectoryFilterData = (SingleDirectoryFilterData) filterData;
                    if (filterData.contains(filterItemData)) {
                        singleDirectoryFilterData.selectedData = filterItemData;
                    } else {
                        singleDirectoryFilterData.selectedData = null;
                    }
                } else if (filterData instanceof DoubleDirectoryFilterData) {
                    DoubleDirectoryFilterData doubleDirectoryFilterData = (DoubleDirectoryFilterData) filterData;
                    if (filterData.contains(filterItemData)) {
                        doubleDirectoryFilterData.selectedData = filterItemData;
                    } else {
                        doubleDirectoryFilterData.selectedData = null;
                    }
                }
            }
        }
    }

    /**
     * Returns the first child whose contains accepts selectedData, or null when none does or the
     * list is null, where computeSelectedIndex would give 0 instead.
     */
    public final FilterData findSelectedFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da52fe1d7bf4337823c5e2cfa3f654ea", 4611686018427387904L, new Class[0], FilterData.class)) {
            return (FilterData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da52fe1d7bf4337823c5e2cfa3f654ea", new Class[0], FilterData.class);
        }
        if (this.dataList != null) {
            for (int i = 0; i < this.dataList.size(); i++) {
                FilterData filterData = this.dataList.get(i);
                if (filterData.contains(this.selectedData)) {
                    return filterData;
                }
            }
        }
        return null;
    }
}
