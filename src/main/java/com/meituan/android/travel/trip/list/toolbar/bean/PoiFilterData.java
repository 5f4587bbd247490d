/*
 * Holds one filter option as three public strings in a Serializable bean; isInvalid rejects an
 * entry that lacks a name or a selection key, while value is never checked.
 */
package com.meituan.android.travel.trip.list.toolbar.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class PoiFilterData extends Object implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String selectkey;
    public String value;

    public PoiFilterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e275186a747530597339b7efd7ebc28e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e275186a747530597339b7efd7ebc28e", new Class[0], Void.TYPE);
        }
    }

    public final boolean isInvalid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a4a20db42f09b5589196b7bee2062c5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a4a20db42f09b5589196b7bee2062c5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // TextUtils.isEmpty treats null as empty, so a null or empty name or selectkey makes the
        // entry invalid; for example, a name with an empty selectkey returns true.
        return TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.selectkey);
    }
}
