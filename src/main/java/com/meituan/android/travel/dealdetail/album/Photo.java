/*
 * Serializable data holder for one album photo: a title, a time label, an index, and a list of
 * content entries, each pairing a type string with a list of strings. Of these fields, only the
 * index has a getter, and both constructors do nothing beyond a PatchProxy check.
 */
package com.meituan.android.travel.dealdetail.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class Photo implements Serializable {

    /**
     * Robust patch hook shared by every Photo; each PatchProxy call below passes it so a loaded
     * patch can take over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    List<ContentEntity> content;
    private int index;
    private String timeInfo;
    String title;

    @NoProguard
    public static class ContentEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<String> content;
        String type;

        public ContentEntity() {
            // Asks PatchProxy whether a patch handles this constructor; if so the patch runs,
            // otherwise the entry stays with default field values.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c282b251d047bcbd77bf69c955e847c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c282b251d047bcbd77bf69c955e847c", new Class[0], Void.TYPE);
            }
        }
    }

    public Photo() {
        // Same PatchProxy check as the nested constructor, so without a patch, all fields start at
        // null or zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e65fd6c2bcbda6f1b1fe81478064d91f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e65fd6c2bcbda6f1b1fe81478064d91f", new Class[0], Void.TYPE);
        }
    }

    /**
     * The photo's index among its schedule activity's images.
     */
    public int getIndex() {
        return index;
    }
}
