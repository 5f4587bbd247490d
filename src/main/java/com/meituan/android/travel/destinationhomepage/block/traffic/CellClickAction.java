/*
 * Carries one traffic cell tap, its item key and cell position, from TrafficViewBlock's click
 * listener to TrafficBlockPresenter.onEvent, which reports the position and opens the key as a
 * URI.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CellClickAction extends WeaverAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter reads it directly; passed unchanged to
     * CollectionUtils2.openUri.
     */
    String itemKey;
    int position;

    public CellClickAction(String itemKey,int position) {
        if (PatchProxy.isSupport(new Object[]{itemKey,position}, this, changeQuickRedirect, false,
                "1a2c7187c28aba37dd3f8a9515bf62ed", 6917529027641081856L,
                new Class[] { String.class,int.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { itemKey,position }, this, changeQuickRedirect, false,
                    "1a2c7187c28aba37dd3f8a9515bf62ed", new Class[] { String.class,int.class }, Void.TYPE);
        } else {
            this.itemKey=itemKey;
            this.position=position;
        }
    }
}
