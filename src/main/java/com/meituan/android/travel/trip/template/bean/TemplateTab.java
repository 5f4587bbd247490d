/*
 * One tab entry: string id and name plus a TripCategorySpecificTemple for that tab. All fields are
 * public and stay null until assigned. TemplateBean.tabBean groups lists of these entries by key.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.android.travel.trip.category.bean.TripCategorySpecificTemple;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TemplateTab implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public TripCategorySpecificTemple template;

    public TemplateTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04030cf81ad7f00178c31ff63c97c1b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04030cf81ad7f00178c31ff63c97c1b2", new Class[0], Void.TYPE);
        }
    }
}
