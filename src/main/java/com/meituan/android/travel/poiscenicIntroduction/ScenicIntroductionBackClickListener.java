/*
 * Closes the screen hosting the scenic introduction when the bottom column's back entry is
 * clicked, unless PatchProxy.isSupport sends the call to accessDispatch.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn.BottomColumnView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicIntroductionBackClickListener implements BottomColumnView.ColumnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionBackClickListener(TravelPoiScenicIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn.BottomColumnView.ColumnClickListener
    public final void onClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The click finishes the whole activity rather than removing only the fragment.
            this.fragment.getActivity().finish();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
