/*
 * Wraps one boxed count raised by CountView's listener; CountPresenter reads the package-private
 * field directly and posts it to the whiteboard.
 */
package com.meituan.android.travel.buy.hotelx.block.count;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountChangedEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    Integer count;

    public CountChangedEvent(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "5d9eba573091e27da8089ef133f71fea", 6917529027641081856L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "5d9eba573091e27da8089ef133f71fea", new Class[]{Integer.class}, Void.TYPE);
        } else {
            // Skipped when PatchProxy takes over the constructor, which leaves count null.
            this.count = num;
        }
    }
}
