/*
 * Top-level template payload. tabBean maps a string key to an ordered list of TemplateTab entries,
 * templet holds the deal and POI templates keyed by string, and versionCode carries an integer
 * alongside them. All three stay unset until assigned.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class TemplateBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, List<TemplateTab>> tabBean;
    public TemplatePoiOrDeal templet;
    public int versionCode;

    public TemplateBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f61fe9e14fca5e292b98a007d460934", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f61fe9e14fca5e292b98a007d460934", new Class[0], Void.TYPE);
        }
    }
}
