/*
 * Bridges an Android dialog button click to GroupTourOrderFragment. create wraps a fragment in a
 * DialogInterface.OnClickListener. onClick then hands the fragment, the dialog and the clicked
 * button index, all unchanged, to the fragment's static finishOnConfirm. Both methods first check
 * PatchProxy and, when it reports a patch, run that in place of their own body.
 */
package com.meituan.android.travel.buy.grouptour;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupTourOrderDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment that clicks are reported against. It is fixed at construction and kept for the
     * listener's lifetime.
     */
    private final GroupTourOrderFragment fragment;

    public GroupTourOrderDialogClickListener(GroupTourOrderFragment groupTourOrderFragment) {
        this.fragment = groupTourOrderFragment;
    }

    public static DialogInterface.OnClickListener create(GroupTourOrderFragment groupTourOrderFragment) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderFragment}, null, changeQuickRedirect, true, "f08166999ed0ddbf598e5c2331451934", 4611686018427387904L, new Class[]{GroupTourOrderFragment.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{groupTourOrderFragment}, null, changeQuickRedirect, true, "f08166999ed0ddbf598e5c2331451934", new Class[]{GroupTourOrderFragment.class}, DialogInterface.OnClickListener.class);
        }
        return new GroupTourOrderDialogClickListener(groupTourOrderFragment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is boxed into an Integer because PatchProxy takes arguments as an
        // Object array. Integer.TYPE describes the primitive int parameter for signature matching.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "76634fd7fc6209b7d8c88001e2600268", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "76634fd7fc6209b7d8c88001e2600268", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The pressed button is not examined here. Every click is forwarded, so
            // finishOnConfirm receives i exactly as the dialog supplied it.
            GroupTourOrderFragment.finishOnConfirm(this.fragment, dialogInterface, i);
        }
    }
}
