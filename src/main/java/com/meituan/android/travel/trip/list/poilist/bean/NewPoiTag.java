/*
 * Serializable tag held in lists by ListPoiBean and ListPoiScene: a title plus text, border,
 * background, start and end colors, all kept as strings and never checked for format here.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class NewPoiTag implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backGroundColor;
    public String borderColor;
    public String endColor;
    public String startColor;
    public String textColor;
    public String title;

    public NewPoiTag() {
        // PatchProxy may redirect this otherwise empty constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97204a3418f5c72a383d7782c8ca6947", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97204a3418f5c72a383d7782c8ca6947", new Class[0], Void.TYPE);
        }
    }
}
