/*
 * Routes taps on a supplier dialog back to the deal detail fragment. The listener captures the
 * fragment, the supplier data and the list of entries. Each onClick passes these, with the dialog
 * and the tapped index, to the fragment's static onSupplierItemClick. Both create and onClick
 * first ask PatchProxy, which can swap in a patched body.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.content.DialogInterface;

import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SupplierDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw, untyped list passed through unchanged; this class neither copies it nor checks the
     * clicked index against its size.
     */
    private final List items;
    private final GroupTourDealDetailFragment fragment;
    private final DealSupplierData supplierData;

    public SupplierDialogClickListener(GroupTourDealDetailFragment groupTourDealDetailFragment, DealSupplierData dealSupplierData, List list) {
        this.fragment = groupTourDealDetailFragment;
        this.supplierData = dealSupplierData;
        this.items = list;
    }

    public static DialogInterface.OnClickListener create(GroupTourDealDetailFragment groupTourDealDetailFragment, DealSupplierData dealSupplierData, List list) {
        // Without a patch, builds a listener holding all three arguments exactly as given, nulls
        // included.
        return !PatchProxy.isSupport(new Object[]{groupTourDealDetailFragment, dealSupplierData, list}, null, changeQuickRedirect, true, "b8e3189e2b4b0d561594801eef28a347", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class, DealSupplierData.class, List.class}, DialogInterface.OnClickListener.class) ? new SupplierDialogClickListener(groupTourDealDetailFragment, dealSupplierData, list) : (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{groupTourDealDetailFragment, dealSupplierData, list}, null, changeQuickRedirect, true, "b8e3189e2b4b0d561594801eef28a347", new Class[]{GroupTourDealDetailFragment.class, DealSupplierData.class, List.class}, DialogInterface.OnClickListener.class);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int index is boxed to fit PatchProxy's Object[] argument array, while Integer.TYPE
        // in the Class[] records that the parameter is a primitive int.
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b3b369082c3219d69e92c3c7206d55e4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            GroupTourDealDetailFragment.onSupplierItemClick(this.fragment, this.supplierData, this.items, dialogInterface, i);
        } else {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b3b369082c3219d69e92c3c7206d55e4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
