/*
 * Holds the texts, logo and background image for a destination page footer; isValid matches it to
 * a block whose presenter layer is a PromisePresenter.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.promise.PromisePresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelDestinationOfficialFooterData implements Validator {
    /**
     * Hook read by PatchProxy in the constructor and in isValid.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgImageUrl;
    public String desc;
    public String logo;
    public String subTitle;
    public String title;

    public TravelDestinationOfficialFooterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a32d1000cffd63c426895476916fa0d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a32d1000cffd63c426895476916fa0d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // When a patch redirect exists for this method, its boolean result replaces the type check
        // below.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "e8fc463e0f402194dcffd1a78ad94d28", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "e8fc463e0f402194dcffd1a78ad94d28", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block.getPresenterLayer() instanceof PromisePresenter) {
            return true;
        } else {
            return false;
        }
    }
}
