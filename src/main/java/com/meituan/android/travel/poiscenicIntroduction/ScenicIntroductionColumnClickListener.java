/*
 * Click handler for an attribute entry in the bottom column: each click shows the entry's content
 * text as a toast in the supplied context.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.content.Context;

import com.meituan.android.travel.poiscenicIntroduction.attribute.AttributeItem;
import com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn.BottomColumnView;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicIntroductionColumnClickListener implements BottomColumnView.ColumnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AttributeItem attributeItem;
    /**
     * The context used for the toast; it is passed into the constructor separately from the
     * fragment.
     */
    public final Context context;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionColumnClickListener(TravelPoiScenicIntroductionFragment fragment, Context context, AttributeItem attributeItem) {
        this.fragment = fragment;
        this.context = context;
        this.attributeItem = attributeItem;
    }

    @Override // com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn.BottomColumnView.ColumnClickListener
    public final void onClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Only the content field of the AttributeItem is shown. The item is fixed at
            // construction, so each column entry needs its own listener instance.
            ToastUtils.show(this.context, this.attributeItem.content);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
