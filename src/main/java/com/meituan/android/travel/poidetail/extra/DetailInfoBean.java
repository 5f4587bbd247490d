/*
 * Holds a result code and a list of rows, each DetailInfoUnitBean pairing a lab text with its
 * value. ExtraDetailListView shows these rows one per line.
 */
package com.meituan.android.travel.poidetail.extra;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class DetailInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<DetailInfoUnitBean> data;
    private int code;

    /**
     * Besides the redirect check, nothing is set, so data stays null and code stays 0 until
     * filled.
     */
    public DetailInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0631b432107f71d07592496e7f9e4b3b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0631b432107f71d07592496e7f9e4b3b", new Class[0], Void.TYPE);
        }
    }

    /**
     * A non-static inner class, so each row instance is tied to an enclosing DetailInfoBean.
     */
    @NoProguard
    public class DetailInfoUnitBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String lab;
        public String value;
    }
}
