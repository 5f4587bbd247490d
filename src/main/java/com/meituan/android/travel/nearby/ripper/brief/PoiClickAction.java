/*
 * Packages a clicked ShowPoi, its ctPois map and its position string into one PoiClickInput, which
 * is carried as the input of a BaseAction.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PoiClickAction extends BaseAction<PoiClickAction.PoiClickInput> {
    public static ChangeQuickRedirect changeQuickRedirect;
    PoiClickInput input;

    public static class PoiClickInput {
        public ShowPoi poi;
        public Map<String,String> ctPois;
        /**
         * Position kept as a string, in the same form onPoiClick receives it.
         */
        public String index;
    }

    public PoiClickAction(PoiClickInput input) {
        // If a patch takes this call, the input field stays null.
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "43c1b96ed65132c8f6987d9467cb0c04", 6917529027641081856L, new Class[]{PoiClickInput.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, "43c1b96ed65132c8f6987d9467cb0c04", new Class[]{PoiClickInput.class}, Void.TYPE);
        } else {
            this.input = input;
        }
    }
}
