/*
 * Serializable detail section of a package deal that groups two lists: buy-note items and shop
 * detail entries. Each element carries its own title and content, so this class holds no text of
 * its own.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageDealDetailInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TripPackageBuyNoteItem> buyNotes;
    public List<TripPackageShopDetail> xDetails;

    public TripPackageDealDetailInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f458ae327896efbdd0a1edd1a5fe3f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f458ae327896efbdd0a1edd1a5fe3f4", new Class[0], Void.TYPE);
        }
    }
}
