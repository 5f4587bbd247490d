/*
 * Holds a pair of integers as the payload of an Action subclass. The constructor stores the given
 * Pair in the public field, unless a replacement registered in changeQuickRedirect handles
 * construction instead.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note.action;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealNoteAction extends com.meituan.android.ripperweaver.action.Action<Pair<Integer, Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Pair<Integer, Integer> pair;

    public DealNoteAction(Pair<Integer, Integer> pair) {
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "fc1f416d98391fa382eb12f08f02950b", 6917529027641081856L, new Class[]{Pair.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "fc1f416d98391fa382eb12f08f02950b", new Class[]{Pair.class}, void.class);
        } else {
            this.pair = pair;
        }
    }
}
