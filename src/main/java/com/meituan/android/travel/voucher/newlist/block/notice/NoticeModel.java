/*
 * Holds the help page address as its String value, plus two flags. NoticePresenter.setBlock sets
 * all three, and NoticeView.onViewCreated reads them.
 */
package com.meituan.android.travel.voucher.newlist.block.notice;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoticeModel extends ValueHolder<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private, so only code in this package reads or writes it; it decides whether the
     * help entry is VISIBLE or GONE.
     */
    boolean showHelp;
    public boolean needsRefresh;

    public NoticeModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b09e69b3898199ad0208b362ea8682ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b09e69b3898199ad0208b362ea8682ee", new Class[0], Void.TYPE);
        } else {
            // Starts false, so onViewCreated changes nothing until setBlock has filled the model.
            this.needsRefresh = false;
        }
    }
}
