/*
 * Holds the ScenicLine shown by RouteCardBlock and a lineChanged flag. ScenicLineBlock sets the
 * flag when a new line arrives, and RouteCardBlock.onViewReady clears it once it has taken that
 * line for its list.
 */
package com.meituan.android.travel.scenicmap.block.routecardcontent;

import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewModel;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RouteCardModel extends RecyclerViewModel<ScenicLine> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false until a line is set, so onViewReady does nothing before the first line.
     */
    public boolean lineChanged;

    public RouteCardModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee3079eb02bdf79d42dbcb4aabfeb4f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee3079eb02bdf79d42dbcb4aabfeb4f2", new Class[0], Void.TYPE);
            return;
        }
        lineChanged = false;
    }
}
