/*
 * Holds a container height and a HashMap from Integer keys to Integer values, both public for
 * direct assignment. The constructor only asks the Robust PatchProxy, so an unpatched instance
 * starts with height 0 and a null map, which callers must create before putting entries.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class PoiDetailShelfViewPositionBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int containerHeight;
    public HashMap<Integer, Integer> viewTopMap;

    public PoiDetailShelfViewPositionBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b00a743a1b329cb0d597e0b4fb58ff5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b00a743a1b329cb0d597e0b4fb58ff5", new Class[0], Void.TYPE);
        }
    }
}
