/*
 * Asks the presenter to check selections. onEvent either posts a DateAdapterTag while the levels
 * are collapsed, or shows a toast with the label of the first level that has no option.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectionCheckEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int position;

    public SelectionCheckEvent(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c4b564a4f7baf5a5349ce196c38fecd6", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c4b564a4f7baf5a5349ce196c38fecd6", new Class[]{int.class}, void.class);
        } else {
            this.position = position;
        }
    }
}
