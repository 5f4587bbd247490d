/*
 * Serializable record of a booth id, a private description and a URL; it holds the values but has
 * no logic of its own.
 */
package com.meituan.android.travel.hotel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class FodderInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    int boothId;
    private String description;
    String url;

    /**
     * Beyond the patch check, this constructor does nothing, so boothId starts at zero and both
     * strings start as null.
     */
    public FodderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "153879cedf19f5f7e9f5e69c89039127", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "153879cedf19f5f7e9f5e69c89039127", new Class[0], Void.TYPE);
        }
    }
}
