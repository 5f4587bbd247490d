/*
 * Holds the titles and URLs for the air and train entries of a RecommendResponse. The constructor
 * only offers the call to PatchProxy, so the fields start null until filled.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class RecommendTraffic implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    String airTitle;
    String airUrl;
    String trainTitle;
    String trainUrl;

    public RecommendTraffic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a9085599d38a3ec2a66e33ef3606d33", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a9085599d38a3ec2a66e33ef3606d33", new Class[0], Void.TYPE);
        }
    }
}
