/*
 * Content container that keeps the base layout's divider rules, except that it suppresses the
 * divider in front of ServeSafeguaredView and PoiAdvertiseVoucherView children. Everything else,
 * including construction from XML attributes, is inherited.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;
import com.meituan.android.travel.poidetail.blocks.voucherAd.PoiAdvertiseVoucherView;
import com.meituan.android.travel.triphomepage.view.ServeSafeguaredView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPoiDetailContentLinearLayout extends IcsLinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This two-argument form is the one used by layout inflation. super must run first, and the
     * patch dispatch follows it without replacing it.
     */
    public TravelPoiDetailContentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "70fdcb503be466ca6feca0b393cbba03", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "70fdcb503be466ca6feca0b393cbba03", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public boolean hasDividerBeforeChildAt(int childIndex) {
        if (PatchProxy.isSupport(new Object[]{childIndex}, this, changeQuickRedirect, false, "25a11e77a2dc75af7916ffbc15586969", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{childIndex}, this, changeQuickRedirect, false, "25a11e77a2dc75af7916ffbc15586969", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // getChildAt returns null for an index outside the children, which matches neither type,
        // so such calls fall through to the base rule. Example: with a header, a
        // ServeSafeguaredView and a list as children, index 1 returns false and index 2 asks
        // super.
        View childInPlace = getChildAt(childIndex);
        if (childInPlace instanceof ServeSafeguaredView || childInPlace instanceof PoiAdvertiseVoucherView) {
            return false;
        } else {
            return super.hasDividerBeforeChildAt(childIndex);
        }
    }
}
