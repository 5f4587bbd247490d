/*
 * Holds the package-list data for PackageListView together with view-side state: the ids of
 * packages reported as shown, a flag asking the next onViewReady pass to rebuild, and whether the
 * last rebuild met any room info.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PackageListModel extends ValueHolder<PackageListData> {
    /**
     * PatchProxy checks this before each method body runs; when it reports support, the dispatched
     * call runs instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * String forms of package ids, each added at most once by the view's onPackageShown callback.
     */
    List<String> selectedIds;
    public boolean needsRefresh = false;
    public boolean hasRoomInfo = false;

    /**
     * When the constructor is dispatched through PatchProxy it returns early, so neither the value
     * nor selectedIds is set here.
     */
    public PackageListModel(PackageListData packageListData) {
        if (PatchProxy.isSupport(new Object[]{packageListData}, this, changeQuickRedirect, false, "de5f35a1b78320aef755521ae12ec6f5", 6917529027641081856L, new Class[]{PackageListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageListData}, this, changeQuickRedirect, false, "de5f35a1b78320aef755521ae12ec6f5", new Class[]{PackageListData.class}, Void.TYPE);
            return;
        }
        setValue(packageListData);
        this.selectedIds = new ArrayList<>();
    }

    public final String getTitle() {
        // Returns the date field of the held data, or null when no value is held.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7fafdb9402def1cef5c7463615632c5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7fafdb9402def1cef5c7463615632c5", new Class[0], String.class) : getValue() == null ? null : getValue().date;
    }
}
