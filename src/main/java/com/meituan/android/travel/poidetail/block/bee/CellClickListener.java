/*
 * Turns a click on one cell into a call on its adapter. Each instance keeps the adapter and
 * position it was made for, and onClick passes both, with the clicked view, to
 * RelationProjectAdapter.dispatchItemClick. The adapter makes a fresh instance on every bind
 * through create, so the position is the one current at bind time.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CellClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelationProjectAdapter adapter;
    private final int position;

    public CellClickListener(RelationProjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(RelationProjectAdapter adapter, int position) {
        // PatchProxy is asked first. When a patch is installed through changeQuickRedirect it
        // supplies the listener; otherwise a plain instance is built.
        if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position)}, null, changeQuickRedirect, true, "a5f35accaca865a711aa9125e2cc3da4",
                4611686018427387904L, new Class[]{RelationProjectAdapter.class, int.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{adapter, new Integer(position)}, null, changeQuickRedirect, true,
                    "a5f35accaca865a711aa9125e2cc3da4", new Class[]{RelationProjectAdapter.class, int.class}, View.OnClickListener.class);
        } else {
            return new CellClickListener(adapter, position);
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d5eb5b7e5bb7bf3701f11bee7b7fb855",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d5eb5b7e5bb7bf3701f11bee7b7fb855",
                    new Class[]{View.class}, void.class);
            return;
        }
        // A missing item listener is handled inside dispatchItemClick, which then does nothing.
        RelationProjectAdapter.dispatchItemClick(adapter, position, view);
    }
}
