/*
 * Carries a list of SpuLabel entries as an event payload. SpuBlockPresenter.publishSpuList fills
 * it from the selection manager's current labels and stores it in the ripper model.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.event;

import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class SpuListEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<SpuLabel> spus;

    public SpuListEvent(ArrayList<SpuLabel> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "700555e93d8754531afdf7c6ad17b1da", 6917529027641081856L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "700555e93d8754531afdf7c6ad17b1da", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The reference is stored as passed, and getSelectedSpus returns null for an empty tag
        // map, so spus can be null.
        this.spus = arrayList;
    }
}
