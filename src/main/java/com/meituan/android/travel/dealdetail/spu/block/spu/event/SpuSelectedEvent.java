/*
 * Pairs an id with the current SpuLabel list. SpuBlockPresenter.publishTagChange creates it with
 * the selection manager's selectedSpuId as dealId and places it in the ripper model.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.event;

import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class SpuSelectedEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public ArrayList<SpuLabel> spus;

    public SpuSelectedEvent(long j, ArrayList<SpuLabel> arrayList) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), arrayList}, this, changeQuickRedirect, false, "9d1e6c3117684cb3934d2be6e7e3ba50", 6917529027641081856L, new Class[]{Long.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), arrayList}, this, changeQuickRedirect, false, "9d1e6c3117684cb3934d2be6e7e3ba50", new Class[]{Long.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        // In SpuBlockPresenter this is selectedSpuId, so it stays 0 until updateSelectedSpuId
        // first succeeds.
        this.dealId = j;
        this.spus = arrayList;
    }
}
