/*
 * Click listener bound to one shelf item, a position and an stid string; on each click it hands
 * those three plus the clicked view to DealShelfItem.reportClick. Instances come from the create
 * factory or the constructor. create and onClick first ask PatchProxy.isSupport, and when it
 * returns true they use PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once at construction and passed unchanged to reportClick on every click, so a
     * listener never changes which item or position it reports.
     */
    private final DealShelfItem owner;
    private final int position;
    private final String stid;

    public DealClickListener(DealShelfItem owner, int position, String stid) {
        this.owner = owner;
        this.position = position;
        this.stid = stid;
    }

    /**
     * Static factory typed as View.OnClickListener. Unless PatchProxy dispatches, it simply builds
     * a new DealClickListener from the same three arguments.
     */
    public static View.OnClickListener create(DealShelfItem owner, int position, String stid) {
        return PatchProxy.isSupport(new Object[]{owner, new Integer(position), stid}, null, changeQuickRedirect, true, "ba98264ac75d2b0a7912f9b82f90f888", 4611686018427387904L, new Class[]{DealShelfItem.class, Integer.TYPE, String.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{owner, new Integer(position), stid}, null, changeQuickRedirect, true, "ba98264ac75d2b0a7912f9b82f90f888", new Class[]{DealShelfItem.class, Integer.TYPE, String.class}, View.OnClickListener.class) : new DealClickListener(owner, position, stid);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "70eb7aab0c2bea0edb8a0e4619c22a55", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "70eb7aab0c2bea0edb8a0e4619c22a55", new Class[]{View.class}, Void.TYPE);
        } else {
            DealShelfItem.reportClick(this.owner, this.position, this.stid, view);
        }
    }
}
