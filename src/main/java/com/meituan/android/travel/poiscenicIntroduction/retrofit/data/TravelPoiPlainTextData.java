/*
 * Holds a header title, a list of text lines and a needAddPoint flag. getModuleVisibility shows
 * the block only when cells has entries, and the constructor and getModuleVisibility defer to
 * PatchProxy when a patch is registered on changeQuickRedirect.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.view.View;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelPoiPlainTextData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Boolean, so it can be null as well as true or false; nothing in this class reads it.
     */
    public Boolean needAddPoint;
    public HeaderVO headerInfo;
    public List<String> cells;

    public TravelPoiPlainTextData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbb05930d3c35dc61f1c8c237a76ab80", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbb05930d3c35dc61f1c8c237a76ab80", new Class[0], Void.TYPE);
        }
    }

    /**
     * Non-static inner class, so each HeaderVO instance belongs to an enclosing
     * TravelPoiPlainTextData.
     */
    @Keep
    public class HeaderVO{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
    }

    public int getModuleVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eff2f19a4362946d211a15ba4e606d8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eff2f19a4362946d211a15ba4e606d8", new Class[0], Integer.TYPE);
        }
        // A null cells list and an empty one both give GONE.
        if (!TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
