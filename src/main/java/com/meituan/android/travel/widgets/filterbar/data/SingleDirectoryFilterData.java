/*
 * Holds one filter's flat list of items plus the item chosen in it, which CompositeFilterData
 * writes into selectedData. getItemData is a bounds-checked lookup, contains answers the
 * membership test the composite uses to find which child holds an item, and reset puts the chosen
 * item's title on the filter when z is true and an item is set, otherwise leaving it to the base
 * class.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class SingleDirectoryFilterData extends FilterData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public FilterItemData selectedData;
    public List<SingleDirectoryFilterItemData> dataList;

    public SingleDirectoryFilterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "875a1b0ec0ed3336a15cddb942ceeff8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "875a1b0ec0ed3336a15cddb942ceeff8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0 to size-1: with three
     * items, 2 gives the last item while 3 and -1 give null.
     */
    public SingleDirectoryFilterItemData getItemData(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "139fef9d0d74d99a37f7c74d5084d927", 4611686018427387904L, new Class[]{Integer.TYPE}, SingleDirectoryFilterItemData.class)) {
            return (SingleDirectoryFilterItemData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "139fef9d0d74d99a37f7c74d5084d927", new Class[]{Integer.TYPE}, SingleDirectoryFilterItemData.class);
        }
        return (this.dataList == null || i < 0 || i >= this.dataList.size()) ? null : this.dataList.get(i);
    }

    @Override // com.meituan.android.travel.widgets.filterbar.data.FilterData
    public void reset(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fd74cef0d28c737afaafb6dfd74d1ef1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fd74cef0d28c737afaafb6dfd74d1ef1", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z && this.selectedData != null) {
            this.title = this.selectedData.getTitle();
        } else {
            super.reset(z);
        }
    }

    @Override // com.meituan.android.travel.widgets.filterbar.data.FilterData
    public boolean contains(FilterItemData filterItemData) {
        if (PatchProxy.isSupport(new Object[]{filterItemData}, this, changeQuickRedirect, false, "fc8c4d5af680ae34514349723a48068a", 4611686018427387904L, new Class[]{FilterItemData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{filterItemData}, this, changeQuickRedirect, false, "fc8c4d5af680ae34514349723a48068a", new Class[]{FilterItemData.class}, Boolean.TYPE)).booleanValue();
        }
        return this.dataList != null ? this.dataList.contains(filterItemData) : super.contains(filterItemData);
    }
}
