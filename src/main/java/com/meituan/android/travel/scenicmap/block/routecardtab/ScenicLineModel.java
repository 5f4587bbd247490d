/*
 * Holds the latest ScenicLineResult for the line tab block plus a needsRefresh flag. The flag
 * starts false, the presenter sets it true with each non-null result, and the block clears it
 * after copying the lines, so each result is rebuilt once.
 */
package com.meituan.android.travel.scenicmap.block.routecardtab;

import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewModel;
import com.meituan.android.travel.scenicmap.data.ScenicLineResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicLineModel extends RecyclerViewModel<ScenicLineResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needsRefresh;

    public ScenicLineModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "098f4041b50632ab905b0930c91e31e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "098f4041b50632ab905b0930c91e31e0", new Class[0], Void.TYPE);
        } else {
            this.needsRefresh = false;
        }
    }
}
