/*
 * Holds the mutable state that InfoBubbleBlock reads when it lays out the bubble: which item cell
 * to show, where to anchor it, and whether it is visible or waiting for a refresh.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import android.annotation.SuppressLint;
import android.location.Location;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation silences the lint warning raised for a HashMap keyed by Integer.
 */
@SuppressLint("UseSparseArrays_JDK7")
public class InfoBubbleModel extends ValueHolder<TravelScenicResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int bubbleOffset;
    public Location location;
    /**
     * Screen point the bubble is placed above. While it is null, the block shows nothing on an
     * update.
     */
    public ScenicMapProjection.ScreenPoint anchorPoint;
    public Map<Integer, TravelScenicResponse.Data.ItemCellVOData> itemCells;
    public boolean pendingUpdate;
    public int routeType;
    /**
     * Key looked up in itemCells. A key with no entry leaves the bubble unshown.
     */
    public int selectedIndex;
    public boolean visible;

    public InfoBubbleModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc099769377a9775a6a23b1abb24a88f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc099769377a9775a6a23b1abb24a88f", new Class[0], Void.TYPE);
            return;
        }
        this.pendingUpdate = false;
        this.visible = false;
        this.routeType = 0;
        // The map starts empty but non-null, so the block's null check passes until another map or
        // null is assigned.
        this.itemCells = new HashMap<>();
    }
}
