/*
 * Wraps one ImageDistrictData and its list position as a ripperweaver Action payload. Readers of
 * the action can reach the public district field directly, while position stays private.
 */
package com.meituan.android.travel.homepage.block.surrounding.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaBaseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurroundingDistrictAction extends Action<SurroundingAreaBaseData.ImageDistrictData> {
    public SurroundingAreaBaseData.ImageDistrictData district;
    private int position;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigns both fields only when PatchProxy reports no patch for this constructor. Otherwise
     * the arguments go to accessDispatch, and this body leaves district null and position 0.
     */
    public SurroundingDistrictAction(SurroundingAreaBaseData.ImageDistrictData imageDistrictData, int i) {
        if (!PatchProxy.isSupport(new Object[]{imageDistrictData, new Integer(i)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{SurroundingAreaBaseData.ImageDistrictData.class, Integer.TYPE}, Void.TYPE)) {
            this.district = imageDistrictData;
            this.position = i;
        } else {
            Class[] paramTypes = new Class[]{SurroundingAreaBaseData.ImageDistrictData.class, Integer.TYPE};
            PatchProxy.accessDispatch(new Object[]{imageDistrictData, new Integer(i)}, this, changeQuickRedirect, false, "", paramTypes, Void.TYPE);
        }
    }
}
