/*
 * Mutable holder for one deal's id plus its title, subtitle, hint, share URL and image URL, read
 * and written directly through public fields; the constructor does nothing except run the
 * PatchProxy hook.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.titlebar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public String title;
    public String subtitle;
    public String hint;
    public String shareUrl;
    public String imageUrl;

    public DealInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89975666ddd3e214fb94218c0e164b95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89975666ddd3e214fb94218c0e164b95", new Class[0], Void.TYPE);
        }
    }
}
