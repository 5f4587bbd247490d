/*
 * Wraps one surrounding-map item in a ripper action, so the item travels as that action's payload
 * in the public data field.
 */
package com.meituan.android.travel.destinationsurroundingmap.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurroundingDataAction extends Action<SurroundingMapDataHolder.SurroundingMapItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SurroundingMapDataHolder.SurroundingMapItem data;

    public SurroundingDataAction(SurroundingMapDataHolder.SurroundingMapItem data) {
        // When PatchProxy reports a replacement for this constructor, the replacement runs and
        // data stays null; otherwise the item is stored as given.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bc0c8e8444660136cbcaee8a638b04f0", 6917529027641081856L, new Class[]{SurroundingMapDataHolder.SurroundingMapItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bc0c8e8444660136cbcaee8a638b04f0", new Class[]{SurroundingMapDataHolder.SurroundingMapItem.class}, void.class);
        } else {
            this.data = data;
        }
    }
}
